/*
 * Immutable event carrying a bid record id; the boxed Integer may be null.
 */
package com.rentera.frame.tool.event;

/**
 * 事件：出价成功，值为竞拍出价记录 id
 */
public class OfferSurfaceOrder {

    private final Integer value;

    public OfferSurfaceOrder(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
