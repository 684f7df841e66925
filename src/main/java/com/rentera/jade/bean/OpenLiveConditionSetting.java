package com.rentera.jade.bean;

public class OpenLiveConditionSetting {

    public int id; //"id"
    public int dynamicNum; //"动态"
    public int fansNum; //"信息"
    public int favorNum; //"点赞"
    /**
     * An int count here, unlike the double bond amounts in other beans.
     */
    public int bond; //"被网商通告数（风险行为）"
}
