package com.rentera.jade.bean;

/**
 * isVip and isSupervise are ints here, not booleans.
 */
public class LiveMember {

    public String headImage;
    public String nickName;
    public int isVip;
    /**
     * 是否是房管
     */
    public int isSupervise;
    public String no;
    public int accountId;

    /***
     * 验证状态 0-未验证 1-待审核 2-通过 3-未通过
     * */
    public int certificateType;
}
