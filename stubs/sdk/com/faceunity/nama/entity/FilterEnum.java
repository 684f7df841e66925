/*
 * Stand-in for com.faceunity.nama.entity.FilterEnum of the FaceUnity Nama SDK. The filters are
 * assets of the native renderer, which is not here, so the only entry is "no filter".
 */
package com.faceunity.nama.entity;

import java.util.ArrayList;
import java.util.List;

public enum FilterEnum {
    ORIGIN("origin", 0, "原图");

    private final String name;
    private final int iconId;
    private final String description;

    FilterEnum(String name, int iconId, String description) {
        this.name = name;
        this.iconId = iconId;
        this.description = description;
    }

    public Filter create() {
        return new Filter(name, iconId, description);
    }

    public static List<Filter> getFilters() {
        List<Filter> filters = new ArrayList<>();
        for (FilterEnum value : values()) {
            filters.add(value.create());
        }
        return filters;
    }
}
