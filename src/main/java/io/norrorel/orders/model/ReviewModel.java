/*
 * Submits a review as a map of named RequestBody parts through OrderApi and reports the result
 * with code 41. A server code of 200 gives loadSucess with the ReviewAfterBean. Any other code
 * gives loadFailed with the server message, and a thrown error gives loadFailed with an empty
 * message.
 */
package io.norrorel.orders.model;

import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.ReviewAfterBean;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.model.IBaseModel;

import io.norrorel.orders.api.OrderApi;

import java.util.HashMap;

import okhttp3.RequestBody;

public class ReviewModel extends IBaseModel {
    @Override
    protected void load() {

    }

    public void addReview(HashMap<String, RequestBody> map) {
        OrderApi.getInstance().addReview(new BaseObserver<HttpResult<ReviewAfterBean>>(this) {
            @Override
            public void onNext(HttpResult<ReviewAfterBean> result) {
                if(result.getCode().intValue() == 200){
                    loadSucess(41,result.getData());
                }else {
                    loadFailed(41,result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(41,"");
            }
        },map);
    }
}
