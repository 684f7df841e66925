/*
 * Pairs a list of HotSubject keywords with a list of DynamicCategories.
 */
package com.rentera.jade.bean;

import java.util.List;

public class HotKeyword {

    public List<HotSubject> hotKeywords;
    public List<DynamicCategories> dynamicCategories;
}
