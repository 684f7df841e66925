/*
 * Declares a Retrofit service in which each method stands for one POST path under /api/ and yields
 * an RxJava Observable of the raw Gson JsonElement, so each caller parses the reply itself.
 * Methods taking a String map send a form-encoded body; methods taking RequestBody values send a
 * multipart body with one part per map entry. Retrofit.create builds the implementation, which
 * needs an RxJava 2 call adapter and a Gson converter registered on the Retrofit instance. The
 * methods share no state and need no call order; with the RxJava 2 adapter each subscription
 * performs its own request.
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

/*
顾客个人
 */
interface MineInterface {

    /**
     * Each map entry becomes one name=value field of an application/x-www-form-urlencoded body,
     * with Retrofit URL-encoding names and values; for example mapOf("page" to "1", "size" to
     * "10") is sent as page=1&size=10, in the map's iteration order. Nothing is added to the map
     * here, so the caller supplies every field.
     */
    @POST("/api/upms/account/bond/pageRelease")
    @FormUrlEncoded
    fun upmsaccountbondpageRelease(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/upms/account/bond/pageJoin")
    @FormUrlEncoded
    fun upmsaccountbondpageJoin(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     * Because every path here starts with a slash, Retrofit resolves it against the host of the
     * base URL and drops any path the base URL carries: a base path of /app/ still yields
     * /api/upms/account/bond/data, not /app/api/upms/account/bond/data.
     */
    @POST("/api/upms/account/bond/data")
    @FormUrlEncoded
    fun upmsaccountbonddata(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     * With the RxJava 2 adapter and a plain body type, a non-2xx reply reaches onError as an
     * HttpException and a network failure as an IOException; a 2xx reply emits one JsonElement and
     * completes, whatever the JSON says about success.
     */
    @POST("/api/social/friend/operate")
    @FormUrlEncoded
    fun socialfriendoperate(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/social/friend/pageFanMessage")
    @FormUrlEncoded
    fun socialfriendpageFanMessage(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/social/friend/listNewFan")
    @FormUrlEncoded
    fun socialfriendlistNewFan(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/social/friend/pageFan")
    @FormUrlEncoded
    fun socialfriendpageFan(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/social/friend/pageMyFriend")
    @FormUrlEncoded
    fun socialfriendpageMyFriend(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/social/friend/pageMyFan")
    @FormUrlEncoded
    fun socialfriendpageMyFan(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/social/friend/pageMyFollow")
    @FormUrlEncoded
    fun socialfriendpageMyFollow(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @POST("/api/social/friend/pageFollow")
    @FormUrlEncoded
    fun socialfriendpageFollow(@FieldMap params: Map<String, String>): Observable<JsonElement>


    @POST("/api/upms/account/black/delete")
    @FormUrlEncoded
    fun upmsaccountblackdelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/upms/account/black/add")
    @FormUrlEncoded
    fun upmsaccountblackadd(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/upms/account/black/page")
    @FormUrlEncoded
    fun upmsaccountblackpage(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/shop/coupon/listMy")
    @FormUrlEncoded
    fun shopcouponlistMy(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/upms/account/expand/updateYhlNo")
    @FormUrlEncoded
    fun upmsaccountexpandupdateYhlNo(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/yhl/aboutUs")
    @FormUrlEncoded
    fun yhlaboutUs(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/upms/account/expand/updatePrivacySettings")
    @FormUrlEncoded
    fun upmsaccountexpandupdatePrivacySettings(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @POST("/api/basis/collect/delete")
    @FormUrlEncoded
    fun basiscollectdelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/basis/collect/pageGoods")
    @FormUrlEncoded
    fun basiscollectpageGoods(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/yhl/identity/getResult")
    @FormUrlEncoded
    fun yhlidentitygetResult(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @Multipart
    @POST("/api/yhl/identity/apply")
    fun yhlidentityapply(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>

    @POST("/api/yhl/certificate/getResult")
    @FormUrlEncoded
    fun yhlcertificategetResult(@FieldMap params: Map<String, String>): Observable<JsonElement>
    /**
     * The applySculptor, applyProfession and applyAppraiser calls after this one take the same
     * multipart map type, so one map of RequestBody parts fits any of them.
     */
    @Multipart
    @POST("/api/yhl/certificate/applyMaster")
    fun yhlcertificateapplyMaster(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>
    @Multipart
    @POST("/api/yhl/certificate/applySculptor")
    fun yhlcertificateapplySculptor(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>
    @Multipart
    @POST("/api/yhl/certificate/applyProfession")
    fun yhlcertificateapplyProfession(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>

    @Multipart
    @POST("/api/yhl/certificate/applyAppraiser")
    fun yhlcertificateapplyAppraiser(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>
    /**
     * Unlike the certificate apply calls around it, this one is form-encoded: it takes String
     * values, and passing RequestBody parts will not compile. The order of the two annotations has
     * no effect.
     */
    @FormUrlEncoded
    @POST("/api/yhl/certificate/applyAmateur")
    fun yhlcertificateapplyAmateur(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    @POST("/api/yhl/certificate/listMy")
    fun yhlcertificatelistMy(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/upms/withdrawal/hadExecuting")
    @FormUrlEncoded
    fun upmswithdrawalhadExecuting(@FieldMap params: Map<String, String>): Observable<JsonElement>
    /**
     * Subscribing again to the returned Observable, for example through retry, sends this POST
     * again, since each subscription runs a new call; the same holds for card bind, payment and
     * recharge order creation below.
     */
    @POST("/api/upms/withdrawal/apply")
    @FormUrlEncoded
    fun upmswithdrawalapply(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/upms/withdrawal/page")
    @FormUrlEncoded
    fun upmswithdrawalpage(@FieldMap params: Map<String, String>): Observable<JsonElement>


    @POST("/api/upms/budget/page")
    @FormUrlEncoded
    fun upmsbudgetpage(@FieldMap params: Map<String, String>): Observable<JsonElement>


    @POST("/api/upms/budget/calculate")
    @FormUrlEncoded
    fun upmsbudgetcalculate(@FieldMap params: Map<String, String>): Observable<JsonElement>


    @POST("/api/upms/card/getDefault")
    @FormUrlEncoded
    fun upmscardgetDefault(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/upms/card/delete")
    @FormUrlEncoded
    fun upmscardgdelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/upms/card/bind")
    @FormUrlEncoded
    fun upmscardbind(@FieldMap params: Map<String, String>): Observable<JsonElement>


    @POST("/api/yhl/vip/pay")
    @FormUrlEncoded
    fun yhlvippay(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/yhl/recharge/createOrder")
    @FormUrlEncoded
    fun yhlrechargecreateOrder(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST("/api/yhl/vip/list")
    @FormUrlEncoded
    fun yhlviplist(@FieldMap params: Map<String, String>): Observable<JsonElement>
  //更新性别
    @FormUrlEncoded
    @POST("/api/upms/account/expand/updateSex")
    fun upmsaccountexpandupdateSex(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //更新简介
    @FormUrlEncoded
    @POST("/api/upms/account/expand/updateSynopsis")
    fun upmsaccountexpandupdateSynopsis(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //更新地址
    @FormUrlEncoded
    @POST("/api/upms/account/expand/updateAddress")
    fun upmsaccountexpandupdateAddress(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //更新地区
    @FormUrlEncoded
    @POST("/api/upms/account/expand/updateRegion")
    fun upmsaccountexpandupdateRegion(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //更新手机号
    @FormUrlEncoded
    @POST("/api/upms/account/expand/updateMobile")
    fun upmsaccountexpandupdateMobile(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //更新用户名
    @FormUrlEncoded
    @POST("/api/upms/account/expand/updateName")
    fun upmsaccountexpandupdateName(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //更新背景
    @Multipart
    @POST("/api/upms/account/expand/updateBgImg")
    fun upmsaccountexpandupdateBgImg(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>

    //更新头像
    @Multipart
    @POST("/api/upms/account/expand/updateHeadImg")
    fun upmsaccountexpandupdateHeadImg(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>

    //搜索用户
    @FormUrlEncoded
    @POST("/api/upms/account/expand/pageSearch")
    fun upmsaccountexpandpageSearch(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST("/api/upms/account/expand/getBalance")
    fun upmsaccountexpandgetBalance(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST("/api/upms/account/expand/data90")
    fun upmsaccountexpanddata90(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST("/api/upms/account/expand/myInfo")
    fun upmsaccountexpandmyInfo(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @FormUrlEncoded
    @POST("/api/upms/account/expand/userInfo")
    fun upmsaccountexpanduserInfo(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     * The password values travel in the form body, not the query string, and Retrofit URL-encodes
     * them there like any other field.
     */
    @FormUrlEncoded
    @POST("/api/upms/account/expand/updatePwd")
    fun upmsaccountexpandupdatePwd(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    @POST("/api/upms/account/expand/checkOldMobile")
    fun upmsaccountexpandcheckOldMobile(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    @POST("/api/upms/account/expand/updatePayPwd")
    fun upmsaccountexpandupdatePayPwd(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @FormUrlEncoded
    @POST("/api/upms/account/expand/updateMsgSettings")
    fun upmsaccountexpandupdateMsgSettings(@FieldMap params: Map<String, String>): Observable<JsonElement>
    /**
     * Multipart like the image updates above: part names come from the map keys, so the keys the
     * caller chooses are the field names the server receives.
     */
    @Multipart
    @POST("/api/upms/account/expand/reportAudience")
    fun upmsaccountexpandreportAudience(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>
}
