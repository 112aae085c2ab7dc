/*
 * Exposes the search endpoints through one lazily created shared client. The private constructor
 * builds a SearchApiInterface from the retrofit instance inherited from ApiServiceHelper, and each
 * public method passes the resulting Observable and the caller's Observer to ApiSubscribe, so
 * results arrive only through that Observer.
 */
package com.lanrolio.search.api;

import com.google.gson.JsonObject;
import com.lanrolio.kexin.bean.HotSearchBean;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.Promotion;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.SuggestSearchBean;
import com.lanrolio.kexin.http.ApiServiceHelper;

import io.reactivex.Observer;

import java.util.List;
import java.util.Map;

public class SearchApi extends ApiServiceHelper {

    /**
     * volatile so that a thread seeing a non-null instance also sees a fully built object, which
     * the double-checked locking in getInstance depends on.
     */
    private static volatile SearchApi instance;
    private SearchApiInterface searchApiInterface;

    private SearchApi() {
        searchApiInterface = retrofit.create(SearchApiInterface.class);
    }

    public static SearchApi getInstance() {
        // The outer check skips the lock once the client exists; the inner check under the lock
        // stops two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (SearchApi.class) {
                if (instance == null) {
                    instance = new SearchApi();
                }
            }
        }
        return instance;
    }

    /**
     * 搜索提示关键字
     */
    public void searchKeyWords(Observer<HttpResult<List<SuggestSearchBean>>> observer, String keyword, int size) {
        ApiSubscribe(searchApiInterface.searchKeyWords(keyword, size), observer);
    }

    /**
     * 热搜
     */
    public void searchHot(Observer<HttpResult<List<HotSearchBean>>> observer, int size) {
        ApiSubscribe(searchApiInterface.searchHot(size), observer);
    }

    /**
     * 获取聚合条件
     */
    public void getSearchCondition(Observer<HttpResult<JsonObject>> observer, String keyword) {
        // Asks for all four aggregations in one call by passing true for brand, category, mall and
        // city.
        ApiSubscribe(searchApiInterface.searchCondition(keyword, true, true, true, true), observer);
    }

    /**
     * 特价商品页查询
     */
    public void getSearchDiscountList(Observer<HttpResult<HttpListResult<Promotion>>> observer, String keyword, int pageNum, int pageSize, Integer sort) {
        ApiSubscribe(searchApiInterface.searchDiscount(keyword, pageNum, pageSize, sort), observer);
    }

    /**
     * 搜索商品，params 作为附加查询参数
     */
    public void getSearchGoodsList(Observer<HttpResult<HttpListResult<RowsBean>>> observer,
                                   String keyword, int pageNum, int pageSize, Map<String, Object> params) {
        // Uses the QueryMap overload, so each entry in params becomes an extra query parameter
        // next to keyword, pageNum and pageSize.
        ApiSubscribe(searchApiInterface.searchProduct(keyword, pageNum, pageSize, params), observer);
    }

}
