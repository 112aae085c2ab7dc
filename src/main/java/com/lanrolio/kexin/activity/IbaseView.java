/*
 * Callbacks a screen implements for loading, content, refresh-failure and empty states.
 */
package com.lanrolio.kexin.activity;

public interface IbaseView {
    void showLoading();
    void showContent();
    void onRefreshFailure(String message);
    void onRefreshEmpty();
}
