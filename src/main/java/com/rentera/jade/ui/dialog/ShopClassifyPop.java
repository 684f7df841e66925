/*
 * Shows a two-pane category picker in a popup: the left list holds every top-level entry of
 * allClassifyList and the right list holds the children of whichever entry is selected. Callers
 * fill allClassifyList and may set type, then call show, which builds the popup, wires its views
 * and selects the first top-level entry. A tap on a child, or on a deeper item that the child
 * adapter reports, dismisses the popup and passes the selected top-level entry plus the tapped
 * items to the ViewClick callback. Both adapters are created once and kept across shows, bound to
 * the same list fields.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.DensityTool;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.rentera.jade.bean.Classify;
import com.rentera.jade.ui.adapter.ShopClassifyAdapter;
import com.rentera.jade.ui.adapter.ShopClassifyChildAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopClassifyPop {

    private RecyclerView recycler_view_classify;
    private ShopClassifyAdapter adapter_classify;
    /**
     * The caller sets this before show. It is copied into list_classify on every show and is also
     * indexed directly when picking children.
     */
    public List<Classify> allClassifyList = new ArrayList<>();
    private List<Classify> list_classify = new ArrayList<>();


    private RecyclerView recycler_view_classify_child;
    private ShopClassifyChildAdapter adapter_classify_child;
    private List<Classify> list_classify_child = new ArrayList<>();

    /**
     * Top-level entry last chosen in showChildPosiiton, sent as the first argument of every
     * callback.
     */
    private Classify selectClassify;

    /**
     * A value of 1 selects the bottom-slide style and a zero bottom margin. Any other value uses
     * the builder's attribute flags and viewBottom.
     */
    public int type;

    private Context mContext;
    private PopupWindowView.Builder builder;
    private View view;
    private LinearLayout linear_root, linear_parent;
    private ViewClick viewClick;

    public View show(Context context, View anchor, ViewClick viewClick) {
        this.mContext = context;
        this.viewClick = viewClick;
        // Dismisses a popup left open by an earlier show, so one instance never keeps two on
        // screen.
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_select_shop_classify);

        if(type != 1) {
            builder.setAttrs(false, true);
            builder.viewBottom = true;
        }else{
            builder.setStyle(R.style.Pop_Bottom_Anim);
        }

        builder.show(true, anchor);
        view = builder.getView();
        ClickView();
        return view;
    }


    private void ClickView() {
        recycler_view_classify = view.findViewById(R.id.recycler_view_classify);
        recycler_view_classify_child = view.findViewById(R.id.recycler_view_classify_child);

        showParent();
        click();
        // The child list must be set up first. initRecyclerClassify ends with
        // showChildPosiiton(0), which calls notifyDataSetChanged on adapter_classify_child and
        // would fail if that adapter were still null on the first show.
        initRecyclerClassifyChild();
        initRecyclerClassify();
    }

    private void initRecyclerClassify() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_view_classify.setLayoutManager(layoutManager);
        recycler_view_classify.setHasFixedSize(true);
        // The adapter is kept across shows, while the listener below is replaced each time so it
        // always captures the current state.
        if (adapter_classify == null) {
            adapter_classify = new ShopClassifyAdapter(list_classify);
        }
        recycler_view_classify.setAdapter(adapter_classify);
        adapter_classify.setItemViewOnClickListener(new ItemViewOnClickListener<Classify>() {
            @Override
            public void onClick(View v, Classify item, int position) {
                switch (v.getId()) {
                    case R.id.layout_item:
                        adapter_classify.selectPosition = position;
                        adapter_classify.notifyDataSetChanged();

                        showChildPosiiton(position);
                        break;
                }
            }
        });

        // Refills from allClassifyList on each show so changes made between shows appear, then
        // shows the children of position 0.
        list_classify.clear();
        list_classify.addAll(allClassifyList);
        adapter_classify.notifyDataSetChanged();

        showChildPosiiton(0);
    }


    private void showChildPosiiton(int Position) {
        list_classify_child.clear();

        // A position past the end, including any position when allClassifyList is empty, leaves
        // the child list empty and selectClassify unchanged. For example, with three entries,
        // position 3 shows nothing on the right.
        if (allClassifyList.size() > Position) {
            Classify parentClassify = allClassifyList.get(Position);
            if (parentClassify != null) {
                selectClassify = parentClassify;
                List<Classify> list = parentClassify.children;
                if (list != null) {
                    list_classify_child.addAll(list);
                }
            }
        }

        adapter_classify_child.notifyDataSetChanged();
    }

    private void initRecyclerClassifyChild() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_view_classify_child.setLayoutManager(layoutManager);
        recycler_view_classify_child.setHasFixedSize(true);
        if (adapter_classify_child == null) {
            adapter_classify_child = new ShopClassifyChildAdapter(list_classify_child);
        }
        recycler_view_classify_child.setAdapter(adapter_classify_child);
        adapter_classify_child.setItemViewOnClickListener(new ItemViewOnClickListener<Classify>() {
            @Override
            public void onClick(View v, Classify item, int position) {
                switch (v.getId()) {
                    case R.id.layout_item:
                        List<Classify> grandsonList = item.children;

                        // Both branches dismiss and report the selected top-level entry and the
                        // tapped child. With no callback set, the popup stays open.
                        if (grandsonList != null && grandsonList.size() != 0) {
                            if (ShopClassifyPop.this.viewClick != null) {
                                builder.dismiss();
                                ShopClassifyPop.this.viewClick.onViewClick(v, selectClassify, item);
                            }
                        } else {
                            if (ShopClassifyPop.this.viewClick != null) {
                                builder.dismiss();
                                ShopClassifyPop.this.viewClick.onViewClick(v, selectClassify, item);
                            }
                        }


                        break;
                }

            }
        });

        // Deeper taps arrive through the child adapter with its own parent and item. The selected
        // top-level entry is prepended so the four-argument callback receives the full path.
        adapter_classify_child.setViewClick(new ShopClassifyChildAdapter.ViewClick() {
            @Override
            public void onViewClick(View v, Classify parent, Classify item) {
                switch (v.getId()) {
                    case R.id.layout_item:

                        if (ShopClassifyPop.this.viewClick != null) {
                            builder.dismiss();
                            ShopClassifyPop.this.viewClick.onViewClick(v, selectClassify, parent, item);
                        }

                        break;
                }
            }
        });
    }

    private void click() {
        linear_root = view.findViewById(R.id.linear_root);
        linear_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭弹框
                builder.dismiss();
            }
        });
    }

    private void showParent() {
        linear_parent = view.findViewById(R.id.linear_parent);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) linear_parent.getLayoutParams();
        // Height is the screen height minus 238dp. For example, a 2340px screen at density 3 gives
        // 2340 - 714 = 1626px.
        linearParams.height = DisplayTool.INSTANCE.getScreenHeight(mContext) - DensityTool.Companion.dp2px(mContext, 238);
        if (type == 1) {
            // Only type 1 clears the bottom margin; other types keep the margin from the layout.
            linearParams.bottomMargin = 0;
        }
        linear_parent.setLayoutParams(linearParams);
    }

    /**
     * The three-argument form reports a two-level pick, and the four-argument form reports a pick
     * one level deeper.
     */
    public interface ViewClick {
        void onViewClick(View v, Classify parent, Classify item);

        void onViewClick(View v, Classify parent, Classify son, Classify item);
    }
}
