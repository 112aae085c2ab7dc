/*
 * Holds a page number, its rows and whether more pages follow; hasNextPage reads false and rows
 * null when the reply leaves them out.
 */
package com.lanrolio.kexin.bean;

import java.util.List;

/**
 * One page of a list reply (goods and reviews).
 */
public class PageBean<T> {
    private List<T> rows;
    private int page;
    private boolean hasNextPage;

    public List<T> getRows() {
        return rows;
    }

    public int getPage() {
        return page;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
