/*
 * Splits cart contents into effective entries and an invalid list of Carts.
 */
package com.rentera.jade.bean;

import java.util.List;

public class ShopCart {

    public List<EffectiveList> effectiveList;
    public List<Carts> invalid;
}
