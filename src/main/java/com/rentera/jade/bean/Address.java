/*
 * Plain data holder for one address record, with public fields set directly and no validation.
 */
package com.rentera.jade.bean;

public class Address {

    public int id;
    public int accountId;
    public String fullName;
    public String mobile;
    public boolean defaultFlag;
    public String createTime;
    public int provinceId;
    public int cityId;
    /**
     * Held as a String, unlike the int province and city ids above.
     */
    public String areaId;
    public String detailed;
    public String regionName;
}
