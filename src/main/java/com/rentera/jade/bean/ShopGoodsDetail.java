/*
 * Full detail for one goods item: store info, price and stock, images and descriptive text, and
 * auction figures such as start, current and add price with times and offers. It also carries
 * coupons and several boolean flags.
 */
package com.rentera.jade.bean;

import java.util.List;

public class ShopGoodsDetail {

    public int id;
    public int storeAccountId;
    public String storeLogo;
    public String storeName;
    public int storeId;
    public String name;
    public double price;
    public int stock;
    public String weight;
    public String detailsImgs;
    public int type;
    public int status;
    /**
     * Boxed Integer, so null is possible here, as for the other Integer fields below; unboxing a
     * null throws.
     */
    public Integer channelId;
    public double startPrice;
    public double currentPrice;
    public String originRegionName;
    public String deliverRegionName;
    public String majorImgs;
    public String design;
    public String explain;
    public String dimension;
    public int offerNum;
    public double bond;
    public String classifyName;
    public double freight;
    public int storeGrade;
    public double storeBond;
    public String commentNum;
    public Integer evaluateNum;
    public String foulNum;
    public Integer breachNum;
    public double addPrice;
    public String startTime;
    public String endTime;
    public boolean channelFlag;
    public boolean isJoin;
    public boolean friendFlag;
    public boolean remind;
    public boolean daysReturn;
    public List<Offer> offers;
    public List<Offer> myOffers;
    /**
     * A single coupon held alongside the coupons list; both use GoodsCoupons.
     */
    public GoodsCoupons coupon;
    public List<GoodsCoupons> coupons;
    public Integer goodsSeckillId;
    public boolean collectFlag;
    public Integer goodsActionId;
}
