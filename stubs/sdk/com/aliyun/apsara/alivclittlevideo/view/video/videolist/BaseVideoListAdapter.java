// Stand-in for the Aliyun short-video demo's BaseVideoListAdapter (com.aliyun.apsara.alivclittlevideo),
// which is not served: the RecyclerView adapter of the full-screen video list; it shows each
// item's cover picture. Videos are not played here.
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoListAdapter<VH extends BaseVideoListAdapter.BaseHolder, T extends IVideoSourceModel>
        extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> list = new ArrayList<>();

    public BaseVideoListAdapter(Context context) {
        this.context = context;
    }

    void setData(List<T> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    void addMoreData(List<T> data) {
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ImageView cover = holder.getCoverView();
        String url = list.get(position).getFirstFrame();
        if (cover != null && !TextUtils.isEmpty(url)) {
            Glide.with(cover).load(url).into(cover);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public abstract static class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

        public abstract ImageView getCoverView();

        public abstract ViewGroup getContainerView();

        public abstract ImageView getPlayIcon();
    }
}
