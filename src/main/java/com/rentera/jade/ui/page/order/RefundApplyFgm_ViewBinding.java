/*
 * Connects RefundApplyFgm to its layout. The constructor looks up each required view by id and
 * stores it in the matching fragment field. It then wires the reason row and the submit button to
 * the fragment's ViewClick through debouncing listeners. unbind reverses this by nulling the
 * fields and removing both listeners, and throws if called a second time.
 */
package com.rentera.jade.ui.page.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class RefundApplyFgm_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private RefundApplyFgm target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View view_5a1;
    private View view_59a;

    public RefundApplyFgm_ViewBinding(final RefundApplyFgm target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a layout mismatch shows up at bind time.
        target.recycler_view_goods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recycler_view_goods'", RecyclerView.class);
        target.recycler_view_image = Utils.findRequiredViewAsType(source, R.id.recycler_view_image, "field 'recycler_view_image'", RecyclerView.class);
        target.linear_refund_address = Utils.findRequiredViewAsType(source, R.id.linear_refund_address, "field 'linear_refund_address'", LinearLayout.class);
        target.text_refund_name = Utils.findRequiredViewAsType(source, R.id.text_refund_name, "field 'text_refund_name'", TextView.class);
        target.text_refund_mobile = Utils.findRequiredViewAsType(source, R.id.text_refund_mobile, "field 'text_refund_mobile'", TextView.class);
        target.text_refund_address = Utils.findRequiredViewAsType(source, R.id.text_refund_address, "field 'text_refund_address'", TextView.class);
        target.text_refund_money = Utils.findRequiredViewAsType(source, R.id.text_refund_money, "field 'text_refund_money'", TextView.class);
        target.text_refund_reason = Utils.findRequiredViewAsType(source, R.id.text_refund_reason, "field 'text_refund_reason'", TextView.class);
        target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
        target.edit_logistice_company = Utils.findRequiredViewAsType(source, R.id.edit_logistice_company, "field 'edit_logistice_company'", EditText.class);
        target.edit_logistice_no = Utils.findRequiredViewAsType(source, R.id.edit_logistice_no, "field 'edit_logistice_no'", EditText.class);
        view = Utils.findRequiredView(source, R.id.linear_reason, "method 'ViewClick'");
        view_5a1 = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap does not call ViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
        view_59a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RefundApplyFgm target = this.target;
        // A second unbind call throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_goods = null;
        target.recycler_view_image = null;
        target.linear_refund_address = null;
        target.text_refund_name = null;
        target.text_refund_mobile = null;
        target.text_refund_address = null;
        target.text_refund_money = null;
        target.text_refund_reason = null;
        target.edit_text = null;
        target.edit_logistice_company = null;
        target.edit_logistice_no = null;

        // Removing the listeners stops the views from calling back into the released fragment.
        view_5a1.setOnClickListener(null);
        view_5a1 = null;
        view_59a.setOnClickListener(null);
        view_59a = null;
    }
}
