/*
 * Shows a dialog with three single-choice lists: four options for visibility, four for commenting
 * and two for comment-content visibility. Callers set type, isVip, visiblePower, commentPower and
 * commentVisiblePower, then call show. InitView shows or hides the comment sections, and each init
 * method fills one list and preselects the entry given by its field. Tapping an item moves that
 * adapter's selectPosition. Tapping text_submit closes the dialog and reports all three positions
 * to the ViewClick set through setViewClick.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;
import com.rentera.jade.bean.Bean;
import com.rentera.jade.ui.adapter.CirclePermissionsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CirclePermissionsDialog {

    private DialogView.Builder builder;
    private Context mContext;

    private View view;

    private LinearLayout linear_comment_power;
    private LinearLayout linear_comment_data_power;
    private RecyclerView recycler_view_see;
    private RecyclerView recycler_view_comment;
    private RecyclerView recycler_view_comment_data_power;

    /**
     * Each adapter keeps its chosen index in selectPosition, and that index is what gets reported
     * on submit.
     */
    private CirclePermissionsAdapter adapter_see;
    private CirclePermissionsAdapter adapter_comment;
    private CirclePermissionsAdapter adapter_comment_data;
    /**
     * Each list is passed to its adapter's constructor and refilled by the matching init method on
     * every show.
     */
    private List<Bean> list_see = new ArrayList<>();
    private List<Bean> list_comment = new ArrayList<>();
    private List<Bean> list_comment_data = new ArrayList<>();

    /**
     * Value 1 hides the whole comment section; any other value shows it.
     */
    public int type;
    public boolean isVip;
    public int visiblePower;
    /**
     * visiblePower and commentPower are used directly as selected positions in the four-entry
     * lists, so 0 marks the first option.
     */
    public int commentPower;
    /**
     * May be null, in which case it becomes 0, the first of the two options, when the dialog is
     * built.
     */
    public Integer commentVisiblePower;

    public View show(Context context) {
        this.mContext = context;
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(context, R.layout.d_circle_permissions);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }

    public void dismiss() {
        if (mContext != null && mContext instanceof Activity && ((Activity)mContext).isFinishing()) {
            return;
        }
        if (null != builder) {
            builder.dismiss();
            mContext = null;
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 50);

        linear_comment_power = view.findViewById(R.id.linear_comment_power);
        linear_comment_data_power = view.findViewById(R.id.linear_comment_data_power);
        recycler_view_see = view.findViewById(R.id.recycler_view_see);
        recycler_view_comment = view.findViewById(R.id.recycler_view_comment);
        recycler_view_comment_data_power = view.findViewById(R.id.recycler_view_comment_data_power);

        if (type == 1) {
            linear_comment_power.setVisibility(View.GONE);
        } else {
            linear_comment_power.setVisibility(View.VISIBLE);
            // Outside type 1, the comment-content section appears only when isVip is true.
            if (isVip) {
                linear_comment_data_power.setVisibility(View.VISIBLE);
            } else {
                linear_comment_data_power.setVisibility(View.GONE);
            }
        }

        initRecyclerSee();
        initRecyclerComment();
        initRecyclerCommentData();

        view.findViewById(R.id.text_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the tap does nothing and the dialog stays open. With one, the
                // dialog closes first and all three positions are reported, even for hidden
                // sections.
                if (viewClick != null) {
                    builder.dismiss();
                    viewClick.onViewClick(v,
                            adapter_see.selectPosition,
                            adapter_comment.selectPosition,
                            adapter_comment_data.selectPosition);
                }
            }
        });
    }

    private void initRecyclerSee() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_view_see.setLayoutManager(layoutManager);
        recycler_view_see.setHasFixedSize(true);

        // The null check keeps one adapter across repeated show calls on the same dialog object;
        // the preset below still overwrites its selection.
        if (adapter_see == null) adapter_see = new CirclePermissionsAdapter(list_see);
        recycler_view_see.setAdapter(adapter_see);

        adapter_see.setItemViewOnClickListener(new ItemViewOnClickListener<Bean>() {
            @Override
            public void onClick(View v, Bean data, int position) {
                // Only taps on the layout_item view change the selection; other views inside an
                // item leave it alone.
                if (v.getId() == R.id.layout_item) {
                    adapter_see.selectPosition = position;
                    adapter_see.notifyDataSetChanged();
                }
            }
        });

        // Clearing first stops a second show from appending the four options again.
        list_see.clear();
        list_see.add(new Bean("所有人"));
        list_see.add(new Bean("互关好友"));
        list_see.add(new Bean("仅粉丝"));
        list_see.add(new Bean("仅自己"));
        adapter_see.notifyDataSetChanged();
        // Setting selectPosition after the list is filled preselects the stored value; for
        // example, visiblePower 2 marks the third option.
        adapter_see.selectPosition = visiblePower;
        adapter_see.notifyDataSetChanged();
    }

    private void initRecyclerComment() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_view_comment.setLayoutManager(layoutManager);
        recycler_view_comment.setHasFixedSize(true);

        if (adapter_comment == null) adapter_comment = new CirclePermissionsAdapter(list_comment);
        recycler_view_comment.setAdapter(adapter_comment);

        adapter_comment.setItemViewOnClickListener(new ItemViewOnClickListener<Bean>() {
            @Override
            public void onClick(View v, Bean data, int position) {
                if (v.getId() == R.id.layout_item) {
                    adapter_comment.selectPosition = position;
                    adapter_comment.notifyDataSetChanged();
                }

            }
        });

        list_comment.clear();
        list_comment.add(new Bean("所有人"));
        list_comment.add(new Bean("互关好友"));
        list_comment.add(new Bean("仅粉丝"));
        list_comment.add(new Bean("仅自己"));
        adapter_comment.notifyDataSetChanged();
        // Preselects the comment option the same way; for example, commentPower 0 marks the first
        // entry.
        adapter_comment.selectPosition = commentPower;
        adapter_comment.notifyDataSetChanged();
    }

    private void initRecyclerCommentData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_view_comment_data_power.setLayoutManager(layoutManager);
        recycler_view_comment_data_power.setHasFixedSize(true);

        if (adapter_comment_data == null) adapter_comment_data = new CirclePermissionsAdapter(list_comment_data);
        recycler_view_comment_data_power.setAdapter(adapter_comment_data);

        adapter_comment_data.setItemViewOnClickListener(new ItemViewOnClickListener<Bean>() {
            @Override
            public void onClick(View v, Bean data, int position) {
                if (v.getId() == R.id.layout_item) {
                    adapter_comment_data.selectPosition = position;
                    adapter_comment_data.notifyDataSetChanged();
                }
            }
        });

        list_comment_data.clear();
        list_comment_data.add(new Bean("评论内容所有人可见"));
        list_comment_data.add(new Bean("评论内容仅评论者及作者可见"));
        // Writes the default back to the field, so it remains 0 after the dialog has been shown.
        if (commentVisiblePower == null) commentVisiblePower = 0;
        adapter_comment_data.notifyDataSetChanged();
        // Unboxes the Integer; with two options, the positions this list can show are 0 and 1.
        adapter_comment_data.selectPosition = commentVisiblePower;
        adapter_comment_data.notifyDataSetChanged();
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View view, int visiblePower, int commentPower, Integer commentVisiblePower);
    }
}
