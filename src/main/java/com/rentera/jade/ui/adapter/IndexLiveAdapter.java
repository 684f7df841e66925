/*
 * Lists LiveList entries in rows of the item_index_live layout. Each row shows a cover picture,
 * the host's avatar and nickname, a title, a region name and a hot count. onCreateViewHolder wraps
 * the view that getView builds, and the ViewHolder caches the seven widgets. onBindViewHolder
 * loads both pictures and fills the texts for the bound position. It also attaches a tap handler
 * that passes the LiveList and its position to the inherited itemViewOnClickListener.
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
import com.rentera.jade.bean.LiveList;

import java.util.List;

public class IndexLiveAdapter extends BaseRecyclerAdapter<LiveList, IndexLiveAdapter.ViewHolder> {

	public IndexLiveAdapter(List<LiveList> datas) {
		super(datas);
	}

	@Override
	public IndexLiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new IndexLiveAdapter.ViewHolder(getView(parent, viewType));
	}

	@Override
	public void onBindViewHolder(final IndexLiveAdapter.ViewHolder holder, final int position) {
		final LiveList data = getDatas().get(position);

		// The click handler is created on every bind so that a reused row reports its current
		// entry.
		holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, data, position));

		// The cover and the avatar go through Result.getImage. The cover uses place_holder and the
		// avatar uses place_holder_head, so each picture has its own placeholder.
		GlideImage.INSTANCE.loadImage(context,Result.getImage(data.image),holder.image,R.drawable.place_holder);
		GlideImage.INSTANCE.loadImage(context,Result.getImage(data.headImage),holder.image_head,R.drawable.place_holder_head);

		holder.text_title.setText(getStr(data.title));
		holder.text_nick.setText(getStr(data.nickName));
		holder.text_location.setText(getStr(data.regionName));
		// hotNum is turned into text by concatenating it with an empty string before getStr, so a
		// count of 120 shows as "120".
		holder.text_look_number.setText(getStr("" + data.hotNum));
	}

	@Override
	public int layoutId(int position) {
		return R.layout.item_index_live;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout layout_item;
		ImageView image;
		ImageView image_head;
		TextView text_title;
		TextView text_nick;
		TextView text_location;
		TextView text_look_number;

		public ViewHolder(View view) {
			super(view);
			layout_item = view.findViewById(R.id.layout_item);
			image = view.findViewById(R.id.image);
			image_head = view.findViewById(R.id.image_head);
			text_title = view.findViewById(R.id.text_title);
			text_nick = view.findViewById(R.id.text_nick);
			text_location = view.findViewById(R.id.text_location);
			text_look_number = view.findViewById(R.id.text_look_number);
		}
	}

}
