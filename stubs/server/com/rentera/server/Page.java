package com.rentera.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of a list as the app reads it (DataListDataBean): {list, totalRow, pageNumber,
 * pageSize, totalPage, firstPage, lastPage}. Pages are asked with pageNumber (from 1) and pageSize.
 */
final class Page {

    private Page() {
    }

    static Map<String, Object> of(List<?> all, Req r) {
        int number = Math.max(1, r.integer("pageNumber", 1));
        int size = Math.max(1, r.integer("pageSize", 20));
        int total = all.size();
        int pages = (total + size - 1) / size;
        int from = Math.min(total, (number - 1) * size);
        int to = Math.min(total, from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(all.subList(from, to)));
        page.put("totalRow", total);
        page.put("pageNumber", number);
        page.put("pageSize", size);
        page.put("totalPage", pages);
        page.put("firstPage", number == 1);
        page.put("lastPage", number >= pages);
        return page;
    }
}
