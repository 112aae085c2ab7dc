/*
 * Screen with three tabs of group-buy orders, filtered as all, in progress and ended. The base
 * pager activity asks this class for the page count, a fragment per position and a title per
 * position. Each fragment gets the status at the same index in groupbookingType. The title bar has
 * its own back and search buttons.
 */
package com.lanrolio.publish.activity

import android.content.Context
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import com.lanrolio.kexin.currentbase.base.BasePagerAdapterActivity
import com.lanrolio.publish.JumpUtils
import com.lanrolio.publish.R
import com.lanrolio.publish.activity.Groupbooking.GroupbookingManagementFragment
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.startActivity

class GroupbookingManagementAct : BasePagerAdapterActivity() {
    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity<GroupbookingManagementAct>()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_groupbooking_management
    }

    /**
     * The base setup runs first, which is presumably what makes titleText and rightImageView
     * available, since both are then used null-safely.
     */
    override fun initView() {
        super.initView()
        titleText?.text = "我的拼单"
        rightImageView?.visibility = View.GONE
        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.group_search_koc).setOnClickListener {
            JumpUtils.openSearchMyGroupForKOC(context)
        }
    }

    enum class GroupbookingStatus {
        ALL, GROUPING, END
    }

    /**
     * Order matters: index 0 to 2 must line up with the titles in getFragmentPositionTitle and
     * with getPagerAdapterCount, which returns 3.
     */
    private val groupbookingType = arrayListOf(
        GroupbookingStatus.ALL,
        GroupbookingStatus.GROUPING,
        GroupbookingStatus.END
    )

    override fun getPagerAdapterCount(): Int {
        return groupbookingType.size
    }

    /**
     * Each call builds a new fragment and hands it the status for that tab, for example position 1
     * gives GROUPING.
     */
    override fun getFragmentPosition(position: Int): Fragment {
        return GroupbookingManagementFragment().apply {
            this.groupbookingType = this@GroupbookingManagementAct.groupbookingType[position]
        }
    }

    /**
     * Any position other than 0 or 1 falls through to the ended-orders title, which covers index
     * 2.
     */
    override fun getFragmentPositionTitle(position: Int): String {
        return when (position) {
            0 -> "全部拼单"
            1 -> "拼单中"
            else -> "已结束"
        }
    }
}
