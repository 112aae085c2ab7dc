/*
 * Shows cities as checkbox rows and records the chosen ones in selectList, compared by uid.
 * Binding a row first restores its checked state from the list and only then installs a listener
 * that adds or removes the city, so scrolling and view reuse never lose a choice. getSelectList,
 * setSelectList and clearSelectList give callers the selection, and the last two redraw all rows.
 */
package com.lanrolio.search.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrolio.kexin.bean.cart.order.CityBean;
import com.lanrolio.search.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectCityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {
    List<CityBean> selectList = new ArrayList<>();

    public SelectCityAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectCityAdapter(int layoutResId, @Nullable List<CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        if (item == null || helper == null) {
            return;
        }
        helper.setText(R.id.tv_item_screen_sorts, item.getName());

        // Same id as the label above, because the checkbox is itself a TextView and shows the city
        // name.
        CheckBox cb = helper.getView(R.id.tv_item_screen_sorts);

        // detach the listener of a recycled view before restoring the state
        cb.setOnCheckedChangeListener(null);

        //设置状态
        if (selectList.size() == 0) {
            cb.setChecked(false);
        } else {
            // Cleared first, then set if any selected uid matches; with selected uids 2 and 9, the
            // row for uid 9 is checked.
            cb.setChecked(false);
            for (CityBean bean : selectList) {
                if (item.getUid() == bean.getUid()) {
                    cb.setChecked(true);
                }
            }
        }

        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                selectList.add(item);
            }else {
                // Removing through the iterator avoids a ConcurrentModificationException and drops
                // every entry with this uid, including duplicates from repeated checks.
                Iterator<CityBean> iterator = selectList.iterator();
                while (iterator.hasNext()) {
                    if (item.getUid() == iterator.next().getUid()) {
                        iterator.remove();
                    }
                }
            }
        });
    }

    public List<CityBean> getSelectList() {
        return selectList;
    }

    /**
     * Stores the caller's list object directly, so both sides share later changes.
     */
    public void setSelectList(List<CityBean> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    public void clearSelectList() {
        selectList.clear();
        notifyDataSetChanged();
    }
}
