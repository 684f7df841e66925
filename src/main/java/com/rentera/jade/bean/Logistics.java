/*
 * Plain holder for one logistics entry: a mobile number, an accept time and an accept station.
 */
package com.rentera.jade.bean;

/**
 * 物流信息
 */

public class Logistics {

    public String mobile;
    public String acceptTime;
    public String acceptStation;

}
