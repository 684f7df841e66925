package com.rentera.frame.url.api

import com.google.gson.JsonElement

import io.reactivex.Observable

import java.util.LinkedHashMap

import okhttp3.RequestBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * @describe:接口定义类
 */
interface DynamicInterface {
    /**
     * 附属信息获取
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicancillary)
    fun socialdynamicancillary(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamiccommentfavor)
    fun socialdynamiccommentfavor(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 子评论列表
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamiccommentlistReply)
    fun socialdynamiccommentlistReply(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 评论列表
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamiccommentpage)
    fun socialdynamiccommentpage(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 回复评论
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamiccommentreply)
    fun socialdynamiccommentreply(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 评论举报
     */
    @Multipart
    @POST(DynamicApi.socialdynamiccommentreport)
    fun socialdynamiccommentreport(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>?
    ): Observable<JsonElement>
    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamiccommentsave)
    fun socialdynamiccommentsave(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 添加动态
     */
    @Multipart
    @POST(DynamicApi.socialdynamiccreate)
    fun socialdynamiccreate(
        @PartMap params: LinkedHashMap<String, RequestBody>?
    ): Observable<JsonElement>
    /**
     * STS模式添加动态
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamiccreateBySts)
    fun socialdynamiccreateBySts(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicdelete)
    fun socialdynamicdelete(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 动态详细信息(单条)
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicdetail)
    fun socialdynamicdetail(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicfavor)
    fun socialdynamicfavor(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 查询谁可以查看这条动态
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicfindPower)
    fun socialdynamicfindPower(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 获取STS凭证
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicgetSts)
    fun socialdynamicgetSts(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 修改动态信息(添加标签、点赞、浏览)
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicinfo)
    fun socialdynamicinfo(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 关注动态列表
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicpageFollow)
    fun socialdynamicpageFollow(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 用户个人中心动态列表
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicpageMyCenter)
    fun socialdynamicpageMyCenter(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 点赞过的动态列表
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicpageMyFavor)
    fun socialdynamicpageMyFavor(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 附近动态列表
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicpageNearby)
    fun socialdynamicpageNearby(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 最新动态列表
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicpageNew)
    fun socialdynamicpageNew(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 搜索动态列表
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicpageSearch)
    fun socialdynamicpageSearch(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 推荐动态列表
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicpageSynthesize)
    fun socialdynamicpageSynthesize(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 用户的发布动态
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicpageUserRelease)
    fun socialdynamicpageUserRelease(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 用户的点赞动态
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicpageUserZan)
    fun socialdynamicpageUserZan(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 清除动态红点
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicreferclearComment)
    fun socialdynamicreferclearComment(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 清除动态赞
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicreferclearZan)
    fun socialdynamicreferclearZan(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 清除动态评论
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicreferdeleteComment)
    fun socialdynamicreferdeleteComment(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 清除动态赞
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicreferdeleteZan)
    fun socialdynamicreferdeleteZan(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 查看动态评论列表
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicreferpageComment)
    fun socialdynamicreferpageComment(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 查看动态点赞列表
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicreferpageZan)
    fun socialdynamicreferpageZan(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
    /**
     * 动态举报
     */
    @Multipart
    @POST(DynamicApi.socialdynamicreport)
    fun socialdynamicreport(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>?
    ): Observable<JsonElement>
    /**
     * 设置查看动态权限
     */
    @FormUrlEncoded
    @POST(DynamicApi.socialdynamicupdatePower)
    fun socialdynamicupdatePower(
        @FieldMap params: Map<String, String>
    ): Observable<JsonElement>
}
