/*
 * Plain holder for one ordered goods item under review: goods info, price, quantity, score, images
 * and the reply.
 */
package com.rentera.jade.bean;

public class CommentOrderGoods {

    public int goodsId;
    public int goodsType;
    public String goodsName;
    public String goodsImage;
    public String createTime;
    public String content;
    public String replyContent;
    public String replyTime;
    public double actualPrice;
    public int score;
    public int num;
    /**
     * Images are held as one String, not as a list.
     */
    public String imgs;
    public int goodsSource;
}
