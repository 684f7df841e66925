/*
 * Plain holder for one follower notice: who followed, when, their region, sex, and the follow-back
 * status.
 */
package com.rentera.jade.bean;

public class FansMessage {

    public String headImage;
    public int byAccountId;
    public String createTime;
    public String regionName;
    public int sex;
    public String nickName;
    /**0 未关注 1 已关注*/
    public int status;
}
