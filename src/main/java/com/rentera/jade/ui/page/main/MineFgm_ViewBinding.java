/*
 * Binds the MineFgm fragment's layout by resource id and routes its clicks, using ButterKnife
 * helpers. The constructor looks up every view in source, writes typed references into the
 * target's fields, and gives each clickable view a listener that forwards to target.viewOnClick.
 * Clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind undoes both steps and may run only once per binding; a second call throws.
 */
package com.rentera.jade.ui.page.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class MineFgm_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects that the
   * bindings were already cleared.
   */
  private MineFgm target;

  /**
   * Each of these View fields holds one clickable view so unbind can remove its listener,
   * including views the fragment has no field for.
   */
  private View textShopManageView;

  private View linearAddressView;

  private View imageBgView;

  private View imgScanView;

  private View imgMsgView;

  private View imgShareView;

  private View imgSettingView;

  private View tvEditInfoView;

  private View layoutUpView;

  private View layoutFanView;

  private View layoutFollowerView;

  private View layoutFriendView;

  private View layoutMyOrderView;

  private View linearMyCommentView;

  private View layoutMyCollectView;

  private View layoutMyAuctionView;

  private View layoutShoppingCarView;

  private View layoutAddressView;

  private View layoutMyWalletView;

  private View layoutIdentityAuthenticationView;

  private View layoutOpenShopView;

  private View layoutOpenLiveView;

  private View layoutMemberCenterView;

  private View layoutHelpManageShopView;

  private View imgQRcodeView;

  private View imgPullDownView;

  /**
   * Every lookup is required: a missing id or a wrong view type throws, and the quoted description
   * names the field or method in the error message. The plain fields are bound first, so a failure
   * partway leaves the target only partly bound.
   */
  public MineFgm_ViewBinding(MineFgm target, View source) {
    this.target = target;

    // Reused as a scratch slot for each clickable view: it is looked up once, then both cast into
    // the target's field and given a listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step, so a layout whose view with
    // this id has another class fails here rather than later.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.text_nick = Utils.findRequiredViewAsType(source, R.id.text_nick, "field 'text_nick'", TextView.class);
    target.image_gender = Utils.findRequiredViewAsType(source, R.id.image_gender, "field 'image_gender'", ImageView.class);
    target.text_no = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'text_no'", TextView.class);
    target.text_praise = Utils.findRequiredViewAsType(source, R.id.text_praise, "field 'text_praise'", TextView.class);
    target.text_praise_unit = Utils.findRequiredViewAsType(source, R.id.text_praise_unit, "field 'text_praise_unit'", TextView.class);
    target.text_fans = Utils.findRequiredViewAsType(source, R.id.text_fans, "field 'text_fans'", TextView.class);
    target.text_fans_unit = Utils.findRequiredViewAsType(source, R.id.text_fans_unit, "field 'text_fans_unit'", TextView.class);
    target.text_attention = Utils.findRequiredViewAsType(source, R.id.text_attention, "field 'text_attention'", TextView.class);
    target.text_attention_unit = Utils.findRequiredViewAsType(source, R.id.text_attention_unit, "field 'text_attention_unit'", TextView.class);
    target.text_friend = Utils.findRequiredViewAsType(source, R.id.text_friend, "field 'text_friend'", TextView.class);
    target.text_friend_unit = Utils.findRequiredViewAsType(source, R.id.text_friend_unit, "field 'text_friend_unit'", TextView.class);
    target.text_synopsis = Utils.findRequiredViewAsType(source, R.id.text_synopsis, "field 'text_synopsis'", TextView.class);
    target.text_location = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'text_location'", TextView.class);
    // Looked up untyped first because the same view is needed twice, once cast for the field and
    // once for the listener; the description covers both uses.
    view = Utils.findRequiredView(source, R.id.text_shop_manage, "field 'text_shop_manage' and method 'viewOnClick'");
    target.text_shop_manage = Utils.castView(view, R.id.text_shop_manage, "field 'text_shop_manage'", TextView.class);
    // The uncast reference is stored here for unbind, apart from the target's field that unbind
    // clears separately.
    textShopManageView = view;
    // DebouncingOnClickListener calls doClick only when its gate is open and shares that gate
    // across instances, so a quick second tap, even on another of these views, can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same viewOnClick, so that method has to tell the views
        // apart by their id.
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_address, "field 'linear_address' and method 'viewOnClick'");
    target.linear_address = Utils.castView(view, R.id.linear_address, "field 'linear_address'", LinearLayout.class);
    linearAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // Bound as a field only; no click handler is attached to it.
    target.linear_vip = Utils.findRequiredViewAsType(source, R.id.linear_vip, "field 'linear_vip'", LinearLayout.class);
    target.text_certificate = Utils.findRequiredViewAsType(source, R.id.text_certificate, "field 'text_certificate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_bg, "field 'image_bg' and method 'viewOnClick'");
    target.image_bg = Utils.castView(view, R.id.image_bg, "field 'image_bg'", ImageView.class);
    imageBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // Also bound without a listener, unlike image_bg just above it.
    target.image_msg_red = Utils.findRequiredViewAsType(source, R.id.image_msg_red, "field 'image_msg_red'", ImageView.class);
    // From here on the views have a click handler but no field in the target; this object's field
    // is the only reference that is kept.
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'viewOnClick'");
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_msg, "method 'viewOnClick'");
    imgMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'viewOnClick'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'viewOnClick'");
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_info, "method 'viewOnClick'");
    tvEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_up, "method 'viewOnClick'");
    layoutUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fan, "method 'viewOnClick'");
    layoutFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_follower, "method 'viewOnClick'");
    layoutFollowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friend, "method 'viewOnClick'");
    layoutFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_order, "method 'viewOnClick'");
    layoutMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_my_comment, "method 'viewOnClick'");
    linearMyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_collect, "method 'viewOnClick'");
    layoutMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_auction, "method 'viewOnClick'");
    layoutMyAuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shopping_car, "method 'viewOnClick'");
    layoutShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'viewOnClick'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_wallet, "method 'viewOnClick'");
    layoutMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_identity_authentication, "method 'viewOnClick'");
    layoutIdentityAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_open_shop, "method 'viewOnClick'");
    layoutOpenShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_open_live, "method 'viewOnClick'");
    layoutOpenLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_member_center, "method 'viewOnClick'");
    layoutMemberCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help_manage_shop, "method 'viewOnClick'");
    layoutHelpManageShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // Bound like the other click-only views; unbind clears this one as well.
    view = Utils.findRequiredView(source, R.id.img_QRcode, "method 'viewOnClick'");
    imgQRcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // Last click binding; the constructor ends with all listeners in place.
    view = Utils.findRequiredView(source, R.id.img_pull_down, "method 'viewOnClick'");
    imgPullDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  /**
   * Takes the target into a local and clears the field before any other work, so the target field
   * is null from the start of the teardown.
   */
  @Override
  public void unbind() {
    MineFgm target = this.target;
    // A second call finds the field null and throws IllegalStateException instead of acting on
    // views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets it drop its references to the layout once its view
    // is gone.
    target.view_pager = null;
    target.tabLayout = null;
    target.image_head = null;
    target.text_nick = null;
    target.image_gender = null;
    target.text_no = null;
    target.text_praise = null;
    target.text_praise_unit = null;
    target.text_fans = null;
    target.text_fans_unit = null;
    target.text_attention = null;
    target.text_attention_unit = null;
    target.text_friend = null;
    target.text_friend_unit = null;
    target.text_synopsis = null;
    target.text_location = null;
    target.text_shop_manage = null;
    target.linear_address = null;
    target.linear_vip = null;
    target.text_certificate = null;
    target.image_bg = null;
    target.image_msg_red = null;

    // The anonymous listeners capture the target, so each one is removed from its view before the
    // reference is dropped; otherwise a view that is still alive would keep the fragment reachable
    // through its listener.
    textShopManageView.setOnClickListener(null);
    textShopManageView = null;
    linearAddressView.setOnClickListener(null);
    linearAddressView = null;
    imageBgView.setOnClickListener(null);
    imageBgView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    tvEditInfoView.setOnClickListener(null);
    tvEditInfoView = null;
    layoutUpView.setOnClickListener(null);
    layoutUpView = null;
    layoutFanView.setOnClickListener(null);
    layoutFanView = null;
    layoutFollowerView.setOnClickListener(null);
    layoutFollowerView = null;
    layoutFriendView.setOnClickListener(null);
    layoutFriendView = null;
    layoutMyOrderView.setOnClickListener(null);
    layoutMyOrderView = null;
    linearMyCommentView.setOnClickListener(null);
    linearMyCommentView = null;
    layoutMyCollectView.setOnClickListener(null);
    layoutMyCollectView = null;
    layoutMyAuctionView.setOnClickListener(null);
    layoutMyAuctionView = null;
    layoutShoppingCarView.setOnClickListener(null);
    layoutShoppingCarView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutMyWalletView.setOnClickListener(null);
    layoutMyWalletView = null;
    layoutIdentityAuthenticationView.setOnClickListener(null);
    layoutIdentityAuthenticationView = null;
    layoutOpenShopView.setOnClickListener(null);
    layoutOpenShopView = null;
    layoutOpenLiveView.setOnClickListener(null);
    layoutOpenLiveView = null;
    layoutMemberCenterView.setOnClickListener(null);
    layoutMemberCenterView = null;
    layoutHelpManageShopView.setOnClickListener(null);
    layoutHelpManageShopView = null;
    imgQRcodeView.setOnClickListener(null);
    imgQRcodeView = null;
    // Last listener removal; after this, none of the views kept here holds a listener from this
    // binding.
    imgPullDownView.setOnClickListener(null);
    imgPullDownView = null;
  }
}
