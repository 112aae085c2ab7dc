/*
 * Fills the cells of a draggable photo grid. bindViewHolder registers the child view ids, and
 * setViewValue looks them up again to show either an add button for type 0 entries or a picture
 * with a delete badge for type 1 entries. Add and delete taps are forwarded to mkListener. When
 * isOnlyReview is set, the delete badge is hidden and add taps are ignored.
 */
package com.example.cart.activity.upload

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.example.cart.R
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.widgets.drag.BaseDragAdapter
import com.lanrolio.kexin.widgets.drag.BaseDragListener
import com.lanrolio.kexin.widgets.drag.BaseDragViewHolder

class SelectImageAdapter(context: Context, maxPhotos: Int) : BaseDragAdapter<SelectBean>(context, maxPhotos) {

    /**
     * Receives the add and delete taps; setViewValue dereferences it with !! inside the click
     * handlers.
     */
    private var mkListener: BaseDragListener<SelectBean>? = null
    /**
     * When true, setViewValue hides every delete badge and the add cell ignores taps.
     */
    private var isOnlyReview = false


    /**
     * Type 0 marks the placeholder cell, which has neither a showPath nor an uploadPath, so
     * setViewValue shows the add layout for it.
     */
    override fun addAddItem(): SelectBean {
        return SelectBean(null, null, 0)
    }

    override fun getConvertView(parent: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.item_recycler_view_activity_publish_dynamic_add, parent, false)
    }

    /**
     * Each id registered here is fetched again through getView in setViewValue and cast to a
     * concrete widget type.
     */
    override fun bindViewHolder(viewHolder: BaseDragViewHolder?) {
        viewHolder!!.addView(R.id.ll_add)
        viewHolder.addView(R.id.rl_pic)
        viewHolder.addView(R.id.iv_item_publish_dynamic_pic)
        viewHolder.addView(R.id.iv_close_item_publish_dynamic)

        viewHolder.addView(R.id.tv_page_cover)
        viewHolder.addView(R.id.tv_player)
        viewHolder.addView(R.id.haha_0)
    }

    override fun setViewValue(holder: BaseDragViewHolder?, position: Int) {
        val llAddpic = holder!!.getView(com.example.base.R.id.ll_add) as LinearLayout
        val rlAddpic = holder.getView(com.example.base.R.id.rl_pic) as RelativeLayout
        val ivPic = holder.getView(com.example.base.R.id.iv_item_publish_dynamic_pic) as ImageView
        val ivClose = holder.getView(com.example.base.R.id.iv_close_item_publish_dynamic) as ImageView
        val pageCover = holder.getView(R.id.haha_0) as ImageView
        val markPlayer = holder.getView(com.example.base.R.id.tv_player) as ImageView

        // haha_0 is always shown and tv_player is always hidden, whatever the item type.
        pageCover.visibility = View.VISIBLE
        markPlayer.visibility = View.GONE
        llAddpic.setOnClickListener {
            if (!isOnlyReview) {
                mkListener!!.onItemAddClick()
            }
        }
        // The position is captured when the cell is bound, so the listener reports the index the
        // cell had at that moment.
        ivClose.setOnClickListener {
            mkListener!!.onItemDeleteClick(position)
        }
        if (isOnlyReview) {
            ivClose.visibility = View.GONE
        } else {
            ivClose.visibility = View.VISIBLE
        }

        when (strList[position].type) {
            0 -> {
                rlAddpic.visibility = View.GONE
                llAddpic.visibility = View.VISIBLE
            }
            1 -> {
                llAddpic.visibility = View.GONE
                rlAddpic.visibility = View.VISIBLE
                // isShowDel can only hide the badge that the review flag left visible; it never
                // shows it again.
                if (!strList[position].isShowDel) {
                    ivClose.visibility = View.GONE
                }
                // A showPath is preferred over uploadPath, so an entry that has both previews from
                // showPath.
                if (strList[position].showPath != null) {
                    Glide.with(context!!)
                        .load(strList[position].showPath)
                        .into(ivPic)
                } else {
                    Glide.with(context!!)
                        .load(strList[position].uploadPath)
                        .into(ivPic)
                }
            }
        }
    }
}
