/*
 * Same order and shop fields as MyComment, but without the evaluation time or evaluates list.
 */
package com.rentera.jade.bean;

public class MyToEvaluate {

    public int id;
    public String orderNo;
    public int storeId;
    public String storeLogo;
    public String storeName;
    public double couponPrice;
    public double freightPrice;
    public String goodsJson;
}
