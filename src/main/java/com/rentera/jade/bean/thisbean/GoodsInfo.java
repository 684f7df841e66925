/*
 * Plain data holder for goods attributes, holding the classification and the chosen province and
 * city as SwitchCity nodes.
 */
package com.rentera.jade.bean.thisbean;

import com.rentera.jade.bean.Classify;

public class GoodsInfo {

    public Classify classify;
    public String classifyValue;
    public String weight;
    public String dimension;
    public String address;
    public String explain;
    public String design;
    public SwitchCity province;
    public SwitchCity city;
}
