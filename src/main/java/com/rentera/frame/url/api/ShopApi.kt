/*
 * Holds the server paths for shop goods, cart, coupon, store and a few other requests as string
 * constants, with no methods to call. The paths live in the companion object of an otherwise empty
 * interface, so code reads them as ShopApi.shopgoodsdetail and the like without any instance or
 * implementation.
 */
package com.rentera.frame.url.api

interface ShopApi {

    /**
     * Each name is its path with the /api/ prefix and every slash removed, e.g.
     * /api/shop/goods/join/payment becomes shopgoodsjoinpayment. Keep this rule when adding a path
     * so each name can be traced back to its path.
     */
    companion object {
        //获得所有分类的接口地址
        const val shopgoodslistClassify = "/api/shop/goods/listClassify"
        /**
         * const val makes each path a compile-time constant, usable where Kotlin demands constants
         * such as annotation arguments.
         */
        const val shopgoodspageSearch = "/api/shop/goods/pageSearch"
        const val shopgoodspageChannelSearch = "/api/shop/goods/pageChannelSearch"
        const val shopgoodspageSeckillSearch = "/api/shop/goods/pageSeckillSearch"
        const val shopgoodsbanner = "/api/shop/goods/banner"
        const val shopgoodsdetail = "/api/shop/goods/detail"
        const val shopgoodspageRemind = "/api/shop/goods/pageRemind"
        const val shopgoodsmsgNum = "/api/shop/goods/msgNum"
        const val shopgoodsremind = "/api/shop/goods/remind"
        const val shopgoodsreport = "/api/shop/goods/report"
        const val shopgoodscollect = "/api/shop/goods/collect"
        const val shopgoodspageByStore = "/api/shop/goods/pageByStore"
        const val shopgoodspageSeckill = "/api/shop/goods/pageSeckill"
        const val shopgoodspageChannel = "/api/shop/goods/pageChannel"
        const val shopgoodspageOrdinary = "/api/shop/goods/pageOrdinary"
        const val shopgoodspageAuctionHot = "/api/shop/goods/pageAuctionHot"
        const val shopgoodspageAuctionSoon = "/api/shop/goods/pageAuctionSoon"
        const val shopgoodspageAuctionSearch = "/api/shop/goods/pageAuctionSearch"
        const val shopgoodslistAuctionSoon = "/api/shop/goods/listAuctionSoon"
        const val shopgoodspageMyAuction = "/api/shop/goods/pageMyAuction"
        /**
         * These four paths sit one level deeper under /join/, so their names carry the extra join
         * segment.
         */
        const val shopgoodsjoinofferSurface = "/api/shop/goods/join/offerSurface"
        const val shopgoodsjoinofferSecretly = "/api/shop/goods/join/offerSecretly"
        const val shopgoodsjoingetCurrentPrice = "/api/shop/goods/join/getCurrentPrice"
        const val shopgoodsjoinpayment = "/api/shop/goods/join/payment"
        const val shopcartadd = "/api/shop/cart/add"
        const val shopcartdelete = "/api/shop/cart/delete"
        const val shopcartdata = "/api/shop/cart/data"
        const val shopcartreduce = "/api/shop/cart/reduce"
        const val shopcouponlist = "/api/shop/coupon/list"
        const val shopcouponmy = "/api/shop/coupon/my"
        const val shopcouponlistHave = "/api/shop/coupon/listHave"
        const val shopcouponreceive = "/api/shop/coupon/receive"
        const val shopstoredetail = "/api/shop/store/detail"
        const val shopstoredata90 = "/api/shop/store/data90"
        const val shopstorepageSearch = "/api/shop/store/pageSearch"
        /**
         * This path and the next leave the /api/shop tree for /api/rtp and /api/manager but are
         * kept in this list.
         */
        const val rtpchatcheckStore = "/api/rtp/chat/checkStore"
        const val managercheckCustomer = "/api/manager/checkCustomer"
        /**
         * This path has an order segment but is listed among the shop paths here.
         */
        const val shopordergetDrawPrize = "/api/shop/order/getDrawPrize"
    }

}
