/*
 * Reuses the parent's input flow and validation with only the layout and the empty-input tip
 * changed.
 */
package com.rentera.jade.ui.dialog;

import com.rentera.jade.R;

/**
 * 回复评价：填写回复内容。btn2 在内容不为空时关闭弹框并把内容交给 ViewClick。
 */
public class ReplyCommentDialog extends RefusedRefundDialog {

    public ReplyCommentDialog() {
        super(R.layout.dialog_reply_comment, "请输入回复内容");
    }
}
