/*
 * Lists the server paths for creating, listing, editing and deleting shipping addresses and for
 * fetching the default one, as constants read by the address interface.
 */
package com.rentera.frame.url.api

interface AddressApi {
    companion object{

        // 创建收货地址（upmsaddresscreate）
        const val upmsaddresscreate = "/api/upms/address/create"

        // 地址列表（upmsaddresslist）
        const val upmsaddresslist = "/api/upms/address/list"

        // 编辑收货地址（upmsaddressedit）
        const val upmsaddressedit = "/api/upms/address/edit"

        // 删除收货地址（upmsaddressdelete）
        const val upmsaddressdelete = "/api/upms/address/delete"

        // 获取默认地址（upmsaddressgetDefault）
        const val upmsaddressgetDefault = "/api/upms/address/getDefault"

    }
}
