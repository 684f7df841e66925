/*
 * Connects EditPersonalInfoFgm to its layout inside a given root view. The constructor looks up
 * six display views by id, writes them into the fragment's fields, and attaches a debouncing click
 * listener to each of seven rows that forwards to viewOnClick. Each clickable view is kept in a
 * field so that unbind can detach its listener later. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class EditPersonalInfoFgm_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; setting it to null is how a finished unbind is recorded.
   */
  private EditPersonalInfoFgm target;

  /**
   * These seven fields each hold one clickable row, in the order they are wired in the
   * constructor, so that unbind can reach them.
   */
  private View view7f09033f;

  private View view7f09035c;

  private View view7f09036d;

  private View view7f090350;

  private View view7f090346;

  private View view7f090354;

  private View view7f0903eb;

  @UiThread
  public EditPersonalInfoFgm_ViewBinding(final EditPersonalInfoFgm target, View source) {
    this.target = target;

    View view;
    // Each lookup searches source for the id and casts the view; the quoted text names the field
    // in the error raised if the view is missing.
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.text_nick = Utils.findRequiredViewAsType(source, R.id.text_nick, "field 'text_nick'", TextView.class);
    target.text_gender = Utils.findRequiredViewAsType(source, R.id.text_gender, "field 'text_gender'", TextView.class);
    target.text_no = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'text_no'", TextView.class);
    target.text_synopsis = Utils.findRequiredViewAsType(source, R.id.text_synopsis, "field 'text_synopsis'", TextView.class);
    target.text_city = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'text_city'", TextView.class);
    // The local view is reused for each row and stored in its field before the listener is set.
    view = Utils.findRequiredView(source, R.id.layout_avatar, "method 'viewOnClick'");
    view7f09033f = view;
    // The debouncing listener drops repeated taps that come in too quickly, so a double tap does
    // not open a popup or page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nick_name, "method 'viewOnClick'");
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yuheli_number, "method 'viewOnClick'");
    view7f09036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gander, "method 'viewOnClick'");
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'viewOnClick'");
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_introduction, "method 'viewOnClick'");
    view7f090354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // The QR code row is wired last, and all seven rows share the same viewOnClick.
    view = Utils.findRequiredView(source, R.id.linear_qrcode, "method 'viewOnClick'");
    view7f0903eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonalInfoFgm target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views that are being torn down.
    target.image_head = null;
    target.text_nick = null;
    target.text_gender = null;
    target.text_no = null;
    target.text_synopsis = null;
    target.text_city = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the fragment.
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f090354.setOnClickListener(null);
    view7f090354 = null;
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
  }
}
