/*
 * Issues the goods-detail screen's network requests through GoodsApi and BaseApi and reports each
 * outcome to the base model's listeners by integer code. The codes are 2 detail, 9 product list,
 * 50 reviews, 19 favourite, 66 cart count, 67 and 68 like and unlike, 71 online state, 72 and 73
 * group buying, 273 guess-like and 546 KOC recommendations. Most handlers count only code 200 as
 * success and report failures under the same code. A detail load can start a chain: detail, then a
 * four-item product list, then a two-review page.
 */
package com.example.goods.model;

import android.util.Log;

import com.example.goods.api.GoodsApi;
import com.google.gson.JsonObject;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.bean.groupbooking.GroupbookingBean;
import com.lanrolio.kexin.http.BaseApi;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.model.IBaseModel;

public class GoodDetailModel extends IBaseModel {
    /**
     * skuId may be null. isLoad decides whether the product-list and review chain follows a
     * successful detail load, so a caller can reload the detail alone.
     */
    public void getKocProdecut(long id, Long skuId, boolean isLoad) {
        GoodsApi.getInstance().getGoodsDetail(new BaseObserver<HttpResult<KocSpuVo>>(this) {
            @Override
            public void onNext(HttpResult<KocSpuVo> listHttpResult) {
                if (listHttpResult.getCode() == 200) {
                    loadSucess(2, listHttpResult.getData());
                    // The chain uses the product id passed in and starts only when the response
                    // code is 200.
                    if (isLoad)
                        getIdProdect(id);
                } else {
                    loadFailed(2, listHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Listeners get a null message on transport errors.
                loadFailed(2, null);
            }
        }, id, skuId);
    }

    public void getKocRecommendGoodsList(long userId, int page, int pageSize) {
        GoodsApi.getInstance().getKocRecommend(new BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            @Override
            public void onNext(HttpResult<HttpListResult<RowsBean>> listHttpListResult) {
                if (listHttpListResult.getCode() == 200) {
                    loadSucess(546, listHttpListResult.getData());
                } else {
                    loadFailed(546, listHttpListResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadFailed(546, null);
            }
        }, userId, page, pageSize);
    }

    public void getGuessLike(long userId) {
        // Always requests the first page of six items.
        BaseApi.getInstance().getGuessLike(new BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            @Override
            public void onNext(HttpResult<HttpListResult<RowsBean>> listHttpListResult) {
                // An empty row list counts as a failure, so a success under code 273 always
                // carries a non-empty list.
                if (listHttpListResult.getCode() == 200 && listHttpListResult.getData() != null && listHttpListResult.getData().getRows() != null && !listHttpListResult.getData().getRows().isEmpty()) {
                    loadSucess(273, listHttpListResult.getData().getRows());
                } else {
                    loadFailed(273, listHttpListResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadFailed(273, null);
            }
        }, userId, 1, 6);
    }

    public void getIdProdect(long id) {
        GoodsApi.getInstance().getProductList(new BaseObserver<HttpResult<PageBean<RowsBean>>>(this) {
            @Override
            public void onNext(HttpResult<PageBean<RowsBean>> listHttpResult) {
                // Reports code 9 without checking the response code or data.
                loadSucess(9, listHttpResult.getData());
                getReviews(id);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Reviews are requested after both success and failure of the product list, so the
                // review section still loads when the list fails.
                getReviews(id);
            }
        }, 1, 4, id);
    }

    public void getReviews(long id) {
        GoodsApi.getInstance().getReviews(new BaseObserver<HttpResult<PageBean<UserKocSpuReview>>>(this) {
            @Override
            public void onNext(HttpResult<PageBean<UserKocSpuReview>> userContentListHttpResult) {
                // No response-code check here: any non-null data counts as success, and only its
                // rows are reported.
                if (userContentListHttpResult.getData() != null) {
                    loadSucess(50, userContentListHttpResult.getData().getRows());
                } else {
                    loadFailed(50, userContentListHttpResult.getMessage());
                }
            }
        }, 1, 2, id);
    }

    public void setProductLike(long id, int type) {
        GoodsApi.getInstance().setProdectLike(new BaseObserver<HttpResult<JsonObject>>(this) {
            @Override
            public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                if (jsonObjectHttpResult.getCode() == 200) {
                    Log.e("收藏结果", jsonObjectHttpResult.toString());
                    // Reports the requested type rather than the server's body, so the screen
                    // updates its favourite state from what it asked for.
                    loadSucess(19, type);
                } else {
                    loadFailed(19, jsonObjectHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadFailed(19, null);
            }
        }, id, type);
    }

    public void getCartNumber() {
        GoodsApi.getInstance().getGdCartNumber(new BaseObserver<HttpResult<Integer>>(this) {
            @Override
            public void onNext(HttpResult<Integer> listHttpListResult) {
                // Non-200 responses and transport errors report nothing for code 66.
                if (listHttpListResult.getCode() == 200) {
                    loadSucess(66, listHttpListResult.getData());
                }
            }
        });
    }

    public void setLike(long id) {
        BaseApi.getInstance().setLike(new BaseObserver<HttpResult<Integer>>(this) {
            @Override
            public void onNext(HttpResult<Integer> jsonObjectHttpResult) {
                if (jsonObjectHttpResult.getCode() == 200) {
                    loadSucess(67, jsonObjectHttpResult.getData());
                } else {
                    loadFailed(67, jsonObjectHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Transport errors report an empty message string here, where the detail request
                // uses null.
                loadFailed(67, "");
            }
        }, null, id);
    }

    public void setUnLike(long id) {
        BaseApi.getInstance().setUnLike(new BaseObserver<HttpResult<Integer>>(this) {
            @Override
            public void onNext(HttpResult<Integer> jsonObjectHttpResult) {
                if (jsonObjectHttpResult.getCode() == 200) {
                    loadSucess(68, jsonObjectHttpResult.getData());
                } else {
                    loadFailed(68, jsonObjectHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadFailed(68, "");
            }
        }, null, id);
    }

    public void onLine(long id) {
        GoodsApi.getInstance().onLine(new BaseObserver<HttpResult<Object>>(this) {
            @Override
            public void onNext(HttpResult<Object> jsonObjectHttpResult) {
                if (jsonObjectHttpResult.getCode() == 200) {
                    // onLine and offLine share code 71. The payload, 1 after onLine and 0 after
                    // offLine, tells listeners which state now applies.
                    loadSucess(71, 1);
                } else {
                    loadFailed(71, jsonObjectHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadFailed(71, "");
            }
        }, id);
    }
    public void offLine(long id) {
        GoodsApi.getInstance().offine(new BaseObserver<HttpResult<Object>>(this) {
            @Override
            public void onNext(HttpResult<Object> jsonObjectHttpResult) {
                if (jsonObjectHttpResult.getCode() == 200) {
                    loadSucess(71, 0);
                } else {
                    loadFailed(71, jsonObjectHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadFailed(71, "");
            }
        }, id);
    }


    /**
     * isFollow is unboxed, so it must be non-null.
     */
    public void gotoGroup(long id, Boolean isFollow) {
        GoodsApi.getInstance().groupbookingDetail(new BaseObserver<HttpResult<GroupbookingBean>>() {
            @Override
            public void onNext(HttpResult<GroupbookingBean> jsonObjectHttpResult) {
                if (jsonObjectHttpResult.getCode() == 200&&jsonObjectHttpResult.getData()!=null) {
                    // false reports code 73 and true reports code 72. Every failure, including
                    // null data, reports code 73 whatever isFollow was.
                    if (!isFollow) {
                        loadSucess(73, jsonObjectHttpResult.getData());
                    } else {
                        loadSucess(72, jsonObjectHttpResult.getData());
                    }
                } else {
                    loadFailed(73, "");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadFailed(73, "");
            }
        }, id);
    }

    @Override
    protected void load() {

    }
}
