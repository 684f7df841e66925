/*
 * Plain data holder for a live activity's detail: participation flags, counts, status, duration
 * and a list of prize entries.
 */
package com.rentera.jade.bean.live;

import java.util.List;

public class LiveActivityDetail {

    public boolean joinFlag;
    public boolean needFollow;
    public boolean needForward;
    public boolean needOnline;
    public int joinNum;
    public String image;
    public int id;
    public String introduce;
    public int status;
    public int duration;
    public List<LiveActivityDetailPrize> prizes;

}
