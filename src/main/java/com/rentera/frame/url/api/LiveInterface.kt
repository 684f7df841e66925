/*
 * Declares the POST endpoints used for live channels: manager-side channel, supervisor, goods and
 * activity operations, viewer-side join, leave, listing and reporting calls, and a few calls under
 * shop, social and yhl paths. Each method takes one map that becomes the whole request body. The
 * endpoint's annotation decides whether that body is form fields or multipart parts. Retrofit
 * builds the implementation from these annotations. LiveTool wraps every method and passes the
 * resulting Observable to an HttpRequestListener along with a request code from UrlId. An endpoint
 * added here is reached through LiveTool only once a matching method and UrlId entry exist.
 */
package com.rentera.frame.url.api

import com.google.gson.JsonElement
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * Retrofit service for the live-channel endpoints. Every path starts with "/", so Retrofit
 * resolves it against the host of the base URL and drops any path the base URL carries. Replies
 * stay raw JsonElement, leaving parsing to whoever handles the result. Each returned Observable
 * sends nothing until subscribed, and each subscription issues its own request.
 * Wildcards are suppressed so that Retrofit accepts the PartMap parameters.
 */
@JvmSuppressWildcards
interface LiveInterface {

    /**
     * Form-encoded: Retrofit writes each map entry as a URL-encoded key=value field in the body,
     * in the map's iteration order. A null key or value passed in from Java makes Retrofit throw
     * instead of sending the request.
     */
    @FormUrlEncoded
    @POST(value = "/api/manager/channel/condition")
    fun managerchannelcondition(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     * Multipart: each map key becomes the part name, and each RequestBody supplies that part's
     * bytes and content type. Retrofit adds Content-Transfer-Encoding: binary to every part by
     * default, and no filename is set unless the key itself carries one.
     */
    @Multipart
    @POST(value = "/api/manager/channel/create")
    fun managerchannelcreate(@PartMap params: Map<String, RequestBody>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/manager/channel/forbid")
    fun managerchannelforbid(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/manager/channel/pageAudience")
    fun managerchannelpageAudience(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     * Adding goods is multipart while revoking them (managerchannelgoodsrevoke) is form-encoded,
     * so the two calls need maps with different value types.
     */
    @Multipart
    @POST(value = "/api/manager/channel/goods/add")
    fun managerchannelgoodsadd(@PartMap params: Map<String, RequestBody>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/manager/channel/supervise/add")
    fun managerchannelsuperviseadd(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/manager/channel/supervise/delete")
    fun managerchannelsupervisedelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/manager/channel/supervise/list")
    fun managerchannelsuperviselist(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/manager/channel/supervise/pageAdd")
    fun managerchannelsupervisepageAdd(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/manager/channel/supervise/pageSearch")
    fun managerchannelsupervisepageSearch(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/manager/channel/check")
    fun managerchannelcheck(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/rtp/getRtmToken")
    fun rtpgetRtmToken(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/rtp/channel/join")
    fun rtpchanneljoin(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/rtp/channel/page")
    fun rtpchannelpage(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     * Report and reportAudience take RequestBody parts, unlike the other rtp/channel calls, which
     * send plain string fields.
     */
    @Multipart
    @POST(value = "/api/rtp/channel/report")
    fun rtpchannelreport(@PartMap params: Map<String, RequestBody>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/rtp/channel/zan")
    fun rtpchannelzan(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/rtp/channel/forward")
    fun rtpchannelforward(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/shop/goods/listByChannel")
    fun shopgoodslistByChannel(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/rtp/channel/leave")
    fun rtpchannelleave(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @Multipart
    @POST(value = "/api/rtp/channel/reportAudience")
    fun rtpchannelreportAudience(@PartMap params: Map<String, RequestBody>): Observable<JsonElement>

    /**
     * Activity creation is multipart, while both activity detail calls and rtpactivityjoin send
     * form fields, so callers switch map types between creating and reading an activity.
     */
    @Multipart
    @POST(value = "/api/manager/activity/create")
    fun manageractivitycreate(@PartMap params: Map<String, RequestBody>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/rtp/activity/detail")
    fun rtpactivitydetail(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/rtp/activity/join")
    fun rtpactivityjoin(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/manager/channel/close")
    fun managerchannelclose(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/rtp/channel/anchorInfo")
    fun rtpchannelanchorInfo(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/social/friend/check")
    fun socialfriendcheck(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/manager/channel/userInfo")
    fun managerchanneluserInfo(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/manager/activity/detail")
    fun manageractivitydetail(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     * Counterpart of managerchannelforbid: both are form-encoded and differ only in path.
     */
    @FormUrlEncoded
    @POST(value = "/api/manager/channel/cancelForbid")
    fun managerchannelcancelForbid(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/rtp/channel/listRecommend")
    fun rtpchannellistRecommend(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/manager/channel/goods/revoke")
    fun managerchannelgoodsrevoke(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST(value = "/api/yhl/channelData")
    fun yhlchannelData(@FieldMap params: Map<String, String>): Observable<JsonElement>

}
