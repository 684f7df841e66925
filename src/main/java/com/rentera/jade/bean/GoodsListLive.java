/*
 * Plain holder for one goods row in a live listing: store info, price, timing, status, remind
 * state, and the goods, seckill and action ids.
 */
package com.rentera.jade.bean;

public class GoodsListLive {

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
    public boolean remind;
    public int remindNum;
    public int type;
    public int goodsId;
    public int goodsSeckillId;
    /**
     * A boolean here, unlike the int interceptFlag in GoodsList, so copying between the two needs
     * a conversion.
     */
    public boolean interceptFlag;
    public String majorImgs;


    public int channelId;
    public int goodsActionId;
    public int offerNum;
}
