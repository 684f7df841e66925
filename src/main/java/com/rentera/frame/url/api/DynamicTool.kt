/*
 * Forwards each social-dynamic request to a DynamicInterface and passes the call it builds to an
 * HttpRequestListener for sending. Every method follows the same two steps. First it asks inter to
 * build a call from the given parameter map. Then it passes that call to listener.doPost with the
 * matching UrlId constant, so the listener can tell the requests apart. The constructor sets the
 * two fields, and every method shares them. Each method returns this, so several requests can be
 * chained on one instance.
 */
package com.rentera.frame.url.api

import com.rentera.frame.url.listener.HttpRequestListener
import okhttp3.RequestBody

//动态Api中转站
class DynamicTool{
    /**
     * Builds the call objects. The constructor sets it to a non-null value, but it is a nullable
     * var and can be cleared later. If it is null while listener is still set, every method's
     * call!! throws NullPointerException.
     */
    var inter:DynamicInterface? = null
    /**
     * Receives each built call with its UrlId. When it is null, the safe call on doPost skips its
     * arguments, so the !! check never runs and the method returns this without sending anything.
     */
    var listener:HttpRequestListener? = null

    /**
     * This is the only constructor, so both collaborators must exist when the tool is created.
     */
    constructor(inter:DynamicInterface,listener:HttpRequestListener){
        this.inter = inter
        this.listener = listener
    }

    /**
     * Takes its parameters as okhttp RequestBody parts in a LinkedHashMap. Callers build each
     * body, and the entries keep their insertion order when passed to inter.
     */
    fun socialdynamiccreate(params: LinkedHashMap<String, RequestBody>):DynamicTool{
        var call = inter?.socialdynamiccreate(params);
        listener?.doPost(UrlId.socialdynamiccreate,call!!)
        return this
    }

    /**
     * Uses plain String values instead of RequestBody parts. It is sent under its own UrlId, so
     * the listener can handle its response apart from socialdynamiccreate.
     */
    fun socialdynamiccreateBySts(params: LinkedHashMap<String, String>):DynamicTool{
        var call = inter?.socialdynamiccreateBySts(params);
        listener?.doPost(UrlId.socialdynamiccreateBySts,call!!)
        return this
    }

    /**
     * Like the other String-map methods, passes params to inter unchanged. An empty map is
     * forwarded as is, because nothing here checks its contents.
     */
    fun socialdynamicinfo(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicinfo(params);
        listener?.doPost(UrlId.socialdynamicinfo,call!!)
        return this
    }

    fun socialdynamicpageSynthesize(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageSynthesize(params);
        listener?.doPost(UrlId.socialdynamicpageSynthesize,call!!)
        return this
    }

    fun socialdynamicpageNew(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageNew(params);
        listener?.doPost(UrlId.socialdynamicpageNew,call!!)
        return this
    }

    fun socialdynamicpageNearby(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageNearby(params);
        listener?.doPost(UrlId.socialdynamicpageNearby,call!!)
        return this
    }

    fun socialdynamicpageFollow(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageFollow(params);
        listener?.doPost(UrlId.socialdynamicpageFollow,call!!)
        return this
    }

    fun socialdynamicfavor(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicfavor(params);
        listener?.doPost(UrlId.socialdynamicfavor,call!!)
        return this
    }

    fun socialdynamiccommentsave(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamiccommentsave(params);
        listener?.doPost(UrlId.socialdynamiccommentsave,call!!)
        return this
    }

    fun socialdynamicdetail(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicdetail(params);
        listener?.doPost(UrlId.socialdynamicdetail,call!!)
        return this
    }

    fun socialdynamiccommentpage(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamiccommentpage(params);
        listener?.doPost(UrlId.socialdynamiccommentpage,call!!)
        return this
    }

    fun socialdynamiccommentreply(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamiccommentreply(params);
        listener?.doPost(UrlId.socialdynamiccommentreply,call!!)
        return this
    }

    fun socialdynamiccommentlistReply(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamiccommentlistReply(params);
        listener?.doPost(UrlId.socialdynamiccommentlistReply,call!!)
        return this
    }

    fun socialdynamiccommentfavor(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamiccommentfavor(params);
        listener?.doPost(UrlId.socialdynamiccommentfavor,call!!)
        return this
    }

    fun socialdynamicancillary(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicancillary(params);
        listener?.doPost(UrlId.socialdynamicancillary,call!!)
        return this
    }

    fun socialdynamicpageMyCenter(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageMyCenter(params);
        listener?.doPost(UrlId.socialdynamicpageMyCenter,call!!)
        return this
    }

    fun socialdynamicpageMyFavor(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageMyFavor(params);
        listener?.doPost(UrlId.socialdynamicpageMyFavor,call!!)
        return this
    }

    /**
     * One of three methods, with socialdynamiccreate and socialdynamiccommentreport, that take
     * RequestBody values. Here any Map is accepted, not only a LinkedHashMap.
     */
    fun socialdynamicreport(params: Map<String, RequestBody>):DynamicTool{
        var call = inter?.socialdynamicreport(params);
        listener?.doPost(UrlId.socialdynamicreport,call!!)
        return this
    }

    fun socialdynamicpageSearch(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageSearch(params);
        listener?.doPost(UrlId.socialdynamicpageSearch,call!!)
        return this
    }

    fun socialdynamicpageUserRelease(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageUserRelease(params);
        listener?.doPost(UrlId.socialdynamicpageUserRelease,call!!)
        return this
    }

    fun socialdynamicpageUserZan(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicpageUserZan(params);
        listener?.doPost(UrlId.socialdynamicpageUserZan,call!!)
        return this
    }

    fun socialdynamicfindPower(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicfindPower(params);
        listener?.doPost(UrlId.socialdynamicfindPower,call!!)
        return this
    }

    fun socialdynamicupdatePower(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicupdatePower(params);
        listener?.doPost(UrlId.socialdynamicupdatePower,call!!)
        return this
    }

    /**
     * The refer methods come in page, delete and clear forms for Zan and Comment. Each has its own
     * UrlId, so the listener can route each response by id alone.
     */
    fun socialdynamicreferpageZan(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicreferpageZan(params);
        listener?.doPost(UrlId.socialdynamicreferpageZan,call!!)
        return this
    }

    fun socialdynamicreferpageComment(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicreferpageComment(params);
        listener?.doPost(UrlId.socialdynamicreferpageComment,call!!)
        return this
    }

    fun socialdynamicreferdeleteZan(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicreferdeleteZan(params);
        listener?.doPost(UrlId.socialdynamicreferdeleteZan,call!!)
        return this
    }

    fun socialdynamicreferdeleteComment(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicreferdeleteComment(params);
        listener?.doPost(UrlId.socialdynamicreferdeleteComment,call!!)
        return this
    }

    fun socialdynamicreferclearZan(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicreferclearZan(params);
        listener?.doPost(UrlId.socialdynamicreferclearZan,call!!)
        return this
    }

    fun socialdynamicreferclearComment(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicreferclearComment(params);
        listener?.doPost(UrlId.socialdynamicreferclearComment,call!!)
        return this
    }

    fun socialdynamicdelete(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicdelete(params);
        listener?.doPost(UrlId.socialdynamicdelete,call!!)
        return this
    }

    fun socialdynamicgetSts(params: Map<String, String>):DynamicTool{
        var call = inter?.socialdynamicgetSts(params);
        listener?.doPost(UrlId.socialdynamicgetSts,call!!)
        return this
    }

    /**
     * Like every method here, it returns this rather than the call, so the response reaches the
     * caller only through the listener.
     */
    fun socialdynamiccommentreport(params: Map<String, RequestBody>):DynamicTool{
        var call = inter?.socialdynamiccommentreport(params);
        listener?.doPost(UrlId.socialdynamiccommentreport,call!!)
        return this
    }

}
