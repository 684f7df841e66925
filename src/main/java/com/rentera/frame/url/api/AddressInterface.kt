/*
 * Declares the address requests for Retrofit, each sending its string map as form-encoded POST
 * body fields and returning an Observable of the raw JSON response. Unlike the account interface,
 * every method here is a POST, including the list and default lookups.
 */
package com.rentera.frame.url.api

import com.google.gson.JsonElement

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * A request runs only once the returned Observable is subscribed.
 */
interface AddressInterface {

    // 创建收货地址（upmsaddresscreate）
    @FormUrlEncoded
    @POST(AddressApi.upmsaddresscreate)
    fun upmsaddresscreate(@FieldMap params: Map<String, String>): Observable<JsonElement>

    // 地址列表（upmsaddresslist）
    @FormUrlEncoded
    @POST(AddressApi.upmsaddresslist)
    fun upmsaddresslist(@FieldMap params: Map<String, String>): Observable<JsonElement>

    // 编辑收货地址（upmsaddressedit）
    @FormUrlEncoded
    @POST(AddressApi.upmsaddressedit)
    fun upmsaddressedit(@FieldMap params: Map<String, String>): Observable<JsonElement>

    // 删除收货地址（upmsaddressdelete）
    @FormUrlEncoded
    @POST(AddressApi.upmsaddressdelete)
    fun upmsaddressdelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    // 获取默认地址（upmsaddressgetDefault）
    @FormUrlEncoded
    @POST(AddressApi.upmsaddressgetDefault)
    fun upmsaddressgetDefault(@FieldMap params: Map<String, String>): Observable<JsonElement>

}
