package com.rentera.frame.listener.itemclick

import android.view.View

/**
 * Long-press form of BaseItemViewOnClick; it reports through the listener's onClick.
 */
class BaseItemViewOnLongClick<T> : View.OnLongClickListener {
    private var type: Int = 0  //容器Type
    private var t: T
    private var position: Int  //容器索引
    private var childerPosition: Int = 0  //RecycleView 的item容器索引
    private var listener: ItemViewOnLongClickListener<T>?

    /**
     * 构造 事件
     *
     * @param listener
     * @param t
     * @param position
     */
    constructor(listener: ItemViewOnLongClickListener<T>, t: T, position: Int) : super() {
        this.t = t
        this.position = position
        this.listener = listener
    }

    /**
     * 构造 事件
     *
     * @param listener
     * @param t
     * @param position
     * @param type     容器Type
     */
    constructor(listener: ItemViewOnLongClickListener<T>, t: T, position: Int, type: Int) : super() {
        this.t = t
        this.position = position
        this.listener = listener
        this.type = type
    }

    /**
     * Returning false leaves the long press unconsumed, so the view may still fire a normal click.
     */
    override fun onLongClick(v: View?): Boolean {
        // v is forced non-null; a null view throws here.
        listener?.onClick(v!!, t, position)
        return false
    }

}
