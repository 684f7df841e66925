/*
 * Plain data holder for a goods push in a live room, with timing, countdown, prices and a numeric
 * goods type.
 */
package com.rentera.jade.bean.live;

public class LiveMessageGoods {

    public String type;
    public long createTime;
    public int channelId;
    public int duration;
    public double price;
    public String image;
    public String name;
    public int countdown;
    public int goodsId;
    //1:普通商品 2:秒杀 3:代金券
    public int goodsType;
    public double addPrice;

}
