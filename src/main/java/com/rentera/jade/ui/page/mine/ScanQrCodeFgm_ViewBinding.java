/*
 * Binds ScanQrCodeFgm's preview surface and capture overlay fields, and sends debounced clicks on
 * the back image to its ViewClick. The back view gets no field on the target, so this binding
 * alone keeps it for unbind. unbind nulls both fields, removes that listener, and throws if it is
 * called twice.
 */
package com.rentera.jade.ui.page.mine;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.rentera.widget.scan.CaptureView;

public class ScanQrCodeFgm_ViewBinding implements Unbinder {
  private ScanQrCodeFgm target;

  private View view7f0902d6;

  public ScanQrCodeFgm_ViewBinding(final ScanQrCodeFgm target, View source) {
    this.target = target;

    View view;
    target.previewSv = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'previewSv'", SurfaceView.class);
    target.captureView = Utils.findRequiredViewAsType(source, R.id.cv_capture, "field 'captureView'", CaptureView.class);
    // Found only for its click handler, so only the method is named in the error text.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanQrCodeFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewSv = null;
    target.captureView = null;

    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
  }
}
