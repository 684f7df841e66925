// Stand-in for the cropview library's CropCallback (com.jeanboy.cropview), which is not served.
package com.jeanboy.cropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError();
}
