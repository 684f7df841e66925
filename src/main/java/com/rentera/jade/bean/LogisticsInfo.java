/*
 * Plain data holder for one shipment: address, times as strings, carrier, tracking number and a
 * list of tracking entries.
 */
package com.rentera.jade.bean;

import java.util.List;

public class LogisticsInfo {

    public String address; //地址
    public String createTime;
    public String deliverTime;
    public String logisticsCompany; //"快递"
    public List<LogisticsInformation> logisticsInformation; //"物流信息（物流公司，手机号和物流信息）"
    public String logisticsNo; //"物流编号"
}
