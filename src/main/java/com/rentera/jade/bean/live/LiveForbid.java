/*
 * Plain data holder for a mute event naming an account, a channel and a duration.
 */
package com.rentera.jade.bean.live;

public class LiveForbid {

    public String type;
    public int accountId;
    public int channelId;
    //禁言时长
    public int duration;
}
