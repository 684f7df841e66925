/*
 * Plain holder of a customer account id, store id, head image and nick name.
 */
package com.rentera.jade.bean;

public class Customers {

    public int customerAccountId;
    public int storeId;
    public String headImage;
    public String nickName;
}
