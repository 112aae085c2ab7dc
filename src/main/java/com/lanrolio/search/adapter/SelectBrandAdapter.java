/*
 * Shows brands as checkbox rows and keeps the user's picks in selectList, matched by uid. Each
 * bind restores the row's checked state from that list and then attaches a listener that edits it,
 * so the list, not the recycled views, holds the selection; callers read it with getSelectList and
 * replace or clear it, which redraws every row.
 */
package com.lanrolio.search.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrolio.kexin.bean.BrandBean;
import com.lanrolio.search.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectBrandAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {
    /**
     * Checking adds the item without looking for an existing entry, and unchecking removes every
     * entry with the same uid.
     */
    List<BrandBean> selectList = new ArrayList<>();

    public SelectBrandAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectBrandAdapter(int layoutResId, @Nullable List<BrandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBean item) {
        if (item == null || helper == null) {
            return;
        }
        helper.setText(R.id.tv_item_screen_sorts, item.getName());

        // The one view id serves as both label and checkbox, because CheckBox is a TextView, so
        // the name set above is the checkbox's own text.
        CheckBox cb = helper.getView(R.id.tv_item_screen_sorts);

        // detach the listener of a recycled view before restoring the state
        cb.setOnCheckedChangeListener(null);

        //设置状态
        if (selectList.size() == 0) {
            cb.setChecked(false);
        } else {
            // Starts unchecked and turns on if any selected uid equals the item's; with selected
            // uids 3 and 7, the row for uid 7 ends checked and the row for uid 5 stays unchecked.
            cb.setChecked(false);
            for (BrandBean bean : selectList) {
                if (item.getUid() == bean.getUid()) {
                    cb.setChecked(true);
                }
            }
        }

        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                selectList.add(item);
            }else {
                Iterator<BrandBean> iterator = selectList.iterator();
                while (iterator.hasNext()) {
                    if (item.getUid() == iterator.next().getUid()) {
                        iterator.remove();
                    }
                }

                for (BrandBean bean : selectList) {
                    if (item.getUid() == bean.getUid()) {
                        selectList.remove(bean);
                    }
                }
            }
        });
    }

    public List<BrandBean> getSelectList() {
        return selectList;
    }

    /**
     * The adapter keeps the given list itself rather than a copy, so later edits by the caller
     * show up in it and in the next redraw.
     */
    public void setSelectList(List<BrandBean> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    public void clearSelectList() {
        selectList.clear();
        notifyDataSetChanged();
    }
}
