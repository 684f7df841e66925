/*
 * Plain holder for one cart line: store info, goods name, images, price, stock, status and
 * quantity.
 */
package com.rentera.jade.bean;

public class Carts {

    public int id;
    public int storeId;
    public String storeLogo;
    public String storeName;
    public String name;
    public String majorImgs;
    public double price;
    public int stock;
    public int status;
    public boolean delFlag;
    public int num;

    /**
     * Freight is kept per cart line, alongside price.
     */
    public double freight;
}
