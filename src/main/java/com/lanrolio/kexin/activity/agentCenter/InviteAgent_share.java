/*
 * Share screen that renders an agent invitation poster and lets SharePicAct save it as a picture.
 * toActivity packs the KocBean and an index into the Intent, and getLayout reads them back before
 * returning the layout. initDates sizes the window and binds the bottom-button settings and click
 * target. getSaveView fills the poster view with the agent's data before handing it to the base
 * class. Saving a picture closes the screen with a slide-down exit.
 */
package com.lanrolio.kexin.activity.agentCenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mine.BR;
import com.example.mine.R;
import com.example.mine.databinding.ShareInviteAgentBinding;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.order.KocBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.share.SharePicAct;
import com.lanrolio.kexin.utils.DateUtils;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.utils.ZxUtils;

public class InviteAgent_share extends SharePicAct<ShareInviteAgentBinding> {
    private int index;
    private KocBean agent;
    public static void toActivity(Activity activity , KocBean agent , int index) {
        Intent intent = new Intent(activity, InviteAgent_share.class);
        intent.putExtra("index", index);
        intent.putExtra("agent", agent);
        activity.startActivity(intent);
    }


    @Override
    protected void initDates() {
        // Makes the window fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        viewDataBinding.setVariable(BR.btom, new int[]{1, 1, 0, 1, 0, 0, 0, 0});
        // The activity itself is bound as the handler object for the layout's share buttons.
        viewDataBinding.setVariable(BR.sharebtmclick,this);
    }

    @Override
    protected int getLayout() {
        // Extras are read here, in getLayout, so agent is set before getSaveView uses it; index
        // falls back to 0 when the extra is missing.
        index = getIntent().getIntExtra("index" ,0);
        agent = (KocBean) getIntent().getSerializableExtra("agent");
        return R.layout.share_invite_agent;
    }

    @Override
    protected View getSaveView() {
        // The poster is filled at save time, right before its view is returned.
        makeAgentInfo(viewDataBinding.inviteAgentImg , agent);
        return viewDataBinding.inviteAgentImg;
    }

    @Override
    public void kocPoster() {

    }

    @Override
    public void bPoster() {

    }

    @Override
    public void bill() {

    }

    @Override
    public void savePic() {
        // finish() runs only after the base save call returns.
        super.savePic();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // 0 means no enter animation for the screen being revealed, while this one leaves with
        // push_bottom_out.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
    

    /**
     * agent.getUser() and its created time must be non-null. The intro reads "已入驻N天, 赚钱X元". N is
     * the day count from the user's creation time to now, as computed by
     * DateUtils.differentDaysByMillisecond, and X comes from UIUtils.bigDeimalToMoneyStr.
     */
    void makeAgentInfo(View view , KocBean agent) {
        ImageView agentImg = view.findViewById(R.id.agent_img);
        TextView agentName = view.findViewById(R.id.agent_name);
        TextView agentIntro = view.findViewById(R.id.agent_intro);
        //邀请二维码
        ImageView agentInviteCode = view.findViewById(R.id.agent_invite_qr);
        GlideUtils.loadImageView(this , agent.getUser().getIcon() , agentImg);
        agentName.setText(agent.getUser().getNickName());
        agentIntro.setText("已入驻" + String.valueOf(DateUtils.differentDaysByMillisecond(agent.getUser().getCreatedTime().getTime(),System.currentTimeMillis())) + "天, 赚钱" + UIUtils.bigDeimalToMoneyStr(agent.getTotalInviteProfit())+"元");
        // The QR code encodes a login link built from Constants.HOST_URL plus the user's
        // invitation code. It is rendered square at 200dp on each side, which on a screen with
        // density 3 is about 600 pixels.
        Bitmap codeBt = ZxUtils.createDefaultLogoCode(null,0.28f,Constants.HOST_URL + "#/verCodeLogin?loginType=1&invitationCode="+agent.getUser().getInvitationCode(),ScreenUtils.dp2px(BaseApplication.sApplication,200),ScreenUtils.dp2px(BaseApplication.sApplication,200));
        agentInviteCode.setImageBitmap(codeBt);
    }
}
