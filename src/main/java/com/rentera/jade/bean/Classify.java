/*
 * Tree node for a category, where each entry may hold child Classify entries.
 */
package com.rentera.jade.bean;

import java.util.List;

public class Classify {

    public String id;
    public String name;
    public int level;
    public String parentId;
    public String createTime;
    public boolean delFlag;
    /**
     * Has no empty default, so it stays null unless assigned.
     */
    public List<Classify> children;
}
