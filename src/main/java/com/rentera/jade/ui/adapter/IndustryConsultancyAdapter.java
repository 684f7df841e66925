/*
 * Lists Information articles in rows of the item_industry_consultancy layout. Each row shows a
 * picture, title, creation time and read count. onCreateViewHolder wraps the view that getView
 * returns, and the ViewHolder finds the widgets once. onBindViewHolder fills them from getDatas()
 * at each position and attaches a tap handler. The handler forwards the article and its position
 * to itemViewOnClickListener.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.Information;

import java.util.List;

public class IndustryConsultancyAdapter extends BaseRecyclerAdapter<Information, IndustryConsultancyAdapter.ViewHolder> {

	public IndustryConsultancyAdapter(List<Information> datas) {
		super(datas);
	}

	@Override
	public IndustryConsultancyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new IndustryConsultancyAdapter.ViewHolder(getView(parent, viewType));
	}

	@Override
	public void onBindViewHolder(final IndustryConsultancyAdapter.ViewHolder holder, final int position) {
		final Information data = getDatas().get(position);

		// A fresh click handler per bind keeps taps on recycled rows tied to the article they now
		// show.
		holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, data, position));

		// The article picture is resolved through Result.getImage, with the place_holder drawable
		// passed in.
		GlideImage.INSTANCE.loadImage(context,Result.getImage(data.image),holder.image,R.drawable.place_holder);

		holder.text_title.setText(getStr(data.title));
		// createTime is shown as given, with no date formatting here.
		holder.text_time.setText(getStr(data.createTime));
		// The read count is turned into text by concatenation with an empty string, so a readNum
		// of 42 shows as "42".
		holder.text_view.setText("" + data.readNum);
	}

	@Override
	public int layoutId(int position) {
		return R.layout.item_industry_consultancy;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout layout_item;
		ImageView image;
		TextView text_title;
		TextView text_time;
		TextView text_view;

		public ViewHolder(View view) {
			super(view);
			layout_item = view.findViewById(R.id.layout_item);
			image = view.findViewById(R.id.image);
			text_title = view.findViewById(R.id.text_title);
			text_time = view.findViewById(R.id.text_time);
			text_view = view.findViewById(R.id.text_view);
		}
	}

}
