/*
 * Holds the order, refund and goods-evaluation POST paths as compile-time constants, each used by
 * exactly one method of OrderInterface in its @POST annotation. They sit in an interface's
 * companion object, so callers reach them as OrderApi.name without an instance.
 */
package com.rentera.frame.url.api

interface OrderApi {
    companion object {
        //订单创建
        const val shopordercreateCart = "/api/shop/order/createCart"
        const val shopordercreateOrdinary = "/api/shop/order/createOrdinary"
        const val shopordercreateSeckillOrder = "/api/shop/order/createSeckillOrder"

        //订单详情
        const val shoporderdetail = "/api/shop/order/detail"

        //更新订单地址
        const val shopordereditAddress = "/api/shop/order/editAddress"

        //取消订单
        const val shopordercancel = "/api/shop/order/cancel"

        //订单支付
        const val shoporderpay = "/api/shop/order/pay"

        //订单分页
        const val shoporderpage = "/api/shop/order/page"
        //确认收货
        const val shopordersure = "/api/shop/order/sure"
        //删除订单
        const val shoporderdelete = "/api/shop/order/delete"
        //订单提醒商家
        const val shopordersendTip = "/api/shop/order/sendTip"
        //查询订单评价
        const val shoporderfindEvaluate = "/api/shop/order/findEvaluate"
        //添加订单评价
        const val shopordersaveEvaluate = "/api/shop/order/saveEvaluate"

        //订单物流信息
        const val shoporderlogistics = "/api/shop/order/logistics"
        //申请退款
        const val shoprefundapply = "/api/shop/refund/apply"

        //取消退款
        const val shoprefundcancel = "/api/shop/refund/cancel"
        /**
         * Changing any value here changes the path of the matching OrderInterface method at the
         * next compile, since const values are inlined into the annotation.
         */
        const val shoprefundpage = "/api/shop/refund/page"

        //删除退款
        const val shoprefunddelete = "/api/shop/refund/delete"

        //查询退货地址
        const val shoprefundgetAddress = "/api/shop/refund/getAddress"

        //退款详情
        const val shoprefunddetail = "/api/shop/refund/detail"

        //上传评价信息
        const val shopgoodsevaluateupload = "/api/shop/goods/evaluate/upload"

        //删除我的评论
        const val shopgoodsevaluatedelete = "/api/shop/goods/evaluate/delete"

        //我的评价list
        const val shopgoodsevaluatepageMy = "/api/shop/goods/evaluate/pageMy"

        //别人评价我的list
        const val shopgoodsevaluatepageStore = "/api/shop/goods/evaluate/pageStore"

        //申诉
        const val shoporderappeal = "/api/shop/order/appeal"

    }
}
