package com.rentera.jade.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One auction-style goods item with its offers, plus the showOffer and loadOffer flags that
 * callers set themselves.
 */
public class GoodsAction {

    /**
     * A Double rather than a double, so currentPrice can be null while startPrice defaults to 0.0.
     */
    public Double currentPrice;
    public int goodsId;
    public String name;
    public double startPrice;
    public String image;
    public int goodsActionId;
    public int type;
    public int status;
    public int bond;
    /**
     * Starts as an empty list, so offers can be added before any load.
     */
    public List<Offer> offerList = new ArrayList<>();
    /**
     * 是否显示出价列表
     */
    public boolean showOffer;
    /**
     * 是否加载了出价列表数据
     */
    public boolean loadOffer;
}
