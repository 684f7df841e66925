/*
 * A bottom popup for entering a bid, using the p_offer_edit layout. It also lists the user's
 * earlier offers in a two-column grid. The caller sets offers and then calls show() with an anchor
 * view and a ViewClick. ClickView shows either the offer list or a "no offers" hint. initRecycler
 * copies offers into the adapter's own list. On submit, the trimmed text is checked only for
 * emptiness and is passed to the callback as a string.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.ToastTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.rentera.jade.bean.Offer;
import com.rentera.jade.ui.adapter.AuctionOfferMyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与竞拍
 */
public class OfferEditPop {
    private Context mContext;
    private View view;
    private PopupWindowView.Builder builder;
    /**
     * Supplied by the caller and may be null. It is read only during show(), so later changes need
     * another show().
     */
    public List<Offer> offers = new ArrayList<>();
    private RecyclerView recycler_view;
    private AuctionOfferMyAdapter adapter;

    private EditText edit_text;
    private TextView text_no_offer;
    private LinearLayout linear_my_offer;
    /**
     * The list backing the adapter, owned by this class. It keeps the same reference, and each
     * show clears and refills it.
     */
    private List<Offer> list = new ArrayList<>();

    /**
     * Each call replaces the stored callback and closes any earlier popup before inflating a new
     * one.
     */
    public View show(Context mContext, View view, ViewClick viewClick) {
        this.mContext = mContext;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(mContext, R.layout.p_offer_edit);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, view);
        this.view = builder.getView();
        ClickView();
        return this.view;

    }

    private void ClickView() {
        edit_text = view.findViewById(R.id.edit_text);
        text_no_offer = view.findViewById(R.id.text_no_offer);
        linear_my_offer = view.findViewById(R.id.linear_my_offer);
        recycler_view = view.findViewById(R.id.recycler_view);

        // Both views are hidden first and then one is shown. A null or empty offers shows
        // text_no_offer, and a list with items shows linear_my_offer.
        text_no_offer.setVisibility(View.GONE);
        linear_my_offer.setVisibility(View.GONE);


        if (offers != null) {
            if (offers.size() > 0) {
                linear_my_offer.setVisibility(View.VISIBLE);
            } else {
                text_no_offer.setVisibility(View.VISIBLE);
            }
        } else {
            text_no_offer.setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();

            }
        });
        view.findViewById(R.id.text_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of trim, input of only spaces counts as empty and triggers the toast.
                // The text is not parsed, so any non-empty string reaches the callback.
                String price = edit_text.getText().toString().trim();
                if (StringUtils.isEmpty(price)) {
                    ToastTool.showToast(mContext, "请输入竞拍价格");
                    return;
                }
                // With no callback set, the popup stays open and the click has no effect.
                if (viewClick != null) {
                    builder.dismiss();
                    viewClick.onViewClick(v,price);
                }
            }
        });
        initRecycler();
    }

    /**
     * 用户竞拍记录
     */
    private void initRecycler() {

        // A new layout manager is needed each time because the RecyclerView comes from a freshly
        // inflated view. The adapter is reused across shows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);

        if (adapter == null) {
            adapter = new AuctionOfferMyAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Offer>() {
            @Override
            public void onClick(View v, Offer offer, int i) {
                v.getId();
            }

        });

        // The backing list is refilled in place and the adapter is told to redraw. This keeps the
        // same list object the adapter was built with.
        list.clear();
        if (offers != null) {
            list.addAll(offers);
        }
        adapter.notifyDataSetChanged();
    }


    private ViewClick viewClick;

    public interface ViewClick {
        void onViewClick(View view,String price);
    }

}
