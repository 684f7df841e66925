/*
 * Shows a popup anchored to a view that lists media folders from the public list, and reports the
 * tapped folder through ViewClick before closing. show must run first: it replaces any open popup
 * and keeps the new root view, and ClickView then finds child views, sizes the panel, wires the
 * outside-tap close and attaches the adapter. The adapter is built once and reused, so callers
 * refresh folders by changing list and notifying the adapter.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.ql.photo.model.MediaFolder;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.DensityTool;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.rentera.jade.ui.adapter.ShowAlbumFolderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示相册的文件夹
 */

public class ShowAlbumFolderPop {

    private View view;
    private LinearLayout linear_root;
    private LinearLayout linear_parent;
    private PopupWindowView.Builder builder;

    private RecyclerView recycler_view;
    /**
     * Backing list given to the adapter when it is first created; later shows keep that same
     * adapter, so assigning a new list to this field would not reach it.
     */
    public List<MediaFolder> list = new ArrayList<>();
    private ShowAlbumFolderAdapter adapter;

    public View show(Context context, View view_anchor, ViewClick viewClick) {
        this.mContext = context;
        this.viewClick = viewClick;
        // Closes the previous popup so repeated calls never stack two windows.
        if (null != builder) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_show_album_folder);
        builder.setAttrs(false, true);
        builder.viewBottom = true;
        //显示popwindow
        builder.show(true, view_anchor);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        recycler_view = view.findViewById(R.id.recycler_view);
        //初始化父布局高度
        showParent();
        click();
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        // Skipped after the first show, so the adapter and its list survive between popups, while
        // the click listener below is set again each time.
        if (null == adapter) {
            adapter = new ShowAlbumFolderAdapter(list);
        }
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<MediaFolder>() {
            @Override
            public void onClick(View item, MediaFolder object, int position) {
                if (item.getId() == R.id.layout_item) {
                    if (null != viewClick) {
                        viewClick.onSelectFolder(object);
                    }
                    // Reads builder at click time, so it closes whichever popup is currently
                    // shown.
                    builder.dismiss();
                }
            }
        });
        recycler_view.setAdapter(adapter);
    }

    private void click() {
        linear_root = view.findViewById(R.id.linear_root);
        linear_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
    }

    private Context mContext;

    private void showParent() {
        linear_parent = view.findViewById(R.id.linear_parent);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_parent.getLayoutParams();
        int screenHeight = DisplayTool.INSTANCE.getScreenHeight(mContext);
        // Panel height is the screen height minus 238 dp converted to pixels; with a 2000 px
        // screen at density 3 that is 2000 - 714 = 1286 px.
        layoutParams.height = screenHeight - DensityTool.Companion.dp2px(mContext, 238);
        linear_parent.setLayoutParams(layoutParams);
    }


    private ViewClick viewClick;

    public interface ViewClick {

        void onSelectFolder(MediaFolder object);
    }


}
