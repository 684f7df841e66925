/*
 * Shows a bottom popup with a rich editor for writing a comment and a panel for mentioning
 * friends. show replaces any open popup, hides the keyboard when it closes, wires the buttons, and
 * opens the keyboard once the editor is laid out. Tapping the mention button requests the friend
 * list over HTTP; showPage fills list_user, and picking a friend clears that list and inserts an @
 * mention into the editor. On send, each mention is rewritten as [at]{...}[/at] markup and the
 * text goes to ViewClick; the popup stays open until the caller or a tap closes it.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rentera.gamefun.url.http.HttpTool;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.bean.DataListDataBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.net.HttpResultListener;
import com.rentera.frame.tool.SystemTool;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.PopupSoftWindowView;
import com.rentera.jade.R;
import com.rentera.jade.bean.Friend;
import com.rentera.jade.ui.adapter.ToUserAdapter;
import com.rentera.widget.rich.InsertModel;
import com.rentera.widget.rich.RichEditor;
import com.google.gson.JsonElement;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示文章评论的
 */

public class ShowArticleCommentPop {

    private View view;
    private PopupSoftWindowView.Builder builder;
    private Context mContext;
    private ViewClick viewClick;
    private RecyclerView recycler_view_user;
    private LinearLayout linear_user;
    private RichEditor edit_text;

    private ToUserAdapter adapter_user;
    private List<Friend> list_user = new ArrayList<>();
    private HttpTool httpTool;
    public int type;

    public View show(Context mContext, View view_old, ViewClick viewClick) {
        this.mContext = mContext;
        this.viewClick = viewClick;
        if (null != builder) builder.dismiss();
        builder = new PopupSoftWindowView.Builder(mContext, R.layout.p_show_article_comment);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, view_old);
        view = builder.getView();
        // The keyboard is hidden on every close path, including outside taps; edit_text is
        // assigned by ClickView just below, before any dismiss can fire.
        builder.getPop().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SystemTool.INSTANCE.hideKeyboard(ShowArticleCommentPop.this.mContext, edit_text);
            }
        });
        ClickView();
        return view;
    }

    public void dismiss() {
        // Clears the draft before closing; the outside tap on frame_root closes without clearing
        // it.
        edit_text.setText("");
        builder.dismiss();
    }


    private void ClickView() {
        edit_text = view.findViewById(R.id.edit_text);

        view.findViewById(R.id.frame_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });

        linear_user = view.findViewById(R.id.linear_user);
        recycler_view_user = view.findViewById(R.id.recycler_view_user);
        initRecyclerUser();

        view.findViewById(R.id.image_to_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLoad();
            }
        });

        view.findViewById(R.id.text_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = edit_text.getText().toString().trim();
                // Blank or whitespace-only input returns here, so no callback fires and the
                // keyboard stays up.
                if (StringUtils.isEmpty(content)) return;
                SystemTool.INSTANCE.hideKeyboard(mContext, edit_text);
                //处理@的内容
                List<InsertModel> insert_list = edit_text.getRichInsertList();
                if (insert_list.size() != 0) {
                    for (int i = 0; i < insert_list.size(); i++) {
                        InsertModel insertModel = insert_list.get(i);
                        String userId = "[at]{\"u\":" + insertModel.getUserId() + ",\"n\":\"" + insertModel.getInsertContent() + "\"}[/at]";
                        String oldContent = "@" + insertModel.getInsertContent();
                        content = content.replace(oldContent, userId);
                    }
                }
                if (null != viewClick) {
                    // view here is the tapped send button, not the popup root.
                    viewClick.onViewClick(view, content);
                }
            }
        });

        view.findViewById(R.id.linear_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through dismiss, so the draft is cleared as well.
                dismiss();
            }
        });
        // Deferred until the editor is attached, since focus and showSoftInput need a view that is
        // laid out.
        edit_text.post(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        });
    }

    /**
     * 显示软键盘
     */
    private void showKeyboard() {
        edit_text.setFocusableInTouchMode(true);
        edit_text.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit_text, 0);
        String content = edit_text.getText().toString();
        // With text present the cursor moves to the end; an empty editor needs no selection.
        if (StringUtils.isEmpty(content)) return;
        int length = content.length();
        edit_text.setSelection(length);
    }

    private void initRecyclerUser() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_view_user.setLayoutManager(layoutManager);
        recycler_view_user.setHasFixedSize(true);
        // Built once and reused, so list_user stays the adapter's data across shows.
        if (null == adapter_user) {
            adapter_user = new ToUserAdapter(list_user);
        }
        recycler_view_user.setAdapter(adapter_user);
        adapter_user.setItemViewOnClickListener(new ItemViewOnClickListener<Friend>() {
            @Override
            public void onClick(View item, Friend object, int position) {
                if (item.getId() == R.id.layout_item) {
                    // Choosing a friend empties the list so the panel shows nothing, and attaches
                    // the out_bottom animation before inserting the mention.
                    list_user.clear();
                    adapter_user.notifyDataSetChanged();
                    linear_user.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.out_bottom));
                    //插入@
                    edit_text.insertSpecialStr(new InsertModel(object.toAccountId + "", "@", object.nickName, "#f77500"));
                }
            }
        });
    }

    private void initLoad() {
        // The context passed to show must be an RxAppCompatActivity, or this cast throws when the
        // mention button is tapped.
        RxAppCompatActivity activity = (RxAppCompatActivity) mContext;
        httpTool = new HttpTool(activity, listener);
        socialfriendpageMyFriend();
    }

    private void socialfriendpageMyFriend() {
        Map<String, String> map = new HashMap<>();
        // Asks for the first page with up to 1000 friends and shopFlag false, so one request
        // covers the list.
        map.put("shopFlag", "false");
        map.put("pageNumber", "1");
        map.put("pageSize", "1000");
        httpTool.getMine().socialfriendpageMyFriend(map);
    }

    /**
     * Only onSuccess acts; on error or network failure the list keeps its previous contents.
     */
    HttpResultListener listener = new HttpResultListener() {
        @Override
        public void onStart(int requestType) {

        }

        @Override
        public void onSuccess(int requestType, JsonElement jsonElement) {
            showPage(jsonElement.toString());
        }

        @Override
        public void onEnd(int requestType) {

        }

        @Override
        public void onError(int requestType, Throwable e) {

        }

        @Override
        public void onNetWorkError(int requestType) {

        }
    };

    private void showPage(String json) {
        // Parses the JSON into a DataListBean whose items are Friend.
        DataListBean<Friend> object = GsonTool.INSTANCE.getGson(json, DataListBean.class, Friend.class, 0);

        // Cleared first, so a null result, data or list at any level leaves the panel empty rather
        // than stale.
        list_user.clear();
        if (null != object) {
            if (null != object.data) {
                if (null != object.data.list) {
                    list_user.addAll(object.data.list);
                }
            }
        }

        adapter_user.notifyDataSetChanged();
    }

    public interface ViewClick {

        void onViewClick(View view, String content);
    }

}
