/*
 * Plain data holder for one live-stream activity entry, with public fields read and written
 * directly.
 */
package com.rentera.jade.bean.live;

public class LiveActivity {

    //direct:立即 subscribe:本直播间预约
    public String type;
    public int activityId;
    public int channelId;
    public String image;
    public int id;
    public String startTime;
    public String introduce;
}
