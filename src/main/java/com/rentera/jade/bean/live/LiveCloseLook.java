/*
 * Plain data holder for a close event: counters, channel and an end time held as a long.
 */
package com.rentera.jade.bean.live;

public class LiveCloseLook {

    public String type;
    public int hotNum;
    public int zanNum;
    public int channelId;

    public long endTime;
}
