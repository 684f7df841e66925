/*
 * Plain holder of two bond amounts as doubles, alongside the store's name, logo, type and creation
 * time.
 */
package com.rentera.jade.bean;

public class AmountFrozen {

    public double bond;
    public double storeBond;
    public String storeCreateTime;
    public String storeLogo;
    public String storeName;
    public int storeType;
}
