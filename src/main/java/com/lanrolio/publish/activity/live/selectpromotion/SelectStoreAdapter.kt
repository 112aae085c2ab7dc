/*
 * Binds each selected store to a row showing its cover, its name and an editable description
 * restored from cuEditText, and registers the delete icon as a child-click target. Rows are made
 * non-recyclable, so each EditText stays tied to one position, which the hosting list relies on
 * when it reads typed text back by position.
 */
package com.lanrolio.publish.activity.live.selectpromotion

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lanrolio.kexin.bean.CustomerLiveSelectStoreBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.publish.R

class SelectStoreAdapter(listData:List<CustomerLiveSelectStoreBean>): BaseQuickAdapter<CustomerLiveSelectStoreBean, BaseViewHolder>(R.layout.item_select_store, listData) {

    override fun convert(helper: BaseViewHolder?, item: CustomerLiveSelectStoreBean?) {
        // A null holder or item leaves the row unbound.
        if (helper == null || item == null) return
        // A missing cover is passed as an empty string, together with the placeholder drawable.
        GlideUtils.loadImageView(this@SelectStoreAdapter.mContext, item.storeCover ?: "", helper.getView(R.id.iv_goods_cover), R.drawable.icon_goods_placeholder);
        // Puts back text that SelectStoreFragment.conversion saved, so a rebind does not wipe what
        // the user typed.
        helper.getView<EditText>(R.id.edit_store_description).setText(item.cuEditText ?: "")
        helper.setText(R.id.tv_store_name, item.storeName ?: "")
        helper.addOnClickListener(R.id.iv_del_store)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // 禁止复用 ViewHolder
        holder.setIsRecyclable(false)
        // The holder is marked non-recyclable before the base binding runs, so it is never reused
        // for another position.
        super.onBindViewHolder(holder, position)
    }

}
