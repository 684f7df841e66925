/*
 * Mutable holder for three region strings, an address line and coordinates.
 */
package com.rentera.jade.ui.page.common.bean;

public class SelectAddress {

    public String province;
    public String city;
    public String area;
    public String address;
    public double latitude;
    public double longitude;

}
