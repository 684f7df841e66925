/*
 * Connects ArticleDetailFgm to its inflated layout. The constructor stores the recycler, the
 * praise row and the two count labels in the fragment's fields. It sends clicks on the praise row,
 * the share row and the show-comment label to the fragment's one ViewClick handler. The three
 * clickable views are also kept here so unbind can clear their listeners and null every bound
 * field; a binding can be unbound only once.
 */
package com.rentera.jade.ui.page.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.frame.widget.recycler.FlyRecyclerView;
import com.rentera.jade.R;

public class ArticleDetailFgm_ViewBinding implements Unbinder {
  private ArticleDetailFgm target;

  /**
   * Kept only so unbind can detach the click listener; of the three clickable views, only the
   * praise row is also stored on the fragment.
   */
  private View linearPraiseView;

  private View linearShareView;

  private View textShowCommentView;

  @UiThread
  public ArticleDetailFgm_ViewBinding(final ArticleDetailFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", FlyRecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler; the description string only goes
    // into the exception thrown when source lacks this id.
    view = Utils.findRequiredView(source, R.id.linear_praise, "field 'linear_praise' and method 'ViewClick'");
    target.linear_praise = Utils.castView(view, R.id.linear_praise, "field 'linear_praise'", LinearLayout.class);
    linearPraiseView = view;
    // Clicks that arrive before the debouncer re-enables are dropped, so one tap reaches ViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    target.text_praise_count = Utils.findRequiredViewAsType(source, R.id.text_praise_count, "field 'text_praise_count'", TextView.class);
    target.text_comment_count = Utils.findRequiredViewAsType(source, R.id.text_comment_count, "field 'text_comment_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_share, "method 'ViewClick'");
    linearShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_show_comment, "method 'ViewClick'");
    textShowCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailFgm target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_praise = null;
    target.text_praise_count = null;
    target.text_comment_count = null;

    linearPraiseView.setOnClickListener(null);
    linearPraiseView = null;
    linearShareView.setOnClickListener(null);
    linearShareView = null;
    textShowCommentView.setOnClickListener(null);
    textShowCommentView = null;
  }
}
