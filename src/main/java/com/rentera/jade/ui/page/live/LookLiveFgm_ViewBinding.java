/*
 * Connects a LookLiveFgm to the views of a given layout. The constructor looks up each view by id
 * under source and stores it in the matching field of the fragment. Clickable views also get a
 * listener that forwards the click to the fragment's ViewClick or buyViewClick. Each view that
 * gets a listener is kept in one of the view7f... fields, so unbind can detach the listener even
 * when the fragment has no field for that view. unbind must follow the constructor exactly once:
 * it nulls the fragment's view fields and removes every listener, and a second call throws
 * IllegalStateException.
 */
package com.rentera.jade.ui.page.live;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.agoralib.ui.VideoGridContainer;
import com.rentera.jade.R;

/**
 * Implements Unbinder so the owner can release all of these bindings through the single unbind
 * call, without touching any of the fields below.
 */
public class LookLiveFgm_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and cleared by unbind,
   * where a null value means the bindings were already released.
   */
  private LookLiveFgm target;

  /**
   * Holds the image_user_head view so unbind can remove its click listener. Each view7f... field
   * below does the same for one clickable view, in the order the constructor binds them.
   */
  private View view7f0902da;

  private View view7f090916;

  private View view7f090877;

  private View view7f090415;

  private View view7f0902a3;

  private View view7f0902bb;

  private View view7f0902b4;

  private View view7f0908d9;

  private View view7f090398;

  private View view7f0902ca;

  private View view7f090884;

  private View view7f0909cd;

  private View view7f0902c6;

  /**
   * This field, view7f090292, view7f0902c9 and view7f090946 hold image_close, image_close_close,
   * image_share and text_offer, which have no field on the fragment. They are the only references
   * unbind has for detaching those four listeners.
   */
  private View view7f090291;

  private View view7f090292;

  private View view7f0902c9;

  private View view7f090946;

  /**
   * source is the root searched for every id, and target must declare each assigned field with a
   * type the cast class fits. Lookups run one after another, so the first missing view throws and
   * stops binding, with the earlier fields already set.
   */
  public LookLiveFgm_ViewBinding(final LookLiveFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view is not of the given class. A layout change that drops or retypes a
    // view therefore fails here, when binding, instead of later.
    target.mVideoGridContainer = Utils.findRequiredViewAsType(source, R.id.live_video_grid_layout, "field 'mVideoGridContainer'", VideoGridContainer.class);
    target.recycler_view_message = Utils.findRequiredViewAsType(source, R.id.recycler_view_message, "field 'recycler_view_message'", RecyclerView.class);
    target.frame_isclose = Utils.findRequiredViewAsType(source, R.id.frame_isclose, "field 'frame_isclose'", FrameLayout.class);
    // Reused for every clickable view. Each one is fetched untyped first, so the same View object
    // can be cast into the fragment's field and also be given a listener.
    View view;
    // findRequiredView throws when the id is missing, and castView then throws if the view is not
    // an ImageView. Both report field 'image_user_head' and the ViewClick method in their message.
    view = Utils.findRequiredView(source, R.id.image_user_head, "field 'image_user_head' and method 'ViewClick'");
    target.image_user_head = Utils.castView(view, R.id.image_user_head, "field 'image_user_head'", ImageView.class);
    view7f0902da = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs. The anonymous
    // class captures the final target, which is why unbind later removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so ViewClick must tell its sources apart by view id,
        // since every ViewClick view in this constructor funnels into this one method.
        target.ViewClick(p0);
      }
    });
    target.text_user_nick = Utils.findRequiredViewAsType(source, R.id.text_user_nick, "field 'text_user_nick'", TextView.class);
    target.linear_offer = Utils.findRequiredViewAsType(source, R.id.linear_offer, "field 'linear_offer'", LinearLayout.class);
    target.linear_edit_bottom = Utils.findRequiredViewAsType(source, R.id.linear_edit_bottom, "field 'linear_edit_bottom'", LinearLayout.class);
    target.linear_edit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linear_edit'", LinearLayout.class);
    target.text_offer_money = Utils.findRequiredViewAsType(source, R.id.text_offer_money, "field 'text_offer_money'", TextView.class);
    // text_less, text_add and text_offer all route to buyViewClick, so that method must check the
    // view id to know which control fired.
    view = Utils.findRequiredView(source, R.id.text_less, "field 'text_less' and method 'buyViewClick'");
    target.text_less = Utils.castView(view, R.id.text_less, "field 'text_less'", TextView.class);
    view7f090916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add, "field 'text_add' and method 'buyViewClick'");
    target.text_add = Utils.castView(view, R.id.text_add, "field 'text_add'", TextView.class);
    view7f090877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyViewClick(p0);
      }
    });
    target.linear_offer_money = Utils.findRequiredViewAsType(source, R.id.linear_offer_money, "field 'linear_offer_money'", LinearLayout.class);
    target.edit_offer_money = Utils.findRequiredViewAsType(source, R.id.edit_offer_money, "field 'edit_offer_money'", EditText.class);
    target.text_people_look = Utils.findRequiredViewAsType(source, R.id.text_people_look, "field 'text_people_look'", TextView.class);
    target.text_people_look_1 = Utils.findRequiredViewAsType(source, R.id.text_people_look_1, "field 'text_people_look_1'", TextView.class);
    target.text_no = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'text_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_this_goods, "field 'linear_this_goods' and method 'ViewClick'");
    target.linear_this_goods = Utils.castView(view, R.id.linear_this_goods, "field 'linear_this_goods'", LinearLayout.class);
    view7f090415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_goods, "field 'image_goods' and method 'ViewClick'");
    target.image_goods = Utils.castView(view, R.id.image_goods, "field 'image_goods'", ImageView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_goods_type = Utils.findRequiredViewAsType(source, R.id.text_goods_type, "field 'text_goods_type'", TextView.class);
    target.text_goods_name = Utils.findRequiredViewAsType(source, R.id.text_goods_name, "field 'text_goods_name'", TextView.class);
    target.text_goods_price = Utils.findRequiredViewAsType(source, R.id.text_goods_price, "field 'text_goods_price'", TextView.class);
    target.text_goods_countdown = Utils.findRequiredViewAsType(source, R.id.text_goods_countdown, "field 'text_goods_countdown'", TextView.class);
    target.text_goods_buy = Utils.findRequiredViewAsType(source, R.id.text_goods_buy, "field 'text_goods_buy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_praise, "field 'image_praise' and method 'ViewClick'");
    target.image_praise = Utils.castView(view, R.id.image_praise, "field 'image_praise'", ImageView.class);
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.linear_buy_goods_tip = Utils.findRequiredViewAsType(source, R.id.linear_buy_goods_tip, "field 'linear_buy_goods_tip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_lucky_draw, "field 'image_lucky_draw' and method 'ViewClick'");
    target.image_lucky_draw = Utils.castView(view, R.id.image_lucky_draw, "field 'image_lucky_draw'", ImageView.class);
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // image1 to image4 are bound only as plain fields and get no click handling.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_follow, "field 'text_follow' and method 'ViewClick'");
    target.text_follow = Utils.castView(view, R.id.text_follow, "field 'text_follow'", TextView.class);
    view7f0908d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_comment, "field 'linear_comment' and method 'ViewClick'");
    target.linear_comment = Utils.castView(view, R.id.linear_comment, "field 'linear_comment'", LinearLayout.class);
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shop, "field 'image_shop' and method 'ViewClick'");
    target.image_shop = Utils.castView(view, R.id.image_shop, "field 'image_shop'", ImageView.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_praise_count = Utils.findRequiredViewAsType(source, R.id.text_praise_count, "field 'text_praise_count'", TextView.class);
    target.image_bg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'image_bg'", ImageView.class);
    target.image_close_head = Utils.findRequiredViewAsType(source, R.id.image_close_head, "field 'image_close_head'", ImageView.class);
    target.text_close_nick = Utils.findRequiredViewAsType(source, R.id.text_close_nick, "field 'text_close_nick'", TextView.class);
    target.text_close_app_no = Utils.findRequiredViewAsType(source, R.id.text_close_app_no, "field 'text_close_app_no'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_people = Utils.findRequiredViewAsType(source, R.id.text_people, "field 'text_people'", TextView.class);
    target.text_zan = Utils.findRequiredViewAsType(source, R.id.text_zan, "field 'text_zan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_attention, "field 'text_attention' and method 'ViewClick'");
    target.text_attention = Utils.castView(view, R.id.text_attention, "field 'text_attention'", TextView.class);
    view7f090884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_user_home, "field 'text_user_home' and method 'ViewClick'");
    target.text_user_home = Utils.castView(view, R.id.text_user_home, "field 'text_user_home'", TextView.class);
    view7f0909cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_service, "field 'image_service' and method 'ViewClick'");
    target.image_service = Utils.castView(view, R.id.image_service, "field 'image_service'", ImageView.class);
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.linear_operation_top = Utils.findRequiredViewAsType(source, R.id.linear_operation_top, "field 'linear_operation_top'", LinearLayout.class);
    target.scroll_operation = Utils.findRequiredViewAsType(source, R.id.scroll_operation, "field 'scroll_operation'", HorizontalScrollView.class);
    target.text_in_tip = Utils.findRequiredViewAsType(source, R.id.text_in_tip, "field 'text_in_tip'", TextView.class);
    target.image_join_avater = Utils.findRequiredViewAsType(source, R.id.image_join_avater, "field 'image_join_avater'", ImageView.class);
    target.linear_join = Utils.findRequiredViewAsType(source, R.id.linear_join, "field 'linear_join'", LinearLayout.class);
    // Only a listener is bound here. The description names just the method because the fragment
    // has no field for image_close, and the same holds for the next three views.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'ViewClick'");
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close_close, "method 'ViewClick'");
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "method 'ViewClick'");
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // text_offer is the third view sending clicks to buyViewClick, alongside text_less and
    // text_add.
    view = Utils.findRequiredView(source, R.id.text_offer, "method 'buyViewClick'");
    view7f090946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookLiveFgm target = this.target;
    // A second call finds target already null and throws instead of quietly repeating the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above fires on any later call.
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment keeps no views after unbinding.
    // Fragment code that reads these fields afterwards gets null.
    target.mVideoGridContainer = null;
    target.recycler_view_message = null;
    target.frame_isclose = null;
    target.image_user_head = null;
    target.text_user_nick = null;
    target.linear_offer = null;
    target.linear_edit_bottom = null;
    target.linear_edit = null;
    target.text_offer_money = null;
    target.text_less = null;
    target.text_add = null;
    target.linear_offer_money = null;
    target.edit_offer_money = null;
    target.text_people_look = null;
    target.text_people_look_1 = null;
    target.text_no = null;
    target.linear_this_goods = null;
    target.image_goods = null;
    target.text_goods_type = null;
    target.text_goods_name = null;
    target.text_goods_price = null;
    target.text_goods_countdown = null;
    target.text_goods_buy = null;
    target.image_praise = null;
    target.linear_buy_goods_tip = null;
    target.image_lucky_draw = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.text_follow = null;
    target.linear_comment = null;
    target.image_shop = null;
    target.text_praise_count = null;
    target.image_bg = null;
    target.image_close_head = null;
    target.text_close_nick = null;
    target.text_close_app_no = null;
    target.text_time = null;
    target.text_people = null;
    target.text_zan = null;
    target.text_attention = null;
    target.text_user_home = null;
    target.image_service = null;
    target.linear_operation_top = null;
    target.scroll_operation = null;
    target.text_in_tip = null;
    target.image_join_avater = null;
    target.linear_join = null;

    // Removing each listener drops the anonymous class that holds the fragment, and then the field
    // itself is nulled. All seventeen view7f... fields are handled this way, including the four
    // views that have no fragment field.
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f090916.setOnClickListener(null);
    view7f090916 = null;
    view7f090877.setOnClickListener(null);
    view7f090877 = null;
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f0908d9.setOnClickListener(null);
    view7f0908d9 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f090884.setOnClickListener(null);
    view7f090884 = null;
    view7f0909cd.setOnClickListener(null);
    view7f0909cd = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f090946.setOnClickListener(null);
    view7f090946 = null;
  }
}
