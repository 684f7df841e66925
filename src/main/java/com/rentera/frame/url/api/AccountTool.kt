/*
 * Wraps an account interface and a request listener so callers can start account requests by name.
 * Each method builds the Observable from the interface and hands it to the listener's doPost,
 * tagged with the UrlId of the same name. Both collaborators come in through the constructor and
 * are kept in public nullable fields. Every method returns the same instance, so several requests
 * can be chained.
 */
package com.rentera.frame.url.api

import com.rentera.frame.url.listener.HttpRequestListener

class AccountTool{

    /**
     * Public and nullable, so either can be reassigned or cleared after construction; the methods
     * below reach both through safe calls.
     */
    var inter: AccountInterface? = null
    var listener: HttpRequestListener? = null

    constructor(inter: AccountInterface, listener: HttpRequestListener) {
        this.inter = inter
        this.listener = listener
    }

    // 发送短信验证码（accountmobileCode）
    fun accountmobileCode(params: Map<String, String>): AccountTool{
        val observable = inter?.accountmobileCode(params)
        // If listener is null, the call and its arguments are skipped, so nothing is sent; if
        // listener is set but inter is null, observable!! throws a NullPointerException.
        listener?.doPost(UrlId.accountmobileCode, observable!!)
        return this
    }

    // 注册（accountregister）
    fun accountregister(params: Map<String, String>): AccountTool{
        val observable = inter?.accountregister(params)
        listener?.doPost(UrlId.accountregister, observable!!)
        return this
    }

    // 密码登录（accountloginByPwd）
    fun accountloginByPwd(params: Map<String, String>): AccountTool{
        val observable = inter?.accountloginByPwd(params)
        listener?.doPost(UrlId.accountloginByPwd, observable!!)
        return this
    }

    // 验证码登录（accountloginByCode）
    fun accountloginByCode(params: Map<String, String>): AccountTool{
        val observable = inter?.accountloginByCode(params)
        listener?.doPost(UrlId.accountloginByCode, observable!!)
        return this
    }

    // 忘记密码（accountforgetPwd）
    fun accountforgetPwd(params: Map<String, String>): AccountTool{
        val observable = inter?.accountforgetPwd(params)
        listener?.doPost(UrlId.accountforgetPwd, observable!!)
        return this
    }

    // 第三方登录授权(为app使用)（accountauthorize）
    fun accountauthorize(params: Map<String, String>): AccountTool{
        val observable = inter?.accountauthorize(params)
        listener?.doPost(UrlId.accountauthorize, observable!!)
        return this
    }

    // 绑定手机号码（accountbindMobile）
    fun accountbindMobile(params: Map<String, String>): AccountTool{
        val observable = inter?.accountbindMobile(params)
        listener?.doPost(UrlId.accountbindMobile, observable!!)
        return this
    }

    // 服务协议、隐私协议的内容（agreementdetail）
    fun agreementdetail(params: Map<String, String>): AccountTool{
        val observable = inter?.agreementdetail(params)
        listener?.doPost(UrlId.agreementdetail, observable!!)
        return this
    }

    // 最新版本信息（appVersioninfo）
    fun appVersioninfo(params: Map<String, String>): AccountTool{
        val observable = inter?.appVersioninfo(params)
        listener?.doPost(UrlId.appVersioninfo, observable!!)
        return this
    }

    // 退出登录（accountlogoff）
    fun accountlogoff(params: Map<String, String>): AccountTool{
        val observable = inter?.accountlogoff(params)
        listener?.doPost(UrlId.accountlogoff, observable!!)
        return this
    }

    // APP第三方登录授权
    fun accountauthorizeApp(params: Map<String, String>): AccountTool {
        val observable = inter?.accountauthorizeApp(params)
        // Each method pairs its interface call with the UrlId of the same name; keep the two
        // matched when adding an endpoint.
        listener?.doPost(UrlId.accountauthorizeApp, observable!!)
        return this
    }

}
