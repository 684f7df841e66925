/*
 * Shows a bottom share popup with a four-column grid: five fixed entries with ids 0 to 4, followed
 * by extras chosen by type. show() closes any earlier popup from this instance, inflates
 * p_show_share and rebuilds the list. A tap on a row's layout_item closes the popup and reports
 * only the entry's id, so receivers tell entries apart by number. Id 5 appears under two different
 * labels depending on type, yet reaches the callback as the same value.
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
import com.rentera.jade.ui.adapter.ShareAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowSharePop {
    /**
     * Read only while the list is built in show(). Values outside 0 to 5, and 2 itself, add no
     * extra entries.
     */
    public int type;//决定追加的分享项
    private Context mContext;
    private ViewClick viewClick;
    private PopupWindowView.Builder builder;
    private View view;
    private RecyclerView recycler_view;
    private ShareAdapter adapter;
    private List<Share> list = new ArrayList<>();

    public View show(Context context, View bindView, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_show_share);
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

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new ShareAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Share>() {
            @Override
            public void onClick(View v, Share obj, int position) {
                if (v.getId() == R.id.layout_item) {
                    // Closing happens first and does not depend on a callback being set; the id is
                    // reported afterwards.
                    builder.dismiss();
                    if (viewClick != null) {
                        viewClick.onViewClick(v, obj.id);
                    }
                    switch (obj.id) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            break;
                        case 4:
                            break;
                    }
                }
            }
        });
        list.clear();
        list.add(new Share(0, "站内分享", R.mipmap.znfx_b_icon));
        list.add(new Share(1, "微信", R.mipmap.wx_b_icon));
        list.add(new Share(2, "朋友圈", R.mipmap.pyq_b_icon));
        list.add(new Share(3, "QQ", R.mipmap.qq_b_icon));
        list.add(new Share(4, "QQ空间", R.mipmap.qqkj_b_icon));
        // Type 0 or 1 adds ids 5 and 6, type 3 adds 6 and 7, type 4 adds 6, and type 5 adds 5,
        // under another label, and 6. For example, type 3 yields ids 0, 1, 2, 3, 4, 6, 7, which is
        // seven cells over two rows.
        switch (type) {
            case 0:
            case 1:
                list.add(new Share(5, "翠友圈", R.mipmap.cyq_wxz_icon));
                list.add(new Share(6, "举报", R.mipmap.jubao_b_icon));
                break;
            case 2:
                break;
            case 3:
                list.add(new Share(6, "举报", R.mipmap.jubao_b_icon));
                list.add(new Share(7, "黑名单", R.mipmap.blacklist_icon));
                break;
            case 4:
                list.add(new Share(6, "举报", R.mipmap.jubao_b_icon));
                break;
            case 5:
                list.add(new Share(5, "转发翠友圈", R.mipmap.cyq_wxz_icon));
                list.add(new Share(6, "举报", R.mipmap.jubao_b_icon));
                break;
        }
        // The adapter was set before the list was refilled, so this refresh is needed for the new
        // entries to show.
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives the tapped entry's id rather than the Share, after the popup has been told to
     * close.
     */
    public interface ViewClick {
        void onViewClick(View view, int type);
    }


}
