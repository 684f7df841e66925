package com.rentera.jade.bean;

public class WalletRecord {

    /**
     * Defaults to false, so an unset record reads as a payment.
     */
    public boolean genre; //true = 收入（绿），false = 支付（红）
    public double money; //金额
    public String createTime; //交易时间
    /**
     * The listed types are 1 to 8; an unset value is 0, which matches none.
     */
    public int type; //枚举,账号余额记录交易类型（1：提现，2：提现退回，3：推广，4：充值，5：赎回，6：保证金充值，7：保证金赎回，8：其它）
}
