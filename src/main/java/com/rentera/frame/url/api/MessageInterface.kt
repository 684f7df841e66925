package com.rentera.frame.url.api

import com.google.gson.JsonElement

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 类描述：消息接口
 *
 */
interface MessageInterface {

    /**
     *  消息通知列表
     */
    @POST(MessageApi.basisnoticepage)
    @FormUrlEncoded
    fun basisnoticepage(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     *  消息通知页，清除未读标识
     */
    @POST(MessageApi.basisnoticeclear)
    @FormUrlEncoded
    fun basisnoticeclear(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     *  删除消息通知
     */
    @POST(MessageApi.basisnoticedelete)
    @FormUrlEncoded
    fun basisnoticedelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     *  资讯列表
     */
    @POST(MessageApi.basisinformationpage)
    @FormUrlEncoded
    fun basisinformationpage(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     *  资讯详情
     */
    @POST(MessageApi.basisinformationdetail)
    @FormUrlEncoded
    fun basisinformationdetail(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     *  清除所有点赞提醒
     */
    @POST(MessageApi.shopordernoticeclearZan)
    @FormUrlEncoded
    fun shopordernoticeclearZan(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     *  删除所有点赞提醒
     */
    @POST(MessageApi.shopordernoticedeleteZan)
    @FormUrlEncoded
    fun shopordernoticedeleteZan(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     *  点赞提醒列表
     */
    @POST(MessageApi.shopordernoticepage)
    @FormUrlEncoded
    fun shopordernoticepage(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     *  通讯交流
     */
    @POST(MessageApi.rtpchatdata)
    @FormUrlEncoded
    fun rtpchatdata(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /**
     *  校验交流状态
     */
    @POST(MessageApi.rtpchatsendCheck)
    @FormUrlEncoded
    fun rtpchatsendCheck(@FieldMap params: Map<String, String>): Observable<JsonElement>

}
