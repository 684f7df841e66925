/*
 * Declares nine constant integer codes, numbered 1 to 9, one for each selection or editing flow.
 * Each value is distinct, so code that compares a returned code can tell the flows apart.
 */
package com.rentera.jade.ui.page;

public class JumpCode {
	/*** 选择地理位置*/
	public final static int select_location = 1;
	/*** 裁剪图片*/
	public static final int crop_image = 2;
	/*** 选择图片*/
	public static final int select_image = 3;
	/*** 选择话题*/
	public final  static int select_topic=4;
	/*** 选择商品信息返回码 */
	public final static int goods_info = 5;
	/*** 选择地址返回码*/
	public final static int select_address = 6;
	/**
	 * 留言返回码
	 */
	public final static int leave_message=7;
	/**
	 * 添加商品
	 */
	public final static int select_goods=8;
	/**
	 * 添加优惠券
	 */
	public final static int select_coupon=9;
}
