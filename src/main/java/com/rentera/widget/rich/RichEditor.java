/*
 * An edit text that inserts @mention and #topic# tokens as coloured spans and deletes each one
 * backwards as a unit. insertSpecialStr replaces the selection with the token text plus a space
 * and attaches an InsertSpan holding the model and the exact inserted text. Backspace is caught in
 * three places: the wrapped input connection's sendKeyEvent, its deleteSurroundingText, and
 * onKeyDown. All three go through deleteSpanBeforeCursor. getRichInsertList sorts the spans by
 * position and keeps those whose covered text still matches what was inserted.
 */
package com.rentera.widget.rich;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 支持 @某人 和 #话题# 的输入框：插入的内容整体着色，退格时整体删除，
 * getRichInsertList 按出现顺序返回仍在文字里的插入项
 */
public class RichEditor extends AppCompatEditText {

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 在光标处插入特殊内容（后面跟一个空格） */
    public void insertSpecialStr(InsertModel model) {
        if (model == null) return;
        Editable editable = getText();
        if (editable == null) return;
        String show = model.getShowText();
        // Handles a reversed selection and a missing one. For example, a selection from 8 to 3
        // becomes 3 to 8, and no cursor (-1) inserts at 0.
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(start, Math.max(getSelectionStart(), getSelectionEnd()));
        editable.replace(start, end, show + " ");
        int color;
        try {
            // A null or unparsable colour string falls back to the current text colour.
            color = Color.parseColor(model.getInsertColor());
        } catch (RuntimeException e) {
            color = getCurrentTextColor();
        }
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span. The trailing space
        // is not covered, so typing after it stays plain. For example, "#news#" inserted at 5
        // spans 5 to 11 and leaves the cursor at 12.
        editable.setSpan(new InsertSpan(color, model, show), start, start + show.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + show.length() + 1);
    }

    /** 当前文字里完整保留的插入项 */
    public List<InsertModel> getRichInsertList() {
        List<InsertModel> list = new ArrayList<>();
        final Editable editable = getText();
        if (editable == null) return list;
        InsertSpan[] spans = editable.getSpans(0, editable.length(), InsertSpan.class);
        Arrays.sort(spans, new Comparator<InsertSpan>() {
            @Override
            public int compare(InsertSpan a, InsertSpan b) {
                // getSpans does not sort by position, so sorting by start gives the order the
                // tokens appear in the text.
                return editable.getSpanStart(a) - editable.getSpanStart(b);
            }
        });
        for (InsertSpan span : spans) {
            // Editing inside a token changes the span's covered text, and such spans are dropped.
            // Only tokens whose text still matches are returned.
            if (span.isIntact(editable)) list.add(span.model);
        }
        return list;
    }

    /** 光标紧跟在插入项后面时，退格删除整个插入项 */
    private boolean deleteSpanBeforeCursor() {
        Editable editable = getText();
        int cursor = getSelectionStart();
        // This acts only on a collapsed cursor after position 0. With a selection, normal deletion
        // runs.
        if (editable == null || cursor <= 0 || cursor != getSelectionEnd()) return false;
        for (InsertSpan span : editable.getSpans(cursor, cursor, InsertSpan.class)) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            // Only a span ending exactly at the cursor qualifies. Because of the trailing space,
            // the first backspace after an insert removes the space and the second removes the
            // whole token.
            if (end == cursor && start < end) {
                editable.removeSpan(span);
                editable.delete(start, end);
                return true;
            }
        }
        return false;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The connection may be null, for example when the view is not editable, and then there is
        // nothing to wrap.
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        if (ic == null) return null;
        return new InputConnectionWrapper(ic, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && deleteSpanBeforeCursor()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Only a single-character backspace is taken over. Larger deletions and forward
                // deletes pass through unchanged.
                if (beforeLength == 1 && afterLength == 0 && deleteSpanBeforeCursor()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Covers hardware keys, which reach the view through onKeyDown instead of the input
        // connection.
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteSpanBeforeCursor()) return true;
        return super.onKeyDown(keyCode, event);
    }

    /** 插入项的着色，同时记住插入项和插入时的文字 */
    private static class InsertSpan extends ForegroundColorSpan {
        final InsertModel model;
        /**
         * The token exactly as inserted. isIntact compares the span's current covered text against
         * it.
         */
        final String text;

        InsertSpan(int color, InsertModel model, String text) {
            super(color);
            this.model = model;
            this.text = text;
        }

        boolean isIntact(Spanned spanned) {
            int start = spanned.getSpanStart(this);
            int end = spanned.getSpanEnd(this);
            // start is -1 once the span has been removed. The text check catches edits inside the
            // token, e.g. "#news#" edited to "#nes#" no longer matches.
            return start >= 0 && end <= spanned.length() && text.contentEquals(spanned.subSequence(start, end));
        }
    }
}
