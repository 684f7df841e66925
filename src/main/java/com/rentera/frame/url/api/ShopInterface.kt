package com.rentera.frame.url.api

import com.google.gson.JsonElement

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * 商圈接口
 */
interface ShopInterface {
    /**
     * 商圈-加入购物车
     */
    @FormUrlEncoded
    @POST("/api/shop/cart/add")
    fun shopcartadd(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-购物车列表
     */
    @FormUrlEncoded
    @POST("/api/shop/cart/data")
    fun shopcartdata(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-删除购物车商品
     */
    @FormUrlEncoded
    @POST("/api/shop/cart/delete")
    fun shopcartdelete(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-减少商品数量
     */
    @FormUrlEncoded
    @POST("/api/shop/cart/reduce")
    fun shopcartreduce(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-优惠券列表
     */
    @FormUrlEncoded
    @POST("/api/shop/coupon/list")
    fun shopcouponlist(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-商品优惠券列表
     */
    @FormUrlEncoded
    @POST("/api/shop/coupon/listHave")
    fun shopcouponlistHave(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-我的优惠券列表
     */
    @FormUrlEncoded
    @POST("/api/shop/coupon/my")
    fun shopcouponmy(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-领取优惠券
     */
    @FormUrlEncoded
    @POST("/api/shop/coupon/receive")
    fun shopcouponreceive(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-轮播图列表
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/banner")
    fun shopgoodsbanner(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-商品收藏
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/collect")
    fun shopgoodscollect(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-商品详情
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/detail")
    fun shopgoodsdetail(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-当前竞拍价
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/join/getCurrentPrice")
    fun shopgoodsjoingetCurrentPrice(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-秘密报价
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/join/offerSecretly")
    fun shopgoodsjoinofferSecretly(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-公开报价
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/join/offerSurface")
    fun shopgoodsjoinofferSurface(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-付款
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/join/payment")
    fun shopgoodsjoinpayment(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-拍卖预热商品
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/listAuctionSoon")
    fun shopgoodslistAuctionSoon(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-商品分类列表
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/listClassify")
    fun shopgoodslistClassify(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-查询消息数量
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/msgNum")
    fun shopgoodsmsgNum(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-热门拍卖商品
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/pageAuctionHot")
    fun shopgoodspageAuctionHot(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-拍卖行搜索
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/pageAuctionSearch")
    fun shopgoodspageAuctionSearch(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-拍卖预热商品
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/pageAuctionSoon")
    fun shopgoodspageAuctionSoon(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-商品分页列表
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/pageByStore")
    fun shopgoodspageByStore(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-分类频道列表
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/pageChannel")
    fun shopgoodspageChannel(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-商品搜索
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/pageChannelSearch")
    fun shopgoodspageChannelSearch(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-我的拍卖商品
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/pageMyAuction")
    fun shopgoodspageMyAuction(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-普通商品列表
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/pageOrdinary")
    fun shopgoodspageOrdinary(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-拍卖提醒列表
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/pageRemind")
    fun shopgoodspageRemind(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-搜索
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/pageSearch")
    fun shopgoodspageSearch(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-秒杀商品分页
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/pageSeckill")
    fun shopgoodspageSeckill(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-秒杀商品搜索
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/pageSeckillSearch")
    fun shopgoodspageSeckillSearch(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-拍卖预约
     */
    @FormUrlEncoded
    @POST("/api/shop/goods/remind")
    fun shopgoodsremind(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-商品举报
     */
    @Multipart
    @POST("/api/shop/goods/report")
    fun shopgoodsreport(@PartMap params: Map<String,@JvmSuppressWildcards RequestBody>): Observable<JsonElement>

    /**
     * 商圈-店铺举报
     */
    @Multipart
    @POST("/api/shop/store/report")
    fun shopstorereport(@PartMap params: Map<String,@JvmSuppressWildcards RequestBody>): Observable<JsonElement>

    /**
     * 商圈-抽奖
     */
    @FormUrlEncoded
    @POST("/api/shop/order/getDrawPrize")
    fun shopordergetDrawPrize(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-店铺销量和订单数
     */
    @FormUrlEncoded
    @POST("/api/shop/store/data90")
    fun shopstoredata90(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-店铺详情
     */
    @FormUrlEncoded
    @POST("/api/shop/store/detail")
    fun shopstoredetail(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-首页搜索商铺
     */
    @FormUrlEncoded
    @POST("/api/shop/store/pageSearch")
    fun shopstorepageSearch(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-检查发起聊天是否需要转接
     */
    @FormUrlEncoded
    @POST("/api/rtp/chat/checkStore")
    fun rtpchatcheckStore(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>

    /**
     * 商圈-检查客户进线转接
     */
    @FormUrlEncoded
    @POST("/api/manager/checkCustomer")
    fun managercheckCustomer(@FieldMap params: Map<String,@JvmSuppressWildcards String>): Observable<JsonElement>
}
