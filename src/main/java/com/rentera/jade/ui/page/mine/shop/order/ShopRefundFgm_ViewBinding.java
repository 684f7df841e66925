/*
 * Connects a ShopRefundFgm instance to its inflated layout. The constructor looks up each required
 * view under source by resource id, casts it and stores it in the matching field of the target. It
 * also attaches debounced click listeners to three text views, and all three forward to
 * target.ViewClick. unbind reverses this by clearing the target fields and detaching the
 * listeners, and it works only once per binding, since a second call throws.
 */
package com.rentera.jade.ui.page.mine.shop.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopRefundFgm_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null here is how unbind detects that it
     * already ran.
     */
    private ShopRefundFgm target;

    /**
     * The three clickable views are kept here, apart from the target's fields, so unbind can still
     * reach them to detach their listeners after the target's fields are cleared.
     */
    private View view7f090979;
    private View view7f0908b3;
    private View view7f0908c0;

    public ShopRefundFgm_ViewBinding(final ShopRefundFgm target, View source) {

        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is missing from
        // the layout or the view has another type, so every id listed must exist in the inflated
        // layout.
        target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
        target.linear_time = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linear_time'", LinearLayout.class);
        target.recycler_view_goods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recycler_view_goods'", RecyclerView.class);
        target.linear_send_information = Utils.findRequiredViewAsType(source, R.id.linear_send_information, "field 'linear_send_information'", LinearLayout.class);
        target.text_audit_time = Utils.findRequiredViewAsType(source, R.id.text_audit_time, "field 'text_audit_time'", TextView.class);
        target.linear_refund_error = Utils.findRequiredViewAsType(source, R.id.linear_refund_error, "field 'linear_refund_error'", LinearLayout.class);
        target.recycler_view_image = Utils.findRequiredViewAsType(source, R.id.recycler_view_image, "field 'recycler_view_image'", RecyclerView.class);

        target.text_residue_time = Utils.findRequiredViewAsType(source, R.id.text_residue_time, "field 'text_residue_time'", TextView.class);
        target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
        target.image_store_head = Utils.findRequiredViewAsType(source, R.id.image_store_head, "field 'image_store_head'", ImageView.class);
        target.text_store_name = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'text_store_name'", TextView.class);
        target.text_reason = Utils.findRequiredViewAsType(source, R.id.text_reason, "field 'text_reason'", TextView.class);
        target.text_explain = Utils.findRequiredViewAsType(source, R.id.text_explain, "field 'text_explain'", TextView.class);
        target.text_logistics_company = Utils.findRequiredViewAsType(source, R.id.text_logistics_company, "field 'text_logistics_company'", TextView.class);
        target.text_logistics_no = Utils.findRequiredViewAsType(source, R.id.text_logistics_no, "field 'text_logistics_no'", TextView.class);
        target.text_refund_no = Utils.findRequiredViewAsType(source, R.id.text_refund_no, "field 'text_refund_no'", TextView.class);
        target.text_order_no = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'text_order_no'", TextView.class);
        target.text_apply_time = Utils.findRequiredViewAsType(source, R.id.text_apply_time, "field 'text_apply_time'", TextView.class);
        target.linear_image = Utils.findRequiredViewAsType(source, R.id.linear_image, "field 'linear_image'", LinearLayout.class);

        View view;
        // Looked up first as a plain View so one reference serves both the cast field and the
        // listener registration; the description names both the field and ViewClick so a lookup
        // failure reports both uses.
        view = Utils.findRequiredView(source, R.id.text_refused_refund, "field 'text_refused_refund' and method 'ViewClick'");
        target.text_refused_refund = Utils.castView(view, R.id.text_refused_refund, "field 'text_refused_refund'", TextView.class);
        view7f090979 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap reaches ViewClick once; the target tells the three buttons apart by the view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.text_confirm_refund, "field 'text_confirm_refund' and method 'ViewClick'");
        target.text_confirm_refund = Utils.castView(view, R.id.text_confirm_refund, "field 'text_confirm_refund'", TextView.class);
        view7f0908b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.text_delete_order, "field 'text_delete_order' and method 'ViewClick'");
        target.text_delete_order = Utils.castView(view, R.id.text_delete_order, "field 'text_delete_order'", TextView.class);
        view7f0908c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopRefundFgm target = this.target;
        // The target is copied to a local and the field nulled before anything else, so any later
        // unbind call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_status = null;
        target.linear_time = null;
        target.recycler_view_goods = null;
        target.linear_send_information = null;
        target.text_audit_time = null;
        target.linear_refund_error = null;
        target.recycler_view_image = null;

        target.text_residue_time = null;
        target.text_price = null;
        target.image_store_head = null;
        target.text_store_name = null;
        target.text_reason = null;
        target.text_explain = null;
        target.text_logistics_company = null;
        target.text_logistics_no = null;
        target.text_refund_no = null;
        target.text_order_no = null;
        target.text_apply_time = null;
        target.linear_image = null;
        target.text_refused_refund = null;
        target.text_confirm_refund = null;
        target.text_delete_order = null;

        // Each anonymous listener captures target, so removing them stops the view hierarchy from
        // keeping the fragment reachable.
        view7f090979.setOnClickListener(null);
        view7f090979 = null;

        view7f0908b3.setOnClickListener(null);
        view7f0908b3 = null;

        view7f0908c0.setOnClickListener(null);
        view7f0908c0 = null;
    }
}
