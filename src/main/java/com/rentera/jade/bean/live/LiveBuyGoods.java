/*
 * Plain data holder for a live-room purchase event: buyer account and profile, goods, quantity and
 * channel.
 */
package com.rentera.jade.bean.live;

public class LiveBuyGoods {

    public int accountId;
    public String type;
    public String headImage;
    public String nickName;
    public String no;
    public String goodsName;
    public int goodsId;
    //礼物数量
    public int num;
    public int channelId;
}
