/*
 * Stand-in for com.faceunity.nama.ui.FaceUnityView of the FaceUnity Nama SDK: the view that holds
 * the SDK's own beauty panel. Here it is an empty FrameLayout that keeps its renderer.
 */
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.faceunity.nama.FURenderer;

public class FaceUnityView extends FrameLayout {
    private FURenderer renderer;

    public FaceUnityView(Context context) {
        super(context);
    }

    public FaceUnityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceUnityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setModuleManager(FURenderer renderer) {
        this.renderer = renderer;
    }
}
