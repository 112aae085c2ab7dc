/*
 * Loads paged lists of followed feeds and followed users through MineApi; load() does nothing, so
 * callers drive it with loadPage or loadKocPage. Feeds report under request id 0 and users under
 * id 1. In both, an empty page fails with an empty message, the same result that a transport error
 * gives.
 */
package com.lanrolio.kexin.model;

import com.lanrolio.kexin.api.MineApi;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.NewWindowBean;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.User;
import com.lanrolio.kexin.http.BaseObserver;

public class MySaveModel extends IBaseModel {


    @Override
    protected void load() {
    }

    public void loadPage(int page, int pageSize) {
        MineApi.getInstance().getFollowFeeds(new BaseObserver<HttpResult<NewWindowBean>>(this) {
            @Override
            public void onNext(HttpResult<NewWindowBean> work) {
                if (work.getCode() == 200) {
                    if (work.getData().getRows() != null && work.getData().getRows().size() > 0) {
                        // Feed success passes only the unwrapped NewWindowBean, while the user
                        // list (id 1) passes the whole HttpResult wrapper, so listeners must read
                        // the two ids differently.
                        loadSucess(0, work.getData());
                    } else {
                        loadFailed(0, "");
                    }
                } else {
                    loadFailed(0, work.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(0, "");
            }
        }, page, pageSize);
    }

    public void loadKocPage(int page, int pageSize) {
        MineApi.getInstance().getFollowKoc(new BaseObserver<HttpResult<PageBean<User>>>(this) {
            @Override
            public void onNext(HttpResult<PageBean<User>> work) {
                // A non-200 code fails with the server's message, unlike the empty message used
                // for an empty page.
                if (work.getCode() == 200) {
                    if (work.getData().getRows() != null && work.getData().getRows().size() > 0) {
                        loadSucess(1, work);
                    } else {
                        loadFailed(1, "");
                    }
                } else {
                    loadFailed(1, work.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(1, "");
            }
        }, page, pageSize);
    }

}
