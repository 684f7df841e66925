/*
 * A single int counter with no behaviour; it reads zero when unset.
 */
package com.rentera.jade.bean;

public class ShopMsgNum {

    public int seckillNum;
}
