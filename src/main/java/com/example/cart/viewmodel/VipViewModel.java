/*
 * Bridges a VIP goods screen and VipModel: getVipList asks the model, each result comes back
 * through onLoadFinish as a list of RowsBean for the view, and a failure shows its message.
 */
package com.example.cart.viewmodel;

import com.example.cart.model.VipModel;
import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.viewmodel.BaseViewModel;

public class VipViewModel extends BaseViewModel<VipViewModel.VipView, VipModel> implements IBaseModel.IModelLinstener {
    @Override
    public void onLoadFinish(int flag, Object datas) {
        // Every flag is treated alike, so datas must be an HttpListResult<RowsBean> for the cast
        // to hold.
        getView().showContent();
        getView().setVipGoodsList((HttpListResult<RowsBean>) datas);

    }

    @Override
    public void onFailed(int errorCode, String msg) {
        getView().onRefreshFailure(msg);

    }

    @Override
    protected void initViewModel() {
        // No load starts here; the list appears only after the view calls getVipList.
        baseModel = new VipModel();
        baseModel.register(this);
    }
    public interface VipView extends IbaseView {
        void setVipGoodsList(HttpListResult<RowsBean> datas);

    }

    /**
     * Vip
     * @param type
     */
    public void getVipList(boolean type){
        baseModel.getVipList(type);
    }
}
