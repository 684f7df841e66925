/*
 * Lets a RecyclerView show a header container above, and a footer container below, whatever
 * adapter is set. setAdapter wraps the adapter: position 0 is the header, the last position is the
 * footer, and every inner item is shifted by one. While observing, the wrapper forwards the inner
 * adapter's change events with the same shift. The containers are built once and are always
 * present. With a GridLayoutManager, the span lookup gives each of them a full row.
 */
package com.rentera.frame.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 带头部和尾部的 RecyclerView：头部/尾部各是一个竖向容器，列表在两者之间
 */
public class FlyRecyclerView extends RecyclerView {

    /**
     * View types for the two containers. The inner adapter must not use these values, or its items
     * would be created as containers.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;

    public FlyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FlyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The containers exist before any adapter, so header and footer views can be added at any
        // time without notifying the adapter.
        headerContainer = container(context);
        footerContainer = container(context);
    }

    private static LinearLayout container(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams let the container serve as an item view as is; with no
        // children, it wraps to zero height.
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void addHeaderView(View view) {
        headerContainer.addView(view);
    }

    public void addFooterView(View view) {
        footerContainer.addView(view);
    }

    public ViewGroup getHeaderContainer() {
        return headerContainer;
    }

    public ViewGroup getFooterContainer() {
        return footerContainer;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // getAdapter returns the wrapper, not the adapter passed in; null clears the adapter.
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Adapter adapter = getAdapter();
        // observe(true) returns true only after a detach has stopped observing. Changes made
        // meanwhile were not forwarded, so the whole list is refreshed. On first attach,
        // setAdapter has already started observing and nothing extra happens.
        if (adapter instanceof WrapAdapter && ((WrapAdapter) adapter).observe(true)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Adapter adapter = getAdapter();
        // Stops forwarding while off screen; onAttachedToWindow resumes it.
        if (adapter instanceof WrapAdapter) ((WrapAdapter) adapter).observe(false);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            // The lookup already on the grid is captured here, so a custom lookup must be set
            // before this call. A later setSpanSizeLookup replaces this wrapper.
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Adapter adapter = getAdapter();
                    if (adapter instanceof WrapAdapter && ((WrapAdapter) adapter).isFrame(position)) {
                        // Header and footer each take the full row.
                        return grid.getSpanCount();
                    }
                    // Shifted by one, so the original lookup sees inner positions.
                    return lookup.getSpanSize(position > 0 ? position - 1 : position);
                }
            });
        }
    }

    /** 头部容器 + 原列表 + 尾部容器 */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter inner;
        private final AdapterDataObserver observer;
        private boolean observing;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Shifted by one to skip the header.
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    // Example: the inner adapter inserting 2 items at 0 becomes an insert at 1,
                    // which leaves the header at 0.
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Moves are reported as a full refresh.
                    notifyDataSetChanged();
                }
            };
        }

        boolean observe(boolean on) {
            // Registering the same observer twice makes the adapter throw IllegalStateException,
            // so repeated calls are ignored. The return value tells whether anything changed.
            if (on == observing) return false;
            observing = on;
            if (on) {
                inner.registerAdapterDataObserver(observer);
            } else {
                inner.unregisterAdapterDataObserver(observer);
            }
            return true;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            observe(true);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            observe(false);
        }

        boolean isFrame(int position) {
            // Example: three inner items give a count of five; positions 0 and 4 are frames, and 1
            // to 3 map to inner 0 to 2.
            return position == 0 || position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            // Always two more than the inner count, even when the inner adapter is empty.
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_HEADER;
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            return inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                LinearLayout c = viewType == TYPE_HEADER ? headerContainer : footerContainer;
                // The same container view is handed out each time. It is detached first because
                // RecyclerView rejects a new holder whose view already has a parent.
                if (c.getParent() instanceof ViewGroup) ((ViewGroup) c.getParent()).removeView(c);
                return new ViewHolder(c) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Containers hold their own children and need no binding.
            if (isFrame(position)) return;
            inner.onBindViewHolder(holder, position - 1);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            int type = holder.getItemViewType();
            // Only the inner adapter's holders go back to it.
            if (type != TYPE_HEADER && type != TYPE_FOOTER) inner.onViewRecycled(holder);
        }
    }
}
