/*
 * Order summary with shop details, price parts, goods held as one string, evaluation time and a
 * list of Evaluates.
 */
package com.rentera.jade.bean;

import java.util.List;

public class MyComment {

    public int id;
    public String orderNo;
    public int storeId;
    public String storeLogo;
    public String storeName;
    public double couponPrice;
    public double freightPrice;
    public String goodsJson;
    public String evaluateTime;
    public List<Evaluates> evaluates;
}
