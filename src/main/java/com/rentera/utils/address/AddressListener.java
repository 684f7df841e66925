/*
 * Callback for the AddressUtils loaders; getAll may run on a worker thread or on the UI thread.
 */
package com.rentera.utils.address;

import com.rentera.jade.bean.thisbean.SwitchCity;

import java.util.List;

public interface AddressListener {
    void getAll(List<SwitchCity> list);
}
