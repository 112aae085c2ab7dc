/*
 * Binds a list of plain strings, such as search suggestions, to rows of the given layout by
 * writing each string into the row's tv_content_result_search text view; the adapter adds no state
 * or behaviour beyond that one binding.
 */
package com.lanrolio.search.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrolio.search.R;

import java.util.List;

public class SearchHintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHintAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public SearchHintAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content_result_search, item);
    }

}
