/*
 * Drives a draggable list of review photos on top of BaseDragAdapter, passing maxPhotos to it.
 * getConvertView inflates a row, and bindViewHolder registers that row's child ids so setViewValue
 * can fetch them through getView. addAddItem supplies the type-0 add entry. Clicks go to
 * mkListener, and isOnlyReview makes the list read-only by hiding delete buttons and ignoring add
 * clicks.
 */
package io.norrorel.orders.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.widgets.drag.BaseDragAdapter
import com.lanrolio.kexin.widgets.drag.BaseDragViewHolder
import io.norrorel.orders.R

class ReviewAdapter(context: Context, maxPhotos: Int) : BaseDragAdapter<SelectBean>(context, maxPhotos) {
    override fun addAddItem(): SelectBean {
        // Null paths with type 0 make this the add tile, which setViewValue shows as add_f2.
        return SelectBean(null, null, 0)
    }

    override fun getConvertView(parent: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.item_review, parent, false)
    }

    override fun bindViewHolder(viewHolder: BaseDragViewHolder?) {
        viewHolder!!.addView(R.id.add_f2)
        viewHolder!!.addView(R.id.photo_f2)
        viewHolder!!.addView(R.id.photo1)
        viewHolder!!.addView(R.id.oval1)
        viewHolder!!.addView(R.id.add_imghint)
        viewHolder!!.addView(R.id.add_texthint)
    }

    override fun setViewValue(holder: BaseDragViewHolder?, position: Int) {
        val add_f = holder!!.getView(R.id.add_f2) as FrameLayout
        val photo_f = holder!!.getView(R.id.photo_f2) as FrameLayout
        val photo = holder!!.getView(R.id.photo1) as ImageView
        val oval = holder!!.getView(R.id.oval1) as ImageView
        val imghint = holder!!.getView(R.id.add_imghint) as ImageView
        val texthint = holder!!.getView(R.id.add_texthint) as TextView
        add_f.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!isOnlyReview) {
                    mkListener.onItemAddClick()
                }
            }

        })
        // The position is captured at bind time. In read-only mode the button is hidden, so this
        // click cannot happen.
        oval.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mkListener.onItemDeleteClick(position)
            }

        })

        if (isOnlyReview) {
            oval.visibility = View.GONE
        } else {
            oval.visibility = View.VISIBLE
        }
        // type 0 is the trailing "add" item, type 1 is a picture
        when (strList[position].type) {
            0 -> {
                photo_f.visibility = View.GONE
                add_f.visibility = View.VISIBLE
                // With only the add entry present, the plain add text shows. Otherwise, because
                // the add entry follows the pictures, position equals the picture count: three
                // pictures give position 3, formatted against maxCount.
                if (strList.size <= 1) {
                    texthint.text = context.resources.getString(R.string.reviewact_string_add)
                } else {
                    texthint.text = String.format(context.resources.getString(R.string.reviewact_string_numers), position, maxCount)
                }
            }
            1 -> {
                add_f.visibility = View.GONE
                photo_f.visibility = View.VISIBLE
                Glide.with(context).load(strList[position].showPath).into(photo)
            }
        }
    }
}
