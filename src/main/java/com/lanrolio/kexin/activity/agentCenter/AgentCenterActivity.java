/*
 * Agent center screen: a pull-to-refresh list that carries a header of agent statistics and
 * shortcut buttons. onCreate builds the top bar, attaches an AgentCenterPresenter and wires the
 * refresh gesture to presenter.agentInfo(). It then creates the adapter, inflates the header into
 * it and starts an automatic refresh. agentInfoData takes a KocBean, writes it into the header
 * through makeAgentData and stops the refresh indicator; the stored account is what the balance
 * shortcut passes on. The invitation shortcut makes its own getKocInfo request and opens
 * InviteAgentActivity with the result.
 */
package com.lanrolio.kexin.activity.agentCenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mine.R;
import com.lanrolio.kexin.adapter.JumpUtils;
import com.lanrolio.kexin.adapter.KocAdapter;
import com.lanrolio.kexin.api.MineApi;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.order.KocBean;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.currentbase.base.BaseActivity;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.widgets.TopBarCommon;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 代理中心
 */
public class AgentCenterActivity extends BaseActivity {
    private TopBarCommon topBarCommon; 
    public ImageView animRefresh;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    private KocAdapter adapter;
    private View headerView;
    private AgentCenterPresenter presenter;
    private ImageView userImg;
    private TextView userName;
    private TextView balanceText;
    private TextView totalInviteIncom;
    private TextView todayInviteIncom;
    private TextView totalOrders;
    private TextView nextAgentOrders;
    private TextView nextAgentSaleAmount;
    /**
     * Holds the latest KocBean from makeAgentData and stays null until that first runs; the
     * balance shortcut forwards it as it is.
     */
    private KocBean account;

    public static void open(Context context) {
        Intent intent = new Intent(context, AgentCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.act_agentcenter);
        initView();
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.agent_center_top));              //添加PaddingTop
        topBarCommon = findViewById(R.id.agent_center_top);
        topBarCommon.setTitle("代理商中心");
        topBarCommon.setLeftView(null, R.mipmap.icon_back);
        topBarCommon.top_bar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is attached before the refresh listener that calls it is registered and
        // before autoRefresh() can fire.
        presenter = new AgentCenterPresenter();
        presenter.attachView(this);
        smartRefreshLayout = findViewById(R.id.agent_center_refresh);
        animRefresh = findViewById(R.id.agent_center_anim_refresh);
        if (animRefresh != null) {
            // The cast assumes the ImageView's drawable is an AnimationDrawable; any other
            // drawable type would throw here.
            AnimationDrawable anim = (AnimationDrawable) animRefresh.getDrawable();
            anim.start();
        }
        // Only pull-down refresh is used: the footer does not push content, and load-more never
        // starts on its own.
        smartRefreshLayout.setEnableFooterTranslationContent(false);
        smartRefreshLayout.setEnableAutoLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.agentInfo();
            }
        });

        mRecyclerView = findViewById(R.id.agent_center_recycleView);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // No list data is supplied here. The adapter must exist before initHeader() runs, because
        // initHeader() adds the header to it.
        adapter = new KocAdapter(0, null);
        mRecyclerView.setAdapter(adapter);
        initHeader();
        // Starts the first load through the same listener as a manual pull, so onRefresh and
        // presenter.agentInfo() also cover the initial data.
        smartRefreshLayout.autoRefresh();
        // Fills avatar and nickname from the locally cached user so the header is not blank while
        // the request runs; makeAgentData later overwrites both with the user inside the KocBean.
        // This relies on initHeader() having already looked up userImg and userName.
        if (LocalUseBean.getLocalUseBean().getUserVo() != null) {
            GlideUtils.loadImageView(this, LocalUseBean.getLocalUseBean().getUserVo().getIcon(), userImg);
            userName.setText(LocalUseBean.getLocalUseBean().getUserVo().getNickName());
        }
    }
    /**
     * Copies one KocBean into the header views, so value.getUser() must be non-null. Money fields
     * go through UIUtils.bigDecimalToDoublePrice with the arguments 2 and "0". Counts are shown
     * with String.valueOf, so a subordinate number of 12 appears as "12".
     */
    private void makeAgentData(KocBean value) {
        account = value;
        GlideUtils.loadImageView(this , value.getUser().getIcon() ,userImg);
        userName.setText(value.getUser().getNickName());
        balanceText.setText(UIUtils.bigDecimalToDoublePrice(value.getBalance() , 2 , "0"));
        todayInviteIncom.setText(UIUtils.bigDecimalToDoublePrice(value.getTodayInviteProfit() , 2 , "0"));
        totalInviteIncom.setText(UIUtils.bigDecimalToDoublePrice(value.getTotalInviteProfit() , 2 , "0"));
        totalOrders.setText(String.valueOf(value.getSubordinateNumber()));
        nextAgentOrders.setText(String.valueOf(value.getSubordinateOrderNumber()));
        nextAgentSaleAmount.setText(UIUtils.bigDecimalToDoublePrice(value.getSubordinateSaleAmount() , 2 , "0"));

    }
    private void initHeader() {
        // Inflated with a null parent, so layout_* attributes on the header's root are not
        // applied; the header is attached later through the adapter.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_agent_center, null);
        userImg = headerView.findViewById(R.id.img_header);
        userName = headerView.findViewById(R.id.tv_kocname);
        balanceText = headerView.findViewById(R.id.agent_balance);
        // Today's profit goes into tv_funds_can and the total into tv_funds_ing, as these two
        // lookups pair them.
        todayInviteIncom = headerView.findViewById(R.id.tv_funds_can);
        totalInviteIncom = headerView.findViewById(R.id.tv_funds_ing);
        totalOrders = headerView.findViewById(R.id.agent_total_orders);
        nextAgentOrders = headerView.findViewById(R.id.next_agent_orders);
        nextAgentSaleAmount = headerView.findViewById(R.id.next_agent_sales);
        //了解代理商 事件
        headerView.findViewById(R.id.to_konw_agent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.openWebAct(AgentCenterActivity.this ,  "代理商说明" , Constants.H5_URL + "#/agentDirections" , false);
            }
        });
        headerView.findViewById(R.id.layout_agent_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current account, which is still null if the tap comes before
                // makeAgentData has run.
                AgentBalanceActivity.open(context, account);
            }
        });
        headerView.findViewById(R.id.view_myinvite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentInviteActivity.open(context);
            }
        });
        headerView.findViewById(R.id.agent_invitation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches fresh KocBean data instead of reusing account, and opens the invitation
                // page only from that response.
                loadAgentInfo();
            }
        });
        headerView.findViewById(R.id.agent_school).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //代理商学校

            }
        });
        headerView.findViewById(R.id.agent_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //代理商地址
            }
        });
        headerView.findViewById(R.id.agent_all_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //代理商订单

            }
        });
        headerView.findViewById(R.id.agent_suggess).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Registers the header with the adapter, which places it at the top of the RecyclerView.
        adapter.addHeaderView(headerView);
    }


    /**
     * Public entry that applies agent data to the header and ends the pull-to-refresh animation;
     * without finishRefresh() the indicator would keep spinning.
     */
    public void agentInfoData(KocBean value) {
        //代理商中心基本数据
        makeAgentData(value);
        smartRefreshLayout.finishRefresh();
    }
    /**
     * Shows the loading indicator, requests KOC info through MineApi, and opens
     * InviteAgentActivity only when the response code is 200. Any other code, or an error after
     * the base handling in super.onError, only hides the indicator, so it never stays on screen.
     */
    void loadAgentInfo(){
        showLoading();
        BaseObserver<HttpResult<KocBean>> observer = new BaseObserver<HttpResult<KocBean>>() {
            @Override
            public void onNext(HttpResult<KocBean> value) {
                AgentCenterActivity.this.hideLoading();
                if (value.getCode() == 200) {
                    InviteAgentActivity.open(AgentCenterActivity.this , value.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AgentCenterActivity.this.hideLoading();
            }
        };
        MineApi.getInstance().getKocInfo(observer);
    }


}
