/*
 * One page of results: the items plus page number, page size, totals and first/last-page flags.
 */
package com.rentera.frame.bean;

import java.util.List;

/**
 * 一页数据及其分页信息
 */
public class DataListDataBean<T> {
    public List<T> list;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRow;
    public boolean firstPage;
    public boolean lastPage;
}
