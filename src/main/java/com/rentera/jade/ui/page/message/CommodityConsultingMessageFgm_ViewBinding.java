/*
 * Binds CommodityConsultingMessageFgm to its layout. linear_top_store is assigned to its field and
 * also gets a debounced click listener that forwards to ViewClick, while text_name and image_store
 * are plain field lookups. unbind() nulls all three fields and detaches the listener, and calling
 * it twice throws IllegalStateException.
 */
package com.rentera.jade.ui.page.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class CommodityConsultingMessageFgm_ViewBinding implements Unbinder {
  private CommodityConsultingMessageFgm target;

  private View topStoreView;

  public CommodityConsultingMessageFgm_ViewBinding(final CommodityConsultingMessageFgm target,
                                                   View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding. castView then checks the type
    // and throws, naming the field, if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_top_store, "field 'linear_top_store' and method 'ViewClick'");
    target.linear_top_store = Utils.castView(view, R.id.linear_top_store, "field 'linear_top_store'", LinearLayout.class);
    topStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.image_store = Utils.findRequiredViewAsType(source, R.id.image_store, "field 'image_store'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommodityConsultingMessageFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_top_store = null;
    target.text_name = null;
    target.image_store = null;

    // Removing the listener drops its captured reference to the fragment.
    topStoreView.setOnClickListener(null);
    topStoreView = null;
  }
}
