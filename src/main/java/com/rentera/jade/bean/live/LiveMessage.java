/*
 * Plain data holder for one live-room message, covering sender profile, flags, channel, goods,
 * money, content and the related activity id.
 */
package com.rentera.jade.bean.live;

public class LiveMessage {

    public int accountId;
    public String type;
    public String no;
    public String headImage;
    public String nickName;
    public boolean superviseFlag;
    public int channelId;
    public int goodsId;
    public double money;
    public String content;
    public String accounts;
    //活动 id
    public int activityId;

    //是否是认证用户
    public boolean isVip;
    public boolean isAnchor;

}
