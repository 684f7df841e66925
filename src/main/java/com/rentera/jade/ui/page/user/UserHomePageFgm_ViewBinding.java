/*
 * Butter Knife binding that finds the views of UserHomePageFgm inside the inflated layout
 * `source`, stores them in the fragment's fields, and forwards taps on twelve of them to the
 * fragment's single ViewClick method. The constructor does all lookups at once, so a required id
 * that is missing or has the wrong type fails right there rather than on first use. Every view
 * that gets a click listener is also kept in a field of this binding, so that unbind can detach it
 * later. unbind works once: it nulls the fragment's view fields and removes every listener this
 * class set.
 */
package com.rentera.jade.ui.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class UserHomePageFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared, and unbind throws if it
   * sees that.
   */
  private UserHomePageFgm target;

  /**
   * view7f090994 keeps the text_shop_manage view. It and each of the eleven view7f… fields below
   * keep one clickable view, so unbind can reach it even when the fragment has no field for it.
   */
  private View view7f090994;

  private View view7f090919;

  private View view7f0902bc;

  private View view7f090884;

  private View view7f090966;

  private View view7f0902e3;

  private View view7f0902f1;

  private View view7f0902ed;

  private View view7f0902ec;

  private View view7f09034b;

  private View view7f09034d;

  private View view7f0909bb;

  /**
   * source must be the root the layout was inflated into, because every id is searched for under
   * it. The first id that is absent or of the wrong class stops binding with an
   * IllegalStateException.
   */
  public UserHomePageFgm_ViewBinding(final UserHomePageFgm target, View source) {
    this.target = target;

    // A temporary that is reused for each clickable view in turn; its value only matters until the
    // matching view7f… field copies it.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming 'tab_layout' in the message, if
    // the id is not found or the view is not a TabLayout.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // A view that needs both a field and a click listener is looked up once as a plain View and
    // then cast. This makes sure the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.text_shop_manage, "field 'text_shop_manage' and method 'ViewClick'");
    target.text_shop_manage = Utils.castView(view, R.id.text_shop_manage, "field 'text_shop_manage'", TextView.class);
    // Kept here so unbind can later remove the listener from this exact view.
    view7f090994 = view;
    // The anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind clears the listener. Taps are debounced before doClick runs. All twelve listeners
    // call the same ViewClick, so the fragment has to tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_live, "field 'text_live' and method 'ViewClick'");
    target.text_live = Utils.castView(view, R.id.text_live, "field 'text_live'", TextView.class);
    view7f090919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.text_nick = Utils.findRequiredViewAsType(source, R.id.text_nick, "field 'text_nick'", TextView.class);
    target.text_app_no = Utils.findRequiredViewAsType(source, R.id.text_app_no, "field 'text_app_no'", TextView.class);
    target.image_sex = Utils.findRequiredViewAsType(source, R.id.image_sex, "field 'image_sex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_qrcode, "field 'image_qrcode' and method 'ViewClick'");
    target.image_qrcode = Utils.castView(view, R.id.image_qrcode, "field 'image_qrcode'", ImageView.class);
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_attention, "field 'text_attention' and method 'ViewClick'");
    target.text_attention = Utils.castView(view, R.id.text_attention, "field 'text_attention'", TextView.class);
    view7f090884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_private, "field 'text_private' and method 'ViewClick'");
    target.text_private = Utils.castView(view, R.id.text_private, "field 'text_private'", TextView.class);
    view7f090966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    target.linear_vip = Utils.findRequiredViewAsType(source, R.id.linear_vip, "field 'linear_vip'", LinearLayout.class);
    target.text_certificate = Utils.findRequiredViewAsType(source, R.id.text_certificate, "field 'text_certificate'", TextView.class);
    target.text_synopsis = Utils.findRequiredViewAsType(source, R.id.text_synopsis, "field 'text_synopsis'", TextView.class);
    target.linear_address = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linear_address'", LinearLayout.class);
    target.text_location = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'text_location'", TextView.class);
    target.text_praise = Utils.findRequiredViewAsType(source, R.id.text_praise, "field 'text_praise'", TextView.class);
    target.text_praise_unit = Utils.findRequiredViewAsType(source, R.id.text_praise_unit, "field 'text_praise_unit'", TextView.class);
    target.text_fans = Utils.findRequiredViewAsType(source, R.id.text_fans, "field 'text_fans'", TextView.class);
    target.text_fans_unit = Utils.findRequiredViewAsType(source, R.id.text_fans_unit, "field 'text_fans_unit'", TextView.class);
    target.text_follow = Utils.findRequiredViewAsType(source, R.id.text_follow, "field 'text_follow'", TextView.class);
    target.text_follow_unit = Utils.findRequiredViewAsType(source, R.id.text_follow_unit, "field 'text_follow_unit'", TextView.class);
    target.image_bg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'image_bg'", ImageView.class);
    // img_back and the five views after it get only a click listener and are never assigned to the
    // fragment; the view7f… fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'ViewClick'");
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'ViewClick'");
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pull_down, "method 'ViewClick'");
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_msg, "method 'ViewClick'");
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fan, "method 'ViewClick'");
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_follower, "method 'ViewClick'");
    view7f09034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_to_location, "method 'ViewClick'");
    view7f0909bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
  }

  /**
   * Must be called at most once, after the fragment's view is no longer needed. After it runs, any
   * fragment code that reads these view fields gets null.
   */
  @Override
  public void unbind() {
    UserHomePageFgm target = this.target;
    // A second call reaches this line with a null target and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a call that comes in later fails the check above even if
    // this call stops partway through.
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.text_shop_manage = null;
    target.text_live = null;
    target.image_head = null;
    target.text_nick = null;
    target.text_app_no = null;
    target.image_sex = null;
    target.image_qrcode = null;
    target.text_attention = null;
    target.text_private = null;
    target.linear_vip = null;
    target.text_certificate = null;
    target.text_synopsis = null;
    target.linear_address = null;
    target.text_location = null;
    target.text_praise = null;
    target.text_praise_unit = null;
    target.text_fans = null;
    target.text_fans_unit = null;
    target.text_follow = null;
    target.text_follow_unit = null;
    target.image_bg = null;

    // Removing each listener drops the captured fragment reference that the view was holding.
    // Nulling the field then releases the view from this binding.
    view7f090994.setOnClickListener(null);
    view7f090994 = null;
    view7f090919.setOnClickListener(null);
    view7f090919 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f090884.setOnClickListener(null);
    view7f090884 = null;
    view7f090966.setOnClickListener(null);
    view7f090966 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
    view7f0909bb.setOnClickListener(null);
    view7f0909bb = null;
  }
}
