/*
 * Turns each message-related MessageInterface call into a request handed to the listener: a method
 * builds the Retrofit Observable from the form parameters, passes it with the matching UrlId key
 * to listener.doPost, and returns this. Both collaborators come in through the constructor and
 * stay in nullable, writable fields that every method reads.
 */
package com.rentera.frame.url.api

import com.rentera.frame.url.listener.HttpRequestListener

/**
 * 类描述：消息
 *
 */
class MessageTool(inter: MessageInterface, listener: HttpRequestListener) {

    /**
     * Must be non-null whenever a request method runs; if set to null, inter?. yields null and the
     * following observable!! throws NullPointerException before listener is reached.
     */
    var inter: MessageInterface? = inter
    /**
     * If set to null, each method still builds the Observable but hands it to no one and returns
     * normally.
     */
    var listener: HttpRequestListener? = listener

    /**
     * 消息通知列表
     */
    fun basisnoticepage(params: Map<String, String>): MessageTool {
        val observable = inter?.basisnoticepage(params)
        // The UrlId key is the only argument telling this call apart from the others at doPost, so
        // each method pairs its interface call with the UrlId constant of the same name.
        listener?.doPost(UrlId.basisnoticepage, observable!!)
        return this
    }

    /**
     * 消息通知页，清除未读标识
     */
    fun basisnoticeclear(params: Map<String, String>): MessageTool {
        val observable = inter?.basisnoticeclear(params)
        listener?.doPost(UrlId.basisnoticeclear, observable!!)
        return this
    }

    /**
     * 删除消息通知
     */
    fun basisnoticedelete(params: Map<String, String>): MessageTool {
        val observable = inter?.basisnoticedelete(params)
        listener?.doPost(UrlId.basisnoticedelete, observable!!)
        return this
    }

    /**
     * 资讯列表
     */
    fun basisinformationpage(params: Map<String, String>): MessageTool {
        val observable = inter?.basisinformationpage(params)
        listener?.doPost(UrlId.basisinformationpage, observable!!)
        return this
    }

    /**
     * 资讯详情
     */
    fun basisinformationdetail(params: Map<String, String>): MessageTool {
        val observable = inter?.basisinformationdetail(params)
        listener?.doPost(UrlId.basisinformationdetail, observable!!)
        return this
    }

    /**
     * 清除所有点赞提醒
     */
    fun shopordernoticeclearZan(params: Map<String, String>): MessageTool {
        val observable = inter?.shopordernoticeclearZan(params)
        listener?.doPost(UrlId.shopordernoticeclearZan, observable!!)
        return this
    }

    /**
     * 删除所有点赞提醒
     */
    fun shopordernoticedeleteZan(params: Map<String, String>): MessageTool {
        val observable = inter?.shopordernoticedeleteZan(params)
        listener?.doPost(UrlId.shopordernoticedeleteZan, observable!!)
        return this
    }

    /**
     * 点赞提醒列表
     */
    fun shopordernoticepage(params: Map<String, String>): MessageTool {
        val observable = inter?.shopordernoticepage(params)
        listener?.doPost(UrlId.shopordernoticepage, observable!!)
        return this
    }

    /**
     * 通讯交流
     */
    fun rtpchatdata(params: Map<String, String>): MessageTool {
        val observable = inter?.rtpchatdata(params)
        listener?.doPost(UrlId.rtpchatdata, observable!!)
        return this
    }

    /**
     * 校验交流状态
     */
    fun rtpchatsendCheck(params: Map<String, String>): MessageTool {
        val observable = inter?.rtpchatsendCheck(params)
        listener?.doPost(UrlId.rtpchatsendCheck, observable!!)
        // Returning the same instance lets a caller write tool.rtpchatsendCheck(a).rtpchatdata(b),
        // handing both to the listener in that order.
        return this
    }

    private fun MessageTool() {}

}
