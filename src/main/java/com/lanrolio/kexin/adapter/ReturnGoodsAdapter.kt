/*
 * Shows the photo grid of a return-goods form, where each position is either an "add" tile or a
 * loaded photo with a delete badge, depending on its entry's type. The drag base adapter supplies
 * the placeholder entry from addAddItem and gets each item view from getConvertView. It then
 * expects bindViewHolder to register the child view ids before setViewValue looks them up by the
 * same ids. Add and delete clicks are passed to mkListener, except that add clicks are dropped
 * while isOnlyReview is set.
 */
package com.lanrolio.kexin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.example.base.R
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.widgets.drag.BaseDragAdapter
import com.lanrolio.kexin.widgets.drag.BaseDragListener
import com.lanrolio.kexin.widgets.drag.BaseDragViewHolder

class ReturnGoodsAdapter(context: Context, maxPhotos: Int) :
    BaseDragAdapter<SelectBean>(context, maxPhotos) {
    /**
     * This is the placeholder entry for the add slot; setViewValue shows the add tile for any
     * entry whose type is 0.
     */
    override fun addAddItem(): SelectBean {
        return SelectBean(null, null, 0)
    }

    override fun getConvertView(parent: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.item_return_goods, parent, false)
    }

    /**
     * Every id that setViewValue later fetches and casts must be registered here, or getView
     * cannot return it.
     */
    override fun bindViewHolder(viewHolder: BaseDragViewHolder?) {
        if (null != viewHolder) {
            viewHolder.addView(R.id.add_fl)
            viewHolder.addView(R.id.photo_fl)
            viewHolder.addView(R.id.photo)
            viewHolder.addView(R.id.oval)
        } else {
            throw NullPointerException()
        }
    }

    /**
     * Listeners are attached again on each bind, so the delete callback always receives the
     * position currently shown; a null holder throws instead of being skipped.
     */
    override fun setViewValue(holder: BaseDragViewHolder?, position: Int) {
        if (null != holder) {
            val addLayout = holder.getView(R.id.add_fl) as FrameLayout
            val photoLayout = holder.getView(R.id.photo_fl) as FrameLayout
            val photoView = holder.getView(R.id.photo) as ImageView
            val ovalView = holder.getView(R.id.oval) as ImageView

            addLayout.setOnClickListener {
                if (!isOnlyReview) {
                    mkListener.onItemAddClick()
                }
            }

            ovalView.setOnClickListener {
                mkListener.onItemDeleteClick(position)
            }

            // The badge is first set from review mode alone; the type 1 branch below can still
            // hide it, so a visible badge needs both editing mode and isShowDel.
            if (isOnlyReview) {
                ovalView.visibility = View.GONE
            } else {
                ovalView.visibility = View.VISIBLE
            }

            // Type 0 shows only the add tile and type 1 shows only the photo; for any other type
            // neither layout's visibility is changed here.
            when (strList[position].type) {
                0 -> {
                    photoLayout.visibility = View.GONE
                    addLayout.visibility = View.VISIBLE
                }
                1 -> {
                    addLayout.visibility = View.GONE
                    photoLayout.visibility = View.VISIBLE
                    if (!strList[position].isShowDel) {
                        ovalView.visibility = View.GONE
                    }
                    // A local showPath takes priority, and uploadPath is loaded only when showPath
                    // is null.
                    if (strList[position].showPath != null) {
                        Glide.with(context).load(strList[position].showPath)
                            .into(photoView)
                    } else {
                        Glide.with(context).load(strList[position].uploadPath)
                            .into(photoView)
                    }
                }
            }
        } else {
            throw NullPointerException()
        }
    }
}
