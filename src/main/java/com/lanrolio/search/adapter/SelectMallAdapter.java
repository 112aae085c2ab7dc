/*
 * Shows malls as checkbox rows whose checked state lives in selectList, keyed by uid. On each bind
 * the row's checkbox is first set from that list and then given a listener that adds the mall when
 * checked and removes it when unchecked, so the list stays right while views are recycled. Callers
 * fetch the picks with getSelectList and reset them with setSelectList or clearSelectList, which
 * redraw everything.
 */
package com.lanrolio.search.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.search.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectMallAdapter extends BaseQuickAdapter<MallBean, BaseViewHolder> {
    List<MallBean> selectList = new ArrayList<>();

    public SelectMallAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectMallAdapter(int layoutResId, @Nullable List<MallBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallBean item) {
        if (item == null || helper == null) {
            return;
        }
        helper.setText(R.id.tv_item_screen_sorts, item.getName());
        // The checkbox shares the label's id, because CheckBox extends TextView, so the mall name
        // is its own text.
        CheckBox cb = helper.getView(R.id.tv_item_screen_sorts);

        // detach the listener of a recycled view before restoring the state
        cb.setOnCheckedChangeListener(null);

        //设置状态
        if (selectList.size() == 0) {
            cb.setChecked(false);
        } else {
            // Defaults to unchecked and flips on for a matching uid; with selected uids 4 and 6,
            // the row for uid 4 shows checked.
            cb.setChecked(false);
            for (MallBean bean : selectList) {
                if (item.getUid() == bean.getUid()) {
                    cb.setChecked(true);
                }
            }
        }

        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                selectList.add(item);
            }else {
                // Iterator removal lets matching entries go while looping and clears every copy of
                // this uid.
                Iterator<MallBean> iterator = selectList.iterator();
                while (iterator.hasNext()) {
                    if (item.getUid() == iterator.next().getUid()) {
                        iterator.remove();
                    }
                }
            }
        });
    }

    public List<MallBean> getSelectList() {
        return selectList;
    }

    /**
     * The list passed in becomes the adapter's own list, not a copy.
     */
    public void setSelectList(List<MallBean> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    public void clearSelectList() {
        selectList.clear();
        notifyDataSetChanged();
    }
}
