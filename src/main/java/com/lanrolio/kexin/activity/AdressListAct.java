/*
 * Shows the user's receiving addresses in a pull-to-refresh list and, when opened with a callId,
 * also works as a picker whose chosen address is returned through CC when the activity is
 * destroyed. BaseAct builds the binding and view model, calling getLayoutId to read the intent
 * extras and then getBindingVariable, which here sets up the top bar, the adapter listeners and
 * the add-button handler. The view model reports back through setAdressList, deleteAdress and
 * failed; the load results stop the refresh spinner, while a successful delete triggers a reload.
 * onResume asks for the list every time the screen comes back, so an address added in AddAdressAct
 * shows up on return.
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
import com.example.mine.databinding.ActAdressBinding;
import com.lanrolio.kexin.adapter.AdressAdapter;
import com.lanrolio.kexin.bean.AdressVo;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.common.ActivityManager;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.viewmodel.AdressViewModel;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AdressListAct extends BaseAct<ActAdressBinding, AdressViewModel> implements AdressViewModel.AdressView {
    private AdressAdapter adapter;
    /**
     * CC call id from toActivity(context, callId); when non-empty, tapping an item selects it and
     * finishes, and onDestroy answers this call.
     */
    private String callId;
    /**
     * Address tapped in picker mode; it stays null if the user leaves without choosing, which
     * makes onDestroy send a null result.
     */
    private UserReceiveAddressBean dataBean;
    private String lastActivityName = null;

    @Override
    protected int getLayoutId() {
        // BaseAct calls getLayoutId before anything else in perdormDataBinding, so the extras are
        // read here, ahead of the listener setup in getBindingVariable.
        callId = getIntent().getStringExtra("callId");
        lastActivityName = ActivityManager.getInstance().getLastPageActivityName();
        return R.layout.act_adress;
    }

    @Override
    protected AdressViewModel getViewModel() {
        return new AdressViewModel();
    }

    @Override
    protected int getBindingVariable() {
        // By the time getBindingVariable runs, DataBindingUtil.setContentView has finished, so it
        // is used as a setup hook; returning 0 tells BaseAct not to bind the view model to any
        // layout variable.
        StatusBarUtil.setMargin(this, viewDatabinding.adressactTop);
        initRecyclew();
        // Binds AdressOnclick to the layout's addonclick variable so the add button can reach
        // addAdress.
        viewDatabinding.setVariable(BR.addonclick, new AdressOnclick());
        return 0;
    }

    private void initRecyclew() {
        viewDatabinding.adressactTop.setTitle(getResources().getString(R.string.myadress_string_addresslist));
        viewDatabinding.adressactTop.setLeftView(null, R.mipmap.icon_back);
        viewDatabinding.adressactTop.setRightView(null, 0);
        viewDatabinding.adressactTop.top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdressListAct.this.finish();
            }
        });
        viewDatabinding.adressactRecyclew.setHasFixedSize(true);
        viewDatabinding.adressactRecyclew.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdressAdapter(this);
        viewDatabinding.adressactRecyclew.setAdapter(adapter);
        adapter.setDeleteOnclick(new AdressAdapter.DeleteOnclick() {
            @Override
            public void deleteOnclick(long uid) {
                // Deleting asks for confirmation first; only the confirm button calls
                // deleteAdress, and the outcome arrives in deleteAdress(HttpResult) below.
                new CommonConfirmDialog(AdressListAct.this,
                        "确定删除收货地址",
                        null,
                        "取消",
                        "确定",
                        true).setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                    @Override
                    public void onClickConfirm() {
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
        adapter.setOnItemOnclick(new AdressAdapter.OnItemOnclick() {
            @Override
            public void onClick(UserReceiveAddressBean bean) {
                //如果callId不为空，则返回数据
                if (TextUtils.isEmpty(callId)) {
                    return;
                }
                // The choice is only stored here; onDestroy delivers it after checking that its
                // uid is still in UserReceiveAddressBean.uides.
                dataBean = bean;
                finish();
            }
        });
        adapter.setOnDefaultOnclick(new AdressAdapter.OnDefaultOnclick() {
            @Override
            public void onClick(UserReceiveAddressBean bean) {
                // Resends the tapped address's fields unchanged, with 1 as the default flag,
                // through setIsdefault.
                viewModel.setIsdefault(bean.getUid(), bean.getName(), bean.getPhoneNumber(), 1, null, bean.getProvince(), bean.getCity(), bean.getDistrict(), bean.getDetailAddress());
            }
        });
        viewDatabinding.addressactSmaertRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.getAdressList();
            }
        });
        // getAdressList takes no page argument, so only pull-down refresh is enabled and load-more
        // is turned off.
        viewDatabinding.addressactSmaertRefresh.setEnableLoadmore(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which covers both the first display and the return from
        // AddAdressAct.
        viewModel.getAdressList();
    }

    @Override
    protected void onRetryBtnClick() {
        viewModel.getAdressList();
    }

    /**
     * Picker entry point; the overload below leaves callId null, so item taps then do nothing and
     * onDestroy sends no result.
     */
    public static void toActivity(Context context, String callId) {
        Intent intent = new Intent(context, AdressListAct.class);
        intent.putExtra("callId", callId);
        context.startActivity(intent);
    }

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, AdressListAct.class));
    }

    @Override
    public void setAdressList(AdressVo vo) {
        // Stops the pull-to-refresh spinner that onRefresh started before handing the new data to
        // the adapter.
        viewDatabinding.addressactSmaertRefresh.finishRefresh();
        adapter.addDatas(vo.getData());
    }

    public class AdressOnclick {
        public void addAdress() {
            // Tells AddAdressAct whether this will be the first address: with 0 items the third
            // argument is true, otherwise false; the 1 is passed in both cases.
            if (adapter.getItemCount() == 0) {
                AddAdressAct.toActivity(AdressListAct.this, 1, true);
            } else {
                AddAdressAct.toActivity(AdressListAct.this, 1, false);
            }
        }
    }

    @Override
    public void deleteAdress(HttpResult<Integer> result) {
        ToastUtils.showToast(this, true, getResources().getString(R.string.addadress_string_deletesucess));
        // Refetches after a successful delete so that the removed row disappears from the list.
        viewModel.getAdressList();
    }

    @Override
    public void failed(boolean useCache) {
        viewDatabinding.addressactSmaertRefresh.finishRefresh();
        // When useCache is set, the adapter gets the data of a newly built AdressVo instead of
        // server data.
        if (useCache) {
            AdressVo vo = new AdressVo();
            adapter.addDatas(vo.getData());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // In picker mode a result is always sent, so the CC caller receives either the chosen bean
        // or null.
        if (!TextUtils.isEmpty(callId)) {
            // The stored bean is returned only while its uid is still in the static uides set;
            // otherwise null is sent.
            if (dataBean != null && hasAddress(dataBean.getUid())) {
                CCResult result = CCResult.success("dataBean", dataBean);
                CC.sendCCResult(callId, result);
            } else {
                CCResult result = CCResult.success("dataBean", null);
                CC.sendCCResult(callId, result);
            }
        }
    }

    /**
     * 判断是否存在地址
     */
    private boolean hasAddress(long uid) {
        // Membership test on the static UserReceiveAddressBean.uides collection; the ternary
        // returns the same value as contains.
        return UserReceiveAddressBean.uides.contains(uid) ? true : false;
    }
}
