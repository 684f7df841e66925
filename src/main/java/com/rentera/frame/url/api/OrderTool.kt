/*
 * Sends order, after-sale and evaluation requests by pairing a call on an OrderInterface with a
 * UrlId key and handing both to an HttpRequestListener. Every request method works the same way.
 * It passes the caller's map to the OrderInterface method of the same name, then gives the
 * returned value and the matching UrlId constant to doPost, then returns this OrderTool so calls
 * can be chained. All methods share the two mutable nullable fields, so changing either field
 * redirects every later call.
 */
package com.rentera.frame.url.api

import com.rentera.frame.url.listener.HttpRequestListener
import okhttp3.RequestBody

/**
 * Both collaborators come in as non-null constructor arguments and only become nullable once
 * stored in the fields below.
 */
class OrderTool(
    inter: OrderInterface,
    listener: HttpRequestListener
) {

    /**
     * This is a public var, so callers may swap or clear it after construction. When it is null,
     * each request method gets null from the safe call, and if a listener is set, the !! on that
     * value throws NullPointerException.
     */
    var inter: OrderInterface? = inter
    /**
     * When this is null, the safe call skips doPost and its arguments, including the !!, are never
     * evaluated. The method then returns this without sending anything, though the OrderInterface
     * method was already called on the line before.
     */
    var listener: HttpRequestListener? = listener

    /**
     * Describe:订单-生成普通订单
     */
    fun shopordercreateOrdinary(params: MutableMap<String, String>): OrderTool {
        // The request value is built before doPost because doPost receives exactly this object;
        // nothing here reads or checks the params map.
        val observable = inter?.shopordercreateOrdinary(params)
        // Each method passes the UrlId constant that has its own name, so a new method should keep
        // that pairing to stay consistent.
        listener?.doPost(UrlId.shopordercreateOrdinary, observable!!)
        // Returning this allows chaining, e.g. tool.shopordercreateOrdinary(a).shoporderpay(b)
        // makes two doPost calls in that order.
        return this
    }
    /**
     * Describe:订单-订单支付
     */
    fun shoporderpay(params: MutableMap<String, String>): OrderTool {
        // Creating and paying are separate requests, and nothing in this class waits for one to
        // finish before the other is issued.
        val observable = inter?.shoporderpay(params)
        listener?.doPost(UrlId.shoporderpay, observable!!)
        return this
    }
    /**
     * Describe:订单-生成秒杀订单
     */
    fun shopordercreateSeckillOrder(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shopordercreateSeckillOrder(params)
        listener?.doPost(UrlId.shopordercreateSeckillOrder, observable!!)
        return this
    }
    /**
     * Describe:订单-生成购物车订单
     */
    fun shopordercreateCart(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shopordercreateCart(params)
        listener?.doPost(UrlId.shopordercreateCart, observable!!)
        return this
    }
    /**
     * Describe:订单-订单列表
     */
    fun shoporderpage(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shoporderpage(params)
        listener?.doPost(UrlId.shoporderpage, observable!!)
        return this
    }
    /**
     * Describe:订单-订单详情
     */
    fun shoporderdetail(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shoporderdetail(params)
        listener?.doPost(UrlId.shoporderdetail, observable!!)
        return this
    }
    /**
     * Describe:订单-取消订单
     */
    fun shopordercancel(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shopordercancel(params)
        listener?.doPost(UrlId.shopordercancel, observable!!)
        return this
    }
    /**
     * Describe:订单-删除订单
     */
    fun shoporderdelete(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shoporderdelete(params)
        listener?.doPost(UrlId.shoporderdelete, observable!!)
        return this
    }
    /**
     * Describe:订单-编辑订单地址
     */
    fun shopordereditAddress(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shopordereditAddress(params)
        listener?.doPost(UrlId.shopordereditAddress, observable!!)
        return this
    }
    /**
     * Describe:订单-查找点评
     */
    fun shoporderfindEvaluate(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shoporderfindEvaluate(params)
        listener?.doPost(UrlId.shoporderfindEvaluate, observable!!)
        return this
    }
    /**
     * Describe:订单-物流信息
     */
    fun shoporderlogistics(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shoporderlogistics(params)
        listener?.doPost(UrlId.shoporderlogistics, observable!!)
        return this
    }
    /**
     * Describe:订单-保存点评
     */
    fun shopordersaveEvaluate(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shopordersaveEvaluate(params)
        listener?.doPost(UrlId.shopordersaveEvaluate, observable!!)
        return this
    }
    /**
     * Describe:订单-发送小费
     */
    fun shopordersendTip(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shopordersendTip(params)
        listener?.doPost(UrlId.shopordersendTip, observable!!)
        return this
    }
    /**
     * Describe:订单-确认订单
     */
    fun shopordersure(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shopordersure(params)
        listener?.doPost(UrlId.shopordersure, observable!!)
        return this
    }
    /**
     * Describe:订单-申诉订单
     */
    fun shoporderappeal(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shoporderappeal(params)
        listener?.doPost(UrlId.shoporderappeal, observable!!)
        return this
    }
    /**
     * Describe:售后-售后订单列表
     */
    fun shoprefundpage(params: MutableMap<String, String>): OrderTool {
        // The after-sale methods use the same UrlId keying and the same return of this as the
        // order methods above.
        val observable = inter?.shoprefundpage(params)
        listener?.doPost(UrlId.shoprefundpage, observable!!)
        return this
    }
    /**
     * Describe:售后-退款详情
     */
    fun shoprefunddetail(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shoprefunddetail(params)
        listener?.doPost(UrlId.shoprefunddetail, observable!!)
        return this
    }
    /**
     * Describe:售后-退货地址
     */
    fun shoprefundgetAddress(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shoprefundgetAddress(params)
        listener?.doPost(UrlId.shoprefundgetAddress, observable!!)
        return this
    }
    /**
     * Describe:售后-删除售后
     */
    fun shoprefunddelete(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shoprefunddelete(params)
        listener?.doPost(UrlId.shoprefunddelete, observable!!)
        return this
    }
    /**
     * Describe:售后-取消售后
     */
    fun shoprefundcancel(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shoprefundcancel(params)
        listener?.doPost(UrlId.shoprefundcancel, observable!!)
        return this
    }
    /**
     * Describe:售后-申请售后
     */
    fun shoprefundapply(params: Map<String, RequestBody>): OrderTool {
        // The values are OkHttp RequestBody objects rather than strings, so each entry carries its
        // own content and media type. This method and shopgoodsevaluateupload are the only two
        // that take a read-only Map instead of a MutableMap.
        val observable = inter?.shoprefundapply(params)
        listener?.doPost(UrlId.shoprefundapply, observable!!)
        return this
    }
    /**
     * Describe:评价-我的评论
     */
    fun shopgoodsevaluatepageMy(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shopgoodsevaluatepageMy(params)
        listener?.doPost(UrlId.shopgoodsevaluatepageMy, observable!!)
        return this
    }
    /**
     * Describe:评价-该店评论
     */
    fun shopgoodsevaluatepageStore(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shopgoodsevaluatepageStore(params)
        listener?.doPost(UrlId.shopgoodsevaluatepageStore, observable!!)
        return this
    }
    /**
     * Describe:评价-删除评价
     */
    fun shopgoodsevaluatedelete(params: MutableMap<String, String>): OrderTool {
        val observable = inter?.shopgoodsevaluatedelete(params)
        listener?.doPost(UrlId.shopgoodsevaluatedelete, observable!!)
        return this
    }
    /**
     * Describe:评价-发布店铺评价图片
     */
    fun shopgoodsevaluateupload(params: Map<String, RequestBody>): OrderTool {
        // The bodies pass through untouched, as in shoprefundapply, so the caller must build each
        // RequestBody's content and media type.
        val observable = inter?.shopgoodsevaluateupload(params)
        listener?.doPost(UrlId.shopgoodsevaluateupload, observable!!)
        return this
    }

    private fun AddressTool() {}

}
