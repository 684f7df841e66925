/*
 * Stand-in for com.faceunity.nama.ui.BeautyParameterModel of the FaceUnity Nama SDK: the shared
 * beauty levels, filter levels by key and panel levels by the id of the panel's control.
 */
package com.faceunity.nama.ui;

import java.util.HashMap;
import java.util.Map;

public class BeautyParameterModel {
    public static final Map<String, Float> sFilterLevel = new HashMap<>();
    public static final Map<Integer, Float> sBeautyLevel = new HashMap<>();

    /** The level stored for a panel control, 0 if none was set. */
    public static float getValue(int checkedId) {
        Float value = sBeautyLevel.get(checkedId);
        return value == null ? 0f : value;
    }
}
