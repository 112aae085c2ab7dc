/*
 * Declares the search service for Retrofit: each method maps to a GET path under esKocSpu, sends
 * its arguments as query parameters and returns an Observable of the wrapped HttpResult.
 * searchProduct has three overloads on the same search path that differ only in which filters they
 * send; SearchApi calls only the map form.
 */
package com.lanrolio.search.api;

import com.google.gson.JsonObject;
import com.lanrolio.kexin.bean.HotSearchBean;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.Promotion;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.SuggestSearchBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SearchApiInterface {

    @GET("esKocSpu/suggester")
    Observable<HttpResult<List<SuggestSearchBean>>> searchKeyWords(@Query("keyword") String keyword, @Query("size") int size);

    @GET("esKocSpu/top")
    Observable<HttpResult<List<HotSearchBean>>> searchHot(@Query("size") int size);

    /**
     * Each boolean is written into the URL as the text true or false, so all four flags are always
     * present.
     */
    @GET("esKocSpu/aggregation")
    Observable<HttpResult<JsonObject>> searchCondition(@Query("keyword") String keyword, @Query("brand") boolean brand, @Query("category") boolean category,
                                                       @Query("mall") boolean mall, @Query("city") boolean city);

    @GET("esKocSpu/promotion")
    Observable<HttpResult<HttpListResult<Promotion>>> searchDiscount(@Query("keyword") String keyword, @Query("pageNum") int pageNum,
                                                                     @Query("pageSize") int pageSize,  @Query("sort") Integer sort);

    @GET("esKocSpu/search")
    Observable<HttpResult<HttpListResult<RowsBean>>> searchProduct(@Query("keyword") String keyword, @Query("pageNum") int pageNum,
                                                             @Query("pageSize") int pageSize, @Query("sort") Integer sort);

    /**
     * Each filter is its own parameter here; any null String is omitted from the request, while
     * isDiscount and sortType are always sent because they are primitives.
     */
    @GET("esKocSpu/search")
    Observable<HttpResult<HttpListResult<RowsBean>>> searchProduct(@Query("keyword") String keyword, @Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize, @Query("brandId") String brandId,
                                                                   @Query("productCategoryId") String productCategoryId, @Query("mallId") String mallId,
                                                                   @Query("cityId") String cityId, @Query("priceLower") String priceLower,
                                                                   @Query("priceUpper") String priceUpper, @Query("isDiscount") boolean isDiscount,
                                                                   @Query("sortType") boolean sortType, @Query("sort") Integer sort);

    /**
     * Retrofit writes each map value with toString and throws on a null key or value, so callers
     * must leave unset filters out of the map instead of putting null.
     */
    @GET("esKocSpu/search")
    Observable<HttpResult<HttpListResult<RowsBean>>> searchProduct(@Query("keyword") String keyword, @Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize, @QueryMap Map<String, Object> map);

}
