/*
 * A notice banner that slides in from the left, stays three seconds, then fades out and hides
 * itself. It registers with the shared HomeLiveNoticeManager as a ReceiveNewNoticeListener. Each
 * play call loads the user picture and text, measures the view if it has no width yet, and
 * animates translationX to zero over one second from minus the sum of the width and 15dp. A tap
 * passes the current bean to the OnClickNotice set by the host, or null once the fade has begun.
 */
package com.lanrolio.kexin.currentbase.notice

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.base.R
import com.lanrolio.kexin.bean.notice.HomeLiveNoticeBean
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.UIUtils

class HomeLiveNoticeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ReceiveNewNoticeListener {
    private var userCover: ImageView? = null
    private var content: TextView? = null
    private var onClickNotice: OnClickNotice? = null
    private var homeLiveNoticeBean: HomeLiveNoticeBean? = null
    private var dm: DisplayMetrics? = null
    /**
     * Equal to the 15dp left margin the overlay manager gives notices, so shifting by width plus
     * this value starts the banner just past the left edge.
     */
    private val INITMARGILEFT = UIUtils.dip2px(15f).toFloat()
    private var moveDistance = INITMARGILEFT
    private var listenerKey: String? = null
    private var mHideRunnable: Runnable? = null
    fun setOnClickNotice(onClickNotice: OnClickNotice) {
        this.onClickNotice = onClickNotice
    }

    override fun play(data: HomeLiveNoticeBean) {
        homeLiveNoticeBean = data
        visibility = View.VISIBLE
        GlideUtils.loadImageView(context, data.userPic,userCover, R.drawable.icon_place_holder)
        content?.setText(data.content)
        // A GONE view has not been laid out, so measuredWidth is 0 here until it is measured.
        if (measuredWidth == 0) {
            measureHeight()
        }
        moveDistance = INITMARGILEFT
        // If 15dp converts to 30px and the banner is 300px wide, it starts at translationX -330
        // and moves to 0.
        moveDistance += measuredWidth.toFloat()
        translationX = -moveDistance
        val valueAnimator = ValueAnimator.ofFloat(1f, 0f)
        valueAnimator.addUpdateListener { animation ->
            val s = animation.animatedValue as Float
            val destTranslationX = -(moveDistance * s)
            translationX = destTranslationX
        }
        valueAnimator.duration = 1000
        valueAnimator.start()

        //动画
        removeCallbacks(mHideRunnable)
        mHideRunnable = Runnable { hide() }
        postDelayed(mHideRunnable, 3000)
    }

    private fun hide() {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 1000
        valueAnimator.addUpdateListener { animation ->
            val s = animation.animatedValue as Float
            alpha = 1 - s
            // Clearing the bean on each frame of the fade makes a tap during it report null.
            homeLiveNoticeBean = null
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Resetting alpha and translation leaves the view opaque and unshifted for the
                // next play.
                alpha = 1f
                translationX = 0f
                visibility = View.GONE
            }
        })
        valueAnimator.start()
    }

    fun registerListener() {
        // The key is the current time in ms. unregisterListener() needs it, so call
        // registerListener() first or listenerKey!! throws.
        listenerKey = "" + System.currentTimeMillis().toString()
        // The manager ignores a key it already holds, so two layouts registering in the same
        // millisecond get one key and only the first receives notices.
        val instanceHome = HomeLiveNoticeManager.getManager()
        instanceHome.addReceiveNewNoticeListener(listenerKey!!, this)
    }

    fun unregisterListener() {
        val instanceHome = HomeLiveNoticeManager.getManager()
        instanceHome.removeReceiveNewNoticeListener(listenerKey!!)
    }

    /**
     * 解决隐藏时不能计算view的高度的问题
     */
    private fun measureHeight() {
        // An AT_MOST bound of 5000px on each axis lets the view wrap its content even while
        // hidden.
        val matchWidth = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST)
        val matchHeight = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST)
        measure(matchWidth, matchHeight)
    }

    init {
        View.inflate(context, R.layout.home_live_notice_view_layout, this)
        userCover = findViewById(R.id.iv_user_cover)
        content = findViewById(R.id.tv_content)
        dm = context.resources.displayMetrics
        setOnClickListener(OnClickListener {
            if (onClickNotice != null) {
                onClickNotice!!.onItemClickNoticeEvent(homeLiveNoticeBean)
            }
        })
        // Starts hidden; play shows it, and the end of the fade sets it GONE again.
        visibility = View.GONE
    }

    interface OnClickNotice {
        fun onItemClickNoticeEvent(obj: HomeLiveNoticeBean?)
    }
}
