/*
 * Shows the accumulated-earnings screen for one agent account. open() stores the KocBean in the
 * Intent under "account". onCreate reads it back and hands it to a new AgentBalanceFrame placed in
 * the agent_balance_frame container. The back icon in the top bar finishes the activity.
 */
package com.lanrolio.kexin.activity.agentCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.mine.R;
import com.lanrolio.kexin.bean.order.KocBean;
import com.lanrolio.kexin.currentbase.base.BaseActivity;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.widgets.TopBarCommon;

public class AgentBalanceActivity extends BaseActivity {
    private TopBarCommon topBarCommon;
    private KocBean account ;
    public static void open(Context context, KocBean account) {
        Intent intent = new Intent(context, AgentBalanceActivity.class);
        intent.putExtra("account" , account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.act_agentbalance);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.agent_balance_top));              //添加PaddingTop
        topBarCommon = findViewById(R.id.agent_balance_top);
        topBarCommon.setTitle("累计收益");
        topBarCommon.setLeftView(null, R.mipmap.icon_back);
        topBarCommon.top_bar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The key must match the one open() writes. A launch without it leaves account null, and
        // that null is passed to the fragment unchanged.
        account = (KocBean) getIntent().getSerializableExtra("account");
        AgentBalanceFrame balanceFrame = new AgentBalanceFrame(account);
        // replace() removes any fragment already in the container, so a recreated activity ends up
        // holding only this new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.agent_balance_frame, balanceFrame).commit();
    }

}
