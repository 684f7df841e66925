/*
 * Plain data holder for a live-stream close summary: counters, sales totals, end time, goods list
 * and activities.
 */
package com.rentera.jade.bean.live;

import java.util.List;

public class LiveClose {

    public String type;
    public int hotNum;
    public int zanNum;
    public int channelId;
    //成交额
    public double turnover;
    //成交量
    public int sellNum;
    public String endTime;
    //商品列表
    public List<LiveGoods> goods;
    public List<LiveActivity> activities;
}
