// Stand-in for the cropview library's SaveCallback (com.jeanboy.cropview), which is not served.
package com.jeanboy.cropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError();
}
