/*
 * Shows a bottom popup with a four-column grid of share entries, whose tail depends on type and
 * isMine. show() closes any earlier popup from this instance, inflates p_show_share_1 and rebuilds
 * the list through initRecycler(). Tapping a row's layout_item closes the popup and hands the
 * tapped Share to the callback, but only when a callback was given.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.rentera.jade.bean.Share;
import com.rentera.jade.ui.adapter.ShareBlackAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowShareBlackPop {
    /**
     * Read only while the list is rebuilt in show(), so it must be set beforehand.
     */
    public int type;//0 时可保存本地
    /**
     * Also read only during show(); setting it afterwards changes nothing until the next show().
     */
    public boolean isMine;//为 true 时显示删除，否则显示举报
    private Context mContext;
    private ViewClick viewClick;
    private PopupWindowView.Builder builder;
    private View view;
    private RecyclerView recycler_view;
    private ShareBlackAdapter adapter;
    private List<Share> list = new ArrayList<>();

    public View show(Context context, View bindView, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_show_share_1);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, bindView);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        recycler_view = view.findViewById(R.id.recycler_view);
        initRecycler();
    }

    private void initRecycler() {

        // Four columns, so six or seven entries fill one full row and wrap the rest onto a second.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new ShareBlackAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Share>() {
            @Override
            public void onClick(View v, Share obj, int position) {
                if (v.getId() == R.id.layout_item) {
                    if (viewClick != null) {
                        // Without a callback a tap does nothing, not even closing the popup. With
                        // one, the popup closes before the callback runs.
                        builder.dismiss();
                        viewClick.onViewClick(v, obj);
                    }
                }
            }
        });
        // Ids 0 to 4 are always present. Id 5 follows only when type is 0, then id 7 when isMine
        // is true or id 6 otherwise. For example, type 1 with isMine false yields ids 0, 1, 2, 3,
        // 4, 6.
        list.clear();
        list.add(new Share(0, "站内分享", R.mipmap.share_on_site_icon));
        list.add(new Share(1, "微信", R.mipmap.wx_icon));
        list.add(new Share(2, "朋友圈", R.mipmap.friends_icon));
        list.add(new Share(3, "QQ", R.mipmap.qq_icon));
        list.add(new Share(4, "QQ空间", R.mipmap.qq_zone_icon));
        if (type == 0) {
            list.add(new Share(5, "保存本地", R.mipmap.save_local_icon));
        }
        if (isMine) {
            list.add(new Share(7, "删除", R.mipmap.delete_icon));
        } else {
            list.add(new Share(6, "举报", R.mipmap.report_icon));
        }
        // The adapter was attached before the list was refilled, so this refresh is what makes the
        // new entries appear.
        adapter.notifyDataSetChanged();
    }

    public interface ViewClick {
        void onViewClick(View view, Share share);
    }


}
