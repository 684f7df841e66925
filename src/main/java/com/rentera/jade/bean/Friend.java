/*
 * Plain holder for one friend entry; storeId and status are Integer, so they may be null.
 */
package com.rentera.jade.bean;

public class Friend {

    public String headImage;
    public String nickName;
    public int fansNum;
    public int toAccountId;

    public int byAccountId;
    public Integer storeId;
    public Integer status;
}
