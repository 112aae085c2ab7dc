/*
 * Base for plain list screens: it fixes the layout to act_baselist and the view model to
 * BaseListViewModel, and after BaseAct has built the binding it sets up a vertical RecyclerView
 * holding whatever adapter the subclass's setAdapter returns.
 */
package com.lanrolio.kexin.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.base.R;
import com.example.base.databinding.ActBaselistBinding;
import com.lanrolio.kexin.viewmodel.BaseListViewModel;

/**
 * 所有带列表的Act的父类
 */

public abstract class BaseListAct extends BaseAct<ActBaselistBinding, BaseListViewModel> implements BaseListViewModel.baseView {
    private int currentPage = 1;
    protected BaseQuickAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_baselist;
    }

    @Override
    protected BaseListViewModel getViewModel() {
        return new BaseListViewModel();
    }

    @Override
    protected int getBindingVariable() {
        // 0 tells BaseAct not to bind the view model to a layout variable.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because viewDatabinding exists only after BaseAct has
        // finished binding.
        super.onCreate(savedInstanceState);
        initRecyclew();
    }

    private void initRecyclew() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        viewDatabinding.baselistRecyclew.setLayoutManager(manager);
        viewDatabinding.baselistRecyclew.setHasFixedSize(true);
        //适配器
        adapter = setAdapter();
        viewDatabinding.baselistRecyclew.setAdapter(adapter);
    }

    protected abstract BaseQuickAdapter setAdapter();

    @Override
    protected void onRetryBtnClick() {

    }
}
