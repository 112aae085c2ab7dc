/*
 * Lists the user's pickup contacts and lets them be added, deleted or set as default. When opened
 * with a callId, it also works as a picker that returns the chosen contact to the caller. The list
 * is loaded through AdressViewModel on every resume, pull-to-refresh, retry and after a delete,
 * and the view model answers through setAdressList, deleteAdress or failed. Picking an item stores
 * it in dataBean and finishes the screen; onDestroy then sends the CC result for callId, so the
 * caller is answered only when the screen is destroyed.
 */
package com.lanrolio.kexin.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.android.databinding.library.baseAdapters.BR;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.example.mine.R;
import com.example.mine.databinding.ActSelftakeBinding;
import com.lanrolio.kexin.adapter.SelftakeAdapter;
import com.lanrolio.kexin.bean.AdressVo;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.viewmodel.AdressViewModel;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SelftakeUserListAct extends BaseAct<ActSelftakeBinding, AdressViewModel> implements AdressViewModel.AdressView {

    private SelftakeAdapter adapter;
    //标识传递数据的回调函数callId
    private String callId;
    private UserReceiveAddressBean dataBean;

    @Override
    protected int getLayoutId() {
        // Reads the optional callId extra as a side effect of the layout lookup. It stays null
        // when the screen was opened with the one-argument toActivity, which means plain
        // management mode.
        callId = getIntent().getStringExtra("callId");
        return R.layout.act_selftake;
    }

    @Override
    protected AdressViewModel getViewModel() {
        return new AdressViewModel();
    }

    @Override
    protected int getBindingVariable() {
        // Relies on viewDatabinding already existing when this is called; the click handler is
        // bound here directly under BR.addonclick.
        StatusBarUtil.setMargin(this,viewDatabinding.selftakeactTop);
        initRecyclew();
        viewDatabinding.setVariable(BR.addonclick,new SelftakeOnclick());
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes contacts added in AddAdressAct appear when the user
        // comes back.
        viewModel.getSelftakeList();
    }

    @Override
    protected void onRetryBtnClick() {
        viewModel.getSelftakeList();
    }

    @Override
    public void setAdressList(AdressVo vo) {
        // Stops the pull-to-refresh spinner before handing the returned entries to the adapter.
        viewDatabinding.selftakeactSmaertRefresh.finishRefresh();
        adapter.addDatas(vo.getData());
    }

    @Override
    public void deleteAdress(HttpResult<Integer> vo) {
        ToastUtils.showToast(this,true,getResources().getString(R.string.addadress_string_deletesucess));
        // Reloads after a successful delete so the removed contact disappears from the list.
        viewModel.getSelftakeList();
    }

    //加载失败
    @Override
    public void failed(boolean useCache) {
        // The spinner is stopped on failure too; otherwise a failed pull-to-refresh would keep
        // spinning.
        viewDatabinding.selftakeactSmaertRefresh.finishRefresh();
        // When useCache is true, the adapter gets the data of a new, unfilled AdressVo instead of
        // server entries.
        if(useCache){
            AdressVo vo = new AdressVo();
            adapter.addDatas(vo.getData());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //通过callId回传选中的提货人
        if(!TextUtils.isEmpty(callId)){
            if(dataBean!=null && containsUid(dataBean.getUid())){
                CCResult ccResult = CCResult.success("dataBean",dataBean);
                //直接发送返回值
                CC.sendCCResult(callId,ccResult);
            }else {
                CCResult ccResult = CCResult.success("dataBean",null);
                CC.sendCCResult(callId,ccResult);
            }
        }
    }

    /**
     * Opens the screen in management mode without a callId, so item taps are ignored and nothing
     * is sent back.
     */
    public static void toActivity(Context context){
        context.startActivity(new Intent(context,SelftakeUserListAct.class));
    }

    /**
     * Opens the screen in picker mode; callId identifies the pending CC call that onDestroy
     * answers.
     */
    public static void toActivity(Context context,String callId){
        Intent intent = new Intent(context,SelftakeUserListAct.class);
        intent.putExtra("callId",callId);
        context.startActivity(intent);
    }

    private void initRecyclew(){
        viewDatabinding.selftakeactTop.setTitle("提货人管理");
        viewDatabinding.selftakeactTop.setLeftView(null, R.mipmap.icon_back);
        viewDatabinding.selftakeactTop.setRightView(null, 0);
        // The back arrow only finishes; in picker mode onDestroy still answers the caller, with
        // null when nothing was picked.
        viewDatabinding.selftakeactTop.top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewDatabinding.selftakeactRecyclew.setHasFixedSize(true);
        viewDatabinding.selftakeactRecyclew.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelftakeAdapter(this);
        viewDatabinding.selftakeactRecyclew.setAdapter(adapter);
        adapter.setDeleteOnclick(new SelftakeAdapter.DeleteOnclick() {
            @Override
            public void deleteOnclick(long uid) {
                //删除确认框
                CommonConfirmDialog mCommonConfirmDialog = new CommonConfirmDialog(SelftakeUserListAct.this, "确定删除提货人", null, "取消", "确定", true);
                mCommonConfirmDialog.setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        // Only the confirm button deletes. Cancel and close leave the list
                        // unchanged, and the reload follows later in deleteAdress.
                        viewModel.deleteAdress(uid);
                    }

                    @Override
                    public void onClickCancel() {

                    }

                    @Override
                    public void onClickClose() {

                    }
                }).show();
            }
        });

        adapter.setOnItemOnclick(new SelftakeAdapter.OnItemOnclick() {
            @Override
            public void onClick(UserReceiveAddressBean bean) {
                // Item taps matter only in picker mode; without a callId they are ignored.
                if(TextUtils.isEmpty(callId)){
                    return;
                }else {
                    // The bean must be stored before finish because onDestroy reads dataBean to
                    // build the result.
                    dataBean = bean;
                    finish();
                }
            }
        });

        adapter.setOnDefaultOnclick(new SelftakeAdapter.OnDefaultOnclick() {
            @Override
            public void onClick(UserReceiveAddressBean bean) {
                // Sends the tapped contact's uid, name and phone number to the view model together
                // with the fixed value 1.
                viewModel.setSelftakeDefault(bean.getUid(),bean.getName(),bean.getPhoneNumber(),1);
            }
        });

        viewDatabinding.selftakeactSmaertRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.getSelftakeList();
            }
        });

        // Load-more is turned off, so the list reloads only through pull-to-refresh, resume, retry
        // or a delete.
        viewDatabinding.selftakeactSmaertRefresh.setEnableLoadmore(false);
    }

    /*
    * 检查uid是否在已记录的uid中
    * */
    private boolean containsUid(long uid){
        // Checks the static UserReceiveAddressBean.uides collection with the uid boxed to a Long;
        // a picked contact absent from it is sent back as null.
        if(UserReceiveAddressBean.uides.contains(uid)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Click target bound to the layout under BR.addonclick; as an inner class it can read the
     * activity's adapter.
     */
    public class SelftakeOnclick {
        //添加提货人
        public void addSelftake(){
            // The add screen receives the fixed value 2 and a flag that is true only when the
            // adapter currently has no items.
            if(adapter.getItemCount()==0){
                AddAdressAct.toActivity(SelftakeUserListAct.this,2,true);
            }else {
                AddAdressAct.toActivity(SelftakeUserListAct.this,2,false);
            }
        }
    }
}
