/*
 * Connects a SettingFgm to its inflated layout with ButterKnife. It stores the cache label and the
 * privacy-setting row in the fragment's fields. It routes clicks on twelve views to viewOnclick,
 * whose switch picks the action by view id. Each clickable view is kept in a field here so unbind
 * can detach its listener, and unbind also clears the fragment's two view fields. Binding fails at
 * construction if any of the thirteen ids is missing, and unbind may be called only once.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SettingFgm_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind nulls it, so a second unbind throws.
   */
  private SettingFgm target;

  /**
   * Kept only so unbind can remove the click listener from layout_privacy_setting; each view field
   * below plays the same role for its own row.
   */
  private View view7f090365;

  private View view7f090345;

  private View view7f090344;

  private View view7f090368;

  private View view7f09033c;

  private View view7f09034c;

  private View view7f09012d;

  private View view7f09033e;

  private View view7f090364;

  private View view7f090347;

  private View view7f090356;

  private View view7f090361;

  public SettingFgm_ViewBinding(final SettingFgm target, View source) {
    this.target = target;

    View view;
    // text_cache has no click handler, so it needs only a typed lookup and no field here.
    target.text_cache = Utils.findRequiredViewAsType(source, R.id.text_cache, "field 'text_cache'", TextView.class);
    // layout_privacy_setting is both a fragment field and clickable. It is looked up once, cast to
    // LinearLayout for the field and then given the listener; castView fails with the quoted
    // description if the view has another type.
    view = Utils.findRequiredView(source, R.id.layout_privacy_setting, "field 'layout_privacy_setting' and method 'viewOnclick'");
    target.layout_privacy_setting = Utils.castView(view, R.id.layout_privacy_setting, "field 'layout_privacy_setting'", LinearLayout.class);
    view7f090365 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the re-enable
    // step it posts to the main thread has run, so a quick double tap opens a page or dialog only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    // From here on each row is bound for its click only; the fragment keeps no field for it, and
    // every row uses the same debounced listener.
    view = Utils.findRequiredView(source, R.id.layout_change_pwd, "method 'viewOnclick'");
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_bind_phone, "method 'viewOnclick'");
    view7f090344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_withdraw_pwd, "method 'viewOnclick'");
    view7f090368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about_us, "method 'viewOnclick'");
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'viewOnclick'");
    view7f09034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'viewOnclick'");
    view7f09012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_agreement, "method 'viewOnclick'");
    view7f09033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_privacy_policy, "method 'viewOnclick'");
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_cache, "method 'viewOnclick'");
    view7f090347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logout, "method 'viewOnclick'");
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_platform_service, "method 'viewOnclick'");
    view7f090361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling target before anything else is what makes a second call throw
    // rather than act on cleared state.
    SettingFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these two fragment fields were set by the constructor, so only they are cleared.
    target.text_cache = null;
    target.layout_privacy_setting = null;

    // Removing each listener drops the reference it holds to the fragment, so the views no longer
    // keep the fragment reachable.
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
    view7f090368.setOnClickListener(null);
    view7f090368 = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
    view7f090364.setOnClickListener(null);
    view7f090364 = null;
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
  }
}
