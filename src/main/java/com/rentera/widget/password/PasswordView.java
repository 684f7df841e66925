/*
 * Draws six bordered cells in a row and fills them from an internal buffer, showing either the
 * digits or dots. append, delete and clearAll edit the buffer and redraw. append fires the
 * completion listener when the sixth character lands. The view takes no input of its own, so a
 * caller must forward key presses to it, for example from NumberKeyboardView's listener to append
 * and delete.
 */
package com.rentera.widget.password;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 6 位支付密码格子：由 NumberKeyboardView 输入，输满 6 位回调 onInputComplete
 */
public class PasswordView extends View {

    private static final int LENGTH = 6;

    /**
     * The buffer never holds more than LENGTH characters, because append refuses input once it is
     * full.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean showPassword;
    private OnInputCompleteListener listener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(d);
        border.setColor(0xFFCCCCCC);
        text.setColor(0xFF333333);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** 追加一位（满 6 位后忽略） */
    public void append(String s) {
        // Only the first character of s is kept, so "12" adds "1". Null or empty input is ignored.
        if (s == null || s.length() == 0 || password.length() >= LENGTH) return;
        password.append(s.charAt(0));
        invalidate();
        // The listener fires on every step from five to six characters. Deleting and re-entering
        // the last digit fires it again with the new value.
        if (password.length() == LENGTH && listener != null) {
            listener.onInputComplete(password.toString());
        }
    }

    /** 删除最后一位 */
    public void delete() {
        // An empty buffer is left as it is, with no redraw.
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            invalidate();
        }
    }

    public void clearAll() {
        password.setLength(0);
        invalidate();
    }

    /** true 显示数字，false 显示圆点 */
    public void showPassword(boolean show) {
        this.showPassword = show;
        invalidate();
    }

    public void setOnInputCompleteListener(OnInputCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The height defaults to one sixth of the width, which makes the cells square, e.g. 360 px
        // wide gives 60 px tall, unless the parent fixes it.
        int h = resolveSize(w / LENGTH, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes are centred on the rectangle edge, so half the stroke is inset on every side to
        // keep the outer lines from being half clipped.
        float half = border.getStrokeWidth() / 2f;
        // The cells share the width minus one stroke, e.g. 361 px wide with a 1 px stroke gives 60
        // px cells. Adjacent cells share an edge, so inner lines land on the same pixels.
        float cell = (getWidth() - border.getStrokeWidth()) / LENGTH;
        float h = getHeight() - border.getStrokeWidth();
        for (int i = 0; i < LENGTH; i++) {
            rect.set(half + cell * i, half, half + cell * (i + 1), half + h);
            canvas.drawRect(rect, border);
            if (i < password.length()) {
                if (showPassword) {
                    Paint.FontMetrics fm = text.getFontMetrics();
                    // The baseline is shifted by half of ascent + descent so the digit is centred
                    // vertically in its cell.
                    canvas.drawText(String.valueOf(password.charAt(i)), rect.centerX(),
                            rect.centerY() - (fm.ascent + fm.descent) / 2f, text);
                } else {
                    // The dot radius is an eighth of the smaller cell side, so it stays inside
                    // cells that are not square.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(cell, h) / 8f, text);
                }
            }
        }
    }

    public interface OnInputCompleteListener {
        void onInputComplete(String password);
    }
}
