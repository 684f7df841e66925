/*
 * Declares the account requests that Retrofit turns into HTTP calls, each taking a string map and
 * returning an RxJava Observable of the raw JSON response. Methods marked form-encoded send the
 * map as POST body fields, while the GET methods append its entries to the URL as query
 * parameters. Paths come from the account constants, so a path change belongs there.
 */
package com.rentera.frame.url.api

import com.google.gson.JsonElement

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Each returned Observable is cold: Retrofit builds it when the method is called, but the request
 * runs only once it is subscribed. The Retrofit instance that creates this interface needs an
 * RxJava 2 call adapter and a Gson converter for these return types.
 */
interface AccountInterface {

    // 发送短信验证码（accountmobileCode）
    @FormUrlEncoded
    @POST(AccountApi.accountmobileCode)
    fun accountmobileCode(@FieldMap params: Map<String, String>): Observable<JsonElement>

    // 注册（accountregister）
    @FormUrlEncoded
    @POST(AccountApi.accountregister)
    fun accountregister(@FieldMap params: Map<String, String>): Observable<JsonElement>

    // 密码登录（accountloginByPwd）
    @FormUrlEncoded
    @POST(AccountApi.accountloginByPwd)
    fun accountloginByPwd(@FieldMap params: Map<String, String>): Observable<JsonElement>

    // 验证码登录（accountloginByCode）
    @FormUrlEncoded
    @POST(AccountApi.accountloginByCode)
    fun accountloginByCode(@FieldMap params: Map<String, String>): Observable<JsonElement>

    // 忘记密码（accountforgetPwd）
    @FormUrlEncoded
    @POST(AccountApi.accountforgetPwd)
    fun accountforgetPwd(@FieldMap params: Map<String, String>): Observable<JsonElement>

    // 第三方登录授权(为app使用)（accountauthorize）
    @FormUrlEncoded
    @POST(AccountApi.accountauthorize)
    fun accountauthorize(@FieldMap params: Map<String, String>): Observable<JsonElement>

    // 绑定手机号码（accountbindMobile）
    @FormUrlEncoded
    @POST(AccountApi.accountbindMobile)
    fun accountbindMobile(@FieldMap params: Map<String, String>): Observable<JsonElement>

    // 服务协议、隐私协议的内容（agreementdetail）
    @GET(AccountApi.agreementdetail)
    fun agreementdetail(@QueryMap params: Map<String, String>): Observable<JsonElement>

    // 最新版本信息（appVersioninfo）
    @GET(AccountApi.appVersioninfo)
    fun appVersioninfo(@QueryMap params: Map<String, String>): Observable<JsonElement>

    // 退出登录（accountlogoff）
    @GET(AccountApi.accountlogoff)
    fun accountlogoff(@QueryMap params: Map<String, String>): Observable<JsonElement>

    // APP第三方登录授权（accountauthorizeApp）
    @GET(AccountApi.accountauthorizeApp)
    fun accountauthorizeApp(@QueryMap params: Map<String, String>): Observable<JsonElement>

}
