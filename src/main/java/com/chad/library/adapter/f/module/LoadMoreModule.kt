package com.chad.library.adapter.f.module

/**
 * Marks an adapter that pages: such an adapter gets a BaseLoadMoreModule (its loadMoreModule),
 * which shows the load-more row after the items.
 */
interface LoadMoreModule
