/*
 * Declares a Retrofit service for the store-manager backend, where each method sends one POST
 * whose path is the like-named constant in StoreApi, so editing a path there changes the request
 * here. Most methods are form-url-encoded and send their String-to-String map as form fields,
 * while the two multipart ones, store apply and goods upload, send each map entry as a separate
 * RequestBody part. Every method returns an RxJava Observable of a raw Gson JsonElement, which
 * leaves parsing and error handling to callers. The interface holds no state and asks for no call
 * order; Retrofit builds its implementation from the annotations.
 */
package com.rentera.frame.url.api

import com.google.gson.JsonElement

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface StoreInterface {

    /*店铺信息*/
    //店铺: 店铺信息
    @FormUrlEncoded
    @POST(StoreApi.managerstoreinfo)
    fun managerstoreinfo(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //店铺: 地址
    @FormUrlEncoded
    @POST(StoreApi.managerstoregetAddress)
    fun managerstoregetAddress(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //店铺: 更新地址
    @FormUrlEncoded
    @POST(StoreApi.managerstoreupdateAddress)
    fun managerstoreupdateAddress(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //店铺管理: 签订保证金信息
    @FormUrlEncoded
    @POST(StoreApi.managerbondinfo)
    fun managerbondinfo(@FieldMap params: Map<String, String>): Observable<JsonElement>


    /*店铺入驻申请*/
    //店铺入驻申请
    @Multipart
    @POST(StoreApi.managerstoreapply)
    fun managerstoreapply(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>

    //店铺入驻申请结果
    @FormUrlEncoded
    @POST(StoreApi.managerstoreapplyResult)
    fun managerstoreapplyResult(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //保证金: 签订保证金
    @FormUrlEncoded
    @POST(StoreApi.managerbondpayment)
    fun managerbondpayment(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //保证金: 升级保证金
    @FormUrlEncoded
    @POST(StoreApi.managerbondupgrade)
    fun managerbondupgrade(@FieldMap params: Map<String, String>): Observable<JsonElement>


    /*商品管理*/
    //管理员: 商品详情
    @FormUrlEncoded
    @POST(StoreApi.managergoodsdetail)
    fun managergoodsdetail(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 商品分组查询
    @FormUrlEncoded
    @POST(StoreApi.managergoodslistClassify)
    fun managergoodslistClassify(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 评价回复
    @FormUrlEncoded
    @POST(StoreApi.managergoodsevaluatereply)
    fun managergoodsevaluatereply(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 商品删除
    @FormUrlEncoded
    @POST(StoreApi.managergoodsdelete)
    fun managergoodsdelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 修改商品
    @FormUrlEncoded
    @POST(StoreApi.managergoodsedit)
    fun managergoodsedit(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 添加商品
    @FormUrlEncoded
    @POST(StoreApi.managergoodsadd)
    fun managergoodsadd(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 商品上架 下架
    @FormUrlEncoded
    @POST(StoreApi.managergoodsupdateStatus)
    fun managergoodsupdateStatus(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 商品分页
    @FormUrlEncoded
    @POST(StoreApi.managergoodspage)
    fun managergoodspage(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 商品拍卖分页
    @FormUrlEncoded
    @POST(StoreApi.managergoodspageAction)
    fun managergoodspageAction(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 当前条件下报价商品数量
    @FormUrlEncoded
    @POST(StoreApi.managergoodsauctionNum)
    fun managergoodsauctionNum(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 报价商品分页
    @FormUrlEncoded
    @POST(StoreApi.managergoodspageOffer)
    fun managergoodspageOffer(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 店铺下商品分页
    @FormUrlEncoded
    @POST(StoreApi.managergoodspageByStore)
    fun managergoodspageByStore(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 商品评论分页
    @FormUrlEncoded
    @POST(StoreApi.managergoodsevaluatepage)
    fun managergoodsevaluatepage(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 更新商品置顶标志
    @FormUrlEncoded
    @POST(StoreApi.managergoodsupdateTopFlag)
    fun managergoodsupdateTopFlag(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 商品标签
    @FormUrlEncoded
    @POST(StoreApi.managergoodspageLabel)
    fun managergoodspageLabel(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 上传
    @Multipart
    @POST(StoreApi.managergoodsupload)
    fun managergoodsupload(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<JsonElement>


    /*订单管理*/
    /*订单管理/退款*/
    //管理员: 退款申请删除
    @FormUrlEncoded
    @POST(StoreApi.managerrefunddelete)
    fun managerrefunddelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 退款申请详情
    @FormUrlEncoded
    @POST(StoreApi.managerrefunddetail)
    fun managerrefunddetail(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 审核退款申请
    @FormUrlEncoded
    @POST(StoreApi.managerrefundexamine)
    fun managerrefundexamine(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 退款申请分页
    @FormUrlEncoded
    @POST(StoreApi.managerrefundpage)
    fun managerrefundpage(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /*订单管理/订单*/
    //管理员: 订单删除
    @FormUrlEncoded
    @POST(StoreApi.managerorderdelete)
    fun managerorderdelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 订单详情
    @FormUrlEncoded
    @POST(StoreApi.managerorderdetail)
    fun managerorderdetail(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 订单分页
    @FormUrlEncoded
    @POST(StoreApi.managerorderpage)
    fun managerorderpage(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 订单发货
    @FormUrlEncoded
    @POST(StoreApi.managerorderdeliver)
    fun managerorderdeliver(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 修改订单价格
    @FormUrlEncoded
    @POST(StoreApi.managerorderupdatePrice)
    fun managerorderupdatePrice(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: 查询物流详情
    @FormUrlEncoded
    @POST(StoreApi.managerorderlogistics)
    fun managerorderlogistics(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /*统计数据*/
    //统计: 店铺(首页数据)
    @FormUrlEncoded
    @POST(StoreApi.managerstorestatisticsstatisticsStore)
    fun managerstorestatisticsstatisticsStore(@FieldMap params: Map<String, String>): Observable<JsonElement>


    //统计: 数据(首页上s部分)
    @FormUrlEncoded
    @POST(StoreApi.managerstorestatisticsstatisticsDate)
    fun managerstorestatisticsstatisticsDate(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //统计: 热卖商品
    @FormUrlEncoded
    @POST(StoreApi.managerstorestatisticspageHotGoods)
    fun managerstorestatisticspageHotGoods(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //统计: 人气商品
    @FormUrlEncoded
    @POST(StoreApi.managerstorestatisticsvisitData)
    fun managerstorestatisticsvisitData(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //统计: 收藏商品
    @FormUrlEncoded
    @POST(StoreApi.managerstorestatisticspageCollectGoods)
    fun managerstorestatisticspageCollectGoods(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //统计: 加购商品
    @FormUrlEncoded
    @POST(StoreApi.managerstorestatisticspageCartGoods)
    fun managerstorestatisticspageCartGoods(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //统计: 店铺访问量
    @FormUrlEncoded
    @POST(StoreApi.managerstorestatisticslistVisit)
    fun managerstorestatisticslistVisit(@FieldMap params: Map<String, String>): Observable<JsonElement>

    /*店铺标签*/
    //店铺分类标签: 标签添加
    @FormUrlEncoded
    @POST(StoreApi.managerstorelabeladd)
    fun managerstorelabeladd(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //店铺分类标签: 标签删除
    @FormUrlEncoded
    @POST(StoreApi.managerstorelabeldelete)
    fun managerstorelabeldelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //店铺分类标签: 标签列表
    @FormUrlEncoded
    @POST(StoreApi.managerstorelabellist)
    fun managerstorelabellist(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //店铺分类标签: 更新置顶状态
    @FormUrlEncoded
    @POST(StoreApi.managerstorestorelabelupdateTop)
    fun managerstorestorelabelupdateTop(@FieldMap params: Map<String, String>): Observable<JsonElement>


    //店铺: 店铺成员添加
    @FormUrlEncoded
    @POST(StoreApi.managerstorememberadd)
    fun managerstorememberadd(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //店铺: 店铺成员删除
    @FormUrlEncoded
    @POST(StoreApi.managerstorememberdelete)
    fun managerstorememberdelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //店铺: 店铺成员列表
    @FormUrlEncoded
    @POST(StoreApi.managerstorememberlist)
    fun managerstorememberlist(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //店铺: 店铺成员分页
    @FormUrlEncoded
    @POST(StoreApi.managerstorememberpageSearch)
    fun managerstorememberpageSearch(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //优惠券: 优惠券添加
    @FormUrlEncoded
    @POST(StoreApi.managercouponcreate)
    fun managercouponcreate(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //优惠券: 优惠券删除
    @FormUrlEncoded
    @POST(StoreApi.managercoupondelete)
    fun managercoupondelete(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //优惠券: 优惠券分页
    @FormUrlEncoded
    @POST(StoreApi.managercouponpage)
    fun managercouponpage(@FieldMap params: Map<String, String>): Observable<JsonElement>

    //管理员: chat 校验对方是否为用户
    @FormUrlEncoded
    @POST(StoreApi.managerchatcheckCustomer)
    fun managerchatcheckCustomer(@FieldMap params: Map<String, String>): Observable<JsonElement>



}
