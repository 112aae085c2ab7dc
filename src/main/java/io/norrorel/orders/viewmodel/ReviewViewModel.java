/*
 * Submits a review through ReviewModel and shows the outcome: addReview forwards a multipart body
 * map, each success is shown as a ReviewAfterBean and each failure through onRefreshFailure.
 */
package io.norrorel.orders.viewmodel;

import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.ReviewAfterBean;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.viewmodel.BaseViewModel;

import io.norrorel.orders.model.ReviewModel;

import java.util.HashMap;

import okhttp3.RequestBody;

public class ReviewViewModel extends BaseViewModel<ReviewViewModel.ReviewView,
        ReviewModel> implements IBaseModel.IModelLinstener{

    public ReviewViewModel() {
    }

    @Override
    protected void initViewModel() {
        baseModel = new ReviewModel();
        baseModel.register(this);
    }

    @Override
    public void onLoadFinish(int type, Object data) {
        // The type argument is ignored, so any result from the model is cast to ReviewAfterBean;
        // showContent runs before the result is handed over.
        getView().showContent();
        getView().showSucess((ReviewAfterBean) data);
    }

    @Override
    public void onFailed(int code, String e) {
        getView().onRefreshFailure(e);
    }

    public void addReview(HashMap<String, RequestBody> body) {
        baseModel.addReview(body);
    }

    public interface ReviewView extends IbaseView {

        void showSucess(ReviewAfterBean reviewAfterBean);
    }
}
