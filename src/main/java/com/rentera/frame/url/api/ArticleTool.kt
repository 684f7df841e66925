/*
 * Wraps each ArticleInterface call so a caller can fire a request in one line. Every method asks
 * the Retrofit service for an Observable, passes it with the matching UrlId entry to the
 * listener's doPost, and returns the same tool for chaining. The service and listener given to the
 * constructor are the only state, shared by all methods, and nothing is stored per request. The
 * methods return no response data; what doPost does with the Observable decides how results are
 * delivered. Adding an endpoint means adding a path to ArticleApi, a method to ArticleInterface,
 * an entry in UrlId and a same-named wrapper here.
 */
package com.rentera.frame.url.api

import com.rentera.frame.url.listener.HttpRequestListener
import com.google.gson.JsonElement
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * Takes the service and listener as non-null constructor arguments and copies them into nullable,
 * reassignable properties. Each method reads both at call time, so reassigning either after
 * construction changes where later calls go.
 */
class ArticleTool(inter: ArticleInterface, listener: HttpRequestListener) {
    /**
     * Source of the Observables: every wrapper calls the interface method of the same name on it,
     * passing the caller's map unchanged.
     */
    var inter: ArticleInterface? = inter
    /**
     * Receives each Observable through doPost. When it is set to null, the wrappers still build an
     * Observable but never pass it on, and they return normally.
     */
    var listener: HttpRequestListener? = listener

    /**
     * 美文创建
     */
    fun socialarticlecreate(params: Map<String, RequestBody?>): ArticleTool {
        // Starts null and is set only when the service is present. Because it is a local,
        // concurrent calls on the same tool do not share it.
        var observable: Observable<JsonElement>? = null
        // The caller's map is forwarded untouched, so any filtering of null or empty entries has
        // to happen before this call.
        if (this.inter != null) {
            // Retrofit's RxJava adapters return a cold Observable, so building it sends nothing.
            // The request goes out only when something subscribes, and this class never subscribes
            // itself.
            observable = this.inter!!.socialarticlecreate(params)
        }
        // Dispatch is skipped when no listener is set; the method still returns this.
        if (listener != null) {
            // The UrlId entry sent with the Observable is the one that shares this method's name.
            // A copied wrapper that kept an old entry would tag this endpoint's call with another
            // endpoint's id.
            listener!!.doPost(UrlId.socialarticlecreate, observable!!)
        }
        // Returning the tool lets several requests be chained on one instance. For example,
        // tool.socialarticlecreate(parts).socialarticlepage(fields) reaches doPost twice, in call
        // order.
        return this
    }

    /**
     * 美文创建（Sts）
     */
    fun socialarticlecreateBySts(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            // Unlike socialarticlecreate, this variant sends plain form fields instead of
            // multipart parts, so no file bodies go through it.
            observable = this.inter!!.socialarticlecreateBySts(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlecreateBySts, observable!!)
        }
        return this
    }

    /**
     * 广场.美文列表
     */
    fun socialarticlepage(params: Map<String, String?>): ArticleTool {
        // Each list method below follows the same steps as socialarticlecreate. Only the interface
        // method and the UrlId entry change, and both must name the same endpoint.
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlepage(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlepage, observable!!)
        }
        return this
    }

    /**
     * 消息-评论列表
     */
    fun socialarticlepageCommentMe(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlepageCommentMe(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlepageCommentMe, observable!!)
        }
        return this
    }

    /**
     * 消息-点赞列表
     */
    fun socialarticlepageFavorMe(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlepageFavorMe(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlepageFavorMe, observable!!)
        }
        return this
    }

    /**
     * 我的.美文列表
     */
    fun socialarticlepageMy(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlepageMy(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlepageMy, observable!!)
        }
        return this
    }

    /**
     * 我评论的列表
     */
    fun socialarticlepageMyComment(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlepageMyComment(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlepageMyComment, observable!!)
        }
        return this
    }

    /**
     * 我点赞的列表
     */
    fun socialarticlepageMyFavor(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlepageMyFavor(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlepageMyFavor, observable!!)
        }
        return this
    }

    /**
     * 话题详情列表
     */
    fun socialarticlepageSubject(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlepageSubject(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlepageSubject, observable!!)
        }
        return this
    }

    /**
     * 广场.话题排行榜列表
     */
    fun socialarticlehotSubject(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlehotSubject(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlehotSubject, observable!!)
        }
        return this
    }

    /**
     * 点赞/取消点赞
     */
    fun socialarticlefavor(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlefavor(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlefavor, observable!!)
        }
        return this
    }

    /**
     * 详情
     */
    fun socialarticledetail(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticledetail(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticledetail, observable!!)
        }
        return this
    }

    /**
     * 美文评论列表
     */
    fun socialarticlecommentpage(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlecommentpage(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlecommentpage, observable!!)
        }
        return this
    }

    /**
     * 保存评论
     */
    fun socialarticlecommentsave(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlecommentsave(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlecommentsave, observable!!)
        }
        return this
    }

    /**
     * 回复评论
     */
    fun socialarticlecommentreply(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlecommentreply(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlecommentreply, observable!!)
        }
        return this
    }

    /**
     * 获取回复列表
     */
    fun socialarticlecommentlistReply(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlecommentlistReply(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlecommentlistReply, observable!!)
        }
        return this
    }

    /**
     * 点赞/取消点赞 评论
     */
    fun socialarticlecommentfavor(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlecommentfavor(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlecommentfavor, observable!!)
        }
        return this
    }

    /**
     * 删除文章
     */
    fun socialarticledelete(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticledelete(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticledelete, observable!!)
        }
        return this
    }

    /**
     * 转发
     */
    fun socialarticleforward(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticleforward(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticleforward, observable!!)
        }
        return this
    }

    /**
     * 用户发布的列表
     */
    fun socialarticlepageUserRelease(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlepageUserRelease(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlepageUserRelease, observable!!)
        }
        return this
    }

    /**
     * 编辑评论权限
     */
    fun socialarticleeditCommentPower(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticleeditCommentPower(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticleeditCommentPower, observable!!)
        }
        return this
    }

    /**
     * 获取消息数量
     */
    fun socialarticlemsgNum(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlemsgNum(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlemsgNum, observable!!)
        }
        return this
    }

    /**
     * 信息
     */
    fun socialarticleinfo(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticleinfo(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticleinfo, observable!!)
        }
        return this
    }

    /**
     * 获取sts临时密钥
     */
    fun socialarticlegetSts(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlegetSts(params)
        }
        if (listener != null) {
            // Like every wrapper, this returns the tool, not the response. The JsonElement reaches
            // the caller only through what doPost does with the Observable.
            listener!!.doPost(UrlId.socialarticlegetSts, observable!!)
        }
        return this
    }

    /**
     * 删除 动态评论
     */
    fun socialdynamiccommentdelete(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialdynamiccommentdelete(params)
        }
        if (listener != null) {
            // Uses the /api/social/dynamic path from ArticleApi even though it lives in the
            // article tool; its UrlId entry is named the same way.
            listener!!.doPost(UrlId.socialdynamiccommentdelete, observable!!)
        }
        return this
    }

    /**
     * 删除 评论
     */
    fun socialarticlecommentdelete(params: Map<String, String?>): ArticleTool {
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlecommentdelete(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlecommentdelete, observable!!)
        }
        return this
    }

    /**
     * 举报
     */
    fun socialarticlereport(params: Map<String, RequestBody?>): ArticleTool {
        // Report, like create, takes a RequestBody map because its interface method is multipart.
        // Callers build every part, including plain text values, as a RequestBody.
        var observable: Observable<JsonElement>? = null
        if (this.inter != null) {
            observable = this.inter!!.socialarticlereport(params)
        }
        if (listener != null) {
            listener!!.doPost(UrlId.socialarticlereport, observable!!)
        }
        // Returns as soon as doPost has been called; this class neither waits for nor reads the
        // response.
        return this
    }
}
