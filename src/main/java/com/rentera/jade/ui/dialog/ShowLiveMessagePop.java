/*
 * Shows a bottom soft-input popup for typing a live-room message. show() first closes any popup
 * this instance opened, inflates p_show_live_message and calls ClickView(), which wires the views,
 * fills the edit box with toNick and raises the keyboard once the field is attached. Send trims
 * the text, drops it when empty, hides the keyboard and passes it to the ViewClick callback. The
 * popup stays open after sending until the caller invokes dismiss(). Every dismissal, by any
 * route, hides the keyboard through the dismiss listener.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.SystemTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.PopupSoftWindowView;
import com.rentera.jade.R;
import com.rentera.jade.bean.LiveMember;
import com.rentera.jade.ui.adapter.ToLiveUserAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowLiveMessagePop {
    /**
     * Copied into the edit box only while show() wires the views, so it must be set before show();
     * later changes show up on the next show().
     */
    public String toNick;
    public int type;
    private Context mContext;
    private ViewClick viewClick;
    private PopupSoftWindowView.Builder builder;
    private View view;
    private RecyclerView recycler_view_user;//回复的人
    private LinearLayout linear_user;
    private ToLiveUserAdapter adapter_user;
    private EditText edit_text;

    private List<LiveMember> list_user = new ArrayList<>();

    /**
     * Closing the previous builder first keeps a repeated call from leaving the earlier popup on
     * screen. The dismiss listener reads edit_text, which is assigned only in ClickView(), so
     * ClickView() has to run right after the popup is built.
     */
    public View show(Context context, View bindView, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupSoftWindowView.Builder(context, R.layout.p_show_live_message);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, bindView);
        view = builder.getView();
        builder.getPop().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //隐藏输入法
                SystemTool.INSTANCE.hideKeyboard(mContext.getApplicationContext(), edit_text);
            }
        });
        ClickView();
        return view;
    }

    /**
     * Both fields are set in show(), so this needs a prior show(). The text is cleared before
     * closing so the next send starts empty.
     */
    public void dismiss() {
        edit_text.setText("");
        builder.dismiss();
    }

    private void ClickView() {
        edit_text = view.findViewById(R.id.edit_text);
        // Closes through the builder directly, so unlike dismiss() the typed text is not cleared.
        view.findViewById(R.id.frame_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        linear_user = view.findViewById(R.id.linear_user);
        recycler_view_user = view.findViewById(R.id.recycler_view_user);
        initRecyclerUser();

        view.findViewById(R.id.image_to_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        view.findViewById(R.id.text_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty and sends nothing. For example, "  " is
                // dropped with no callback and no keyboard change.
                String message = edit_text.getText().toString().trim();
                if (StringUtils.isEmpty(message)) {
                    return;
                }
                SystemTool.INSTANCE.hideKeyboard(mContext, edit_text);
                if (viewClick != null) {
                    viewClick.onViewClick(v, message);
                }
            }
        });
//        点击其他地方时隐藏软键盘
        view.findViewById(R.id.linear_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        edit_text.setText(toNick);
        // Posted so that focusing and showSoftInput run on a later pass of the view's message
        // queue, after the popup has attached the field.
        edit_text.post(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        });
    }


    private void showKeyboard() {
        // 接受软键盘输入的焦点
        edit_text.setFocusableInTouchMode(true);
        edit_text.requestFocus();
        // Once focus is taken, the input method is asked to show. The cursor is then moved past
        // any prefilled text, so a 5-character toNick gives selection 5.
        InputMethodManager inputManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(edit_text, 0);

        String nick = edit_text.getText().toString();
        if (!StringUtils.isEmpty(nick)) {
            int length = nick.length();
            edit_text.setSelection(length);//光标移动到文字最后
        }
    }

    /**
     * The adapter is created once per instance and kept across show() calls, always bound to
     * list_user.
     */
    private void initRecyclerUser() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_view_user.setLayoutManager(layoutManager);
        recycler_view_user.setHasFixedSize(true);
        if (adapter_user == null) {
            adapter_user = new ToLiveUserAdapter(list_user);
        }
        recycler_view_user.setAdapter(adapter_user);
        //点击事件
        adapter_user.setItemViewOnClickListener(new ItemViewOnClickListener<LiveMember>() {
            @Override
            public void onClick(View v, LiveMember obj, int type) {
                // Only a tap on the row's layout_item reacts. It empties list_user and refreshes
                // the adapter, so the list is cleared on any pick.
                if (v.getId() == R.id.layout_item) {
                    list_user.clear();
                    adapter_user.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Receives the send button view and the trimmed, non-empty message.
     */
    public interface ViewClick {
        void onViewClick(View view, String message);
    }
}
