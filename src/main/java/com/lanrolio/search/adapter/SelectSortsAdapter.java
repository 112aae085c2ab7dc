/*
 * Shows product categories as checkbox rows and collects the checked ones in selectList, matched
 * by uid. Each bind sets the checkbox from that list before hooking up a listener that adds the
 * category on check and removes it on uncheck, so the selection survives view recycling. The
 * selection is read through getSelectList and replaced or emptied through setSelectList and
 * clearSelectList, both of which redraw every row.
 */
package com.lanrolio.search.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrolio.kexin.bean.ProductCategoryBean;
import com.lanrolio.search.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectSortsAdapter extends BaseQuickAdapter<ProductCategoryBean, BaseViewHolder> {
    List<ProductCategoryBean> selectList = new ArrayList<>();

    public SelectSortsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectSortsAdapter(int layoutResId, @Nullable List<ProductCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryBean item) {
        if (item == null || helper == null) {
            return;
        }
        helper.setText(R.id.tv_item_screen_sorts, item.getName());
        // The category name set above is this checkbox's own text, because the label id and the
        // checkbox id are the same view.
        CheckBox cb = helper.getView(R.id.tv_item_screen_sorts);

        // detach the listener of a recycled view before restoring the state
        cb.setOnCheckedChangeListener(null);

        //设置状态
        if (selectList.size() == 0) {
            cb.setChecked(false);
        } else {
            // Reset to unchecked, then checked if any selected uid matches; with selected uids 1
            // and 5, the row for uid 5 is checked and the row for uid 8 is not.
            cb.setChecked(false);
            for (ProductCategoryBean bean : selectList) {
                if (item.getUid() == bean.getUid()) {
                    cb.setChecked(true);
                }
            }
        }

        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                selectList.add(item);
            }else {
                // Goes through the iterator so entries can be removed mid-loop; each entry with
                // this uid is dropped.
                Iterator<ProductCategoryBean> iterator = selectList.iterator();
                while (iterator.hasNext()) {
                    if (item.getUid() == iterator.next().getUid()) {
                        iterator.remove();
                    }
                }
            }
        });
    }

    public List<ProductCategoryBean> getSelectList() {
        return selectList;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so changes on either side are shared.
     */
    public void setSelectList(List<ProductCategoryBean> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    public void clearSelectList() {
        selectList.clear();
        notifyDataSetChanged();
    }
}
