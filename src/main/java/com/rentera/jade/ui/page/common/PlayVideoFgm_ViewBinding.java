/*
 * Connects the video-playing fragment's layout to its fields and click handlers, and later undoes
 * that link. The constructor looks up four typed views plus a cancel-download image that is both a
 * field and a click target, and wires a back view that only forwards clicks. Clicks on both views
 * go through debounced listeners to the fragment's onClick and ViewClick. The unbind method clears
 * every field and listener, and it may run only once per binding; a second call throws.
 */
package com.rentera.jade.ui.page.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.base.widget.CircleProgressBar;
import com.rentera.jade.R;

public class PlayVideoFgm_ViewBinding implements Unbinder {
  private PlayVideoFgm target;

  /**
   * Kept only so unbind can detach the cancel-download listener after the fragment field has been
   * nulled.
   */
  private View cancelDownloadView;

  private View viewClickView;

  public PlayVideoFgm_ViewBinding(final PlayVideoFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // VideoView, so a layout missing any of these views fails here rather than later with a null
    // field.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    target.alivc_tittle_fl_download_content = Utils.findRequiredViewAsType(source, R.id.alivc_tittle_fl_download_content, "field 'alivc_tittle_fl_download_content'", FrameLayout.class);
    target.alivc_little_progress = Utils.findRequiredViewAsType(source, R.id.alivc_little_progress, "field 'alivc_little_progress'", CircleProgressBar.class);
    target.alivc_little_tv_progress = Utils.findRequiredViewAsType(source, R.id.alivc_little_tv_progress, "field 'alivc_little_tv_progress'", TextView.class);
    // The view is found once and then cast, so the same View object becomes both the fragment
    // field and the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.alivc_little_iv_cancel_download, "field 'alivc_little_iv_cancel_download' and method 'onClick'");
    target.alivc_little_iv_cancel_download = Utils.castView(view, R.id.alivc_little_iv_cancel_download, "field 'alivc_little_iv_cancel_download'", ImageView.class);
    cancelDownloadView = view;
    // The anonymous listener captures target, so it keeps the fragment reachable from the view
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field and is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'ViewClick'");
    viewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is cleared first, so a repeated unbind sees null
    // and throws instead of clearing twice.
    PlayVideoFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_view = null;
    target.alivc_tittle_fl_download_content = null;
    target.alivc_little_progress = null;
    target.alivc_little_tv_progress = null;
    target.alivc_little_iv_cancel_download = null;

    // Listeners are removed as well as fields, because the views can outlive the binding and would
    // otherwise still call into the fragment.
    cancelDownloadView.setOnClickListener(null);
    cancelDownloadView = null;
    viewClickView.setOnClickListener(null);
    viewClickView = null;
  }
}
