/*
 * Base adapter for RecyclerView that holds the item list and the click and long-click listeners.
 * Subclasses map a view type to a layout through layoutId, and getView inflates the row for it.
 * setDatas swaps the list and triggers a full refresh.
 */
package com.rentera.frame.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.listener.itemclick.ItemViewOnLongClickListener;

import java.util.List;

/**
 * 列表适配器基类：持有数据、条目点击监听，按 layoutId(viewType) 创建条目视图
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Kept by reference and may be null, in which case getItemCount reports zero. Callers that
     * change the list in place must notify the adapter themselves.
     */
    private List<T> datas;

    /**
     * 在 getView 中取自 parent
     */
    protected Context context;

    /**
     * 默认是空实现，子类可直接交给 BaseItemViewOnClick
     */
    protected ItemViewOnClickListener<T> itemViewOnClickListener = new ItemViewOnClickListener<T>() {
        // The no-op defaults let subclasses call the listeners without null checks.
        @Override
        public void onClick(View v, T item, int position) {
        }
    };

    protected ItemViewOnLongClickListener<T> itemViewOnLongClickListener = new ItemViewOnLongClickListener<T>() {
        @Override
        public void onClick(View v, T item, int position) {
        }
    };

    public BaseRecyclerAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract int layoutId(int viewType);

    public View getView(ViewGroup parent, int viewType) {
        // context is taken from the parent on each inflate, so it stays null until the first row
        // view is created.
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself.
        return LayoutInflater.from(context).inflate(layoutId(viewType), parent, false);
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        // Reports a full data change, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setItemViewOnClickListener(ItemViewOnClickListener<T> listener) {
        // A null listener is ignored, so the field never holds null.
        if (listener != null) {
            this.itemViewOnClickListener = listener;
        }
    }

    public void setItemViewOnLongClickListener(ItemViewOnLongClickListener<T> listener) {
        if (listener != null) {
            this.itemViewOnLongClickListener = listener;
        }
    }

    /**
     * null 时返回 ""
     */
    public String getStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * 为空时返回 def
     */
    public String getStr(String str, String def) {
        // For example, getStr("", "none") gives "none", and getStr(null, null) gives "".
        return (str == null || str.length() == 0) ? (def == null ? "" : def) : str;
    }
}
