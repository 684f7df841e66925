/*
 * Stand-in for com.faceunity.nama.entity.Filter of the FaceUnity Nama SDK: a filter's name (what
 * IFaceBeautyModule.setFilterName takes), icon and label.
 */
package com.faceunity.nama.entity;

public class Filter {
    private final String name;
    private final int iconId;
    private final String description;

    public Filter(String name, int iconId, String description) {
        this.name = name;
        this.iconId = iconId;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }

    public String getDescription() {
        return description;
    }
}
