/*
 * Shows loading, then starts a round ending at the picked time for this group buy's uid and
 * promotionId.
 */
package com.lanrolio.kexin.activity.groupbooking

import com.jzxiang.pickerview.listener.OnDateSetListener

class GroupbookingStartDateListener(private val act:GroupbookingGoodsAct) : OnDateSetListener {
    override fun onDateSet(l: Long) {
        act.showLoading()
        act.presenter.startGroupbooking(l,act.groupbooking!!.uid.toLong(),act.groupbooking!!.promotionId)
    }

}
