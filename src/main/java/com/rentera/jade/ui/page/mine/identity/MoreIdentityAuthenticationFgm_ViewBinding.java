/*
 * Links the more-identity page fragment's fields and click handler to views in its inflated
 * layout. The constructor looks up three real-name panels, four certificate badges and two
 * real-name text labels, and assigns them to the fragment. It then finds five clickable views: the
 * real-name link and four certification rows. Each gets a debouncing listener that passes the
 * clicked view to ViewClick, and each is stored so unbind can detach it. unbind reverses all of
 * this once, then refuses a second call.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class MoreIdentityAuthenticationFgm_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can null the fragment's fields; setting it to null marks the bindings as
   * cleared.
   */
  private MoreIdentityAuthenticationFgm target;

  /**
   * These five fields each hold one clicked view; without them unbind could not reach the views to
   * remove their listeners.
   */
  private View view7f0909be;

  private View view7f090392;

  private View view7f0903a7;

  private View view7f09038c;

  private View view7f0903b9;

  public MoreIdentityAuthenticationFgm_ViewBinding(
      final MoreIdentityAuthenticationFgm target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the layout has no view with
    // that id or the view is not of the given class. The fragment's ViewClick reads the visibility
    // of the real-name data panel bound here, so this id must match the panel that
    // showIndentityResult toggles.
    target.linear_real_name_null = Utils.findRequiredViewAsType(source, R.id.linear_real_name_null, "field 'linear_real_name_null'", LinearLayout.class);
    target.linear_real_name_data = Utils.findRequiredViewAsType(source, R.id.linear_real_name_data, "field 'linear_real_name_data'", LinearLayout.class);
    target.linear_real_name_audit = Utils.findRequiredViewAsType(source, R.id.linear_real_name_audit, "field 'linear_real_name_audit'", LinearLayout.class);
    target.text_career_expert = Utils.findRequiredViewAsType(source, R.id.text_career_expert, "field 'text_career_expert'", TextView.class);
    target.text_engraver = Utils.findRequiredViewAsType(source, R.id.text_engraver, "field 'text_engraver'", TextView.class);
    target.text_assayer = Utils.findRequiredViewAsType(source, R.id.text_assayer, "field 'text_assayer'", TextView.class);
    target.text_industry_craftsman = Utils.findRequiredViewAsType(source, R.id.text_industry_craftsman, "field 'text_industry_craftsman'", TextView.class);
    target.text_real_name = Utils.findRequiredViewAsType(source, R.id.text_real_name, "field 'text_real_name'", TextView.class);
    target.text_idcard = Utils.findRequiredViewAsType(source, R.id.text_idcard, "field 'text_idcard'", TextView.class);
    // The real-name link is bound the same way as the rows; ViewClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.text_to_real_name, "method 'ViewClick'");
    view7f0909be = view;
    // Each listener captures the final target and forwards the clicked view, so the fragment stays
    // reachable from the view until unbind removes the listener. The debouncing base drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_career_expert, "method 'ViewClick'");
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_engraver, "method 'ViewClick'");
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_assayer, "method 'ViewClick'");
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_industry_craftsman, "method 'ViewClick'");
    view7f0903b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreIdentityAuthenticationFgm target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine view fields are nulled so the fragment no longer holds views from a destroyed
    // layout.
    target.linear_real_name_null = null;
    target.linear_real_name_data = null;
    target.linear_real_name_audit = null;
    target.text_career_expert = null;
    target.text_engraver = null;
    target.text_assayer = null;
    target.text_industry_craftsman = null;
    target.text_real_name = null;
    target.text_idcard = null;

    // Each listener is removed before its stored view is dropped, which breaks the link from the
    // view back to the fragment.
    view7f0909be.setOnClickListener(null);
    view7f0909be = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f0903b9.setOnClickListener(null);
    view7f0903b9 = null;
  }
}
