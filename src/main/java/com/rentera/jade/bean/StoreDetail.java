package com.rentera.jade.bean;

import java.util.List;

public class StoreDetail {

    public String logo; // logo
    public String name; // 名称
    /**
     * Fields are read by name, so the 1, 3, 2, 4 declaration order has no effect.
     */
    public String intelligence1;
    public String intelligence3;
    public String intelligence2;
    public String intelligence4;
    public String address; //"地址"
    public String synopsis; //"简介"
    public int grade; //"分数"
    public double bond; //"金额"
    public int accountId; //用户ID
    /**
     * Integer, so null is possible; check before unboxing.
     */
    public Integer channelId; //频道ID
    public List<Label> labels;
    /**
     * The listed types are 1, 2, 3 and 5; an unset value is 0, which matches none.
     */
    public int storeType; //  1商品  2竞拍  3拍卖  5店铺/小店
    public int storeId; // 店铺ID
}
