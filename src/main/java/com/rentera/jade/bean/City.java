/*
 * Plain holder of a province id, a city id and a region name.
 */
package com.rentera.jade.bean;

public class City {

    public int provinceId;
    public int cityId;
    public String regionName;
}
