/*
 * Groups a store's id, name, logo and type with its list of Coupon entries.
 */
package com.rentera.jade.bean;

import java.util.List;

public class AllCoupons {

    public int storeId;
    public String name;
    public String logo;
    public int type;
    public List<Coupon> coupons;
}
