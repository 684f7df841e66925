/*
 * Shows DynamicCategories entries as selectable labels in rows of the item_index_label layout.
 * onCreateViewHolder wraps the view from getView, and the ViewHolder keeps the row and its text
 * view. onBindViewHolder writes the category name, attaches a tap handler through
 * itemViewOnClickListener, and marks the row selected when its position equals selectPosition.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.jade.R;
import com.rentera.jade.bean.DynamicCategories;

import java.util.List;

public class IndexLabelAdapter extends BaseRecyclerAdapter<DynamicCategories, IndexLabelAdapter.ViewHolder> {

	/**
	 * This is the index of the highlighted label, and it starts at 0 so the first label is
	 * selected. A new value shows only on rows that are bound again afterwards.
	 */
	public int selectPosition = 0;

	public IndexLabelAdapter(List<DynamicCategories> datas) {
		super(datas);
	}

	@Override
	public IndexLabelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new IndexLabelAdapter.ViewHolder(getView(parent, viewType));
	}

	@Override
	public void onBindViewHolder(final IndexLabelAdapter.ViewHolder holder, final int position) {
		final DynamicCategories data = getDatas().get(position);

		holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, data, position));

		holder.text.setText(getStr(data.name));

		// The selection is compared by position, so both true and false are set on each bind and a
		// recycled row never keeps a stale highlight.
		holder.layout_item.setSelected(position == selectPosition);
	}

	@Override
	public int layoutId(int position) {
		return R.layout.item_index_label;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout layout_item;
		TextView text;

		public ViewHolder(View view) {
			super(view);
			layout_item = view.findViewById(R.id.layout_item);
			text = view.findViewById(R.id.text);
		}
	}

}
