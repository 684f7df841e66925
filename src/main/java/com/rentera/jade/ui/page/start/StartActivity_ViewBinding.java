/*
 * Wires StartActivity's views and click handlers. The constructors look up text_desc and
 * linear_agreement and route clicks on text_1 and text_2 to ViewClick through debouncing
 * listeners. unbind reverses this by nulling the fields and removing both listeners, and it may
 * run only once.
 */
package com.rentera.jade.ui.page.start;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View text1View;

  private View text2View;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // When only the activity is given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
    target.linear_agreement = Utils.findRequiredViewAsType(source, R.id.linear_agreement, "field 'linear_agreement'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_1, "method 'ViewClick'");
    text1View = view;
    // DebouncingOnClickListener drops taps that follow too quickly after one already handled,
    // which guards ViewClick against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    // Both ids share one handler, and ViewClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.text_2, "method 'ViewClick'");
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_desc = null;
    target.linear_agreement = null;

    // The listeners are removed so the views no longer call into a target that has been released.
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
  }
}
