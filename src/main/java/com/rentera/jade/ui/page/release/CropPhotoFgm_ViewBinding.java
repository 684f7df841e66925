/*
 * Finds the crop view by id in the inflated layout and stores it in the fragment's crop_image
 * field. unbind clears the field again and throws if it is called a second time.
 */
package com.rentera.jade.ui.page.release;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.jeanboy.cropview.CropImageView;

public class CropPhotoFgm_ViewBinding implements Unbinder {
  private CropPhotoFgm target;

  public CropPhotoFgm_ViewBinding(CropPhotoFgm target, View source) {
    this.target = target;

    target.crop_image = Utils.findRequiredViewAsType(source, R.id.crop_image, "field 'crop_image'", CropImageView.class);
  }

  @Override
  public void unbind() {
    CropPhotoFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crop_image = null;
  }
}
