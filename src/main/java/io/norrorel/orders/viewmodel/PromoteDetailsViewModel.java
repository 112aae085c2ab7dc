/*
 * Loads coupon or promotion details through PromoteDetailsModel: getDatas picks the model request
 * by a type flag, getCouponData asks for a single coupon, and onLoadFinish treats type 3 as that
 * coupon and every other type as a list page. Any failure, whatever its code, shows the empty
 * state.
 */
package io.norrorel.orders.viewmodel;

import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.CouponTpBean;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.PromoteDetailBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.viewmodel.BaseViewModel;

import io.norrorel.orders.model.PromoteDetailsModel;

public class PromoteDetailsViewModel extends BaseViewModel<PromoteDetailsViewModel.PromoteView,
        PromoteDetailsModel> implements IBaseModel.IModelLinstener {

    public PromoteDetailsViewModel() {
    }

    @Override
    protected void initViewModel() {
        baseModel = new PromoteDetailsModel();
        baseModel.register(this);
    }

    @Override
    public void onLoadFinish(int type, Object data) {
        // Every type but 3 falls to the else branch, so a new result type from the model would be
        // cast to PromoteDetailBean here.
        if (type == 3) {
            getView().setCouponDetail((CouponTpBean) data);
        } else {
            getView().showContent();
            getView().initRecyclew((PromoteDetailBean<HttpListResult<RowsBean>>) data);
        }
    }

    @Override
    public void onFailed(int code, String e) {
        getView().onRefreshEmpty();
    }

    public void getCouponData(long couponId) {
        baseModel.getCouponesPay(couponId);
    }

    public void getDatas(int type, long id, boolean isRefresh) {
        // Type 0 requests coupons and 1 promotions, both passing id and isRefresh on; any other
        // value sends no request.
        switch (type) {
            case 0:
                baseModel.getCoupones(id, isRefresh);
                break;
            case 1:
                baseModel.getPromotes(id, isRefresh);
                break;
            default:
                break;
        }
    }

    public interface PromoteView extends IbaseView {

        void initRecyclew(PromoteDetailBean<HttpListResult<RowsBean>> data);

        void setCouponDetail(CouponTpBean couponTpBean);
    }
}
