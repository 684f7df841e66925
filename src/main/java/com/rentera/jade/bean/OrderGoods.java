package com.rentera.jade.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderGoods {

    public int goodsId; //"商品id"
    public String name; //"商品名"
    public int num; //"购买数量"
    public String image; //"商品图片"
    public int type; //编辑状态
    /**
     * source and goodsSource list the same codes 1, 2 and 4; 3 is not listed.
     */
    public int source; //"商品类型编号（1：用户余额2：退款余额4：金币）"
    public int goodsSource; //"商品类型名称（1：用户余额2：退款余额4：金币）"
    public double price; //"商品单价",
    /**
     * A String, unlike the double price, so it must be parsed before any arithmetic.
     */
    public String editPrice; // 编辑价格
    public String imageUrls;
    public int score; // 评论等级
    public String content; // 评论内容
    /**
     * Starts as an empty list so appending works on a new instance; assigning over it can still
     * make it null.
     */
    public List<SelectImage> selectImage = new ArrayList<>();
}
