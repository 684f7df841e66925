/*
 * Flat record for one order row: buyer, shop, price parts as doubles and goods held as one string.
 * It also has integer codes for status, refund status, handle type and goods type.
 */
package com.rentera.jade.bean;

public class OrderList {

    public int accountId;
    public double actualPrice;
    public String address;
    public double bondPrice;
    public double couponPrice;
    public double freightPrice;
    public String goodsJson;
    public int handleType;
    public String headImage;
    public int id;
    public String nickName;
    public String orderNo;
    public int status;
    public int storeId;
    public String storeLogo;
    public String storeName;
    public double totalPrice;
    public int goodsType;
    public int refundStatus;
}
