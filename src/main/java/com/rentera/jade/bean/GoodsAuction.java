/*
 * Plain holder for one auction of a goods item: prices, bond, offer count, timing, status codes,
 * and deliverDay as a nullable Integer.
 */
package com.rentera.jade.bean;

public class GoodsAuction {

    public double bond;
    public String createTime;
    public double currentPrice;
    public String endTime;
    public int goodsId;
    public int id;
    public String image;
    public double interceptPrice;
    public String name;
    public int offerNum;
    public double startPrice;
    // 状态(1:预展中 2:拍卖中 3:待开奖 4:已开奖 )
    public int status;
    // 保证金状态(未支付 1 、已支付 2 、已退回 3、已扣除 4)
    public int bondStatus;
    /**
     * addPrice is kept as a double, beside startPrice and currentPrice.
     */
    public double addPrice;
    /**配送天数*/
    public Integer deliverDay;
    public int type;
}
