/*
 * One page of Dynamic entries plus paging cursors; both getters turn a missing cursor into -1.
 */
package com.rentera.jade.bean;

import java.util.List;

public class DynamicParent {

    public String lastDistance;
    public Boolean topFlag;
    public Boolean otherCity;
    public Integer lastId;
    public Integer lastSort;
    public List<Dynamic> list;

    /**为空时返回 -1*/
    public Integer getLastId() {
        // Stores -1 into the field itself, so after a call with no lastId the field also reads -1.
        if (lastId == null) {
            lastId = -1;
        }
        return lastId;
    }

    /**为空时返回 -1*/
    public Integer getLastSort() {
        // Same rule as lastId: a null lastSort becomes -1 and stays -1 in the field.
        if (lastSort == null) {
            lastSort = -1;
        }
        return lastSort;
    }
    
}
