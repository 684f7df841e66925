/*
 * Unread counters plus one flag as public fields; unset counts read zero, the flag false.
 */
package com.rentera.jade.bean;

public class MsgNum {

    public int dynamicCommentNum; //动态评论数量
    public int newFanNum; //新增粉丝数量
    public int noticeNum; //系统通知数量
    public int dynamicZanNum; //动态点赞数量
    public boolean msgFlag;
    public int orderNoticeNum;
    public int informationNum; //资讯留言数量
}
