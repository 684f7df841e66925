/*
 * One goods review: reviewer, score, content and image string, goods details, and the store's
 * reply content and time.
 */
package com.rentera.jade.bean;

public class ShopComment {

    public String headImage;
    public int goodsType;
    public int accountId;
    public String replyContent;
    public String no;
    public int score;
    public String goodsImage;
    public String createTime;
    public String replyTime;
    public int goodsSource;
    public int storeId;
    public int id;
    public String goodsName;
    public String content;
    public String imgs;
}
