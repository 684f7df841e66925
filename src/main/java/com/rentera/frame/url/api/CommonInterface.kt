package com.rentera.frame.url.api

import com.google.gson.JsonElement

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * @describe:接口定义类
 */
interface CommonInterface {
    /**
     * 获取城市分区
     */
    @FormUrlEncoded
    @POST(CommonApi.yhldata)
    fun yhldata(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 编辑地理位置
     */
    @FormUrlEncoded
    @POST(CommonApi.yhleditRegion)
    fun yhleditRegion(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 热门城市
     */
    @FormUrlEncoded
    @POST(CommonApi.yhlhotCity)
    fun yhlhotCity(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 热门关键词
     */
    @FormUrlEncoded
    @POST(CommonApi.yhlhotKeyword)
    fun yhlhotKeyword(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 提交建议
     */
    @FormUrlEncoded
    @POST(CommonApi.basisopinioncreate)
    fun basisopinioncreate(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 未读消息数
     */
    @FormUrlEncoded
    @POST(CommonApi.yhlmsgNum)
    fun yhlmsgNum(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
}
