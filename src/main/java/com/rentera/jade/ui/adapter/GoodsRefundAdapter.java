/*
 * Shows the OrderGoods entries of a refund in rows of the item_goods_refund layout. Each row
 * carries a picture, name, price and quantity. Unlike the other OrderGoods adapters, the
 * ViewHolder has no goods-type view and onBindViewHolder writes no type label. Rows get no click
 * handler from this class.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderGoods;

import java.util.List;

public class GoodsRefundAdapter extends BaseRecyclerAdapter<OrderGoods, GoodsRefundAdapter.ViewHolder> {

	public GoodsRefundAdapter(List<OrderGoods> datas) {
		super(datas);
	}

	@Override
	public GoodsRefundAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new GoodsRefundAdapter.ViewHolder(getView(parent, viewType));
	}

	@Override
	public void onBindViewHolder(final GoodsRefundAdapter.ViewHolder holder, final int position) {
		final OrderGoods data = getDatas().get(position);

		// The picture address is resolved through Result.getImage, with the place_holder drawable
		// passed alongside.
		GlideImage.INSTANCE.loadImage(context, Result.getImage(data.image), holder.image, R.drawable.place_holder);

		holder.text_name.setText(getStr(data.name));
		holder.text_price.setText("\u00a5" + StringUtils.reserve2(data.price));
		holder.text_number.setText("x" + data.num);
	}

	@Override
	public int layoutId(int position) {
		return R.layout.item_goods_refund;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout layout_item;
		ImageView image;

		TextView text_name;
		TextView text_price;
		TextView text_number;

		public ViewHolder(View view) {
			super(view);
			layout_item = view.findViewById(R.id.layout_item);
			image = view.findViewById(R.id.image);

			text_name = view.findViewById(R.id.text_name);
			text_price = view.findViewById(R.id.text_price);
			text_number = view.findViewById(R.id.text_number);
		}
	}

}
