/*
 * Shows a paged list of comment messages, with actions to delete one, clear all of them, or open
 * the dynamic they belong to. InitLoad, refresh and load each send a page request carrying
 * pageNumber, pageSize and clearRead. Every response arrives in onNetSuccess, which routes by
 * UrlId to showPage, to an in-place change of list, or to showDetail. Item clicks record
 * selectCommentMessageDynamic, and the confirmed delete copies it into deleteCommentMessageDynamic
 * so the response removes the right row. After each change to list the adapter is notified and
 * showNull toggles the empty placeholder.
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
import com.rentera.jade.bean.CommentMessageDynamic;
import com.rentera.jade.bean.Dynamic;
import com.rentera.jade.ui.adapter.CommentMessageAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.widget.recycler.SwipeItemLayout;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论消息
 */
public class CommentMessageFgm extends BaseControllerFragment {

  @BindView(R.id.recycler_view)
  RecyclerView recycler_view;

  @BindView(R.id.linear_null)
  LinearLayout linear_null;

  private CommentMessageAdapter adapter;
  /**
   * Passed to the adapter when it is created and never reassigned; it is only cleared, appended to
   * or trimmed, each time followed by notifyDataSetChanged.
   */
  private List<CommentMessageDynamic> list = new ArrayList<>();
  /**
   * Sent with every page request until the first page response arrives, and onNetSuccess resets it
   * there.
   */
  private boolean clearRead;

  @Override
  protected void InitData(Bundle bundle) {
    super.InitData(bundle);
    // getBoolean yields false when the key is missing, so clearRead defaults to off.
    clearRead = bundle.getBoolean("clearRead");
  }

  @Override
  public int layoutId() {
    return R.layout.fragment_comment_message;
  }

  @Override
  public void InitView() {
    // The right-hand title action reaches onRightClick, which asks for confirmation before
    // clearing everything.
    setTitle("评论消息", "清空", true);
    initRecycler();
    InitRefreshLayout();
  }

  @Override
  public synchronized void onRightClick() {
    super.onRightClick();
    showClear();
  }

  private void initRecycler() {
    LinearLayoutManager manager = new LinearLayoutManager(act);
    recycler_view.setLayoutManager(manager);
    recycler_view.setHasFixedSize(true);

    // The adapter is built only once, so if InitView runs again on a new view, the existing
    // adapter and list are attached to the new RecyclerView.
    if (adapter == null) {
      adapter = new CommentMessageAdapter(list);
    }

    recycler_view.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(act));
    recycler_view.setAdapter(adapter);
    adapter.setItemViewOnClickListener(new ItemViewOnClickListener<CommentMessageDynamic>() {
      @Override
      public void onClick(final View view, final CommentMessageDynamic data, int position) {
        // Every click records its item. The delete and detail requests read this field later.
        selectCommentMessageDynamic = data;
        final Bundle bundle = new Bundle();
        // Dispatches on the clicked child's id. An id not listed here only updates the recorded
        // selection.
        switch (view.getId()) {
          case R.id.image_head:
            bundle.putInt("accountId", data.accountId);
            StartTool.INSTANCE.start(act, PageEnum.UserHomePage, bundle);
            break;
          case R.id.text_delete:
            showDelete();
            break;
          case R.id.layout_item:
            socialdynamicdetail();
            break;
        }
      }
    });
  }

  private void showDelete() {
    TipDialog dialog = new TipDialog();
    dialog.setText("确定删除评论消息？");
    dialog.setLeftRight("取消", "确认");
    dialog.show(act);
    dialog.setViewClick(new TipDialog.ViewClick() {
      @Override
      public void onViewClick(View view) {
        // Only btn2 sends the delete request; any other button id does nothing here.
        if (view.getId() == R.id.btn2) {
          socialdynamicreferdeleteComment();
        }
      }
    });
  }

  private void showClear() {
    TipDialog dialog = new TipDialog();
    dialog.setText("确定删除所有评论消息？");
    dialog.setLeftRight("取消", "确认");
    dialog.show(act);
    dialog.setViewClick(new TipDialog.ViewClick() {
      @Override
      public void onViewClick(View view) {
        if (view.getId() == R.id.btn2) {
          socialdynamicreferclearComment();
        }
      }
    });
  }

  /**
   * Pages are 1-based, and page 1 means the response replaces the list instead of appending to it.
   */
  private int pageNumber = 1;
  private CommentMessageDynamic selectCommentMessageDynamic;
  private CommentMessageDynamic deleteCommentMessageDynamic;

  @Override
  public void refresh(SmartRefreshLayout smartRefreshLayout) {
    super.refresh(smartRefreshLayout);
    // Resetting to 1 makes showPage clear the old rows before adding the new response.
    pageNumber = 1;
    socialdynamicreferpageComment();
  }

  @Override
  public void load(SmartRefreshLayout smartRefreshLayout) {
    super.load(smartRefreshLayout);
    // For example, after page 1 is shown, a load asks for page 2. If the list is still empty it
    // falls back to page 1, so the response replaces the rows rather than appending.
    pageNumber++;
    if (list.size() == 0) {
      pageNumber = 1;
    }
    socialdynamicreferpageComment();
  }

  @Override
  public void InitLoad() {
    super.InitLoad();
    // The first fetch uses the initial pageNumber of 1.
    socialdynamicreferpageComment();
  }

  private void socialdynamicreferpageComment() {
    Map<String, String> map = new HashMap<>();
    map.put("pageNumber", pageNumber + "");
    map.put("pageSize", Result.pageSize);
    map.put("clearRead", clearRead + "");
    /* 分页获取评论消息*/
    getHttpTool().getDynamic().socialdynamicreferpageComment(map);
  }

  private void socialdynamicreferdeleteComment() {
    Map<String, String> map = new HashMap<>();
    // Snapshotting the selection means a click that arrives before the response cannot change
    // which row the response removes.
    deleteCommentMessageDynamic = selectCommentMessageDynamic;
    map.put("dynamicReferId", "" + deleteCommentMessageDynamic.id);
    /* 删除动态引用的评论*/
    getHttpTool().getDynamic().socialdynamicreferdeleteComment(map);
  }

  private void socialdynamicreferclearComment() {
    HashMap<String, String> map = new HashMap<>();
    /* 清空所有评论消息*/
    getHttpTool().getDynamic().socialdynamicreferclearComment(map);
  }

  private void socialdynamicdetail() {
    Map<String, String> map = new HashMap<>();
    // Uses the item's dynamicId, not its own id, which the delete request sends instead.
    map.put("dynamicId", "" + selectCommentMessageDynamic.dynamicId);
    /* 获取动态明细*/
    getHttpTool().getDynamic().socialdynamicdetail(map);
  }

  @Override
  public void onNetSuccess(int func, JsonElement responseBody, String body, BaseBean bean, boolean yes) {
    super.onNetSuccess(func, responseBody, body, bean, yes);
    switch (func) {
      case UrlId.socialdynamicreferpageComment:
        // Posts UpdateMsgRed only for the response to a request sent with clearRead=true.
        // Resetting the flag keeps later refreshes and loads from sending it again.
        if (clearRead) {
          EventTool.getInstance().send(new UpdateMsgRed());
        }
        clearRead = false;
        showPage(body);
        break;
      case UrlId.socialdynamicreferdeleteComment:
        showToast(bean.msg);
        // The toast with the server message shows whether or not the delete succeeded; the local
        // row is dropped only on success.
        if (yes) {
          // Removes the item recorded when the delete request was sent.
          list.remove(deleteCommentMessageDynamic);
          adapter.notifyDataSetChanged();
          showNull();
        }
        break;
      case UrlId.socialdynamicreferclearComment:
        showToast(bean.msg);
        if (yes) {
          // The local rows are discarded only after the server reports success.
          list.clear();
          adapter.notifyDataSetChanged();
          showNull();
        }
        break;
      case UrlId.socialdynamicdetail:
        if (yes) {
          showDetail(body);
        } else {
          showToast(bean.msg);
        }
        break;
    }
  }

  private void showPage(String body) {
    // Parses the body as a DataListBean whose list elements are CommentMessageDynamic.
    DataListBean dataBean = getBean(body, DataListBean.class, CommentMessageDynamic.class);
    // The clear runs even when parsing yields null, so a failed first page ends up showing the
    // empty placeholder.
    if (pageNumber == 1) {
      list.clear();
    }
    if (dataBean != null) {
      DataListDataBean data = dataBean.data;
      if (data != null) {
        // This local raw List shadows the field, which is why the append goes through this.list.
        List list = data.list;
        if (list != null) {
          this.list.addAll(list);
        }
      }
    }
    adapter.notifyDataSetChanged();
    showNull();
  }

  /**
   * linear_null is visible exactly when list has no rows.
   */
  private void showNull() {
    if (list.size() == 0) {
      linear_null.setVisibility(View.VISIBLE);
    } else {
      linear_null.setVisibility(View.GONE);
    }
  }

  private void showDetail(String body) {
    DataBean dataBean = getBean(body, DataBean.class, Dynamic.class);
    if (dataBean != null) {
      Dynamic data = (Dynamic) dataBean.data;
      if (data != null) {
        int type = data.type;//动态类型,0-图文动态,其他-视频动态
        // Copies author into account before serializing, so the JSON passed on carries the author
        // under both names.
        data.account = data.author;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("data", toJson(data));
        bundle.putInt("dynamicType", 10);
        // Type 0 opens the photo detail page; every other value opens the video detail page.
        if (type == 0) {
          StartTool.INSTANCE.start(act, PageEnum.PhotoDynamicDetail, bundle);
        } else {
          StartTool.INSTANCE.start(act, PageEnum.VideoDynamicDetail, bundle);
        }
      }
    }
  }
}
