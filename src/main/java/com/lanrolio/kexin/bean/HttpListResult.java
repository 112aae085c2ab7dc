/*
 * Holds one page of a list reply: rows of type T and the paging counters. Beans such as DataBean
 * fix T by extending it with an empty body. The no-argument constructor leaves every field at its
 * default; the other sets all nine.
 */
package com.lanrolio.kexin.bean;

import java.util.List;

/**
 * One page of a list reply.
 */
public class HttpListResult<T> {
    private List<T> rows;
    private int total;
    private int page;
    private int pageSize;
    private int records;
    private int startRow;
    private int endRow;
    private boolean shouldRandom;
    private boolean hasNextPage;

    public List<T> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRecords() {
        return records;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getEndRow() {
        return endRow;
    }

    public boolean isShouldRandom() {
        return shouldRandom;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public HttpListResult() {
    }

    /**
     * Takes pageSize before page, unlike the field order: (50, 10, 2, ...) means ten rows a page,
     * page two.
     */
    public HttpListResult(int total, int pageSize, int page, int records, int startRow, int endRow, List<? extends T> rows,
                          boolean shouldRandom, boolean hasNextPage) {
        this.total = total;
        this.pageSize = pageSize;
        this.page = page;
        this.records = records;
        this.startRow = startRow;
        this.endRow = endRow;
        // Keeps the caller's list, not a copy.
        this.rows = (List<T>) rows;
        this.shouldRandom = shouldRandom;
        this.hasNextPage = hasNextPage;
    }
}
