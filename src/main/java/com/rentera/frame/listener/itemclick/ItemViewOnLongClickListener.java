/*
 * Same callback shape as ItemViewOnClickListener, declared as a separate type.
 */
package com.rentera.frame.listener.itemclick;

import android.view.View;

public interface ItemViewOnLongClickListener<T> {
    void onClick(View v, T item, int position);
}
