/*
 * Wraps LiveInterface so that a caller starts a live-channel request with one call and gets the
 * reply through an HttpRequestListener. Each method asks the interface for the endpoint's
 * Observable and passes it to listener.doPost with the matching UrlId constant. It then returns
 * this, so several requests can be chained on one instance. No subscription happens here, so when
 * the request is actually sent, and on which thread, depends on what doPost does with the
 * Observable. The UrlId code is the only value passed along that names the endpoint an Observable
 * belongs to.
 */
package com.rentera.frame.url.api

import com.rentera.frame.url.listener.HttpRequestListener
import okhttp3.RequestBody

// Each call hands its observable to the listener together with a fixed request code.
class LiveTool {

    /**
     * If this becomes null while listener is still set, every call throws NullPointerException at
     * observable!!. That happens because inter?. yields null and the argument is evaluated before
     * doPost runs.
     */
    var inter : LiveInterface? = null
    /**
     * If this is null, every call does nothing visible. The Observable is still built but never
     * reaches a subscriber, so no request is sent. Because ?. skips evaluating doPost's arguments,
     * the !! on a possibly null observable is not reached either.
     */
    var listener : HttpRequestListener? = null

    /**
     * The only constructor takes both collaborators as non-null, so a new instance starts with
     * both fields set. Only later reassignment through the public vars can null them.
     */
    constructor(inter: LiveInterface, listener: HttpRequestListener){
        this.inter = inter
        this.listener = listener
    }

    /**
     * Every method has this shape. For example, tool.managerchannelcondition(a).rtpchannelpage(b)
     * hands two Observables to doPost under UrlId.managerchannelcondition and UrlId.rtpchannelpage
     * and returns the same tool twice. The two replies can then be told apart only by those codes.
     */
    fun managerchannelcondition(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.managerchannelcondition(params)
        this.listener?.doPost(UrlId.managerchannelcondition, observable!!)
        return this
    }

    /**
     * Multipart variants differ only in taking RequestBody values. The map is passed through
     * unchanged, so callers set each part's media type themselves.
     */
    fun managerchannelcreate(params : Map<String, RequestBody>) : LiveTool {
        val observable = this.inter?.managerchannelcreate(params)
        this.listener?.doPost(UrlId.managerchannelcreate, observable!!)
        return this
    }

    fun managerchannelforbid(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.managerchannelforbid(params)
        this.listener?.doPost(UrlId.managerchannelforbid, observable!!)
        return this
    }

    fun managerchannelpageAudience(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.managerchannelpageAudience(params)
        this.listener?.doPost(UrlId.managerchannelpageAudience, observable!!)
        return this
    }

    fun managerchannelgoodsadd(params : Map<String, RequestBody>) : LiveTool {
        val observable = this.inter?.managerchannelgoodsadd(params)
        this.listener?.doPost(UrlId.managerchannelgoodsadd, observable!!)
        return this
    }

    fun managerchannelsuperviseadd(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.managerchannelsuperviseadd(params)
        this.listener?.doPost(UrlId.managerchannelsuperviseadd, observable!!)
        return this
    }

    fun managerchannelsupervisedelete(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.managerchannelsupervisedelete(params)
        this.listener?.doPost(UrlId.managerchannelsupervisedelete, observable!!)
        return this
    }

    fun managerchannelsuperviselist(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.managerchannelsuperviselist(params)
        this.listener?.doPost(UrlId.managerchannelsuperviselist, observable!!)
        return this
    }

    fun managerchannelsupervisepageAdd(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.managerchannelsupervisepageAdd(params)
        this.listener?.doPost(UrlId.managerchannelsupervisepageAdd, observable!!)
        return this
    }

    fun managerchannelsupervisepageSearch(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.managerchannelsupervisepageSearch(params)
        this.listener?.doPost(UrlId.managerchannelsupervisepageSearch, observable!!)
        return this
    }

    fun managerchannelcheck(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.managerchannelcheck(params)
        this.listener?.doPost(UrlId.managerchannelcheck, observable!!)
        return this
    }

    /**
     * This returns before any reply arrives. Any token is available only through whatever doPost
     * forwards to the listener for UrlId.rtpgetRtmToken.
     */
    fun rtpgetRtmToken(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.rtpgetRtmToken(params)
        this.listener?.doPost(UrlId.rtpgetRtmToken, observable!!)
        return this
    }

    /**
     * Join and leave are independent calls and nothing here orders them. Whether a leave follows
     * its join depends on the caller and on how doPost schedules the Observables.
     */
    fun rtpchanneljoin(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.rtpchanneljoin(params)
        this.listener?.doPost(UrlId.rtpchanneljoin, observable!!)
        return this
    }

    fun rtpchannelpage(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.rtpchannelpage(params)
        this.listener?.doPost(UrlId.rtpchannelpage, observable!!)
        return this
    }

    fun rtpchannelreport(params : Map<String, RequestBody>) : LiveTool {
        val observable = this.inter?.rtpchannelreport(params)
        this.listener?.doPost(UrlId.rtpchannelreport, observable!!)
        return this
    }

    fun rtpchannelzan(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.rtpchannelzan(params)
        this.listener?.doPost(UrlId.rtpchannelzan, observable!!)
        return this
    }

    fun rtpchannelforward(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.rtpchannelforward(params)
        this.listener?.doPost(UrlId.rtpchannelforward, observable!!)
        return this
    }

    fun shopgoodslistByChannel(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.shopgoodslistByChannel(params)
        this.listener?.doPost(UrlId.shopgoodslistByChannel, observable!!)
        return this
    }

    fun rtpchannelleave(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.rtpchannelleave(params)
        this.listener?.doPost(UrlId.rtpchannelleave, observable!!)
        return this
    }

    fun rtpchannelreportAudience(params : Map<String, RequestBody>) : LiveTool {
        val observable = this.inter?.rtpchannelreportAudience(params)
        this.listener?.doPost(UrlId.rtpchannelreportAudience, observable!!)
        return this
    }

    fun manageractivitycreate(params : Map<String, RequestBody>) : LiveTool {
        val observable = this.inter?.manageractivitycreate(params)
        this.listener?.doPost(UrlId.manageractivitycreate, observable!!)
        return this
    }

    fun rtpactivitydetail(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.rtpactivitydetail(params)
        this.listener?.doPost(UrlId.rtpactivitydetail, observable!!)
        return this
    }

    fun rtpactivityjoin(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.rtpactivityjoin(params)
        this.listener?.doPost(UrlId.rtpactivityjoin, observable!!)
        return this
    }

    fun managerchannelclose(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.managerchannelclose(params)
        this.listener?.doPost(UrlId.managerchannelclose, observable!!)
        return this
    }

    fun rtpchannelanchorInfo(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.rtpchannelanchorInfo(params)
        this.listener?.doPost(UrlId.rtpchannelanchorInfo, observable!!)
        return this
    }

    fun socialfriendcheck(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.socialfriendcheck(params)
        this.listener?.doPost(UrlId.socialfriendcheck, observable!!)
        return this
    }

    fun managerchanneluserInfo(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.managerchanneluserInfo(params)
        this.listener?.doPost(UrlId.managerchanneluserInfo, observable!!)
        return this
    }

    fun manageractivitydetail(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.manageractivitydetail(params)
        this.listener?.doPost(UrlId.manageractivitydetail, observable!!)
        return this
    }

    fun managerchannelcancelForbid(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.managerchannelcancelForbid(params)
        this.listener?.doPost(UrlId.managerchannelcancelForbid, observable!!)
        return this
    }

    fun rtpchannellistRecommend(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.rtpchannellistRecommend(params)
        this.listener?.doPost(UrlId.rtpchannellistRecommend, observable!!)
        return this
    }

    fun managerchannelgoodsrevoke(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.managerchannelgoodsrevoke(params)
        this.listener?.doPost(UrlId.managerchannelgoodsrevoke, observable!!)
        return this
    }

    fun yhlchannelData(params : Map<String, String>) : LiveTool {
        val observable = this.inter?.yhlchannelData(params)
        this.listener?.doPost(UrlId.yhlchannelData, observable!!)
        return this
    }

    /**
     * This is an ordinary private function with an empty body, not a constructor, since Kotlin
     * declares constructors with the constructor keyword. It does not restrict how instances are
     * created.
     */
    private fun LiveTool() {}

}
