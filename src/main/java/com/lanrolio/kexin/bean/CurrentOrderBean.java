/*
 * Holds one page of orders as a reply carries it: paging counters and the rows as
 * OrderDetailsBeam. Nothing in the class sets a field, so each stays at its default (0, false or
 * null) unless filled by reflection, as a JSON mapper does.
 */
package com.lanrolio.kexin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of orders.
 */
public class CurrentOrderBean implements Serializable {
    private int total;
    private int pageSize;
    private int page;
    private int records;
    private int startRow;
    private int endRow;
    private boolean shouldRandom;
    private boolean hasNextPage;
    /**
     * Same paging fields as HttpListResult, but no subclassing, so it cannot be passed where an
     * HttpListResult is expected.
     */
    private List<OrderDetailsBeam> rows;

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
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

    public List<OrderDetailsBeam> getRows() {
        return rows;
    }
}
