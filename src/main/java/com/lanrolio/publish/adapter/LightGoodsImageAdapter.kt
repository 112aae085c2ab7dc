/*
 * Backs a draggable grid of picked photos or videos plus an add slot. bindViewHolder registers the
 * child view ids for each holder, and setViewValue fetches them for each position and sets
 * visibility, listeners and the image from strList. The fields need and isVideo, and the base
 * class's isOnlyReview, are read on every bind. Changing them therefore affects a row only when it
 * is next bound, and nothing in this class redraws rows by itself.
 */
package com.lanrolio.publish.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.widgets.drag.BaseDragAdapter
import com.lanrolio.kexin.widgets.drag.BaseDragViewHolder
import com.lanrolio.publish.R

class LightGoodsImageAdapter(context: Context, maxPhotos: Int) : BaseDragAdapter<SelectBean>(context, maxPhotos) {

    /**
     * 1 shows the cover label on slot 0 and hides the player icon; 0 shows the player icon on
     * every slot and no label. Any other value hides both.
     */
    private var isVideo = 0
    /**
     * Picks the overlay set each slot shows: haha_0 alone when true, haha_1 with haha_2 when
     * false.
     */
    var need = false

    /**
     * Type 0 makes this the add slot, which setViewValue draws with the add layout.
     */
    override fun addAddItem(): SelectBean {
        return SelectBean(null, null, 0)
    }

    /**
     * Returns the flag set by setVideo or setIsVideo.
     */
    fun isVideo(): Int {
        return isVideo
    }

    fun setVideo(isVideo: Int) {
        this.isVideo = isVideo
    }

    /**
     * Every slot, add or media, inflates this one layout; setViewValue switches between its ll_add
     * and rl_pic parts.
     */
    override fun getConvertView(parent: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.item_recycler_view_activity_publish_dynamic_add, parent, false)
    }

    override fun bindViewHolder(viewHolder: BaseDragViewHolder?) {
        // Registers the child views that setViewValue later fetches with getView.
        viewHolder!!.addView(R.id.ll_add)
        viewHolder.addView(R.id.rl_pic)
        viewHolder.addView(R.id.iv_item_publish_dynamic_pic)
        viewHolder.addView(R.id.iv_close_item_publish_dynamic)
        viewHolder.addView(R.id.tv_page_cover)
        viewHolder.addView(R.id.tv_player)
        viewHolder.addView(R.id.haha_0)
        viewHolder.addView(R.id.haha_1)
        viewHolder.addView(R.id.haha_2)
    }

    override fun setViewValue(holder: BaseDragViewHolder?, position: Int) {
        // Every lookup assumes holder is non-null; the first !! throws otherwise.
        val addLayout: LinearLayout = holder!!.getView(com.example.base.R.id.ll_add) as LinearLayout
        val picLayout: RelativeLayout = holder!!.getView(com.example.base.R.id.rl_pic) as RelativeLayout
        val picImage: ImageView = holder!!.getView(com.example.base.R.id.iv_item_publish_dynamic_pic) as ImageView
        val closeImage: ImageView = holder!!.getView(com.example.base.R.id.iv_close_item_publish_dynamic) as ImageView
        val coverText: TextView = holder!!.getView(com.example.base.R.id.tv_page_cover) as TextView
        val playerImage: ImageView = holder!!.getView(com.example.base.R.id.tv_player) as ImageView
        val haha0Image: ImageView = holder!!.getView(R.id.haha_0) as ImageView
        val haha1Image: ImageView = holder!!.getView(R.id.haha_1) as ImageView
        val haha2Text: TextView = holder!!.getView(R.id.haha_2) as TextView
        // Set on every bind so a recycled view never keeps the other overlay set.
        if (need) {
            haha0Image.setVisibility(View.VISIBLE)
            haha1Image.setVisibility(View.GONE)
            haha2Text.setVisibility(View.GONE)
        } else {
            haha0Image.setVisibility(View.GONE)
            haha1Image.setVisibility(View.VISIBLE)
            haha2Text.setVisibility(View.VISIBLE)
        }
        // Listeners are replaced on every bind. The add tap does nothing in review-only mode, and
        // mkListener must be set before any tap or the !! throws.
        addLayout.setOnClickListener {
            if (!isOnlyReview) {
                mkListener!!.onItemAddClick()
            }
        }
        // Captures the position from this bind, so the callback gets the index the row had when it
        // was last bound.
        closeImage.setOnClickListener { mkListener!!.onItemDeleteClick(position) }
        if (isOnlyReview) {
            closeImage.visibility = View.GONE
        } else {
            closeImage.visibility = View.VISIBLE
        }
        // The cover label shows only on the first slot, and only when isVideo is 1.
        if (position == 0 && isVideo == 1) {
            coverText.visibility = View.VISIBLE
        } else {
            coverText.visibility = View.GONE
        }
        if (isVideo == 0) {
            playerImage.visibility = View.VISIBLE
        } else {
            playerImage.visibility = View.GONE
        }
        // type 0 is the "add" placeholder, types 1 and 2 are picked media
        when (strList[position].type) {
            0 -> {
                picLayout.setVisibility(View.GONE)
                addLayout.visibility = View.VISIBLE
            }
            // Types 1 and 2 are drawn the same way.
            1, 2 -> {
                addLayout.visibility = View.GONE
                picLayout.visibility = View.VISIBLE
                // Runs after the review-mode check, so a false isShowDel on this item hides
                // its close button.
                if (!strList[position].isShowDel) closeImage.visibility = View.GONE
                // showPath wins; uploadPath is loaded only when showPath is null.
                if (strList[position].showPath != null) Glide.with(context).load(strList[position].showPath).into(picImage) else Glide.with(context).load(strList[position].uploadPath).into(picImage)
            }
            else -> {
            }
        }
    }

    /**
     * Same effect as setVideo.
     */
    fun setIsVideo(isVideo: Int) {
        this.isVideo = isVideo
    }

    /**
     * Changes maxCount after construction; rows already bound are not redrawn here.
     */
    fun setMaxNumber(maxNumber: Int) {
        maxCount = maxNumber
    }
}
