/*
 * Stand-in for com.faceunity.nama.module.IFaceBeautyModule of the FaceUnity Nama SDK: the beauty
 * levels (0..1) and the filter the app sets.
 */
package com.faceunity.nama.module;

public interface IFaceBeautyModule {
    void setFilterName(String name);

    void setFilterLevel(float level);

    void setBlurLevel(float level);

    void setColorLevel(float level);

    void setRedLevel(float level);
}
