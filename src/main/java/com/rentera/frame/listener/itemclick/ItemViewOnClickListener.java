/*
 * Callback for a click on an item's view, receiving the item and its position.
 */
package com.rentera.frame.listener.itemclick;

import android.view.View;

public interface ItemViewOnClickListener<T> {
    void onClick(View v, T item, int position);
}
