/*
 * Holds the relative POST paths for the social article endpoints as compile-time string constants
 * in a companion object. Because they are `const val`, ArticleInterface can use them as Retrofit
 * `@POST` annotation arguments, which accept only constant expressions. Each path begins with a
 * slash, so Retrofit resolves it against the host of the base URL and drops any path segment the
 * base URL carries.
 */
package com.rentera.frame.url.api

interface ArticleApi {
    /**
     * The constants live in the companion of an interface that declares no members, so they are
     * reached as ArticleApi.name. Each name matches the ArticleInterface method, the ArticleTool
     * method and the UrlId entry with the same name, and a renamed constant must keep those names
     * in step.
     */
    companion object{
        const val socialarticlecreate: String = "/api/social/article/create"
        const val socialarticlecreateBySts: String = "/api/social/article/createBySts"
        const val socialarticlepage: String = "/api/social/article/page"
        const val socialarticlepageCommentMe: String = "/api/social/article/pageCommentMe"
        const val socialarticlepageFavorMe: String = "/api/social/article/pageFavorMe"
        const val socialarticlepageMy: String = "/api/social/article/pageMy"
        const val socialarticlepageMyComment: String = "/api/social/article/pageMyComment"
        const val socialarticlepageMyFavor: String = "/api/social/article/pageMyFavor"
        const val socialarticlepageSubject: String = "/api/social/article/pageSubject"
        const val socialarticlehotSubject: String = "/api/social/article/hotSubject"
        const val socialarticlefavor: String = "/api/social/article/favor"
        const val socialarticledetail: String = "/api/social/article/detail"
        const val socialarticlecommentpage: String = "/api/social/article/comment/page"
        const val socialarticlecommentsave: String = "/api/social/article/comment/save"
        const val socialarticlecommentreply: String = "/api/social/article/comment/reply"
        const val socialarticlecommentlistReply: String = "/api/social/article/comment/listReply"
        const val socialarticlecommentfavor: String = "/api/social/article/comment/favor"
        const val socialarticledelete: String = "/api/social/article/delete"
        const val socialarticleforward: String = "/api/social/article/forward"
        const val socialarticlepageUserRelease: String = "/api/social/article/pageUserRelease"
        const val socialarticleeditCommentPower: String = "/api/social/article/editCommentPower"
        const val socialarticlemsgNum: String = "/api/social/article/msgNum"
        const val socialarticleinfo: String = "/api/social/article/info"
        const val socialarticlegetSts: String = "/api/social/article/getSts"
        /**
         * Unlike its neighbours, this path sits under /api/social/dynamic rather than
         * /api/social/article, yet it is declared and called through the article types.
         */
        const val socialdynamiccommentdelete: String = "/api/social/dynamic/comment/delete"
        const val socialarticlecommentdelete: String = "/api/social/article/comment/delete"
        const val socialarticlereport: String = "/api/social/article/report"
    }
}
