/*
 * Shows a store's qualification preview: the store type, the bond amount and a two-column grid of
 * up to four qualification strings. InitView must run first to build the grid and its adapter.
 * setStoreDetail then fills the text views, refills the adapter's list in place and notifies the
 * adapter. Tapping the contact row posts a ContactStore event through EventTool rather than acting
 * locally.
 */
package com.rentera.jade.ui.page.mine.shop.preview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.ContactStore;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.StoreDetail;
import com.rentera.jade.ui.adapter.BusinessQualificationAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreViewQualificationFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.text_store_type)
    TextView text_store_type;
    @BindView(R.id.text_bond)
    TextView text_bond;
    @BindView(R.id.text_isrelease)
    TextView text_isrelease;
    @BindView(R.id.textStoreType)
    TextView textStoreType;

    private BusinessQualificationAdapter adapter;
    /**
     * List handed to the adapter; setStoreDetail clears and refills this same object rather than
     * replacing it, then calls notifyDataSetChanged.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public void InitView() {
        initRecycler();
    }

    @OnClick({R.id.linear_contact})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_contact:
                ContactStore contactStore = new ContactStore();
                // The event carries no data of its own; what happens next is up to whoever listens
                // on EventTool.
                EventTool.getInstance().send(contactStore);
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_preview_qualification;
    }

    private void initRecycler() {
        final GridLayoutManager manager = new GridLayoutManager(act, 2);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        // The null check keeps an existing adapter, and the entries in its list, if InitView runs
        // again on a recreated view.
        if (adapter == null) {
            adapter = new BusinessQualificationAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
            @Override
            public void onClick(View v, String t, int position) {
                switch (v.getId()) {
                }
            }
        });
    }

    public void setStoreDetail(StoreDetail storeDetail) {
        // A null view means the layout is not bound yet or has already been unbound; the detail is
        // then dropped, not stored, so it has to be passed in again once the view exists.
        if (text_store_type == null) {
            return;
        }

        text_store_type.setText(Result.getStoreType(storeDetail.storeType));
        text_bond.setText("¥" + StringUtils.reserve2(storeDetail.bond));

        if (storeDetail.storeType == 0) {
            textStoreType.setVisibility(View.GONE);
        } else {
            textStoreType.setVisibility(View.VISIBLE);
        }

        String intelligence1 = storeDetail.intelligence1;
        String intelligence2 = storeDetail.intelligence2;
        String intelligence3 = storeDetail.intelligence3;
        String intelligence4 = storeDetail.intelligence4;

        // Empty qualification fields are skipped, so the grid holds zero to four cells in field
        // order; for example, with intelligence2 and intelligence4 empty the list becomes
        // intelligence1 then intelligence3, filling one row of two cells.
        list.clear();
        if (!StringUtils.isEmpty(intelligence1)) {
            list.add(intelligence1);
        }
        if (!StringUtils.isEmpty(intelligence2)) {
            list.add(intelligence2);
        }
        if (!StringUtils.isEmpty(intelligence3)) {
            list.add(intelligence3);
        }
        if (!StringUtils.isEmpty(intelligence4)) {
            list.add(intelligence4);
        }
        adapter.notifyDataSetChanged();
    }
}
