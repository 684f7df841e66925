/*
 * Links the identity page fragment's fields and click handler to views in its inflated layout. The
 * constructor looks up three text labels and four clickable rows in the source view. Each row gets
 * a debouncing listener that forwards the clicked view to ViewClick. Each row is also kept in a
 * field so that unbind can remove its listener later.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class IdentityAuthenticationFgm_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private IdentityAuthenticationFgm target;

  /**
   * Each of these four fields holds one row whose click listener must be removed in unbind.
   */
  private View view7f0903c7;

  private View view7f0903ba;

  private View view7f0903bc;

  private View view7f0903cf;

  public IdentityAuthenticationFgm_ViewBinding(final IdentityAuthenticationFgm target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.text_lovers = Utils.findRequiredViewAsType(source, R.id.text_lovers, "field 'text_lovers'", TextView.class);
    target.text_industry_figures = Utils.findRequiredViewAsType(source, R.id.text_industry_figures, "field 'text_industry_figures'", TextView.class);
    target.text_industry_mentor = Utils.findRequiredViewAsType(source, R.id.text_industry_mentor, "field 'text_industry_mentor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_lovers, "method 'ViewClick'");
    view7f0903c7 = view;
    // The anonymous listener captures the final target, so it keeps the fragment reachable until
    // unbind removes it. Its debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_industry_figures, "method 'ViewClick'");
    view7f0903ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_industry_mentor, "method 'ViewClick'");
    view7f0903bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_more, "method 'ViewClick'");
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityAuthenticationFgm target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released even while the fragment lives
    // on.
    target.text_lovers = null;
    target.text_industry_figures = null;
    target.text_industry_mentor = null;

    // Removing each listener drops the reference it holds to the fragment before the stored row is
    // released.
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0903ba.setOnClickListener(null);
    view7f0903ba = null;
    view7f0903bc.setOnClickListener(null);
    view7f0903bc = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
  }
}
