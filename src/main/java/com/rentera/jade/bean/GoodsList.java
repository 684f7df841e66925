/*
 * Plain holder for one goods list row: store info, price, timing, status, remind state, and both
 * auction and seckill ids.
 */
package com.rentera.jade.bean;

public class GoodsList {

    public int id;
    public String image;
    public String name;
    public double price;
    public String startTime;
    public String endTime;
    public String createTime;
    public int status;
    public int storeId;
    public String storeLogo;
    public String storeName;
    public boolean topFlag;
    public boolean remind;
    public int remindNum;
    /**
     * type sits beside both goodsAuctionId and goodsSeckillId; these ids are ints, so an unused
     * one reads 0.
     */
    public int type;
    // 拍卖id
    public int goodsAuctionId;
    // 秒杀id
    public int goodsSeckillId;
    public String majorImgs;
    public int offerNum;

    public int goodsId;
    public int channelId;
    /**
     * interceptFlag is an int here, while GoodsListLive holds it as a boolean.
     */
    public int interceptFlag;


}
