package com.rentera.jade.bean;

/**
 * The existing comments list the codes used in these fields.
 */
public class DynamicMy {

    public int id;
    public int accountId;
    public String nickName;
    public String headImage;
    public String address;
    public String title;
    public String files;
    // 1 音频 2 视频 3 普通
    public int type;
    // 2 禁止评论
    public int status;
    // 1 普通 2 禁止评论
    public int visiblePower;
    public int browseNum;
    public int favorNum;
    // 0 审核中 1 审核通过 2 审核不通过
    public int examineStatus;
}
