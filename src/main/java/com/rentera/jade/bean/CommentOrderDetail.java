/*
 * Groups one store's id, name and logo with its list of CommentOrderGoods.
 */
package com.rentera.jade.bean;

import java.util.List;

public class CommentOrderDetail {

    public String storeName;
    public String storeLogo;
    public int storeId;
    public List<CommentOrderGoods> orderGoods;
}
