/*
 * Lists the relative paths of the social dynamic endpoints as compile-time constants, all under
 * /api/social/dynamic, for the @POST annotations in DynamicInterface. Comment actions sit under
 * comment/. Clearing, deleting and paging comment and like records sit under refer/. Most
 * endpoints are posted form-encoded, but DynamicInterface sends create, comment/report and report
 * as multipart.
 */
package com.rentera.frame.url.api

interface DynamicApi {
    companion object {
        const val socialdynamicancillary = "/api/social/dynamic/ancillary"    //附属信息获取
        const val socialdynamiccommentfavor = "/api/social/dynamic/comment/favor"    //评论点赞
        const val socialdynamiccommentlistReply = "/api/social/dynamic/comment/listReply"    //子评论列表
        const val socialdynamiccommentpage = "/api/social/dynamic/comment/page"    //评论列表
        const val socialdynamiccommentreply = "/api/social/dynamic/comment/reply"    //回复评论
        /**
         * DynamicInterface posts this as multipart with a map of RequestBody parts, unlike the
         * form-encoded comment endpoints around it.
         */
        const val socialdynamiccommentreport = "/api/social/dynamic/comment/report"    //评论举报
        const val socialdynamiccommentsave = "/api/social/dynamic/comment/save"    //添加评论
        /**
         * Posted as multipart with a LinkedHashMap of RequestBody parts, which keeps the order the
         * parts were put in. createBySts is posted form-encoded with plain string fields instead.
         */
        const val socialdynamiccreate = "/api/social/dynamic/create"    //添加动态
        const val socialdynamiccreateBySts = "/api/social/dynamic/createBySts"    //STS模式添加动态
        const val socialdynamicdelete = "/api/social/dynamic/delete"    //删除动态
        const val socialdynamicdetail = "/api/social/dynamic/detail"    //动态详细信息(单条)
        const val socialdynamicfavor = "/api/social/dynamic/favor"    //点赞
        const val socialdynamicfindPower = "/api/social/dynamic/findPower"    //查询谁可以查看这条动态
        const val socialdynamicgetSts = "/api/social/dynamic/getSts"    //获取STS凭证
        const val socialdynamicinfo = "/api/social/dynamic/info"    //修改动态信息(添加标签、点赞、浏览)
        const val socialdynamicpageFollow = "/api/social/dynamic/pageFollow"    //关注动态列表
        const val socialdynamicpageMyCenter = "/api/social/dynamic/pageMyCenter"    //用户个人中心动态列表
        const val socialdynamicpageMyFavor = "/api/social/dynamic/pageMyFavor"    //点赞过的动态列表
        const val socialdynamicpageNearby = "/api/social/dynamic/pageNearby"    //附近动态列表
        const val socialdynamicpageNew = "/api/social/dynamic/pageNew"    //最新动态列表
        const val socialdynamicpageSearch = "/api/social/dynamic/pageSearch"    //搜索动态列表
        const val socialdynamicpageSynthesize = "/api/social/dynamic/pageSynthesize"    //推荐动态列表
        const val socialdynamicpageUserRelease = "/api/social/dynamic/pageUserRelease"    //用户的发布动态
        const val socialdynamicpageUserZan = "/api/social/dynamic/pageUserZan"    //用户的点赞动态
        const val socialdynamicreferclearComment = "/api/social/dynamic/refer/clearComment"    //清除动态红点
        /**
         * clearZan and deleteZan carry the same description but are different paths, so pick by
         * path, not by comment.
         */
        const val socialdynamicreferclearZan = "/api/social/dynamic/refer/clearZan"    //清除动态赞
        const val socialdynamicreferdeleteComment = "/api/social/dynamic/refer/deleteComment"    //清除动态评论
        const val socialdynamicreferdeleteZan = "/api/social/dynamic/refer/deleteZan"    //清除动态赞
        const val socialdynamicreferpageComment = "/api/social/dynamic/refer/pageComment"    //查看动态评论列表
        const val socialdynamicreferpageZan = "/api/social/dynamic/refer/pageZan"    //查看动态点赞列表
        /**
         * Multipart in DynamicInterface, like comment/report.
         */
        const val socialdynamicreport = "/api/social/dynamic/report"    //动态举报
        /**
         * Pairs with findPower: this one sets who may view a dynamic, and findPower queries it.
         */
        const val socialdynamicupdatePower = "/api/social/dynamic/updatePower"    //设置查看动态权限
    }
}
