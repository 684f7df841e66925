/*
 * Binds seven view fields of VideoDynamicDetailFgm, including the download progress views, to
 * source. Taps on the cancel-download icon are routed to the fragment's onClick through a
 * debouncing listener. unbind nulls the same seven fields and detaches the listener. It can run
 * only once: target is cleared first, so a second call throws IllegalStateException.
 */
package com.rentera.jade.ui.page.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.svideo.base.widget.CircleProgressBar;
import com.rentera.jade.R;

/**
 * Links VideoDynamicDetailFgm's view fields and its onClick handler to the inflated layout and
 * releases them in unbind.
 */
public class VideoDynamicDetailFgm_ViewBinding implements Unbinder {
  private VideoDynamicDetailFgm target;

  private View viewCancel;

  public VideoDynamicDetailFgm_ViewBinding(final VideoDynamicDetailFgm target, View source) {
    this.target = target;

    target.frame_parent = Utils.findRequiredViewAsType(source, R.id.frame_parent, "field 'frame_parent'", FrameLayout.class);
    target.image_title_right = Utils.findRequiredViewAsType(source, R.id.image_title_right, "field 'image_title_right'", ImageView.class);
    target.linear_top_title = Utils.findRequiredViewAsType(source, R.id.linear_top_title, "field 'linear_top_title'", LinearLayout.class);
    target.alivc_tittle_fl_download_content = Utils.findRequiredViewAsType(source, R.id.alivc_tittle_fl_download_content, "field 'alivc_tittle_fl_download_content'", FrameLayout.class);
    target.alivc_little_progress = Utils.findRequiredViewAsType(source, R.id.alivc_little_progress, "field 'alivc_little_progress'", CircleProgressBar.class);
    target.alivc_little_tv_progress = Utils.findRequiredViewAsType(source, R.id.alivc_little_tv_progress, "field 'alivc_little_tv_progress'", TextView.class);
    // The view is looked up once and serves both as the field and as the click source. If it is
    // missing, the lookup throws with a message naming both the field and the method.
    View view = Utils.findRequiredView(source, R.id.alivc_little_iv_cancel_download, "field 'alivc_little_iv_cancel_download' and method 'onClick'");
    target.alivc_little_iv_cancel_download = Utils.castView(view, R.id.alivc_little_iv_cancel_download, "field 'alivc_little_iv_cancel_download'", ImageView.class);
    // Kept apart from target so unbind can still detach the listener after target is nulled.
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDynamicDetailFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_parent = null;
    target.image_title_right = null;
    target.linear_top_title = null;
    target.alivc_tittle_fl_download_content = null;
    target.alivc_little_progress = null;
    target.alivc_little_tv_progress = null;
    target.alivc_little_iv_cancel_download = null;

    // The listener is removed after the fields because its closure holds the fragment; once it is
    // removed, the view no longer keeps the fragment reachable.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
