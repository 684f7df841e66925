/*
 * Shows a list of image address strings as rows of the item_goods_detail_image layout, with one
 * picture per row. onCreateViewHolder wraps the view that getView returns for the parent, and the
 * ViewHolder looks up the row's widgets once. onBindViewHolder then fills those widgets for each
 * position from getDatas() and reports taps through the inherited itemViewOnClickListener.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;

import java.util.List;

public class GoodsDetailImageAdapter extends BaseRecyclerAdapter<String, GoodsDetailImageAdapter.ViewHolder> {

	public GoodsDetailImageAdapter(List<String> datas) {
		super(datas);
	}

	@Override
	public GoodsDetailImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new GoodsDetailImageAdapter.ViewHolder(getView(parent, viewType));
	}

	@Override
	public void onBindViewHolder(final GoodsDetailImageAdapter.ViewHolder holder, final int position) {
		final String data = getDatas().get(position);

		// The click handler is rebuilt on every bind so that a recycled row reports the string and
		// position it shows now, not the ones it was first bound with.
		holder.layout_item.setOnClickListener(new BaseItemViewOnClick<String>(itemViewOnClickListener, data, position));

		// The raw string goes through Result.getImage before loading, and the place_holder
		// drawable is passed for the image view.
		GlideImage.INSTANCE.loadImage(context, Result.getImage(data), holder.image, R.drawable.place_holder);

	}

	@Override
	public int layoutId(int position) {
		return R.layout.item_goods_detail_image;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout layout_item;
		ImageView image;

		public ViewHolder(View view) {
			super(view);
			layout_item = view.findViewById(R.id.layout_item);
			image = view.findViewById(R.id.image);
		}
	}

}
