/*
 * Plain holder for one category: its id, name, creation time and delete flag.
 */
package com.rentera.jade.bean;

public class DynamicCategories {

    public int id;
    public String name;
    public String createTime;
    public boolean delFlag;
}
