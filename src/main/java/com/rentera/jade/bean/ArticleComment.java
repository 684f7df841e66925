/*
 * Plain holder for one comment that carries its replies as a list of ArticleReplyComment.
 */
package com.rentera.jade.bean;

import java.util.ArrayList;
import java.util.List;

public class ArticleComment {

    public int id;
    public int accountId;
    public String content;
    public int favorNum;
    public int replyNum;
    public String createTime;
    public boolean favor;
    public String nickName;
    public String headImage;
    public String targetNickName;
    public String targetHeadImage;

    /**
     * Starts as an empty ArrayList, so a freshly constructed comment has a non-null child list
     * until something reassigns it.
     */
    public List<ArticleReplyComment> childs = new ArrayList<>();
}
