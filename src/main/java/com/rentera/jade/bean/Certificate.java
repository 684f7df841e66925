package com.rentera.jade.bean;

/**
 * Uses the same status codes as LiveMember.certificateType.
 */
public class Certificate {

    /***
     * 验证状态 0-未验证 1-待审核 2-通过 3-未通过
     * */
    public int certificateType;

}
