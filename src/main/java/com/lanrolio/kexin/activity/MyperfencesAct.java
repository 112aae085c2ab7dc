/*
 * Shows a coupon list screen with a back-button top bar; its data and deletions arrive through the
 * initRecyclew and delete callbacks this activity implements for its view model. All setup runs
 * inside getBindingVariable: status-bar margin, top bar, list and adapter, then the refresh
 * animation. Deleting is two-step: the adapter's listener shows loading and asks the view model to
 * delete an id, and the later delete callback removes that row.
 */
package com.lanrolio.kexin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.mine.R;
import com.example.mine.databinding.LayoutMyreferencesBinding;
import com.lanrolio.kexin.adapter.MyperferencesAdapter;
import com.lanrolio.kexin.bean.MyCouponBean;
import com.lanrolio.kexin.utils.SystemUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.viewmodel.MyRerferenceViewModel;

import java.util.List;

public class MyperfencesAct extends BaseAct<LayoutMyreferencesBinding, MyRerferenceViewModel> implements MyRerferenceViewModel.MyReferences {

    MyperferencesAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_myreferences;
    }

    @Override
    protected MyRerferenceViewModel getViewModel() {
        return new MyRerferenceViewModel();
    }

    @Override
    protected int getBindingVariable() {
        SystemUtil.addStatusHeightMargin(viewDatabinding.myreferencesTop);
        initTop();
        initCouponList();
        ((AnimationDrawable) viewDatabinding.animRefresh.getDrawable()).start();
        return 0;
    }


    private void initTop() {
        viewDatabinding.myreferencesTop.setLeftView(null, R.mipmap.icon_back);
        viewDatabinding.myreferencesTop.setTitle(getResources().getString(R.string.myreferences_string_coupones));
        // The back area just finishes the activity, returning to whatever launched it.
        viewDatabinding.myreferencesTop.top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initCouponList() {
        setLoadSir(viewDatabinding.myreferencesSmartRefresh, "暂无可用优惠券");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        viewDatabinding.myreferencesRecyclew.setLayoutManager(manager);
        viewDatabinding.myreferencesRecyclew.setHasFixedSize(true);
        // The adapter starts with no data; rows are appended later by initRecyclew.
        adapter = new MyperferencesAdapter(null);
        viewDatabinding.myreferencesRecyclew.setAdapter(adapter);
        adapter.setOnDeleteItem(new MyperferencesAdapter.onDeleteItem() {
            @Override
            public void onDeleteItem(long id) {
                showLoading();
                // The row stays on screen here; it is only removed when the view model calls
                // delete with the id.
                viewModel.deleteItem(id);
            }
        });

    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void initRecyclew(List<MyCouponBean> myCouponBeanList) {
        // A null list is ignored, leaving existing rows and load-more state untouched.
        if (myCouponBeanList == null) {
            return;
        }
        adapter.addData(myCouponBeanList);
        adapter.loadMoreEnd();
    }

    @Override
    public void delete(long id) {
        // The toast appears only when removeSm reports that a row was removed.
        if (adapter.removeSm(id)) {
            ToastUtils.showToast(this, true, getResources().getString(R.string.mureferences_string_couponesdelete));
        }
    }

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, MyperfencesAct.class));
    }
}
