/*
 * Binds ReleaseDynamicFgm's layout. Nineteen view fields are looked up by id and checked for type.
 * Five views (the back image, the submit and draft buttons, the goods row and the address row)
 * forward clicks to the fragment's single ViewClick method, which must tell them apart by view id.
 * The address row gets a listener but no field. unbind nulls every field, detaches all five
 * listeners, drops the saved views, and throws if the bindings were already cleared.
 */
package com.rentera.jade.ui.page.release;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ReleaseDynamicFgm_ViewBinding implements Unbinder {
  private ReleaseDynamicFgm target;

  /**
   * One reference is kept per clickable view, only so unbind can detach that view's listener
   * later.
   */
  private View imageTitleBackView;
  private View linearAddressView;
  private View linearGoodsView;
  private View buttonSubmitView;
  private View buttonDraftView;

  public ReleaseDynamicFgm_ViewBinding(final ReleaseDynamicFgm target, View source) {
    this.target = target;

    // This local is reused for each clickable view, and it must be assigned before castView and
    // setOnClickListener because the field, the saved reference and the listener all come from it.
    View view;
    // findRequiredView throws if the id is absent, and castView then throws if the view is not an
    // ImageView; the description string names the field and the method in either error.
    view = Utils.findRequiredView(source, R.id.image_title_back, "field 'image_title_back' and method 'ViewClick'");
    target.image_title_back = Utils.castView(view, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    imageTitleBackView = view;
    // Each clickable view gets its own DebouncingOnClickListener that passes the clicked view on,
    // so ViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Views used only for display get a field and no listener, so unbind has nothing to detach for
    // them.
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.recycler_view_image = Utils.findRequiredViewAsType(source, R.id.recycler_view_image, "field 'recycler_view_image'", RecyclerView.class);
    target.frame_video = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frame_video'", FrameLayout.class);
    target.image_video = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'image_video'", ImageView.class);
    target.radio_group_view = Utils.findRequiredViewAsType(source, R.id.radio_group_view, "field 'radio_group_view'", RadioGroup.class);
    target.radio_group_comment = Utils.findRequiredViewAsType(source, R.id.radio_group_comment, "field 'radio_group_comment'", RadioGroup.class);
    target.recycler_view_classify = Utils.findRequiredViewAsType(source, R.id.recycler_view_classify, "field 'recycler_view_classify'", RecyclerView.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.text_size = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'text_size'", TextView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.text_goods_name = Utils.findRequiredViewAsType(source, R.id.text_goods_name, "field 'text_goods_name'", TextView.class);
    target.text_goods_tip = Utils.findRequiredViewAsType(source, R.id.text_goods_tip, "field 'text_goods_tip'", TextView.class);
    // The submit and draft buttons both end in ViewClick, so only their ids distinguish the two
    // actions.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_draft, "field 'button_draft' and method 'ViewClick'");
    target.button_draft = Utils.castView(view, R.id.button_draft, "field 'button_draft'", Button.class);
    buttonDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.radio_other_permission = Utils.findRequiredViewAsType(source, R.id.radio_other_permission, "field 'radio_other_permission'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.linear_goods, "field 'linear_goods' and method 'ViewClick'");
    target.linear_goods = Utils.castView(view, R.id.linear_goods, "field 'linear_goods'", LinearLayout.class);
    linearGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.radio_comment_content_all = Utils.findRequiredViewAsType(source, R.id.radio_comment_content_all, "field 'radio_comment_content_all'", RadioButton.class);
    target.radio_comment_content_my = Utils.findRequiredViewAsType(source, R.id.radio_comment_content_my, "field 'radio_comment_content_my'", RadioButton.class);
    // linear_address is wired for clicks only. The fragment keeps no field for it, so
    // linearAddressView is the only reference this binder has for removing its listener.
    view = Utils.findRequiredView(source, R.id.linear_address, "method 'ViewClick'");
    linearAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseDynamicFgm target = this.target;
    // Clearing target first means a repeated call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_title_back = null;
    target.text_address = null;
    target.recycler_view_image = null;
    target.frame_video = null;
    target.image_video = null;
    target.radio_group_view = null;
    target.radio_group_comment = null;
    target.recycler_view_classify = null;
    target.edit_title = null;
    target.text_size = null;
    target.edit_content = null;
    target.text_goods_name = null;
    target.text_goods_tip = null;
    target.button_submit = null;
    target.button_draft = null;
    target.radio_other_permission = null;
    target.linear_goods = null;
    target.radio_comment_content_all = null;
    target.radio_comment_content_my = null;

    // Each listener is removed and its saved view forgotten, so after unbind the binder holds
    // neither the fragment nor any view.
    imageTitleBackView.setOnClickListener(null);
    imageTitleBackView = null;
    linearAddressView.setOnClickListener(null);
    linearAddressView = null;
    linearGoodsView.setOnClickListener(null);
    linearGoodsView = null;
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
    buttonDraftView.setOnClickListener(null);
    buttonDraftView = null;
  }
}
