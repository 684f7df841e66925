/*
 * Shows a bottom popup listing six fixed reason entries in a RecyclerView, anchored on a
 * caller-given view. Each show() rebuilds the list in place and refreshes the adapter. A tap on an
 * item's layout_item closes the popup and hands the matching Reason to ViewClick, while cancel
 * only closes it.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.rentera.jade.bean.Reason;
import com.rentera.jade.ui.adapter.SelectReasonAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectReasonPop {
    private PopupWindowView.Builder builder;
    private View view;
    private Context mContext;
    private ViewClick viewClick;
    private RecyclerView recycler_view;
    /**
     * Created on first use and kept for later show() calls, always built from the same list
     * instance.
     */
    private SelectReasonAdapter adapter;
    /**
     * Mutated in place rather than reassigned; initRecycler() clears it first, so repeated shows
     * do not duplicate entries.
     */
    private List<Reason> list = new ArrayList<>();

    public View show(Context context, View v, ViewClick viewListener) {
        mContext = context;
        viewClick = viewListener;

        if (builder != null) {
            builder.dismiss();
        }

        builder = new PopupWindowView.Builder(context, R.layout.p_select_reason);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, v);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        recycler_view = view.findViewById(R.id.recycler_view);
        initRecycler();

        view.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new SelectReasonAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Reason>() {
            @Override
            public void onClick(View v, Reason bean, int position) {
                // Only clicks whose view id is layout_item are acted on; any other id reaching
                // this listener is ignored.
                switch (v.getId()) {
                    case R.id.layout_item:
                        // Unlike the option handlers of the sibling popups, this one dismisses
                        // before calling back, so the caller runs with the popup already closing.
                        builder.dismiss();
                        if (viewClick != null) {
                            viewClick.onViewClick(v,bean);
                        }
                        break;
                }
            }
        });
        // Filled after the adapter is attached, so the notifyDataSetChanged() call below is what
        // makes the six rows appear.
        list.clear();
        list.add(new Reason("空包裹"));
        list.add(new Reason("不想要/不喜欢"));
        list.add(new Reason("未按约定时间发货"));
        list.add(new Reason("物流一直未送到/无跟踪记录"));
        list.add(new Reason("货物破损/不符合描述"));
        list.add(new Reason("其他原因"));
        adapter.notifyDataSetChanged();
    }

    public interface ViewClick {
        void onViewClick(View v, Reason reason);
    }
}
