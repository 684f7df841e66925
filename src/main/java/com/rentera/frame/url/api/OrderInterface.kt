/*
 * Declares the Retrofit service for orders, refunds and goods evaluations, taking each path from
 * an OrderApi constant so the path strings live in one place. Methods with String maps post
 * form-encoded bodies, while the evaluation upload and the refund application post multipart
 * bodies built from RequestBody maps. Each returns an Observable of the raw JsonElement, and the
 * implementation comes from Retrofit.create, with no shared state or required call order.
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

interface OrderInterface {

    @POST(OrderApi.shopgoodsevaluatepageMy)
    @FormUrlEncoded
    fun shopgoodsevaluatepageMy(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @POST(OrderApi.shopgoodsevaluatepageStore)
    @FormUrlEncoded
    fun shopgoodsevaluatepageStore(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST(OrderApi.shopgoodsevaluatedelete)
    @FormUrlEncoded
    fun shopgoodsevaluatedelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @Multipart
    @POST(OrderApi.shopgoodsevaluateupload)
    fun shopgoodsevaluateupload(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>

    //购物车下单
    @POST(OrderApi.shopordercreateCart)
    @FormUrlEncoded
    fun shopordercreateCart(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //获取订单详情
    @POST(OrderApi.shoporderdetail)
    @FormUrlEncoded
    fun shoporderdetail(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //普通下单
    @POST(OrderApi.shopordercreateOrdinary)
    @FormUrlEncoded
    fun shopordercreateOrdinary(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @POST(OrderApi.shoporderappeal)
    @FormUrlEncoded
    fun shoporderappeal(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @POST(OrderApi.shopordereditAddress)
    @FormUrlEncoded
    fun shopordereditAddress(@FieldMap params: Map<String, String>): Observable<JsonElement>


    //提醒发货
    @POST(OrderApi.shopordersendTip)
    @FormUrlEncoded
    fun shopordersendTip(@FieldMap params: Map<String, String>): Observable<JsonElement>
    //秒杀下单
    @POST(OrderApi.shopordercreateSeckillOrder)
    @FormUrlEncoded
    fun shopordercreateSeckillOrder(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @POST(OrderApi.shopordercancel)
    @FormUrlEncoded
    fun shopordercancel(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     * Each subscription sends a new POST, so a retry or a second subscriber sends the pay request
     * again.
     */
    @POST(OrderApi.shoporderpay)
    @FormUrlEncoded
    fun shoporderpay(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     * With the RxJava 2 adapter, a non-2xx status arrives as an HttpException in onError, and a
     * 2xx reply is emitted as one JsonElement whatever it contains.
     */
    @POST(OrderApi.shoporderpage)
    @FormUrlEncoded
    fun shoporderpage(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @POST(OrderApi.shopordersure)
    @FormUrlEncoded
    fun shopordersure(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST(OrderApi.shoporderdelete)
    @FormUrlEncoded
    fun shoporderdelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    @POST(OrderApi.shoporderfindEvaluate)
    @FormUrlEncoded
    fun shoporderfindEvaluate(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @POST(OrderApi.shopordersaveEvaluate)
    @FormUrlEncoded
    fun shopordersaveEvaluate(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @POST(OrderApi.shoporderlogistics)
    @FormUrlEncoded
    fun shoporderlogistics(@FieldMap params: Map<String, String>): Observable<JsonElement>
    /**
     * Refund application is multipart, unlike the refund cancel, page, delete, address and detail
     * calls after it, which take String form fields.
     */
    @Multipart
    @POST(OrderApi.shoprefundapply)
    fun shoprefundapply(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>
    @POST(OrderApi.shoprefundcancel)
    @FormUrlEncoded
    fun shoprefundcancel(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @POST(OrderApi.shoprefundpage)
    @FormUrlEncoded
    fun shoprefundpage(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @POST(OrderApi.shoprefunddelete)
    @FormUrlEncoded
    fun shoprefunddelete(@FieldMap params: Map<String, String>): Observable<JsonElement>
    @POST(OrderApi.shoprefundgetAddress)
    @FormUrlEncoded
    fun shoprefundgetAddress(@FieldMap params: Map<String, String>): Observable<JsonElement>
    /**
     * Like every form method here, nothing is added to the caller's map, so it must already hold
     * every field the path expects.
     */
    @POST(OrderApi.shoprefunddetail)
    @FormUrlEncoded
    fun shoprefunddetail(@FieldMap params: Map<String, String>): Observable<JsonElement>
}
