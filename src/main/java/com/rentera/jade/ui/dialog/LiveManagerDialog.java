/*
 * Shows a centered dialog listing live members from liveMemberList, with a close button. show
 * dismisses any dialog this instance already shows, inflates a new one, and builds the list.
 * Callers fill liveMemberList before the first show; the adapter created then keeps that list
 * object.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;
import com.rentera.jade.bean.LiveMember;
import com.rentera.jade.ui.adapter.LiveManagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员
 */
public class LiveManagerDialog {

    private Context mContext;
    private ViewClick viewClick;
    private DialogView.Builder builder;
    private View view;
    private RecyclerView recycler_view;
    private LiveManagerAdapter adapter;

    /**
     * Public so the caller can fill it before show. The adapter is created once over this list, so
     * the caller must keep the same list object.
     */
    public List<LiveMember> liveMemberList = new ArrayList<>();

    public View show(Context mContext) {
        this.mContext = mContext;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(mContext, R.layout.d_live_manager);
        builder.show(true);
        this.view = this.builder.getView();
        InitView();
        return this.view;
    }

    /**
     * Does nothing while the owning Activity is finishing. Otherwise it closes the dialog and
     * drops the context, so the next show must pass a context again.
     */
    public void dismiss() {
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (builder != null) {
            builder.dismiss();
            mContext = null;
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 70);
        recycler_view = view.findViewById(R.id.recycler_view);
        initRecycler();
        view.findViewById(R.id.linear_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through the builder directly, so mContext stays set, unlike dismiss.
                builder.dismiss();
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        // The first adapter is reused on later shows, keeping its reference to liveMemberList.
        if (adapter == null) {
            adapter = new LiveManagerAdapter(liveMemberList);
        }
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<LiveMember>() {
            @Override
            public void onClick(View view, LiveMember liveMember, int round) {
                view.getId();
            }
        });
        recycler_view.setAdapter(adapter);
    }


    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View v);
    }
}
