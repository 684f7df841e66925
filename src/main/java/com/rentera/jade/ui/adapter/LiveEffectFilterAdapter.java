/*
 * Shows face-effect Filter entries in rows of the item_live_effect_filter layout. Each row shows
 * the filter's icon resource and description. The selected filter is not stored in the adapter.
 * onBindViewHolder compares each position with the shared Constants.mFilterPositionSelect and
 * gives the matching row the shape_28 background. Taps go to itemViewOnClickListener with the
 * Filter and its position.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.nama.entity.Filter;
import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.jade.R;
import com.rentera.utils.Constants;

import java.util.List;

public class LiveEffectFilterAdapter extends BaseRecyclerAdapter<Filter, LiveEffectFilterAdapter.ViewHolder> {

	public LiveEffectFilterAdapter(List<Filter> datas) {
		super(datas);
	}

	@Override
	public LiveEffectFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new LiveEffectFilterAdapter.ViewHolder(getView(parent, viewType));
	}

	@Override
	public void onBindViewHolder(final LiveEffectFilterAdapter.ViewHolder holder, final int position) {
		final Filter data = getDatas().get(position);

		// The handler is rebuilt per bind so that a recycled row reports the filter it now
		// displays.
		holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, data, position));

		// The icon comes from a drawable resource id on the Filter, so no network load is
		// involved.
		holder.image.setImageResource(data.getIconId());
		holder.text_name.setText(data.getDescription());

		// Selection is read from the static Constants.mFilterPositionSelect, so changing it only
		// affects rows bound after the change.
		if (position == Constants.mFilterPositionSelect) {
			holder.frame_item.setBackgroundResource(R.drawable.shape_28);
		} else {
			// Passing 0 removes the background. Without this branch, a recycled row could keep the
			// highlight of a previously selected filter.
			holder.frame_item.setBackgroundResource(0);
		}

	}

	@Override
	public int layoutId(int position) {
		return R.layout.item_live_effect_filter;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout layout_item;
		FrameLayout frame_item;
		ImageView image;
		TextView text_name;

		public ViewHolder(View view) {
			super(view);
			layout_item = view.findViewById(R.id.layout_item);
			frame_item = view.findViewById(R.id.frame_item);
			image = view.findViewById(R.id.image);
			text_name = view.findViewById(R.id.text_name);
		}
	}

}
