/*
 * Plain holder of one audience member's account id and head image, listed by LiveJoin.
 */
package com.rentera.jade.bean;

public class Audiences {

    public int accountId;
    public String headImage;
}
