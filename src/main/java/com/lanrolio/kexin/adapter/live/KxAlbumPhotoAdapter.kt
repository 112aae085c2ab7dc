/*
 * Binds photo URLs into a grid of at most nine cells, loading each through GlideUtils with a
 * placeholder. When fewer photos are shown than totalPhotoCount, the last cell gets a look-more
 * label with the number left out.
 */
package com.lanrolio.kexin.adapter.live

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.example.base.R
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils

class KxAlbumPhotoAdapter(context: Context, val totalPhotoCount: Int) : BaseAdapter<String?>(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_photo
    }

    /**
     * Caps the cell count at nine, and a null or empty list gives zero.
     */
    override fun getCount(): Int {
        return if (list != null && list.size > 0) {
            if (list.size <= 9) list.size else 9
        } else {
            0
        }
    }

    override fun bindView(convertView: View?, position: Int) {
        if (position >= list.size) return
        GlideUtils.loadImageView(
            context,
            list[position] ?: "",
            ViewHolder.getViewID(convertView, R.id.photo) as ImageView,
            R.drawable.icon_live_small_placeholder
        )
        val mLooMorePhotoTv = ViewHolder.getViewID(convertView, R.id.showMore) as TextView
        // Only the last visible cell gets the label: with 12 URLs and totalPhotoCount 15, count is
        // 9, so cell 8 shows 15 - 9 = 6.
        if (position == (count - 1) && count < totalPhotoCount) {
            mLooMorePhotoTv.text = UIUtils.getString(R.string.look_more_format, totalPhotoCount - count)
            mLooMorePhotoTv.visibility = View.VISIBLE
        } else {
            mLooMorePhotoTv.visibility = View.GONE
        }
    }

}
