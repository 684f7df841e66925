/*
 * Wraps one public, mutable MediaEntity reference; nothing here sets it, so readers must allow for
 * null.
 */
package com.cn.ql.photo.ui;

import com.cn.ql.photo.model.MediaEntity;

public class EventLongClickBody {

    public MediaEntity mediaEntity;
}
