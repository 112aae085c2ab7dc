/*
 * Invited-agents screen. It hosts an AgentInviteFragment in agent_list_frame and offers an invite
 * button that fetches the caller's KOC info and opens InviteAgentActivity with it.
 */
package com.lanrolio.kexin.activity.agentCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.mine.R;
import com.lanrolio.kexin.api.MineApi;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.order.KocBean;
import com.lanrolio.kexin.currentbase.base.BaseActivity;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.utils.StatusBarUtil;

public class AgentInviteActivity extends BaseActivity {
    /**
     * The context is cast to Activity, so callers must pass an Activity, not an application
     * context.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context , AgentInviteActivity.class);
        ((Activity)context).startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.act_agentinvite);

        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(context, findViewById(R.id.rl_top_activity_agent_invited));   //添加PaddingTop

        // After a configuration change the fragment manager restores the earlier fragment into the
        // container. A fragment is added only when none is there, which avoids a second stacked
        // copy.
        if (getSupportFragmentManager().findFragmentById(R.id.agent_list_frame) == null) {
            AgentInviteFragment agentInviteFragment = new AgentInviteFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.agent_list_frame, agentInviteFragment).commit();
        }
        findViewById(R.id.invite_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAgentInfo();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
    }
    /**
     * Same flow as in AgentCenterActivity: the loading indicator is shown and getKocInfo is
     * requested. InviteAgentActivity opens only on code 200, and the indicator is hidden on every
     * reply or error.
     */
    void loadAgentInfo(){
        showLoading();
        BaseObserver<HttpResult<KocBean>> observer = new BaseObserver<HttpResult<KocBean>>() {
            @Override
            public void onNext(HttpResult<KocBean> value) {
                AgentInviteActivity.this.hideLoading();
                if (value.getCode() == 200) {
                    InviteAgentActivity.open(AgentInviteActivity.this, value.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AgentInviteActivity.this.hideLoading();
            }
        };
        MineApi.getInstance().getKocInfo(observer);
    }
}
