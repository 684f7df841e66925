package com.rentera.frame.listener.itemclick

import android.view.View

/**
 * Binds one item and its position to a view, passing both to the listener on click.
 */
class BaseItemViewOnClick<T> : View.OnClickListener {
    private var type: Int = 0  //容器Type
    private var t: T
    private var position: Int  //容器索引
    private var childerPosition: Int = 0  //RecycleView 的item容器索引
    private var listener: ItemViewOnClickListener<T>?

    /**
     * 构造 事件
     *
     * @param listener
     * @param t
     * @param position
     */
    constructor(listener: ItemViewOnClickListener<T>, t: T, position: Int) : super() {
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
    constructor(listener: ItemViewOnClickListener<T>, t: T, position: Int, type: Int) : super() {
        this.t = t
        this.position = position
        this.listener = listener
        this.type = type
    }

    /**
     * Both constructors set a non-null listener, so this call always reaches it.
     */
    override fun onClick(view: View) {
        listener?.onClick(view, t, position)
    }

}
