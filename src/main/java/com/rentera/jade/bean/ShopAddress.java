/*
 * Store address with contact details; areaId is a String, while cityId and provinceId are ints.
 */
package com.rentera.jade.bean;

public class ShopAddress {

    public String areaId;
    public String regionName;
    public int storeId;
    public String mobile;
    public String detailed;
    public String updateTime;
    public String fullName;
    public int cityId;
    public int provinceId;
}
