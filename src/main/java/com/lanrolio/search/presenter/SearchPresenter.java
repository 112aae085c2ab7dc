/*
 * Backs the search screen: it fetches keyword suggestions and hot search banners, and it asks
 * before clearing the search history. Network results reach the SearchAct view through
 * BaseObserver callbacks. The clear action reaches the view only when the user confirms the
 * dialog.
 */
package com.lanrolio.search.presenter;

import android.content.Context;
import android.text.SpannableString;

import com.lanrolio.kexin.bean.BannerBean;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.SuggestSearchBean;
import com.lanrolio.kexin.currentbase.base.BasePresenter;
import com.lanrolio.kexin.http.BaseApi;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener;
import com.lanrolio.search.activity.SearchAct;
import com.lanrolio.search.api.SearchApi;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchAct> {

    /**
     * 搜索关键字提示
     */
    public void searchKeywords(String keyname) {
        SearchApi.getInstance().searchKeyWords(new BaseObserver<HttpResult<List<SuggestSearchBean>>>(this) {
            @Override
            public void onNext(HttpResult<List<SuggestSearchBean>> result) {
                List<String> showList = new ArrayList<>();
                // Null data yields an empty list instead of skipping the call, so the view always
                // receives a list. Only each bean's name is kept.
                if (result.getData() != null) {
                    for (SuggestSearchBean suggestSearchBean : result.getData()) {
                        showList.add(suggestSearchBean.getName());
                    }
                }
                mMvpView.loadHintSuccess(showList);
            }
        }, keyname, 10);
    }

    public void hotSearchBanner() {
        BaseApi.getInstance().getHotSearch(new BaseObserver<HttpResult<List<BannerBean>>>(this) {
            @Override
            public void onNext(HttpResult<List<BannerBean>> result) {
                // Any code other than 200 sends null instead of the returned data, so
                // showHotSearchDataList must accept null.
                if (result.getCode() == 200) {
                    mMvpView.showHotSearchDataList(result.getData());
                } else {
                    mMvpView.showHotSearchDataList(null);
                }
            }
        }, 5);
    }

    /**
     * 弹出清除历史搜索记录提示
     */
    public void showClearPopWindow(Context context) {

        SpannableString spannableString = new SpannableString("确定清除历史搜索记录？");
        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(context, "提示", spannableString, "取消", "确定", true);
        // Cancel and close do nothing, so only the confirm button reaches clearHistoryRecord on
        // the view.
        commonConfirmDialog.setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
            @Override
            public void onClickConfirm() {
                mMvpView.clearHistoryRecord();
            }

            @Override
            public void onClickCancel() {

            }

            @Override
            public void onClickClose() {

            }
        }).show();

    }
}
