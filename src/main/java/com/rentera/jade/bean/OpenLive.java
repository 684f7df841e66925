package com.rentera.jade.bean;

public class OpenLive {

    public String storeName; // 名称
    public String storeLogo; // logo
    public int zanNum; // 点赞数
    /**
     * The listed codes are 1 to 3; an unset type is 0, which matches none.
     */
    public int type; // 声网类型  1=实名直播  2=营销直播  3=视频
    public int channelId; // 频道ID
    public String channelToken; // 频道Token
    public String channelName; // 频道名称
}
