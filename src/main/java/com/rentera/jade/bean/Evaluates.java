/*
 * Plain holder for one evaluation of an ordered goods item: content, reply, score, prices,
 * quantity and images.
 */
package com.rentera.jade.bean;

public class Evaluates {

    public int id;
    public int orderId;
    public int goodsId;
    public int goodsSource;
    public String content;
    public String createTime;
    public String replyContent;
    public String replyTime;
    public String goodsExpandId;
    public String goodsImage;
    public String goodsName;
    public int goodsType;
    public double goodsPrice;
    public double actualPrice;
    public int num;
    public int score;
    /**
     * channelId is an Integer and may be null, unlike the int ids above.
     */
    public Integer channelId;
    public String imgs;
    /**
     * Like imgs, ids is a single String rather than a list.
     */
    public String ids;
    public double goodsFreight;
}
