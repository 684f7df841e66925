// Stand-in for the Aliyun short-video demo's LittleVideoListAdapter (com.aliyun.apsara.alivclittlevideo),
// which is not served: the plain list adapter, one cover picture and play icon per page.
package com.aliyun.apsara.alivclittlevideo.view.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsara.alivclittlevideo.view.video.videolist.BaseVideoListAdapter;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.IVideoSourceModel;

public class LittleVideoListAdapter extends BaseVideoListAdapter<LittleVideoListAdapter.MyHolder, IVideoSourceModel> {

    public LittleVideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView cover = new ImageView(parent.getContext());
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView play = new ImageView(parent.getContext());
        play.setImageResource(android.R.drawable.ic_media_play);
        play.setVisibility(View.GONE);
        root.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new MyHolder(root, cover, play);
    }

    public static final class MyHolder extends BaseHolder {
        private final ImageView cover;
        private final ImageView play;

        MyHolder(FrameLayout root, ImageView cover, ImageView play) {
            super(root);
            this.cover = cover;
            this.play = play;
        }

        @Override
        public ImageView getCoverView() {
            return cover;
        }

        @Override
        public ViewGroup getContainerView() {
            return (ViewGroup) itemView;
        }

        @Override
        public ImageView getPlayIcon() {
            return play;
        }
    }
}
