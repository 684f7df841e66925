/*
 * Shows a vertical list of Auction items in a RecyclerView backed by MyBiddingAdapter. The adapter
 * wraps this fragment's own list, so the list's contents are what it draws when notified. An
 * item-click listener is registered on the adapter.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.jade.R;
import com.rentera.jade.bean.Auction;
import com.rentera.jade.ui.adapter.MyBiddingAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAuctionChildFgm extends BaseControllerFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private MyBiddingAdapter adapter;
    /**
     * Passed to the adapter by reference, so the adapter shows whatever this list holds when
     * notified.
     */
    private List<Auction> list = new ArrayList<>();

    @Override
    public void InitView() {
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        // A fixed size tells the RecyclerView that changes to its items do not resize the view
        // itself.
        recycler_view.setHasFixedSize(true);
        // The adapter is created only once and reused if initRecycler runs again, so it keeps the
        // same list.
        if (adapter == null) {
            adapter = new MyBiddingAdapter(list);
        }
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Auction>() {
            @Override
            public void onClick(View view, Auction bean, int position) {
                switch (view.getId()) {

                }
            }
        });
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_my_auction_child;
    }
}
