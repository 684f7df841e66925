/*
 * Plain holder for one coupon definition: validity window as strings, total and received counts,
 * and satisfy and subtract amounts.
 */
package com.rentera.jade.bean;

public class Coupon {

    public int storeId;
    public String createTime;
    public String name;
    public String startTime;
    public String endTime;
    public int totalNum;
    public int receiveNum;
    public double subtractMoney;
    public double satisfyMoney;
    public boolean delFlag;
    public int id;
}
