/*
 * Groups one store's id, name and logo with its list of Carts lines.
 */
package com.rentera.jade.bean;

import java.util.List;

public class EffectiveList {

    public int storeId;
    public String name;
    public String logo;
    public List<Carts> carts;
}
