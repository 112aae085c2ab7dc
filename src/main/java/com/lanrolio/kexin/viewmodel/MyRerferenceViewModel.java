/*
 * Lists the user's coupons and deletes them through a MyReferencesModel. On attach, initViewModel
 * creates and registers the model and immediately calls getCacheDataAndLoad, so the list request
 * starts as soon as the view is attached.
 */
package com.lanrolio.kexin.viewmodel;

import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.MyCouponBean;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.model.ModelConstant;
import com.lanrolio.kexin.model.MyReferencesModel;

import java.util.List;

public class MyRerferenceViewModel extends BaseViewModel<MyRerferenceViewModel.MyReferences, MyReferencesModel> implements IBaseModel.IModelLinstener {

    public interface MyReferences extends IbaseView {
        void initRecyclew(List<MyCouponBean> data);

        void delete(long id);
    }

    @Override
    protected void initViewModel() {
        baseModel = new MyReferencesModel();
        baseModel.register(this);
        baseModel.getCacheDataAndLoad();
    }


    @Override
    public void onLoadFinish(int what, Object o) {
        getView().showContent();
        if (what == ModelConstant.GETREFERENCE_REQUEST) {
            getView().initRecyclew((List<MyCouponBean>) o);
        } else if (what == ModelConstant.DELEDTPERENCES_REQUEST) {
            // A delete reply carries the removed id as a boxed Long, which is unboxed and passed
            // to delete.
            getView().delete((long) o);
        }
    }


    @Override
    public void onFailed(int what, String msg) {
        // A failed list load shows the empty state instead of an error; failures of other requests
        // show the message.
        if (what == ModelConstant.GETREFERENCE_REQUEST) {
            getView().onRefreshEmpty();
        } else {
            getView().onRefreshFailure(msg);
        }
    }

    /**
     * 删除优惠券
     * @param id
     */
    public void deleteItem(long id) {
        baseModel.deleteCoupones(id);
    }
}
