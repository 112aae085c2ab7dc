/*
 * Shows the selected images as cells, plus one trailing "add" cell while fewer than maxImage
 * images are held. getItemCount reserves that extra slot, and onBindViewHolder recognises it as
 * the position equal to the list size, switching addSpace and imageSpace on or off. Taps on an
 * image, on the delete icon and on the add cell go to dragRecyclerViewHelper with the position
 * captured at bind time. Long presses on image cells hand the holder to dispatcher.onStartDrag.
 */
package com.lanrolio.kexin.common.photo

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.example.base.R
import com.lanrolio.kexin.bean.SelectBean
import com.lanrolio.kexin.widgets.recyclerview.darg.Dispatcher
import com.lanrolio.kexin.widgets.recyclerview.darg.DragableViewHolder

class PhotoSelectAdapter(var context: Context, val dispatcher: Dispatcher<SelectBean>?,
                         var dragRecyclerViewHelper: DragRecyclerViewHelper?, var list: MutableList<SelectBean>?) : RecyclerView.Adapter<DragableViewHolder>() {
    /**
     * Read on every bind, so a change only shows on cells bound after it.
     */
    var isShowDelete = true
    /**
     * Cap on images: once the list reaches it, no add cell is produced, so 9 images give exactly 9
     * cells.
     */
    var maxImage = 9
    var mInflater: LayoutInflater

    init {
        this.mInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DragableViewHolder {
        val inflate = mInflater.inflate(R.layout.item_common_photo_select, parent, false)
        return ViewHolder(inflate)
    }

    // One extra cell for the "add" button while below the image limit
    override fun getItemCount(): Int {
        // A null list counts as empty: null gives 1 cell, 3 images give 4 cells, and 9 images give
        // 9 cells.
        val listSize = if (list != null) list!!.size else 0
        return if (listSize < maxImage) {
            listSize + 1
        } else {
            listSize
        }
    }

    /**
     * Views are looked up once per holder and reused each time the holder is rebound.
     */
    inner class ViewHolder(itemView: View) : DragableViewHolder(itemView) {
        var imageView: ImageView
        var del: ImageView
        var addSpace: FrameLayout
        var imageSpace: FrameLayout

        init {
            imageView = itemView.findViewById(R.id.photo)
            del = itemView.findViewById(R.id.oval)
            addSpace = itemView.findViewById(R.id.add_space)
            imageSpace = itemView.findViewById(R.id.all_img)
        }
    }

    override fun onBindViewHolder(holder: DragableViewHolder, position: Int) {
        // With a null list nothing is bound, even though getItemCount still reports one cell.
        if (holder is ViewHolder && list != null) {
            // The add cell, for example position 3 with 3 images. The early return keeps
            // list[position] from being read past the end.
            if (position == list!!.size && list!!.size < maxImage) {
                holder.addSpace.visibility = View.VISIBLE
                holder.imageSpace.visibility = View.GONE
                holder.itemView.setOnClickListener {
                    if (dragRecyclerViewHelper != null) {
                        dragRecyclerViewHelper!!.addItem(position)
                    }
                }
                return
            }else {
                holder.addSpace.visibility = View.GONE
                holder.imageSpace.visibility = View.VISIBLE
            }
            Glide.with(context)
                    .load(if (list!![position].type != null && list!![position].type == 1) list!![position].showPath else list!![position].uploadPath)
                    .into(holder.imageView)

            holder.itemView.setOnLongClickListener {
                // Checks the position at press time; returning true consumes the long press on the
                // add cell without starting a drag.
                if (holder.adapterPosition == list!!.size && list!!.size < maxImage) {
                    return@setOnLongClickListener true
                }
                dispatcher?.onStartDrag(holder)
                // Returns false after starting the drag, so the long press is reported as not
                // consumed.
                false
            }
            holder.itemView.setOnClickListener {
                if (holder.adapterPosition == list!!.size && list!!.size < maxImage) {
                    return@setOnClickListener
                }
                if (dragRecyclerViewHelper != null) {
                    dragRecyclerViewHelper!!.onItemClickListener(position)
                }
            }
            holder.del.setOnClickListener {
                if (dragRecyclerViewHelper != null) {
                    dragRecyclerViewHelper!!.deleteItem(position)
                }
            }
            // Set on every bind because recycled holders keep the visibility from their previous
            // item.
            if (isShowDelete) {
                holder.del.visibility = View.VISIBLE
            } else {
                holder.del.visibility = View.GONE
            }
        }
    }
}
