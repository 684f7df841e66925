/*
 * Plain holder of a listed user's account id, nick name, head image and fan count.
 */
package com.rentera.jade.bean;

public class BlackUser {

    public int fansNum;
    public String headImage;
    public int accountId;
    public String nickName;
}
