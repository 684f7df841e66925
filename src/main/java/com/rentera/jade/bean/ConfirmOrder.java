/*
 * One store's order summary: its goods lines, available GoodsCoupons, the chosen coupon, the total
 * and the freight.
 */
package com.rentera.jade.bean;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrder {

    public String desc;
    public int storeId;
    public String storeName;
    public String storeHead;
    public double total;
    public double freight;
    public GoodsCoupons selectGoodCoupons;
    /**
     * Both lists start empty, so a new instance holds no null list until a field is reassigned.
     */
    public List<ConfirmOrderGoods> goods = new ArrayList<>();
    public List<GoodsCoupons> coupons = new ArrayList<>();
}
