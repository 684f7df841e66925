/*
 * Collects the server paths for account, agreement and app version requests as string constants,
 * which the account Retrofit interface uses in its HTTP annotations.
 */
package com.rentera.frame.url.api

interface AccountApi {
    /**
     * Members are const, so they are compile-time values as annotation arguments require; each
     * starts with a slash, so Retrofit resolves it from the root of the base URL's host and drops
     * any path in the base URL.
     */
    companion object {
        // 发送短信验证码（accountmobileCode）
        const val accountmobileCode = "/api/upms/account/mobileCode"

        // 注册（accountregister）
        const val accountregister = "/api/upms/account/register"

        // 密码登录（accountloginByPwd）
        const val accountloginByPwd = "/api/upms/account/loginByPwd"

        // 验证码登录（accountloginByCode）
        const val accountloginByCode = "/api/upms/account/loginByCode"

        // 忘记密码（accountforgetPwd）
        const val accountforgetPwd = "/api/upms/account/forgetPwd"

        // 第三方登录授权(为app使用)（accountauthorize）
        const val accountauthorize = "/api/upms/account/authorize"

        // 绑定手机号码（accountbindMobile）
        const val accountbindMobile = "/api/upms/account/bindMobile"

        // 服务协议、隐私协议的内容（agreementdetail）
        const val agreementdetail = "/api/basis/agreement/detail"

        // 最新版本信息（appVersioninfo）
        const val appVersioninfo = "/api/basis/appVersion/info"

        // 退出登录（accountlogoff）
        const val accountlogoff = "/api/upms/account/logoff"

        // APP端第三方登录授权
        const val accountauthorizeApp = "/api/upms/account/authorizeApp"
    }
}
