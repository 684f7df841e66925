package com.rentera.jade.bean;

public class WithdrawalRecord {

    public String createTime; //时间
    public String withdrawalNo; //ＩＤ
    /**
     * An int, unlike the double amounts elsewhere, so fractional amounts cannot be held.
     */
    public int money; //金额
    public String bankName; //银行名字
    public String examineTime;
    public String bankNo; //银行卡号
    /**
     * An unset value is 0, which reads as withdrawal in progress.
     */
    public int status; //0：提现中，1：拒绝，2：通过
}
