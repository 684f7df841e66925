/*
 * Plain holder for one subject: id, name, use count, and top and delete flags; accountId is a
 * String.
 */
package com.rentera.jade.bean;

public class HotSubject {

    public boolean topFlag;
    public String accountId;
    public int id;
    public String name;
    public int useNum;
    public String createTime;
    public boolean delFlag;
}
