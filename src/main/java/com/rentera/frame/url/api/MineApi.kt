/*
 * Collects the relative server paths for the personal-account area as compile-time string
 * constants, with no logic of its own. The paths fall under five prefixes: /api/upms/ for profile
 * edits, budget, withdrawal, bank card, bond and black-list calls; /api/social/friend/ for follow
 * and fan lists; /api/yhl/ for about, VIP, recharge, identity and certificate calls;
 * /api/shop/coupon/; and /api/basis/collect/. Most names are the path with the leading /api/ and
 * every slash dropped, so /api/upms/budget/page becomes upmsbudgetpage.
 */
package com.rentera.frame.url.api

/**
 * 类描述：我的接口
 *
 */
interface MineApi {

    companion object {

        /**
         *  我的个人资料
         */
        const val upmsaccountexpanduserInfo = "/api/upms/account/expand/userInfo"

        /**
         *  修改头像
         */
        const val upmsaccountexpandupdateHeadImg = "/api/upms/account/expand/updateHeadImg"

        /**
         *  修改性别
         */
        const val upmsaccountexpandupdateSex = "/api/upms/account/expand/updateSex"

        /**
         *  修改地区
         */
        const val upmsaccountexpandupdateRegion = "/api/upms/account/expand/updateRegion"

        /**
         *  更新背景图
         */
        const val upmsaccountexpandupdateBgImg = "/api/upms/account/expand/updateBgImg"

        /**
         *  我的
         */
        const val upmsaccountexpandmyInfo = "/api/upms/account/expand/myInfo"

        /**
         *  获取绑定账户预算数据
         */
        const val upmsbudgetcalculate = "/api/upms/budget/calculate"

        /**
         *  预算明细
         */
        const val upmsbudgetpage = "/api/upms/budget/page"

        /**
         *  申请提现
         */
        const val upmswithdrawalapply = "/api/upms/withdrawal/apply"

        /**
         *  查询正在执行的提现
         */
        const val upmswithdrawalhadExecuting = "/api/upms/withdrawal/hadExecuting"

        /**
         *  提现明细
         */
        const val upmswithdrawalpage = "/api/upms/withdrawal/page"

        /**
         *  账号社交数据
         */
        const val upmsaccountexpanddata90 = "/api/upms/account/expand/data90"

        /**
         *  查看余额
         */
        const val upmsaccountexpandgetBalance = "/api/upms/account/expand/getBalance"

        /**
         *  绑定银行卡资料
         */
        const val upmscardbind = "/api/upms/card/bind"

        /**
         *  默认银行卡信息
         */
        const val upmscardgetDefault = "/api/upms/card/getDefault"

        /**
         *  删除银行卡
         */
        const val upmscardgdelete = "/api/upms/card/delete"

        /**
         *  我的押金
         */
        const val upmsaccountbonddata = "/api/upms/account/bond/data"

        /**
         *  参与押金
         */
        const val upmsaccountbondpageJoin = "/api/upms/account/bond/pageJoin"

        /**
         *  发布押金
         */
        const val upmsaccountbondpageRelease = "/api/upms/account/bond/pageRelease"

        /**
         *  检验旧手机号
         */
        const val upmsaccountexpandcheckOldMobile = "/api/upms/account/expand/checkOldMobile"

        /**
         *  修改手机号
         */
        const val upmsaccountexpandupdateMobile = "/api/upms/account/expand/updateMobile"

        /**
         *  编辑用户昵称
         */
        const val upmsaccountexpandupdateName = "/api/upms/account/expand/updateName"

        /**
         *  编辑用户号
         */
        const val upmsaccountexpandupdateYhlNo = "/api/upms/account/expand/updateYhlNo"

        /**
         *  编辑用户地址
         */
        const val upmsaccountexpandupdateAddress = "/api/upms/account/expand/updateAddress"

        /**
         *  编辑个人个性签名
         */
        const val upmsaccountexpandupdateSynopsis = "/api/upms/account/expand/updateSynopsis"

        /**
         *  编辑支付密码
         */
        const val upmsaccountexpandupdatePayPwd = "/api/upms/account/expand/updatePayPwd"

        /**
         *  编辑密码
         */
        const val upmsaccountexpandupdatePwd = "/api/upms/account/expand/updatePwd"

        /**
         *  编辑个人消息设置
         */
        const val upmsaccountexpandupdateMsgSettings = "/api/upms/account/expand/updateMsgSettings"

        /**
         *  编辑个人隐私设置
         */
        const val upmsaccountexpandupdatePrivacySettings = "/api/upms/account/expand/updatePrivacySettings"

        /**
         *  加入黑名单
         */
        const val upmsaccountblackadd = "/api/upms/account/black/add"

        /**
         *  移出黑名单
         */
        const val upmsaccountblackdelete = "/api/upms/account/black/delete"

        /**
         *  黑名单列表
         */
        const val upmsaccountblackpage = "/api/upms/account/black/page"

        /**
         *  我的关注全部列表（官方+作者）
         */
        const val socialfriendpageFollow = "/api/social/friend/pageFollow"

        /**
         *  关注/取消/拉黑
         */
        const val socialfriendoperate = "/api/social/friend/operate"

        /**
         *  我的粉丝全部列表（官方+作者）
         */
        const val socialfriendpageFan = "/api/social/friend/pageFan"

        /**
         *  最新粉丝列表
         */
        const val socialfriendlistNewFan = "/api/social/friend/listNewFan"

        /**
         *  我的粉丝列表
         */
        const val socialfriendpageMyFan = "/api/social/friend/pageMyFan"

        /**
         *  我的关注列表
         */
        const val socialfriendpageMyFollow = "/api/social/friend/pageMyFollow"

        /**
         *  我的朋友
         */
        const val socialfriendpageMyFriend = "/api/social/friend/pageMyFriend"

        /**
         *  他人粉丝
         */
        const val socialfriendpageFanMessage = "/api/social/friend/pageFanMessage"

        /**
         *  关于我们
         */
        const val yhlaboutUs = "/api/yhl/aboutUs"

        /**
         *  vip会员支付
         */
        const val yhlvippay = "/api/yhl/vip/pay"

        /**
         * vip会员信息
         */
        const val yhlviplist = "/api/yhl/vip/list"

        /**
         *  预充值
         */
        const val yhlrechargecreateOrder = "/api/yhl/recharge/createOrder"

        /**
         *  我的优惠券
         */
        const val shopcouponlistMy = "/api/shop/coupon/listMy"

        /**
         *  我的收藏
         */
        const val basiscollectpageGoods = "/api/basis/collect/pageGoods"

        /**
         *  我的收藏删除
         */
        const val basiscollectdelete = "/api/basis/collect/delete"

        /**
         * 身份认证审核
         */
        const val yhlidentityapply = "/api/yhl/identity/apply"

        /**
         * 身份认证结果/查询审核记录
         */
        const val yhlidentitygetResult = "/api/yhl/identity/getResult"

        /**
         * 专业认证审核
         */
        const val yhlcertificateapplyProfession = "/api/yhl/certificate/applyProfession"

        /**
         * 业余认证审核
         */
        const val yhlcertificateapplyAmateur = "/api/yhl/certificate/applyAmateur"

        /**
         * 鉴赏师认证审核
         */
        const val yhlcertificateapplyAppraiser = "/api/yhl/certificate/applyAppraiser"

        /**
         * 大师认证审核
         */
        const val yhlcertificateapplyMaster = "/api/yhl/certificate/applyMaster"

        /**
         * 雕塑家认证审核
         */
        const val yhlcertificateapplySculptor = "/api/yhl/certificate/applySculptor"

        /**
         * 认证结果/查询审核记录
         */
        const val yhlcertificategetResult = "/api/yhl/certificate/getResult"

        /**
         * 我的认证列表
         */
        const val yhlcertificatelistMy = "/api/yhl/certificate/listMy"
    }

}
