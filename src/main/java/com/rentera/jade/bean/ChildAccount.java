/*
 * Plain holder of an account's id, head image, no, nick name and join flag.
 */
package com.rentera.jade.bean;

public class ChildAccount {

    public int accountId;
    public String headImage;
    public String no;
    public String nickName;
    public boolean join;
}
