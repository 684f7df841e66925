/*
 * Supplies ViewPager pages for a list of local media entries, inflating one page per entry and
 * loading its path as a preview image. Unless the type is IMAGE, the page also prepares a video
 * for the same path, which starts when the photo is tapped. The caller sets the list and type
 * before the pager asks for pages. The adapter remembers the last VideoView started so code
 * outside it can reach that view.
 */
package com.rentera.jade.ui.page.release.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import com.cn.ql.photo.media.type.MediaType;
import com.cn.ql.photo.model.MediaEntity;
import com.cn.ql.photo.widget.photoview.PhotoView;
import com.cn.ql.photo.widget.photoview.PhotoViewAttacher;
import com.rentera.frame.tool.GlideImage;
import com.rentera.jade.R;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
	private Context context;
	private LayoutInflater inflater;
	public List<MediaEntity> list;
	private MediaType mediaType;

	/**
	 * Null until a photo tap starts a video; afterwards it is the video view on whichever page was
	 * tapped most recently.
	 */
	private VideoView playVideoView;

	public MyPagerAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setList(List<MediaEntity> list) {
		this.list = list;
	}

	public void setType(MediaType mediaType) {
		this.mediaType = mediaType;
	}

	/**
	 * Reads list directly, so setList must be called before the pager uses the adapter.
	 */
	@Override
	public int getCount() {
		return list.size();
	}

	public VideoView getPlayVideoView() {
		return playVideoView;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View contentView = inflater.inflate(R.layout.item_album_show, container,
				false);
		final PhotoView image ;
		image = contentView.findViewById(R.id.image);

		final VideoView video_view = contentView.findViewById(R.id.video_view);
		contentView.findViewById(R.id.layout_item);
		final FrameLayout frame_video = contentView.findViewById(R.id.frame_video);



		String url =  list.get(position).getLocalPath();
		GlideImage.INSTANCE.loadImage(context, url , image, R.drawable.place_holder);
		// If setType was never called, mediaType is null, which is not IMAGE, so this video branch
		// runs as well.
		if (mediaType != MediaType.IMAGE) {
			frame_video.setVisibility(View.VISIBLE);
			// The video gets the same local path the preview image was loaded from.
			video_view.setVideoPath(url);
			image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					// The photo is hidden so the video shows in its place; with the photo gone,
					// its tap listener can no longer fire on this page.
					image.setVisibility(View.GONE);
					video_view.setVisibility(View.VISIBLE);
					playVideoView = video_view;
					video_view.start();
				}

				@Override
				public void onOutsidePhotoTap() {

				}
			});
		}

		// The inflated view itself is returned as the page key, which isViewFromObject compares by
		// identity.
		container.addView(contentView);
		return contentView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager discard and rebuild every page on notifyDataSetChanged, so
		// a new list or type shows at once.
		return POSITION_NONE;
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
