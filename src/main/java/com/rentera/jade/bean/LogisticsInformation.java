package com.rentera.jade.bean;

/**
 * Renaming these capitalised fields changes the names that reflection sees.
 */
public class LogisticsInformation {

    public String mobile; //物流手机号
    public String Action; //物流编号
    public String Location; //"地址"
    public String AcceptTime; //"物流时间"
    public String AcceptStation; //"物流信息"
}
