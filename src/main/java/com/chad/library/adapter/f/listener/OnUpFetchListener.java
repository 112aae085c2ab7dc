/*
 * Callback with no arguments, run for an up-fetch.
 */
package com.chad.library.adapter.f.listener;

public interface OnUpFetchListener {
    void onUpFetch();
}
