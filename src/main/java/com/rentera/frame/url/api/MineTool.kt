/*
 * Wraps each MineInterface endpoint in a method that asks the interface for an observable built
 * from the caller's parameter map. It then hands that observable to the HttpRequestListener's
 * doPost, tagged with the UrlId constant of the same name. Both constructor arguments live in
 * mutable nullable fields that every method reads at call time, so reassigning or clearing them
 * changes the behaviour of every later call. No method waits for or inspects a result; anything
 * the request produces has to come back through the listener. Every method returns the same
 * instance, so several requests can be fired from one chained expression.
 */
package com.rentera.frame.url.api

import com.rentera.frame.url.listener.HttpRequestListener
import okhttp3.RequestBody

/************************************************
 * [Mine]模块工具类
 ************************************************/
class MineTool(inter: MineInterface, listener: HttpRequestListener) {

    /**
     * Source of every request observable, read afresh by each method. If it is assigned null,
     * later calls build no observable. Because it is a mutable property, Kotlin cannot smart-cast
     * it after the null check, which is why the methods repeat !! on it after testing it.
     */
    var inter: MineInterface? = inter
    /**
     * Receiver of every built request. When it is null, a method still asks inter to build the
     * observable but never posts it. When it is non-null, an observable is required, so inter must
     * also be non-null at that moment or the !! on the observable throws NullPointerException.
     */
    var listener: HttpRequestListener? = listener

    /**
     *  雨花石充值-创建充值订单
     *  @param params
     *  @return MineTool
     */
    fun yhlrechargecreateOrder(params: Map<String, String>): MineTool {
        // The build-then-post order below is shared by every method in the class. With inter set
        // and listener null, the observable is created and then dropped. With both set, it is
        // posted under UrlId.yhlrechargecreateOrder. With inter null, null is carried on to the
        // posting step.
        val observable = if (inter != null) inter!!.yhlrechargecreateOrder(params) else null
        if (listener != null) {
            // This is where a null observable from a missing inter meets the !!. With inter null
            // and listener set, this line throws instead of skipping the post.
            listener!!.doPost(UrlId.yhlrechargecreateOrder, observable!!)
        }
        // Returning the receiver allows chaining. For example,
        // tool.yhlrechargecreateOrder(a).upmsaccountexpandmyInfo(b) hands both observables to
        // doPost in that order, because each method calls doPost before it returns.
        return this
    }

    /**
     * 雨花台-查询个人信息
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandmyInfo(params: Map<String, String>): MineTool {
        // Unlike the other methods, this one is written with safe calls, but it behaves the same
        // for every combination of null fields. inter?. yields null when inter is missing, and the
        // !! on the next line still throws if listener is set. When listener is null, the argument
        // is never evaluated.
        val observable = inter?.upmsaccountexpandmyInfo(params)
        listener?.doPost(UrlId.upmsaccountexpandmyInfo, observable!!)
        return this
    }

    /**
     * 雨花台-更新头像
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandupdateHeadImg(params: Map<String, RequestBody>): MineTool {
        // The head-image update takes a map of okhttp RequestBody values rather than strings.
        // Callers must therefore wrap every part, plain text fields included, before calling.
        val observable = if (inter != null) inter!!.upmsaccountexpandupdateHeadImg(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandupdateHeadImg, observable!!)
        }
        return this
    }

    /**
     * 雨花台-更新昵称
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandupdateName(params: Map<String, String>): MineTool {
        // The nickname update passes the caller's map straight to inter. No keys are added,
        // removed or checked here, so any required field must already be in params.
        val observable = if (inter != null) inter!!.upmsaccountexpandupdateName(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandupdateName, observable!!)
        }
        return this
    }

    /**
     * 雨花台-更新性别
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandupdateSex(params: Map<String, String>): MineTool {
        // As with the other single-field updates, the map is forwarded and the post is tagged with
        // the matching UrlId constant. A call with an empty map is still built and posted.
        val observable = if (inter != null) inter!!.upmsaccountexpandupdateSex(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandupdateSex, observable!!)
        }
        return this
    }

    /**
     * 雨花台-更新简介
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandupdateSynopsis(params: Map<String, String>): MineTool {
        // The synopsis update takes string values only. Text length and content are not checked in
        // this class.
        val observable = if (inter != null) inter!!.upmsaccountexpandupdateSynopsis(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandupdateSynopsis, observable!!)
        }
        return this
    }

    /**
     * 雨花台-更新地区
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandupdateRegion(params: Map<String, String>): MineTool {
        // The region update follows the same null rules as the rest. Clearing listener beforehand
        // makes this call build the observable without posting it.
        val observable = if (inter != null) inter!!.upmsaccountexpandupdateRegion(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandupdateRegion, observable!!)
        }
        return this
    }

    /**
     * 雨花台-更新雨花石号
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandupdateYhlNo(params: Map<String, String>): MineTool {
        // The yhlNo update passes its params through as given. Whether the new value is accepted
        // is decided outside this method, and the outcome arrives through the listener.
        val observable = if (inter != null) inter!!.upmsaccountexpandupdateYhlNo(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandupdateYhlNo, observable!!)
        }
        return this
    }

    /**
     * 雨花台-获取用户余额信息
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandgetBalance(params: Map<String, String>): MineTool {
        // The balance query is posted like the updates, through doPost. This class does not
        // distinguish reads from writes.
        val observable = if (inter != null) inter!!.upmsaccountexpandgetBalance(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandgetBalance, observable!!)
        }
        return this
    }

    /**
     * 雨花台-预算分页查询
     * @param params
     * @return MineTool
     */
    fun upmsbudgetpage(params: Map<String, String>): MineTool {
        // For paged queries like this one, paging values reach the request only if the caller puts
        // them in params. No defaults are supplied here.
        val observable = if (inter != null) inter!!.upmsbudgetpage(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsbudgetpage, observable!!)
        }
        return this
    }

    /**
     * 雨花台-会员充值列表
     * @param params
     * @return MineTool
     */
    fun yhlviplist(params: Map<String, String>): MineTool {
        // The VIP list query uses the same string map as the others. Its result reaches the caller
        // only through the listener.
        val observable = if (inter != null) inter!!.yhlviplist(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.yhlviplist, observable!!)
        }
        return this
    }

    /**
     * 雨花台-会员充值
     * @param params
     * @return MineTool
     */
    fun yhlvippay(params: Map<String, String>): MineTool {
        // The VIP payment is posted once per call. Calling twice builds and posts two separate
        // observables, and nothing here guards against repeats.
        val observable = if (inter != null) inter!!.yhlvippay(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.yhlvippay, observable!!)
        }
        return this
    }

    /**
     * 雨花台-证书列表
     * @param params
     * @return MineTool
     */
    fun yhlcertificatelistMy(params: Map<String, String>): MineTool {
        // Lists the caller's certificates from string parameters, under
        // UrlId.yhlcertificatelistMy.
        val observable = if (inter != null) inter!!.yhlcertificatelistMy(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.yhlcertificatelistMy, observable!!)
        }
        return this
    }

    /**
     * 雨花台-证书结果查询
     * @param params
     * @return MineTool
     */
    fun yhlcertificategetResult(params: Map<String, String>): MineTool {
        // The certificate result query has no link to the apply methods below. Nothing here
        // enforces calling an apply method first.
        val observable = if (inter != null) inter!!.yhlcertificategetResult(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.yhlcertificategetResult, observable!!)
        }
        return this
    }

    /**
     * 雨花台-申请雕刻师证书
     * @param params
     * @return MineTool
     */
    fun yhlcertificateapplySculptor(params: Map<String, RequestBody>): MineTool {
        // The sculptor certificate application takes RequestBody parts, so text and binary fields
        // alike must be wrapped by the caller.
        val observable = if (inter != null) inter!!.yhlcertificateapplySculptor(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.yhlcertificateapplySculptor, observable!!)
        }
        return this
    }

    /**
     * 雨花台-申请专业证书
     * @param params
     * @return MineTool
     */
    fun yhlcertificateapplyProfession(params: Map<String, RequestBody>): MineTool {
        // The profession certificate application follows the same multipart-style map as the
        // sculptor one, with its own UrlId tag.
        val observable = if (inter != null) inter!!.yhlcertificateapplyProfession(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.yhlcertificateapplyProfession, observable!!)
        }
        return this
    }

    /**
     * 雨花台-申请大师证书
     * @param params
     * @return MineTool
     */
    fun yhlcertificateapplyMaster(params: Map<String, RequestBody>): MineTool {
        // The master certificate application also takes RequestBody values. Its null handling is
        // identical to the other methods.
        val observable = if (inter != null) inter!!.yhlcertificateapplyMaster(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.yhlcertificateapplyMaster, observable!!)
        }
        return this
    }

    /**
     * 雨花台-申请鉴定家证书
     * @param params
     * @return MineTool
     */
    fun yhlcertificateapplyAppraiser(params: Map<String, RequestBody>): MineTool {
        // The appraiser certificate application takes RequestBody parts, like the other three
        // above.
        val observable = if (inter != null) inter!!.yhlcertificateapplyAppraiser(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.yhlcertificateapplyAppraiser, observable!!)
        }
        return this
    }

    /**
     * 雨花台-申请爱好者证书
     * @param params
     * @return MineTool
     */
    fun yhlcertificateapplyAmateur(params: Map<String, String>): MineTool {
        // Unlike the other certificate applications, the amateur one takes a plain string map.
        // Callers must not wrap its values as RequestBody.
        val observable = if (inter != null) inter!!.yhlcertificateapplyAmateur(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.yhlcertificateapplyAmateur, observable!!)
        }
        return this
    }

    /**
     * 雨花台-身份认证
     * @param params
     * @return MineTool
     */
    fun yhlidentityapply(params: Map<String, RequestBody>): MineTool {
        // Identity verification takes RequestBody parts, so every field, including text, must be
        // wrapped before calling.
        val observable = if (inter != null) inter!!.yhlidentityapply(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.yhlidentityapply, observable!!)
        }
        return this
    }

    /**
     * 雨花台-身份认证结果查询
     * @param params
     * @return MineTool
     */
    fun yhlidentitygetResult(params: Map<String, String>): MineTool {
        // The identity result query uses a string map. It is independent of yhlidentityapply, and
        // nothing orders the two calls.
        val observable = if (inter != null) inter!!.yhlidentitygetResult(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.yhlidentitygetResult, observable!!)
        }
        return this
    }

    /**
     * 雨花台-修改密码
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandupdatePwd(params: Map<String, String>): MineTool {
        // The password change forwards params unchanged. This method does not transform or hash
        // any value.
        val observable = if (inter != null) inter!!.upmsaccountexpandupdatePwd(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandupdatePwd, observable!!)
        }
        return this
    }

    /**
     * 雨花台-验证旧手机号
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandcheckOldMobile(params: Map<String, String>): MineTool {
        // The old-mobile check and the mobile update are separate posts. This class does not
        // require the check to run before upmsaccountexpandupdateMobile.
        val observable = if (inter != null) inter!!.upmsaccountexpandcheckOldMobile(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandcheckOldMobile, observable!!)
        }
        return this
    }

    /**
     * 雨花台-更新手机号
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandupdateMobile(params: Map<String, String>): MineTool {
        // The mobile update can be issued without a prior check, because each call posts
        // independently of the others.
        val observable = if (inter != null) inter!!.upmsaccountexpandupdateMobile(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandupdateMobile, observable!!)
        }
        return this
    }

    /**
     * 雨花台-修改支付密码
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandupdatePayPwd(params: Map<String, String>): MineTool {
        // Like the login password change, the pay password change passes its map through
        // untouched.
        val observable = if (inter != null) inter!!.upmsaccountexpandupdatePayPwd(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandupdatePayPwd, observable!!)
        }
        return this
    }

    /**
     * 雨花台-消息设置
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandupdateMsgSettings(params: Map<String, String>): MineTool {
        // The message settings update tags its post with UrlId.upmsaccountexpandupdateMsgSettings.
        // The settings values come entirely from params.
        val observable = if (inter != null) inter!!.upmsaccountexpandupdateMsgSettings(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandupdateMsgSettings, observable!!)
        }
        return this
    }

    /**
     * 雨花台-隐私设置
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandupdatePrivacySettings(params: Map<String, String>): MineTool {
        // The privacy settings update follows the same build-then-post path. An empty map is
        // posted as is.
        val observable = if (inter != null) inter!!.upmsaccountexpandupdatePrivacySettings(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandupdatePrivacySettings, observable!!)
        }
        return this
    }

    /**
     * 雨花台基础模块-我的收藏查询
     * @param params
     * @return MineTool
     */
    fun basiscollectpageGoods(params: Map<String, String>): MineTool {
        // The favourites page query takes string parameters, and any paging keys must come from
        // the caller.
        val observable = if (inter != null) inter!!.basiscollectpageGoods(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.basiscollectpageGoods, observable!!)
        }
        return this
    }

    /**
     * 雨花台基础模块-删除收藏
     * @param params
     * @return MineTool
     */
    fun basiscollectdelete(params: Map<String, String>): MineTool {
        // The favourite deletion gets its target only from params. Calling it with the same map
        // twice posts twice.
        val observable = if (inter != null) inter!!.basiscollectdelete(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.basiscollectdelete, observable!!)
        }
        return this
    }

    /**
     * 雨花台基础模块-提现账号绑定
     * @param params
     * @return MineTool
     */
    fun upmscardbind(params: Map<String, String>): MineTool {
        // The withdrawal account binding is a string map forwarded to inter and posted under
        // UrlId.upmscardbind.
        val observable = if (inter != null) inter!!.upmscardbind(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmscardbind, observable!!)
        }
        return this
    }

    /**
     * 雨花台基础模块-查询默认提现账号
     * @param params
     * @return MineTool
     */
    fun upmscardgetDefault(params: Map<String, String>): MineTool {
        // The default withdrawal account query posts under UrlId.upmscardgetDefault.
        val observable = if (inter != null) inter!!.upmscardgetDefault(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmscardgetDefault, observable!!)
        }
        return this
    }

    /**
     * 雨花台基础模块-提现账号删除
     * @param params
     * @return MineTool
     */
    fun upmscardgdelete(params: Map<String, String>): MineTool {
        // Deletion posts under UrlId.upmscardgdelete, the constant that shares this method's name.
        val observable = if (inter != null) inter!!.upmscardgdelete(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmscardgdelete, observable!!)
        }
        return this
    }

    /**
     * 雨花台基础模块-提现申请
     * @param params
     * @return MineTool
     */
    fun upmswithdrawalapply(params: Map<String, String>): MineTool {
        // The withdrawal application does not call upmswithdrawalhadExecuting first. Any such
        // check must be made by the caller before this method.
        val observable = if (inter != null) inter!!.upmswithdrawalapply(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmswithdrawalapply, observable!!)
        }
        return this
    }

    /**
     * 雨花台基础模块-提现分页查询
     * @param params
     * @return MineTool
     */
    fun upmswithdrawalpage(params: Map<String, String>): MineTool {
        // The withdrawal page query takes paging values, if any, from params.
        val observable = if (inter != null) inter!!.upmswithdrawalpage(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmswithdrawalpage, observable!!)
        }
        return this
    }

    /**
     * 雨花台基础模块-是否存在进行中的提现
     * @param params
     * @return MineTool
     */
    fun upmswithdrawalhadExecuting(params: Map<String, String>): MineTool {
        // Each call to this check builds and posts a fresh request, since no result is cached
        // here.
        val observable = if (inter != null) inter!!.upmswithdrawalhadExecuting(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmswithdrawalhadExecuting, observable!!)
        }
        return this
    }

    /**
     * 雨花台社交模块-好友操作
     * @param params
     * @return MineTool
     */
    fun socialfriendoperate(params: Map<String, String>): MineTool {
        // The friend operation has no operation type of its own in the signature; whatever selects
        // the action must be carried in params.
        val observable = if (inter != null) inter!!.socialfriendoperate(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.socialfriendoperate, observable!!)
        }
        return this
    }

    /**
     * 雨花台社交模块-查询新粉丝
     * @param params
     * @return MineTool
     */
    fun socialfriendlistNewFan(params: Map<String, String>): MineTool {
        // The new-fans query uses a string map, with the same null rules as the rest of the class.
        val observable = if (inter != null) inter!!.socialfriendlistNewFan(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.socialfriendlistNewFan, observable!!)
        }
        return this
    }

    /**
     * 雨花台社交模块-粉丝列表
     * @param params
     * @return MineTool
     */
    fun socialfriendpageFan(params: Map<String, String>): MineTool {
        // The fan page query posts under UrlId.socialfriendpageFan. It is a separate endpoint from
        // socialfriendpageMyFan below.
        val observable = if (inter != null) inter!!.socialfriendpageFan(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.socialfriendpageFan, observable!!)
        }
        return this
    }

    /**
     * 雨花台社交模块-粉丝消息列表页
     * @param params
     * @return MineTool
     */
    fun socialfriendpageFanMessage(params: Map<String, String>): MineTool {
        // The fan message page query takes paging values, if any, from the caller's map.
        val observable = if (inter != null) inter!!.socialfriendpageFanMessage(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.socialfriendpageFanMessage, observable!!)
        }
        return this
    }

    /**
     * 雨花台社交模块-关注列表页
     * @param params
     * @return MineTool
     */
    fun socialfriendpageFollow(params: Map<String, String>): MineTool {
        // The follow page query is posted under its own UrlId, separate from
        // socialfriendpageMyFollow.
        val observable = if (inter != null) inter!!.socialfriendpageFollow(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.socialfriendpageFollow, observable!!)
        }
        return this
    }

    /**
     * 雨花台社交模块-我的粉丝列表页
     * @param params
     * @return MineTool
     */
    fun socialfriendpageMyFan(params: Map<String, String>): MineTool {
        // Queries the caller's own fan page, using a different UrlId from socialfriendpageFan.
        val observable = if (inter != null) inter!!.socialfriendpageMyFan(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.socialfriendpageMyFan, observable!!)
        }
        return this
    }

    /**
     * 雨花台社交模块-我的关注列表页
     * @param params
     * @return MineTool
     */
    fun socialfriendpageMyFollow(params: Map<String, String>): MineTool {
        // Queries the caller's own follow list, under UrlId.socialfriendpageMyFollow.
        val observable = if (inter != null) inter!!.socialfriendpageMyFollow(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.socialfriendpageMyFollow, observable!!)
        }
        return this
    }

    /**
     * 雨花台社交模块-好友列表页
     * @param params
     * @return MineTool
     */
    fun socialfriendpageMyFriend(params: Map<String, String>): MineTool {
        // Queries the friend list page, with string parameters passed through unchanged.
        val observable = if (inter != null) inter!!.socialfriendpageMyFriend(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.socialfriendpageMyFriend, observable!!)
        }
        return this
    }

    /**
     * 雨花台会员模块-会员数据统计
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpanddata90(params: Map<String, String>): MineTool {
        // The member statistics query is posted under UrlId.upmsaccountexpanddata90, with no
        // parameters added here.
        val observable = if (inter != null) inter!!.upmsaccountexpanddata90(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpanddata90, observable!!)
        }
        return this
    }

    /**
     * 雨花台会员模块-查询会员信息
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpanduserInfo(params: Map<String, String>): MineTool {
        // The member info query is distinct from upmsaccountexpandmyInfo and has its own interface
        // method and UrlId.
        val observable = if (inter != null) inter!!.upmsaccountexpanduserInfo(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpanduserInfo, observable!!)
        }
        return this
    }

    /**
     * 雨花台会员模块-查询保证金数据
     * @param params
     * @return MineTool
     */
    fun upmsaccountbonddata(params: Map<String, String>): MineTool {
        // The bond data query uses a string map forwarded as is.
        val observable = if (inter != null) inter!!.upmsaccountbonddata(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountbonddata, observable!!)
        }
        return this
    }

    /**
     * 雨花台会员模块-保证金参与记录分页查询
     * @param params
     * @return MineTool
     */
    fun upmsaccountbondpageJoin(params: Map<String, String>): MineTool {
        // The bond join record page takes paging values from params, if the caller supplies them.
        val observable = if (inter != null) inter!!.upmsaccountbondpageJoin(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountbondpageJoin, observable!!)
        }
        return this
    }

    /**
     * 雨花台会员模块-保证金发布记录查询
     * @param params
     * @return MineTool
     */
    fun upmsaccountbondpageRelease(params: Map<String, String>): MineTool {
        // The bond release record query is posted separately from the join records, under its own
        // UrlId.
        val observable = if (inter != null) inter!!.upmsaccountbondpageRelease(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountbondpageRelease, observable!!)
        }
        return this
    }

    /**
     * 雨花台会员模块-分页查询(搜索用)
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandpageSearch(params: Map<String, String>): MineTool {
        // The search page query carries search terms only in params. No trimming or checking
        // happens here.
        val observable = if (inter != null) inter!!.upmsaccountexpandpageSearch(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandpageSearch, observable!!)
        }
        return this
    }

    /**
     * 雨花台-计算预算
     * @param params
     * @return MineTool
     */
    fun upmsbudgetcalculate(params: Map<String, String>): MineTool {
        // The budget calculation is independent of upmsbudgetpage, and each is posted under its
        // own UrlId.
        val observable = if (inter != null) inter!!.upmsbudgetcalculate(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsbudgetcalculate, observable!!)
        }
        return this
    }

    /**
     * 雨花台-查询我的优惠券
     * @param params
     * @return MineTool
     */
    fun shopcouponlistMy(params: Map<String, String>): MineTool {
        // The coupon list query posts under UrlId.shopcouponlistMy.
        val observable = if (inter != null) inter!!.shopcouponlistMy(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.shopcouponlistMy, observable!!)
        }
        return this
    }

    /**
     * 雨花台-更新背景图片
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandupdateBgImg(params: Map<String, RequestBody>): MineTool {
        // The background image update takes RequestBody parts, like the head image update.
        val observable = if (inter != null) inter!!.upmsaccountexpandupdateBgImg(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandupdateBgImg, observable!!)
        }
        return this
    }

    /**
     * 雨花台-更新地址
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandupdateAddress(params: Map<String, String>): MineTool {
        // The address update takes string values forwarded unchanged.
        val observable = if (inter != null) inter!!.upmsaccountexpandupdateAddress(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandupdateAddress, observable!!)
        }
        return this
    }

    /**
     * 雨花台-增加黑名单
     * @param params
     * @return MineTool
     */
    fun upmsaccountblackadd(params: Map<String, String>): MineTool {
        // Adding to the blacklist takes its target from params only. Repeat calls post again.
        val observable = if (inter != null) inter!!.upmsaccountblackadd(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountblackadd, observable!!)
        }
        return this
    }

    /**
     * 雨花台-移除黑名单
     * @param params
     * @return MineTool
     */
    fun upmsaccountblackdelete(params: Map<String, String>): MineTool {
        // Removing from the blacklist is independent of upmsaccountblackadd, and nothing checks
        // that the entry exists.
        val observable = if (inter != null) inter!!.upmsaccountblackdelete(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountblackdelete, observable!!)
        }
        return this
    }

    /**
     * 雨花台-分页查询黑名单
     * @param params
     * @return MineTool
     */
    fun upmsaccountblackpage(params: Map<String, String>): MineTool {
        // The blacklist page query takes paging values, if any, from the caller's map.
        val observable = if (inter != null) inter!!.upmsaccountblackpage(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountblackpage, observable!!)
        }
        return this
    }

    /**
     * 雨花台-举报
     * @param params
     * @return MineTool
     */
    fun upmsaccountexpandreportAudience(params: Map<String, RequestBody>): MineTool {
        // The report request takes RequestBody parts, so text and attachments alike must be
        // wrapped.
        val observable = if (inter != null) inter!!.upmsaccountexpandreportAudience(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.upmsaccountexpandreportAudience, observable!!)
        }
        return this
    }

    /**
     * 雨花台-关于我们
     * @param params
     * @return MineTool
     */
    fun yhlaboutUs(params: Map<String, String>): MineTool {
        // Even with nothing to send, callers must still pass a map, for example emptyMap(). The
        // same null rules apply as in every method above.
        val observable = if (inter != null) inter!!.yhlaboutUs(params) else null
        if (listener != null) {
            listener!!.doPost(UrlId.yhlaboutUs, observable!!)
        }
        return this
    }

}
