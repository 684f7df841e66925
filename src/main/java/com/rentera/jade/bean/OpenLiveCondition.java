package com.rentera.jade.bean;

/**
 * Every flag defaults to false, so a flag never assigned reads as not met.
 */
public class OpenLiveCondition {

    public boolean identityFlag; //是否已实名 true-是，false-否
    public boolean certificate; //是否有网商证书 true-是，false-否
    public boolean dynamic; //是否动态数达标 true-是，false-否
    public boolean fans; //是否有信息数量是否达标 true-是，false-否
    public boolean favor; //获赞是否达标 true-是，false-否
    public boolean bond; //奖章是否达标 true-是，false-否
    /**
     * Null until assigned; holds the counts that sit beside the dynamic, fans, favor and bond
     * flags.
     */
    public OpenLiveConditionSetting setting;
}
