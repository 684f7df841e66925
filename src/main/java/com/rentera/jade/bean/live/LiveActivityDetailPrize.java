/*
 * Plain data holder for one prize entry, carrying a single string field.
 */
package com.rentera.jade.bean.live;

public class LiveActivityDetailPrize {

    public String no;

}
