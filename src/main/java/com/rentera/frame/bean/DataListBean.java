package com.rentera.frame.bean;

/**
 * data 为分页对象 {list, totalRow, ...} 的返回。
 * data 保持原始类型：调用方各自把它当作 DataListDataBean&lt;X&gt; 使用。
 */
public class DataListBean<T> extends BaseBean {
    @SuppressWarnings("rawtypes")
    public DataListDataBean data;
}
