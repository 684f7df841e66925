/*
 * Wires a LiveInTheFgm to the views inside a root view and later undoes that wiring. The
 * constructor looks up each required view by id and stores it in the matching field of the
 * fragment. For clickable views it also installs a debouncing listener that forwards the click to
 * either the fragment's ViewClick or its ViewClickSetting method. The clickable views are also
 * kept here, so unbind can later detach their listeners. The constructor must run before the
 * fragment touches any bound field, and unbind may be called only once; afterwards every bound
 * field on the fragment is null.
 */
package com.rentera.jade.ui.page.mine.openlive;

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

import com.rentera.jade.R;

public class LiveInTheFgm_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views and click callbacks. It is set in the constructor and
   * cleared by unbind, which treats a null value here as a sign of a second call.
   */
  private LiveInTheFgm target;

  /**
   * Each of these fifteen fields keeps one view that has a click listener installed, so unbind can
   * remove that listener. Views that are only looked up, with no click handling, are not kept
   * here.
   */
  private View view7f090288;
  private View view7f0902ca;
  private View view7f0902c9;
  private View view7f090251;
  private View view7f090413;
  private View view7f0902b4;
  private View view7f0902b0;
  private View view7f0902c7;
  private View view7f0902d9;
  private View view7f090398;
  private View view7f090420;
  private View view7f090292;
  private View view7f0903a4;
  private View view7f0902de;
  private View view7f0902df;

  /**
   * Binds every view the fragment needs from source, which must be the inflated root holding all
   * the ids below. Each findRequiredView or findRequiredViewAsType call throws if the id is
   * missing, and the typed lookups also throw when the view is not of the expected class. A layout
   * change that drops or retypes a view therefore fails here at bind time rather than later with a
   * null or a bad cast. The description string passed to each lookup only feeds that error
   * message.
   */
  public LiveInTheFgm_ViewBinding(final LiveInTheFgm target, View source) {
    this.target = target;

    // Scratch variable reused by each clickable binding: it holds the looked-up view long enough
    // to cast it, remember it in a view7f field and attach the listener.
    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_edit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linear_edit'", LinearLayout.class);
    target.linear_buy_goods_tip = Utils.findRequiredViewAsType(source, R.id.linear_buy_goods_tip, "field 'linear_buy_goods_tip'", LinearLayout.class);
    // Clickable views that are also stored follow three steps: find the view, cast it into the
    // fragment field, then keep it in the matching view7f field for unbind. The description names
    // both the field and the method, so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.image_add_activity, "field 'image_add_activity' and method 'ViewClick'");
    target.image_add_activity = Utils.castView(view, R.id.image_add_activity, "field 'image_add_activity'", ImageView.class);
    view7f090288 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches the handler once. Every listener in this constructor uses it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so ViewClick must tell the buttons apart by their
        // id. image_shop, image_share, image_wx, image_wx_circle and several views further down
        // all share this one entry point.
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
    view = Utils.findRequiredView(source, R.id.image_share, "field 'image_share' and method 'ViewClick'");
    target.image_share = Utils.castView(view, R.id.image_share, "field 'image_share'", ImageView.class);
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Plain lookups with no listener: these views are only stored on the fragment and get no
    // view7f field, since unbind has nothing to detach from them.
    target.linear_parise = Utils.findRequiredViewAsType(source, R.id.linear_parise, "field 'linear_parise'", LinearLayout.class);
    target.recycler_view_goods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recycler_view_goods'", RecyclerView.class);
    target.frame_isclose = Utils.findRequiredViewAsType(source, R.id.frame_isclose, "field 'frame_isclose'", FrameLayout.class);
    target.linear_store = Utils.findRequiredViewAsType(source, R.id.linear_store, "field 'linear_store'", LinearLayout.class);
    target.frame_show_live = Utils.findRequiredViewAsType(source, R.id.frame_show_live, "field 'frame_show_live'", FrameLayout.class);
    target.frame_live_setting = Utils.findRequiredViewAsType(source, R.id.frame_live_setting, "field 'frame_live_setting'", FrameLayout.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.text_nick = Utils.findRequiredViewAsType(source, R.id.text_nick, "field 'text_nick'", TextView.class);
    target.text_app_no = Utils.findRequiredViewAsType(source, R.id.text_app_no, "field 'text_app_no'", TextView.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.text_people_look = Utils.findRequiredViewAsType(source, R.id.text_people_look, "field 'text_people_look'", TextView.class);
    target.text_people_look_1 = Utils.findRequiredViewAsType(source, R.id.text_people_look_1, "field 'text_people_look_1'", TextView.class);
    target.text_kb = Utils.findRequiredViewAsType(source, R.id.text_kb, "field 'text_kb'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.image_close_head = Utils.findRequiredViewAsType(source, R.id.image_close_head, "field 'image_close_head'", ImageView.class);
    target.text_close_nick = Utils.findRequiredViewAsType(source, R.id.text_close_nick, "field 'text_close_nick'", TextView.class);
    target.text_close_app_no = Utils.findRequiredViewAsType(source, R.id.text_close_app_no, "field 'text_close_app_no'", TextView.class);
    target.text_close_live_time = Utils.findRequiredViewAsType(source, R.id.text_close_live_time, "field 'text_close_live_time'", TextView.class);
    target.text_close_people = Utils.findRequiredViewAsType(source, R.id.text_close_people, "field 'text_close_people'", TextView.class);
    target.text_close_praise = Utils.findRequiredViewAsType(source, R.id.text_close_praise, "field 'text_close_praise'", TextView.class);
    target.text_close_money = Utils.findRequiredViewAsType(source, R.id.text_close_money, "field 'text_close_money'", TextView.class);
    target.text_close_buy_number = Utils.findRequiredViewAsType(source, R.id.text_close_buy_number, "field 'text_close_buy_number'", TextView.class);
    // image_live sends its clicks to ViewClickSetting rather than ViewClick. Which of the two
    // handlers a view uses is decided only here, so moving a button to the other handler means
    // changing which method its listener calls.
    view = Utils.findRequiredView(source, R.id.image_live, "field 'image_live' and method 'ViewClickSetting'");
    target.image_live = Utils.castView(view, R.id.image_live, "field 'image_live'", ImageView.class);
    view7f0902b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickSetting(p0);
      }
    });
    target.image_bg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'image_bg'", ImageView.class);
    target.frame_surface = Utils.findRequiredViewAsType(source, R.id.frame_surface, "field 'frame_surface'", FrameLayout.class);
    target.text_live_time = Utils.findRequiredViewAsType(source, R.id.text_live_time, "field 'text_live_time'", TextView.class);
    // image_lucky_draw also goes to ViewClickSetting, like image_live above.
    view = Utils.findRequiredView(source, R.id.image_lucky_draw, "field 'image_lucky_draw' and method 'ViewClickSetting'");
    target.image_lucky_draw = Utils.castView(view, R.id.image_lucky_draw, "field 'image_lucky_draw'", ImageView.class);
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickSetting(p0);
      }
    });
    target.text_praise_count = Utils.findRequiredViewAsType(source, R.id.text_praise_count, "field 'text_praise_count'", TextView.class);
    target.linear_effect_all = Utils.findRequiredViewAsType(source, R.id.linear_effect_all, "field 'linear_effect_all'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_wx, "field 'image_wx' and method 'ViewClick'");
    target.image_wx = Utils.castView(view, R.id.image_wx, "field 'image_wx'", ImageView.class);
    view7f0902de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_wx_circle, "field 'image_wx_circle' and method 'ViewClick'");
    target.image_wx_circle = Utils.castView(view, R.id.image_wx_circle, "field 'image_wx_circle'", ImageView.class);
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // view_left is kept as a plain View, so no cast is done and any view type with this id is
    // accepted.
    target.view_left = Utils.findRequiredView(source, R.id.view_left, "field 'view_left'");
    target.linear_operation_top = Utils.findRequiredViewAsType(source, R.id.linear_operation_top, "field 'linear_operation_top'", LinearLayout.class);
    target.scroll_operation = Utils.findRequiredViewAsType(source, R.id.scroll_operation, "field 'scroll_operation'", HorizontalScrollView.class);
    target.text_in_tip = Utils.findRequiredViewAsType(source, R.id.text_in_tip, "field 'text_in_tip'", TextView.class);
    target.image_join_avater = Utils.findRequiredViewAsType(source, R.id.image_join_avater, "field 'image_join_avater'", ImageView.class);
    target.linear_join = Utils.findRequiredViewAsType(source, R.id.linear_join, "field 'linear_join'", LinearLayout.class);
    // From here on the views are looked up only to receive a click listener. The fragment has no
    // field for them, so the description mentions only the method, and the view7f field is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.linear_comment, "method 'ViewClick'");
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_setting, "method 'ViewClick'");
    view7f0902c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_view_user, "method 'ViewClick'");
    view7f090420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_to_user, "method 'ViewClick'");
    view7f0902d9 = view;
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
    // linear_effect, linear_switch and frame_open send their clicks to ViewClickSetting, while the
    // four views bound just before them go to ViewClick.
    view = Utils.findRequiredView(source, R.id.linear_effect, "method 'ViewClickSetting'");
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_switch, "method 'ViewClickSetting'");
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_open, "method 'ViewClickSetting'");
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickSetting(p0);
      }
    });
  }

  /**
   * Releases the bindings. A second call fails with IllegalStateException; otherwise it clears
   * every view field on the fragment, then removes each click listener and drops the stored views.
   */
  @Override
  public void unbind() {
    LiveInTheFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a retry reports the bindings
    // as already cleared instead of running again.
    this.target = null;

    // Nulling the fragment's fields lets the views be collected even if the fragment outlives its
    // layout. Any fragment code that runs after unbind must not use these fields.
    target.recycler_view = null;
    target.linear_edit = null;
    target.linear_buy_goods_tip = null;
    target.image_add_activity = null;
    target.image_shop = null;
    target.image_share = null;
    target.linear_parise = null;
    target.recycler_view_goods = null;
    target.frame_isclose = null;
    target.linear_store = null;
    target.frame_show_live = null;
    target.frame_live_setting = null;
    target.image_head = null;
    target.text_nick = null;
    target.text_app_no = null;
    target.edit_title = null;
    target.text_people_look = null;
    target.text_people_look_1 = null;
    target.text_kb = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image_close_head = null;
    target.text_close_nick = null;
    target.text_close_app_no = null;
    target.text_close_live_time = null;
    target.text_close_people = null;
    target.text_close_praise = null;
    target.text_close_money = null;
    target.text_close_buy_number = null;
    target.image_live = null;
    target.image_bg = null;
    target.frame_surface = null;
    target.text_live_time = null;
    target.image_lucky_draw = null;
    target.text_praise_count = null;
    target.linear_effect_all = null;
    target.image_wx = null;
    target.image_wx_circle = null;
    target.view_left = null;
    target.linear_operation_top = null;
    target.scroll_operation = null;
    target.text_in_tip = null;
    target.image_join_avater = null;
    target.linear_join = null;

    // Removing each listener drops the link from the view to its listener, whose anonymous class
    // holds the fragment through target. A view that stays alive elsewhere then no longer keeps
    // the fragment reachable or delivers clicks to it.
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
