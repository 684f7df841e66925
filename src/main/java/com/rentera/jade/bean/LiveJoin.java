/*
 * Holds the state for joining a live channel: viewer and anchor identity, follow, VIP, like and
 * supervise flags, counts, the channel token, an optional ban, and the audience list.
 */
package com.rentera.jade.bean;

import java.util.List;

public class LiveJoin {

    public boolean followFlag;
    public boolean myVip;
    /**
     * 当前用户是否点赞
     */
    public boolean zanFlag;
    public int uid;
    public int hotNum;
    /**
     * activityId and anchorAccountId are Integer, so they may be null and need a check before
     * unboxing.
     */
    public Integer activityId;
    public String myNo;
    public String myHeadImage;
    public String anchorHeadImage;
    public String myNickName;
    /**
     * 频道id
     */
    public int channelId;

    public int type;
    public Integer anchorAccountId;
    public String storeLogo;
    public String anchorNickName;
    public String anchorNo;
    /**
     * Counts come in two forms: hotNum and zanNum as ints, and showHotNum and showZanNum as
     * Strings.
     */
    public String showHotNum;
    public String showZanNum;
    public String storeName;
    public String channelName;

    /**
     * 连麦token
     */
    public String channelToken;
    public String title;
    public String image;
    public String startTime;
    /**
     * 封禁信息， null 就是没被封禁
     */
    public Forbid forbid;
    /**
     * 是否是管理员
     */
    public boolean superviseFlag;
    public int zanNum;

    /**
     * 观众列表的第一列，目前用来展示点赞头像
     */
    public List<Audiences> audiences;

}
