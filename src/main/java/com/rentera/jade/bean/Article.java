/*
 * Plain holder for one article with author, location, counters and favor state; it can also nest
 * another Article and a UserInfo account.
 */
package com.rentera.jade.bean;

public class Article {

    public int id;
    public int accountId;
    public String content;
    public double latitude;
    public double longitude;
    public String address;
    public int browseNum;
    public int commentNum;
    public int commentPower;
    public int favorNum;
    public int type;
    /**
     * Files are kept as a single String rather than a list.
     */
    public String files;
    public String createTime;
    public boolean delFlag;
    public String nickName;
    public String headImage;
    public boolean favor;
    public String commentContent;
    public String commentNickName;
    public String parentId;
    public String referAccountIds;
    /**
     * Self-referencing, so an Article may embed another Article; code that walks forwardArticle
     * must stop when it reaches null.
     */
    public Article forwardArticle;
    public int mold;

    public String authorNickName;
    public String authorHeadImage;

    public UserInfo account;
    public boolean follow;

}
