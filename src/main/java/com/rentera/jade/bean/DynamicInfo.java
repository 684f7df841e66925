/*
 * Holds a VIP flag, a count, a Last entry and a list of categories.
 */
package com.rentera.jade.bean;

import java.util.List;

public class DynamicInfo {

    public boolean isVip;
    public int num;
    public Last last;
    public List<DynamicCategories> categories;
}
