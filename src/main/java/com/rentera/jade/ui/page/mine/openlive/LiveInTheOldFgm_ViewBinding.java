/*
 * Binds a live-page fragment to its inflated layout by finding each view by id and storing it in a
 * field on the target fragment. It also attaches click listeners that route taps to one of two
 * fragment handlers, ViewClick or ViewClickSetting. The constructor does all the lookups at once,
 * and unbind() reverses them: it nulls the fragment's view fields and detaches every listener. The
 * binding holds the target between the two calls, and unbind() may be called only once. The fields
 * named view7f... exist only so those listeners can be removed later.
 */
package com.rentera.jade.ui.page.mine.openlive;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.agoralib.ui.VideoGridContainer;
import com.rentera.jade.R;

public class LiveInTheOldFgm_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in. It stays set until unbind() clears it, and unbind() uses a
     * null value here to detect that it has already run.
     */
    private LiveInTheOldFgm target;

    /**
     * Each of these holds a view that got a click listener, including views that have no field on
     * the fragment. unbind() detaches listeners through them, so every view given a listener in
     * the constructor must be stored in one of these fields.
     */
    private View view7f090288;
    private View view7f0902c9;
    private View view7f0902b0;
    private View view7f090398;
    private View view7f0902c7;
    private View view7f090420;
    private View view7f0902d9;
    private View view7f090292;
    private View view7f0903a4;
    private View view7f090413;
    private View view7f090251;

    /**
     * `source` must be the root containing every listed id. Each lookup is a required one, so if
     * an id is missing or a view has the wrong type, ButterKnife throws and binding stops partway.
     * Fields assigned before the failure stay set on the target.
     */
    public LiveInTheOldFgm_ViewBinding(final LiveInTheOldFgm target, View source) {
        this.target = target;

        // A scratch variable reused for every view that needs both a fragment field and a
        // listener, or only a listener.
        View view;
        target.mVideoGridContainer = Utils.findRequiredViewAsType(source, R.id.live_video_grid_layout, "field 'mVideoGridContainer'", VideoGridContainer.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.linear_edit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linear_edit'", LinearLayout.class);
        target.linear_buy_goods_tip = Utils.findRequiredViewAsType(source, R.id.linear_buy_goods_tip, "field 'linear_buy_goods_tip'", LinearLayout.class);
        // The view is found uncast first and then cast for the fragment field. The uncast
        // reference is kept for the listener field. The description names both the field and the
        // method, so a lookup failure reports both uses of the id.
        view = Utils.findRequiredView(source, R.id.image_add_activity, "field 'image_add_activity' and method 'ViewClick'");
        target.image_add_activity = Utils.castView(view, R.id.image_add_activity, "field 'image_add_activity'", ImageView.class);
        view7f090288 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. The
        // clicked view is passed through so ViewClick can tell which control fired by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        // Views bound this way get a fragment field but no listener, so unbind() only has to null
        // them.
        target.image_shop = Utils.findRequiredViewAsType(source, R.id.image_shop, "field 'image_shop'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_share, "field 'image_share' and method 'ViewClick'");
        target.image_share = Utils.castView(view, R.id.image_share, "field 'image_share'", ImageView.class);
        view7f0902c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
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
        // image_live goes to ViewClickSetting rather than ViewClick. ViewClickSetting receives
        // image_live, linear_effect, linear_switch and frame_open. ViewClick receives
        // image_add_activity, image_share, linear_comment, image_setting, linear_view_user,
        // image_to_user and image_close_close.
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
        target.surface_view = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surface_view'", SurfaceView.class);
        // From here on, views are bound only for clicks and get no fragment field. The view7f...
        // field is the only place their reference is kept, and the lookup still throws if the id
        // is absent.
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
        // The last three listeners all call ViewClickSetting, so that handler must handle the ids
        // of linear_effect, linear_switch and frame_open as well as image_live.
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

    @Override
    public void unbind() {
        LiveInTheOldFgm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the view tree. The fragment
        // object can then outlive its views without keeping them in memory.
        target.mVideoGridContainer = null;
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
        target.surface_view = null;

        // Each listener is an anonymous class that captures the fragment. Setting it to null
        // before clearing the field stops the view from keeping the fragment reachable. Calling
        // setOnClickListener on an already-nulled field would throw, so these calls can't be
        // repeated.
        view7f090288.setOnClickListener(null);
        view7f090288 = null;
        view7f0902c9.setOnClickListener(null);
        view7f0902c9 = null;
        view7f0902b0.setOnClickListener(null);
        view7f0902b0 = null;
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
