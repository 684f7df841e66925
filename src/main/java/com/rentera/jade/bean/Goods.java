/*
 * Plain holder for one goods listing: classification, pricing, stock, images, counters, delivery
 * origin and channel.
 */
package com.rentera.jade.bean;

public class Goods {

    public int id;
    public int storeId;
    public int classifyId;
    public int status;
    public String name;
    /**
     * 商品类型(1、拍品 2、一口价)
     */
    public int type;
    /**
     * The origin region stays a raw String and is not parsed here.
     */
    public String originRegionJson;
    public double weight;
    public String dimension;
    public double price;
    public double freight;
    public int stock;
    /**
     * majorImgs and detailsImgs are single Strings rather than lists.
     */
    public String majorImgs;
    public String detailsImgs;
    public String design;
    public String explain;
    public int sort;
    /**
     * Primitive booleans such as this one read false when unset.
     */
    public boolean daysReturn;
    public int labelId;
    public int sellNum;
    public int browseNum;
    public int collectNum;
    public int cartNum;
    public boolean topFlag;
    public String createTime;
    public boolean delFlag;

    // 省市id
    public int deliverProvinceId;
    public int deliverCityId;
    // 发货地名称
    public String deliverRegionName;

    // 渠道
    public int channelId;
}
