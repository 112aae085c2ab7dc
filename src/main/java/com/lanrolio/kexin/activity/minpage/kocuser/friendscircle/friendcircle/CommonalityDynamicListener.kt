/*
 * Handles taps on the FriendsCircleFragment list. An item tap opens the goods list for that item's
 * uid, and the like button sends a like or unlike through a presenter. A long press opens a delete
 * dialog. The positions and the pending item these actions need are written onto the fragment for
 * it to use later.
 */
package com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.friendcircle

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrolio.kexin.JumpUtils
import com.lanrolio.kexin.R
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.RowsBean
import com.lanrolio.kexin.dialog.CommonConfirmLongPressDialog
import com.lanrolio.kexin.view.CommonalityDynamicListener as DynamicListener

/**
 * 个人主页动态列表的点击监听：点击看动态，点赞/取消点赞，长按删除；其余子控件走通用监听
 */
class CommonalityDynamicListener(private val fragment: FriendsCircleFragment) :
    DynamicListener(fragment.requireContext(), false) {

    /**
     * Created and attached to the fragment on the first like tap, not when the listener is built.
     */
    private val presenter by lazy { FriendCirclePresenter().apply { attachView(fragment) } }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.getItem(position) as RowsBean
        JumpUtils.openGoodsListAct(context, bean.uid)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.getItem(position) as RowsBean
        // Every child except the like button goes to the base listener unchanged.
        if (view!!.id != R.id.mLLike) {
            super.onItemChildClick(adapter, view, position)
            return
        }
        // A logged-out user is sent to login, and no like state is touched.
        if (!LocalUseBean.getLocalUseBean().isLogin) {
            JumpUtils.openLogin(context)
            return
        }
        // 弹框关闭时 onDismiss 按这两个值更新该条
        fragment.upDataPosition = position
        // True when this tap adds a like: for a liked row it is false and setUnLike is sent,
        // otherwise it is true and setLike is sent.
        fragment.isPlusAndMinus = !bean.isLikeStatus
        if (bean.isLikeStatus) {
            fragment.showLongToast(context.getString(R.string.state_upload), context.getString(R.string.cancle_Like_success))
            presenter.setUnLike(1, bean.uid, position)
        } else {
            fragment.showLongToast(context.getString(R.string.state_upload), context.getString(R.string.Like_success))
            presenter.setLike(bean.uid, position)
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        fragment.deleteItem = adapter!!.getItem(position) as RowsBean
        fragment.deletePosition = position
        // The dialog is built once per fragment and reused, with the fragment as its item
        // listener.
        if (fragment.commonConfirmLongPressDialog == null) {
            fragment.commonConfirmLongPressDialog = CommonConfirmLongPressDialog(context)
            fragment.commonConfirmLongPressDialog!!.onItemStateClickListene = fragment
        }
        fragment.commonConfirmLongPressDialog!!.show()
        // Returning true consumes the long press so it is not also handled as a click.
        return true
    }
}
