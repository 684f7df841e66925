package com.rentera.jade.bean;

public class OrderDetail {

    /**
     * Codes include -1 and the 101-103 and 201-206 ranges; an unset status is 0, which reads as
     * awaiting payment.
     */
    public int status; //"枚举,状态（-1：交易关闭，0：待付款，1：待发货，2：待收货，3：待评价，4：服务/售后，5：终止申诉，101：待支付保证金，102：待处理，103：支付保证金中，201：待确认，202：待支付，203：支付失败，204：已关闭，205：已取消，206：已退款）"
    public int type; //"枚举,订单类型（0购物、1金币、2拍卖、3竞拍、4秒杀、5小店、6拍卖、 67：拍卖-拍品上架  68：拍卖-拍品流拍  81:竞拍-拍品上架  82：竞拍-冻结网商保证金，等待缴纳差价  83：竞拍支付-冻结商品" +
    // " 84：竞拍-冻结金币商品 85：竞拍-订单关闭  86：竞拍-用户竞拍成功  87：竞拍-用户确认名次  88：竞拍-竞拍成功进入下一轮  89：竞拍-竞拍退出 90：竞拍-竞拍失败退出）"
    public String payTime; //付款时间
    public String orderNo; //"订单号"
    public int accountId; //用户ID
    /**
     * An unset value is 0, meaning not refunded.
     */
    public int refundStatus; //"枚举,退款状态（-1:已拒绝,0:未退款,1:待审核,2:退货中,3:已驳回 4:待退款,5:退款完成）"
    public int id; //"id"
    public String cancelReason; //"取消原因"
    public String closeTime; //"订单取消时间"
    public String evaluateTime; //"评价时间"
    /**
     * An int flag, 0 or 1, not a boolean.
     */
    public int refundTaking; //是否再申请售后 0：否，1：是
    public boolean userDel; //"用户是否删除"
    public String deliverTime; //"发货时间"
    /**
     * An unset value is 0, which the listed codes treat as gold coins.
     */
    public int payType; //0是金币 1是实际
    public String confirmTime; //"确认收货时间"
    public String mobile; //收货人手机号
    public String goodsJson; //"商品信息"
    public String logisticsCompany; //物流公司
    public boolean canAppeal; //true 可以申诉 false 不可以
    public int storeId; //店铺id
    public String nickName; //昵称
    public boolean showFlag;
    public String createTime; //"创建时间"
    public double bondPrice; //"奖章差价"
    public String storeLogo; //店铺图片
    /**
     * Held as a String while id is an int.
     */
    public String parentId; //父订单id
    public String address; //"收货地址"
    public boolean storeDel; //true 是删除
    public double freightPrice; //"邮费"
    public String transId; //"交易编号/订单ID"
    public String logisticsNo; //物流单号
    public String headImage; //头像
    public double couponPrice; //"共液金额"
    public String message; //"订单留言"
    public double actualPrice; //"退款金额"
    public String storeName; //店铺名称
    public String fullName; //收货人姓名
    /**
     * Money fields are double; round before showing or comparing totals.
     */
    public double goodsPrice; //"商品总金额"
}
