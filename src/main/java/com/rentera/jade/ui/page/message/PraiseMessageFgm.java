/*
 * Lists praise notices in pages with pull-to-refresh and load-more. Tapping a row's avatar opens
 * that user's home page, and tapping the row fetches the dynamic and opens its detail page. A
 * delete action or the right title button removes one or all notices after a confirm dialog. Each
 * click first stores its item in selectPraiseMessageDynamic, which the detail and delete requests
 * then read. Replies come back through onNetSuccess by request id and edit the list the adapter
 * wraps, then update the empty view; clearRead is sent until the first page reply, which fires
 * UpdateMsgRed if it was set.
 */
package com.rentera.jade.ui.page.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateMsgRed;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.Dynamic;
import com.rentera.jade.bean.PraiseMessageDynamic;
import com.rentera.jade.ui.adapter.PraiseMessageAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.widget.recycler.SwipeItemLayout;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PraiseMessageFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_null)
    LinearLayout linear_null;

    private List<PraiseMessageDynamic> list = new ArrayList<>();
    private PraiseMessageAdapter adapter;
    /**
     * Next page to request; 1 makes showPage replace list.
     */
    private int pageNumber = 1;
    /**
     * Item of the last row click; socialdynamicdetail and socialdynamicreferdeleteZan take their
     * ids from it, so it must be set before either of them runs.
     */
    private PraiseMessageDynamic selectPraiseMessageDynamic;
    /**
     * Copy taken when the delete request is sent, so the reply removes that notice even if another
     * row is tapped meanwhile.
     */
    private PraiseMessageDynamic deletePraiseMessageDynamic;
    private boolean clearRead;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // A missing key reads as false.
        clearRead = bundle.getBoolean("clearRead");
    }

    @Override
    public void InitView() {
        setTitle("点赞消息", "清空", true);
        initRecycler();
        InitRefreshLayout();
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        // The right title button asks before clearing every praise notice.
        showClear();
    }

    private void initRecycler() {
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(act);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setHasFixedSize(true);
        // The adapter is built once over list and reused when the view is rebuilt.
        if (adapter == null)
            adapter = new PraiseMessageAdapter(list);
        recycler_view.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(act));
        recycler_view.setAdapter(adapter);
        adapter
                .setItemViewOnClickListener(new ItemViewOnClickListener<PraiseMessageDynamic>() {
                    @Override
                    public void onClick(View v, PraiseMessageDynamic value, int position) {
                        selectPraiseMessageDynamic = value;
                        Bundle bundle = new Bundle();
                        switch (v.getId()) {
                            case R.id.image_head:
                                bundle.putInt("accountId", value.accountId);
                                StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
                                break;
                            case R.id.layout_item:
                                // Nothing opens yet: this requests the dynamic's detail, and the
                                // socialdynamicdetail reply opens the page.
                                socialdynamicdetail();
                                break;
                            case R.id.text_delete:
                                // The dialog acts on the notice stored in
                                // selectPraiseMessageDynamic just above.
                                showDelete();
                                break;
                        }
                    }
                });
    }


    private void showDelete() {
        final TipDialog td = new TipDialog();
        td.setText("确定删除点赞消息？");
        td.setLeftRight("取消", "确认");
        td.show(act);
        td.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.btn2:
                        socialdynamicreferdeleteZan();
                        break;
                }
            }
        });
    }

    private void showClear() {
        final TipDialog td = new TipDialog();
        td.setText("确定清空所有点赞消息？");
        td.setLeftRight("取消", "确认");
        td.show(act);
        td.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.btn2:
                        socialdynamicreferclearZan();
                        break;
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_praise_message;
    }

    @Override
    public void refresh(SmartRefreshLayout layout) {
        super.refresh(layout);
        this.pageNumber = 1;
        socialdynamicreferpageZan();
    }

    @Override
    public void load(SmartRefreshLayout layout) {
        super.load(layout);
        // With an empty list the page falls back to 1, so load-more after a clear asks for the
        // first page rather than page 2.
        pageNumber++;
        if (list.size() == 0) {
            pageNumber = 1;
        }
        socialdynamicreferpageZan();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        socialdynamicreferpageZan();
    }

    private void socialdynamicreferpageZan() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNumber", "" + pageNumber);
        map.put("pageSize", Result.pageSize);
        map.put("clearRead", clearRead + "");
        getHttpTool().getDynamic().socialdynamicreferpageZan(map);
    }

    private void socialdynamicreferdeleteZan() {
        Map<String, String> map = new HashMap<String, String>();
        // Tapping delete on a row stores that row, and confirming copies it here and sends its id
        // as dynamicReferId.
        deletePraiseMessageDynamic = selectPraiseMessageDynamic;
        map.put("dynamicReferId", "" + deletePraiseMessageDynamic.id);
        getHttpTool().getDynamic().socialdynamicreferdeleteZan(map);
    }

    private void socialdynamicreferclearZan() {
        HashMap<String, String> params = new HashMap<>();
        getHttpTool().getDynamic().socialdynamicreferclearZan(params);
    }

    private void socialdynamicdetail() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("dynamicId", "" + selectPraiseMessageDynamic.dynamicId);
        getHttpTool().getDynamic().socialdynamicdetail(map);
    }


    @Override
    public void onNetSuccess(int code, JsonElement rj, String json, BaseBean bean, boolean whatSuccess) {
        super.onNetSuccess(code, rj, json, bean, whatSuccess);
        switch (code) {
            case UrlId.socialdynamicreferpageZan:
                // UpdateMsgRed is sent once, after the first page requested with clearRead=true,
                // and the reset keeps later pages from repeating it.
                if (clearRead) {
                    EventTool.getInstance().send(new UpdateMsgRed());
                }
                clearRead = false;
                showPage(json);
                break;
            case UrlId.socialdynamicreferclearZan:
                // The server message is shown for both outcomes; list is emptied only on success,
                // without a reload.
                showToast(bean.msg);
                if (whatSuccess) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    showNull();
                }
                break;
            case UrlId.socialdynamicreferdeleteZan:
                // As with clear, the message is shown either way.
                showToast(bean.msg);
                if (whatSuccess) {
                    // Removes the notice whose delete request was sent.
                    list.remove(deletePraiseMessageDynamic);
                    adapter.notifyDataSetChanged();
                    showNull();
                }
                break;
            case UrlId.socialdynamicdetail:
                // On failure the server message is shown and no page opens.
                if (whatSuccess) {
                    showDetail(json);
                } else {
                    showToast(bean.msg);
                }
                break;
        }
    }

    private void showPage(String json) {
        DataListBean bean = getBean(json, DataListBean.class, PraiseMessageDynamic.class);
        // Page 1 replaces list and later pages append; a reply without bean, data or list adds
        // nothing, and a failed reply still comes through here.
        if (pageNumber == 1)
            list.clear();
        if (bean != null) {
            DataListDataBean data = bean.data;
            if (data != null) {
                List v = data.list;
                if (v != null) {
                    list.addAll(v);
                }
            }
        }
        adapter.notifyDataSetChanged();
        showNull();
    }

    private void showNull() {
        // Run after every change to list so the placeholder matches its size.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }

    private void showDetail(String json) {
        DataBean db = getBean(json, DataBean.class, Dynamic.class);
        if (db != null) {
            Dynamic v = (Dynamic) db.data;
            if (v != null) {
                int type = v.type;
                // author is copied into account before the object is serialised, and the whole
                // object is passed as JSON under "data" together with its type.
                v.account = v.author;
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("data", toJson(v));
                bundle.putInt("dynamicType", 10);
                // type 0 opens the photo detail page, and any other value, e.g. 1, opens the video
                // detail page.
                if (type == 0)
                    StartTool.INSTANCE.start(act, PageEnum.PhotoDynamicDetail, bundle);
                else {
                    StartTool.INSTANCE.start(act, PageEnum.VideoDynamicDetail, bundle);
                }
            }
        }
    }
}
