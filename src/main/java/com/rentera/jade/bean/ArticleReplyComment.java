/*
 * Plain holder for one reply comment, with the same fields as ArticleComment but no child list.
 */
package com.rentera.jade.bean;

public class ArticleReplyComment {

    public int id;
    public int accountId;
    public String content;
    public int favorNum;
    public int replyNum;
    public String createTime;
    /**
     * Unlike ArticleComment, favor here is an int rather than a boolean.
     */
    public int favor;
    public String nickName;
    public String headImage;
    public String targetNickName;
    public String targetHeadImage;
}
