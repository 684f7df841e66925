/*
 * Lists OrderGoods entries in rows of the item_goods_evaluate layout. Each bind loads the goods
 * picture and writes the name, goods type, price and quantity into the widgets that the ViewHolder
 * found once at creation. onBindViewHolder attaches no click handler, so these rows only display
 * data. Apart from the layout id, the binding is the same as in GoodsOrderAdapter.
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

public class GoodsEvaluateAdapter extends BaseRecyclerAdapter<OrderGoods, GoodsEvaluateAdapter.ViewHolder> {

	public GoodsEvaluateAdapter(List<OrderGoods> datas) {
		super(datas);
	}

	@Override
	public GoodsEvaluateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new GoodsEvaluateAdapter.ViewHolder(getView(parent, viewType));
	}

	@Override
	public void onBindViewHolder(final GoodsEvaluateAdapter.ViewHolder holder, final int position) {
		final OrderGoods data = getDatas().get(position);

		// The image field is mapped through Result.getImage before loading, and the place_holder
		// drawable goes with it.
		GlideImage.INSTANCE.loadImage(context, Result.getImage(data.image), holder.image, R.drawable.place_holder);

		holder.text_name.setText(getStr(data.name));
		// The type label depends on both goodsSource and type, which Result.getGoodsType reads
		// together.
		holder.text_goods_type.setText(Result.getGoodsType(data.goodsSource, data.type));
		holder.text_price.setText("\u00a5" + StringUtils.reserve2(data.price));
		holder.text_number.setText("x" + data.num);
	}

	@Override
	public int layoutId(int position) {
		return R.layout.item_goods_evaluate;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout layout_item;
		ImageView image;

		TextView text_name;
		TextView text_goods_type;
		TextView text_price;
		TextView text_number;

		public ViewHolder(View view) {
			super(view);
			layout_item = view.findViewById(R.id.layout_item);
			image = view.findViewById(R.id.image);

			text_name = view.findViewById(R.id.text_name);
			text_goods_type = view.findViewById(R.id.text_goods_type);
			text_price = view.findViewById(R.id.text_price);
			text_number = view.findViewById(R.id.text_number);
		}
	}

}
