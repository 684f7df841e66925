/*
 * Holds the relative server paths for notice, information, order-notice and chat calls as
 * compile-time string constants; MessageInterface names each one in a @POST annotation, one method
 * per constant.
 */
package com.rentera.frame.url.api

/**
 * 类描述：消息接口
 *
 */
interface MessageApi {

    /**
     * Annotation arguments must be compile-time constants, so these stay const vals in a companion
     * object, read as MessageApi.name without any instance.
     */
    companion object {

        /**
         *  消息通知列表
         */
        const val basisnoticepage = "/api/basis/notice/page"

        /**
         *  消息通知页，清除未读标识
         */
        const val basisnoticeclear = "/api/basis/notice/clear"

        /**
         *  删除消息通知
         */
        const val basisnoticedelete = "/api/basis/notice/delete"

        /**
         *  资讯列表
         */
        const val basisinformationpage = "/api/basis/information/page"

        /**
         *  资讯详情
         */
        const val basisinformationdetail = "/api/basis/information/detail"

        /**
         *  清除所有点赞提醒
         */
        const val shopordernoticeclearZan = "/api/shop/order/notice/clearZan"

        /**
         *  删除所有点赞提醒
         */
        const val shopordernoticedeleteZan = "/api/shop/order/notice/deleteZan"

        /**
         *  点赞提醒列表
         */
        const val shopordernoticepage = "/api/shop/order/notice/page"

        /**
         *  通讯交流
         */
        const val rtpchatdata = "/api/rtp/chat/data"

        /**
         *  校验交流状态
         */
        const val rtpchatsendCheck = "/api/rtp/chat/sendCheck"

    }

}
