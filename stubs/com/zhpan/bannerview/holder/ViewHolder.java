// Stand-in for zhpan BannerViewPager (not served): the holder that inflates and binds one page.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
