/*
 * Plain holder for one coupon: store id, start and end times as strings, and satisfy and subtract
 * amounts.
 */
package com.rentera.jade.bean;

public class AllCouponsChild {

    public int storeId;
    public String endTime;
    public double subtractMoney;
    public String name;
    public String startTime;
    public double satisfyMoney;
}
