/*
 * Plain holder for one store: its store id, customer account id, name and logo.
 */
package com.rentera.jade.bean;

public class ChatDataStores {

    public int storeId;
    public int customerAccountId;
    public String name;
    public String logo;
}
