package com.chad.library.adapter.f.listener;

/**
 * Takes no arguments, so any paging state has to live with the listener.
 */
public interface OnLoadMoreListener {

        /**
         * This method will call when load more.
         *
         */
        void onLoadMore();
}
