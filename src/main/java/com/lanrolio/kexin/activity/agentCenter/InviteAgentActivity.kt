/*
 * Shows an invitation screen for recruiting subordinate agents. The agent passed in the launching
 * intent is drawn onto three pages of a swipeable pager. Each page shows an avatar, a name, a
 * summary of days joined and earnings, and an invitation QR code, and a tip about the profit share
 * sits outside the pager. Pressing the invite button hands the agent and the index of the visible
 * page to InviteAgent_share.
 */
package com.lanrolio.kexin.activity.agentCenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.example.mine.R
import com.lanrolio.kexin.application.BaseApplication
import com.lanrolio.kexin.bean.order.KocBean
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BaseActivity
import com.lanrolio.kexin.utils.DateUtils
import com.lanrolio.kexin.utils.GlideUtils
import com.lanrolio.kexin.utils.ScreenUtils
import com.lanrolio.kexin.utils.StatusBarUtil
import com.lanrolio.kexin.utils.UIUtils
import com.lanrolio.kexin.utils.ZxUtils
import com.lanrolio.kexin.widgets.TopBarCommon

class InviteAgentActivity : BaseActivity(){

    /**
     * Read from the "agent" extra in onCreate and null until then; the makeAgentInfo calls assert
     * it is non-null.
     */
    var agent: KocBean? = null
    var viewpager: ViewPager? = null

    /**
     * Backs the pager adapter: the list index is the page position, so instantiateItem and
     * destroyItem look views up by position.
     */
    var viewList: MutableList<View> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setBaseContentView(R.layout.act_inviteagent)
        StatusBarUtil.darkMode(this)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setPaddingSmart(this, findViewById<TopBarCommon>(R.id.invite_agent_top))
        findViewById<TopBarCommon>(R.id.invite_agent_top).setTitle("邀请下属代理商")
        findViewById<TopBarCommon>(R.id.invite_agent_top).setLeftView(null,R.mipmap.icon_back)
        findViewById<TopBarCommon>(R.id.invite_agent_top).top_bar_back_image.setOnClickListener(View.OnClickListener {
            this@InviteAgentActivity.finish()
        })

        // The hard cast throws if the extra is missing or null, so this activity must be started
        // through open or with an equivalent extra.
        agent = intent.getSerializableExtra("agent") as KocBean

        val layoutview1 = layoutInflater.inflate(R.layout.layout_invite_agent,null)
        val layoutview2 = layoutInflater.inflate(R.layout.layout_invite_agent,null)
        val layoutview3 = layoutInflater.inflate(R.layout.layout_invite_agent,null)
        // All three pages come from the same layout and are filled from the same agent below, so
        // the add order does not change what any position shows.
        viewList.add(layoutview1)
        viewList.add(layoutview3)
        viewList.add(layoutview2)
        makeAgentInfo(layoutview1,agent!!)
        makeAgentInfo(layoutview2,agent!!)
        makeAgentInfo(layoutview3,agent!!)

        val adapter = object : PagerAdapter() {

            override fun getCount(): Int {
                return viewList.size
            }

            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough to match a page to its view.
            override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
                return arg0 === arg1
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(viewList.get(position))
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(viewList.get(position))
                return viewList.get(position)
            }
        }
        viewpager = findViewById<ViewPager>(R.id.invite_viewpager)
        viewpager!!.pageMargin = 20
        viewpager!!.adapter = adapter
        // A limit equal to the page count (3) keeps every page attached once it is created,
        // instead of destroying and re-adding pages while swiping.
        viewpager!!.offscreenPageLimit = viewList.size
        viewpager!!.setPageTransformer(true, ScalePageTransformer(true))

        val inviteBtn:TextView = findViewById<TextView>(R.id.btn_invite)

        inviteBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // currentItem ranges from 0 to 2 here and matches the viewList index of the page
                // on screen.
                val currerItem = viewpager!!.currentItem
                InviteAgent_share.toActivity(this@InviteAgentActivity,agent,currerItem)
            }

        })

    }




    /**
     * Fills one inflated page from the agent; it runs once per page, so the tip text below is set
     * three times with the same value.
     */
    fun makeAgentInfo(layoutView: View,agent: KocBean) {


            val img = layoutView.findViewById<ImageView>(R.id.agent_img)
            val nameTV = layoutView.findViewById<TextView>(R.id.agent_name)
            val introTV = layoutView.findViewById<TextView>(R.id.agent_intro)
            val qrImg = layoutView.findViewById<ImageView>(R.id.agent_invite_qr)


            // Looked up on the activity rather than the page, because the tip sits outside the
            // pager.
            val tipsMsg = findViewById<TextView>(R.id.incom_rate_tip)
            tipsMsg.text = "当前下属代理商订货收益分成${agent.inviteProfitCalculateNumber}%，提升代理商等级赚更多"

            // A null icon is passed on as an empty string rather than null.
            GlideUtils.loadImageView(context,agent.user.icon ?:"",img)
            nameTV.setText(agent.user.nickName)

            // Days from the user's creation time to now, then the total invite profit formatted as
            // money; e.g. an account created 10 days ago reads as 10 days joined.
            val introStr = "已入驻${DateUtils.differentDaysByMillisecond(agent.user.createdTime.time,System.currentTimeMillis())}天, " +
                    "赚钱${UIUtils.bigDeimalToMoneyStr(agent.totalInviteProfit)}元"
            introTV.setText(introStr)

            // The QR content is a login route on the app host that carries the user's invitation
            // code as a query parameter.
            val qrCon = Constants.HOST_URL + "#/verCodeLogin?loginType=1&invitationCode=${agent.user.invitationCode}"


            // Width and height are both 200dp converted to pixels for the current density, which
            // gives a square code.
            qrImg.setImageBitmap(ZxUtils.createDefaultLogoCode(null, 0.28f, qrCon, ScreenUtils.dp2px(BaseApplication.sApplication,200),ScreenUtils.dp2px(BaseApplication.sApplication,200)))

    }





    companion object {
        @JvmStatic
        fun open(context: Context, agent: KocBean) {
            val intent = Intent(context, InviteAgentActivity::class.java)
            // Stored under the key that onCreate reads back; because of the cast below, context
            // must be an Activity or a ClassCastException is thrown.
            intent.putExtra("agent", agent)
            (context as Activity).startActivity(intent)
        }
    }


}
