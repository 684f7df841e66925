/*
 * Plain holder for one member search hit; isSupervise is a boolean and isVip an int.
 */
package com.rentera.jade.bean;

public class LiveMemberSearch {

    public int accountId;
    public String headImage;
    public String no;
    public String nickName;
    public boolean isSupervise;
    public int isVip;
}
