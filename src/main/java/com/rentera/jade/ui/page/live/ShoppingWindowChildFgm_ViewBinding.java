/*
 * ButterKnife-style binder for ShoppingWindowChildFgm. The constructor finds the list, offer
 * panel, stepper views, price text, input field and empty-state text in the root view and assigns
 * them to the fragment. Clicks on minus, plus and the offer button all go to ViewClickOffer
 * through debouncing listeners. unbind nulls those fields and removes the three listeners.
 */
package com.rentera.jade.ui.page.live;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShoppingWindowChildFgm_ViewBinding implements Unbinder {
  private ShoppingWindowChildFgm target;

  /**
   * These fields keep the three clickable views so that unbind can remove their listeners after
   * the fragment's fields are nulled.
   */
  private View view2131298582;

  private View view2131298423;

  private View view2131298630;

  /**
   * A missing id or a view of the wrong class throws during binding. text_offer is found but not
   * stored on the fragment, since it is only needed as a click source. All three buttons share
   * ViewClickOffer, which switches on the view id.
   */
  public ShoppingWindowChildFgm_ViewBinding(final ShoppingWindowChildFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_offer = Utils.findRequiredViewAsType(source, R.id.linear_offer, "field 'linear_offer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_less, "field 'text_less' and method 'ViewClickOffer'");
    target.text_less = Utils.castView(view, R.id.text_less, "field 'text_less'", TextView.class);
    view2131298582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickOffer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add, "field 'text_add' and method 'ViewClickOffer'");
    target.text_add = Utils.castView(view, R.id.text_add, "field 'text_add'", TextView.class);
    view2131298423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickOffer(p0);
      }
    });
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.linear_addless_price = Utils.findRequiredViewAsType(source, R.id.linear_addless_price, "field 'linear_addless_price'", LinearLayout.class);
    target.edit_input_price = Utils.findRequiredViewAsType(source, R.id.edit_input_price, "field 'edit_input_price'", EditText.class);
    target.text_null = Utils.findRequiredViewAsType(source, R.id.text_null, "field 'text_null'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_offer, "method 'ViewClickOffer'");
    view2131298630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickOffer(p0);
      }
    });
  }

  /**
   * Throws if called twice, because target is cleared at the start. The fragment's view fields are
   * nulled before the listeners are detached.
   */
  @Override
  public void unbind() {
    ShoppingWindowChildFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_offer = null;
    target.text_less = null;
    target.text_add = null;
    target.text_price = null;
    target.linear_addless_price = null;
    target.edit_input_price = null;
    target.text_null = null;

    view2131298582.setOnClickListener(null);
    view2131298582 = null;
    view2131298423.setOnClickListener(null);
    view2131298423 = null;
    view2131298630.setOnClickListener(null);
    view2131298630 = null;
  }
}
