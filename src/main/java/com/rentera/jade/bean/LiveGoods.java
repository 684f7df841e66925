/*
 * Plain holder for one goods item in a live room, covering both fixed-price and auction fields
 * plus a list of offers.
 */
package com.rentera.jade.bean;

import java.util.List;

public class LiveGoods {

    public int type;
    public double startPrice;
    public String endTime;
    public double addPrice;
    public double bond;
    public int id;
    public double currentPrice;
    public String name;
    public String majorImgs;
    public double price;
    /**
     * deliverDay is a primitive int here, unlike the nullable Integer in GoodsAuction.
     */
    public int deliverDay;
    public String startTime;
    public int stock;
    public int status;
    public String createTime;
    /**
     * offers is not initialized, so it stays null until assigned.
     */
    public List<LiveGoodsMoney> offers;
    // 拍卖专用
    public double interceptPrice;
}
