/*
 * Declares the Retrofit service for the article endpoints: every method issues a POST to one
 * ArticleApi path and returns an Observable of the raw JsonElement body, leaving parsing to
 * whoever consumes it. Two methods, creation and report, send multipart bodies built from a map of
 * part names to RequestBody, so they can carry files. All the others send URL-encoded form fields
 * taken from a string map. ArticleTool calls these methods and hands each resulting Observable to
 * a HttpRequestListener.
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

interface ArticleInterface {
    /**
     * 美文创建
     */
    @POST(ArticleApi.socialarticlecreate)
    @Multipart
    fun socialarticlecreate(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>): Observable<JsonElement>

    /**
     * 美文创建（Sts）
     */
    @POST(ArticleApi.socialarticlecreateBySts)
    @FormUrlEncoded
    fun socialarticlecreateBySts(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 广场.美文列表
     */
    @POST(ArticleApi.socialarticlepage)
    @FormUrlEncoded
    fun socialarticlepage(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 消息-评论列表
     */
    @POST(ArticleApi.socialarticlepageCommentMe)
    @FormUrlEncoded
    fun socialarticlepageCommentMe(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 消息-点赞列表
     */
    @POST(ArticleApi.socialarticlepageFavorMe)
    @FormUrlEncoded
    fun socialarticlepageFavorMe(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 我的.美文列表
     */
    @POST(ArticleApi.socialarticlepageMy)
    @FormUrlEncoded
    fun socialarticlepageMy(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 我评论的列表
     */
    @POST(ArticleApi.socialarticlepageMyComment)
    @FormUrlEncoded
    fun socialarticlepageMyComment(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 我点赞的列表
     */
    @POST(ArticleApi.socialarticlepageMyFavor)
    @FormUrlEncoded
    fun socialarticlepageMyFavor(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 话题详情列表
     */
    @POST(ArticleApi.socialarticlepageSubject)
    @FormUrlEncoded
    fun socialarticlepageSubject(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 广场.话题排行榜列表
     */
    @POST(ArticleApi.socialarticlehotSubject)
    @FormUrlEncoded
    fun socialarticlehotSubject(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     *  点赞/取消点赞
     */
    @POST(ArticleApi.socialarticlefavor)
    @FormUrlEncoded
    fun socialarticlefavor(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 详情
     */
    @POST(ArticleApi.socialarticledetail)
    @FormUrlEncoded
    fun socialarticledetail(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 美文评论列表
     */
    @POST(ArticleApi.socialarticlecommentpage)
    @FormUrlEncoded
    fun socialarticlecommentpage(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 保存评论
     */
    @POST(ArticleApi.socialarticlecommentsave)
    @FormUrlEncoded
    fun socialarticlecommentsave(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     *  回复评论
     */
    @POST(ArticleApi.socialarticlecommentreply)
    @FormUrlEncoded
    fun socialarticlecommentreply(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 获取回复列表
     */
    @POST(ArticleApi.socialarticlecommentlistReply)
    @FormUrlEncoded
    fun socialarticlecommentlistReply(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 点赞/取消点赞 评论
     */
    @POST(ArticleApi.socialarticlecommentfavor)
    @FormUrlEncoded
    fun socialarticlecommentfavor(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 删除文章
     */
    @POST(ArticleApi.socialarticledelete)
    @FormUrlEncoded
    fun socialarticledelete(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 转发
     */
    @POST(ArticleApi.socialarticleforward)
    @FormUrlEncoded
    fun socialarticleforward(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 用户发布的列表
     */
    @POST(ArticleApi.socialarticlepageUserRelease)
    @FormUrlEncoded
    fun socialarticlepageUserRelease(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 编辑评论权限
     */
    @POST(ArticleApi.socialarticleeditCommentPower)
    @FormUrlEncoded
    fun socialarticleeditCommentPower(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 获取消息数量
     */
    @POST(ArticleApi.socialarticlemsgNum)
    @FormUrlEncoded
    fun socialarticlemsgNum(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 信息
     */
    @POST(ArticleApi.socialarticleinfo)
    @FormUrlEncoded
    fun socialarticleinfo(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 获取sts临时密钥
     */
    @POST(ArticleApi.socialarticlegetSts)
    @FormUrlEncoded
    fun socialarticlegetSts(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 删除 动态评论
     */
    @POST(ArticleApi.socialdynamiccommentdelete)
    @FormUrlEncoded
    fun socialdynamiccommentdelete(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 删除 评论
     */
    @POST(ArticleApi.socialarticlecommentdelete)
    @FormUrlEncoded
    fun socialarticlecommentdelete(@FieldMap params: Map<String, String?>): Observable<JsonElement>

    /**
     * 举报
     */
    @POST(ArticleApi.socialarticlereport)
    @Multipart
    fun socialarticlereport(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>): Observable<JsonElement>
}
