/*
 * Refund request linked to an order by id and number, with shop, buyer, amount, review fields,
 * return shipment and a delete flag for each side.
 */
package com.rentera.jade.bean;

public class RefundDetail {

    public int id;
    public String refundNo;
    public int orderId;
    public String orderNo;
    public int storeId;
    public String storeLogo;
    public String storeName;
    public int accountId;
    /**
     * Integer, unlike the int fields, so it may be null, as may refundId; unboxing a null throws
     * NullPointerException.
     */
    public Integer payType;
    public double totalPrice;
    public int handleType;
    public String applyReason;
    public String applyExplain;
    public String applyImgs;
    public int status;
    public String examineReason;
    public String accountTime;
    public String createTime;
    public String examineTime;
    public String cancelTime;
    public String logisticsCompany;
    public String logisticsNo;
    public Integer refundId;
    public boolean userDel;
    public boolean storeDel;
    public String goodsJson;
}
