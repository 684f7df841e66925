/*
 * Passes requests built by a CommonInterface on to a HttpRequestListener. Each method builds the
 * Observable for its endpoint from the given params and hands it to doPost with the matching UrlId
 * tag. It then returns the same CommonTool, so calls can be chained. Nothing here subscribes to
 * the Observable.
 */
package com.rentera.frame.url.api

import com.rentera.frame.url.listener.HttpRequestListener
import com.google.gson.JsonElement

import io.reactivex.Observable

class CommonTool(inter: CommonInterface, listener: HttpRequestListener) {    //获取处理实现类
    /**
     * Set in init from a non-null constructor argument. If it is later set to null, each method
     * gets a null Observable and the !! passed to doPost throws NullPointerException.
     */
    var inter: CommonInterface? = null
    /**
     * When this is null, every method skips doPost and only returns this.
     */
    var listener: HttpRequestListener? = null

    /**
     * 获取城市分区
     */
    fun yhldata(params: Map<String, String>): CommonTool {
        val observable: Observable<JsonElement>? = inter?.yhldata(params)
        if (listener != null) {
            listener?.doPost(UrlId.yhldata, observable!!)
        }
        return this
    }

    /**
     * 编辑地理位置
     */
    fun yhleditRegion(params: Map<String, String>): CommonTool {
        val observable: Observable<JsonElement>? = inter?.yhleditRegion(params)
        if (listener != null) {
            listener?.doPost(UrlId.yhleditRegion, observable!!)
        }
        return this
    }

    /**
     * 热门城市
     */
    fun yhlhotCity(params: Map<String, String>): CommonTool {
        val observable: Observable<JsonElement>? = inter?.yhlhotCity(params)
        if (listener != null) {
            listener?.doPost(UrlId.yhlhotCity, observable!!)
        }
        return this
    }

    /**
     * 热门关键词
     */
    fun yhlhotKeyword(params: Map<String, String>): CommonTool {
        val observable: Observable<JsonElement>? = inter?.yhlhotKeyword(params)
        if (listener != null) {
            listener?.doPost(UrlId.yhlhotKeyword, observable!!)
        }
        return this
    }

    /**
     * 提交建议
     */
    fun basisopinioncreate(params: Map<String, String>): CommonTool {
        val observable: Observable<JsonElement>? = inter?.basisopinioncreate(params)
        if (listener != null) {
            listener?.doPost(UrlId.basisopinioncreate, observable!!)
        }
        return this
    }

    /**
     * 未读消息数
     */
    fun yhlmsgNum(params: Map<String, String>): CommonTool {
        val observable: Observable<JsonElement>? = inter?.yhlmsgNum(params)
        if (listener != null) {
            listener?.doPost(UrlId.yhlmsgNum, observable!!)
        }
        return this
    }

    private fun CommonTool() {}

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below the fields, or their "= null" would overwrite the arguments. Inside it, the bare names
     * refer to the constructor parameters.
     */
    init {
        this.inter = inter
        this.listener = listener
    }
}
