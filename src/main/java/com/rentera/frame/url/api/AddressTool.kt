/*
 * Mirrors the account wrapper for address requests: each method builds the Observable from the
 * address interface, passes it with the same-named UrlId to the listener's doPost, then returns
 * this for chaining.
 */
package com.rentera.frame.url.api

import com.rentera.frame.url.listener.HttpRequestListener

class AddressTool{

    /**
     * Public and nullable; a null listener skips the request silently, while a set listener with a
     * null inter makes observable!! throw a NullPointerException.
     */
    var inter: AddressInterface? = null
    var listener: HttpRequestListener? = null

    constructor(inter: AddressInterface, listener: HttpRequestListener) {
        this.inter = inter
        this.listener = listener
    }

    // 创建收货地址（upmsaddresscreate）
    fun upmsaddresscreate(params: Map<String, String>): AddressTool{
        val observable = inter?.upmsaddresscreate(params)
        listener?.doPost(UrlId.upmsaddresscreate, observable!!)
        return this
    }

    // 地址列表（upmsaddresslist）
    fun upmsaddresslist(params: Map<String, String>): AddressTool{
        val observable = inter?.upmsaddresslist(params)
        listener?.doPost(UrlId.upmsaddresslist, observable!!)
        return this
    }

    // 编辑收货地址（upmsaddressedit）
    fun upmsaddressedit(params: Map<String, String>): AddressTool{
        val observable = inter?.upmsaddressedit(params)
        listener?.doPost(UrlId.upmsaddressedit, observable!!)
        return this
    }

    // 删除收货地址（upmsaddressdelete）
    fun upmsaddressdelete(params: Map<String, String>): AddressTool{
        val observable = inter?.upmsaddressdelete(params)
        listener?.doPost(UrlId.upmsaddressdelete, observable!!)
        return this
    }

    // 获取默认地址（upmsaddressgetDefault）
    fun upmsaddressgetDefault(params: Map<String, String>): AddressTool{
        val observable = inter?.upmsaddressgetDefault(params)
        // Reads such as this lookup go through doPost like the writes, in line with the POST
        // declarations in the address interface.
        listener?.doPost(UrlId.upmsaddressgetDefault, observable!!)
        return this
    }

}
