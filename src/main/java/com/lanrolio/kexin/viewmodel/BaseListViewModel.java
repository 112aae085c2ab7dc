/*
 * Minimal view-model that only creates and registers a BaseListModel on attach; its view interface
 * adds nothing to IbaseView and both model callbacks are empty, so no result reaches the view.
 */
package com.lanrolio.kexin.viewmodel;

import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.model.BaseListModel;
import com.lanrolio.kexin.model.IBaseModel;

public class BaseListViewModel extends BaseViewModel<BaseListViewModel.baseView, BaseListModel> implements IBaseModel.IModelLinstener {

    public interface baseView extends IbaseView {

    }

    @Override
    public void onLoadFinish(int what, Object o) {

    }

    @Override
    public void onFailed(int what, String msg) {

    }

    @Override
    protected void initViewModel() {
        baseModel = new BaseListModel();
        baseModel.register(this);
    }
}
