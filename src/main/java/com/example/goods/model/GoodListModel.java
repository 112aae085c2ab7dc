/*
 * Sends network requests for a feed detail, paged feed lists, a follow, a like or unlike and a
 * product specification, and reports each outcome through loadSucess or loadFailed with a numeric
 * type code: 3 for the detail, 5 for every list page, 6 for the follow, 7 for like, 8 for unlike
 * and 18 for the specification. The three paging methods share the page counter and the hasNext
 * flag. A code 200 reply with data advances page by one and copies the server's has-next flag. A
 * rejected reply or a network error leaves page unchanged, so the next call asks for the same page
 * again.
 */
package com.example.goods.model;

import com.example.goods.api.GoodsApi;
import com.lanrolio.kexin.bean.FeedDetail;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.ReturnIdBean;
import com.lanrolio.kexin.bean.SpecificationdadetailVo;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.http.BaseApi;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.model.IBaseModel;

public class GoodListModel extends IBaseModel {

    /**
     * The next page number to request, starting at 1. One counter serves getMorePages, getMoreList
     * and getList(), so mixing these calls continues from wherever the last successful page left
     * it. Nothing in this class resets it.
     */
    private int page = 1;
    /**
     * Holds the has-next flag from the last page delivered. Only getMorePages reads it: once it is
     * false, that method sends no more requests.
     */
    private boolean hasNext = true;

    @Override
    protected void load() {

    }

    /**
     * A reply counts as success only when the code is 200 and the data is non-null; any other
     * reply passes the server's message to loadFailed(3).
     */
    public void getList(long feedId, long productId) {
        BaseApi.getInstance().getFeedOldDetail(new BaseObserver<HttpResult<FeedDetail>>(this) {
            @Override
            public void onNext(HttpResult<FeedDetail> feedDetailBeanHttpResult) {
                if (feedDetailBeanHttpResult.getCode() == 200 && feedDetailBeanHttpResult.getData() != null) {
                    loadSucess(3, feedDetailBeanHttpResult.getData());
                } else {
                    loadFailed(3, feedDetailBeanHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network error reports type 3 with an empty message rather than the exception
                // text.
                loadFailed(3, "");
            }
        }, feedId);
    }

    /**
     * Example: page 1 arrives with hasNextPage false, so page becomes 2 and hasNext false, and the
     * next call returns here without a request.
     */
    public void getMorePages() {
        if (!hasNext) {
            return;
        }
        // Sends the current page counter with fixed values for the other arguments; the counter
        // changes only after a successful page.
        GoodsApi.getInstance().getFeedList(new BaseObserver<HttpResult<PageBean<FeedDetail>>>(GoodListModel.this) {

            @Override
            public void onNext(HttpResult<PageBean<FeedDetail>> pageBeanHttpResult) {
                if (pageBeanHttpResult.getCode() == 200 && pageBeanHttpResult.getData() != null) {
                    loadSucess(5, pageBeanHttpResult.getData().getRows());
                    // The flag is stored before page is incremented, and both are updated only
                    // after the rows have been handed to loadSucess(5).
                    hasNext = pageBeanHttpResult.getData().isHasNextPage();
                    page++;
                } else {
                    loadFailed(5, pageBeanHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(5, "");
            }
        }, 1L, page, 12, 1);
    }

    /**
     * Uses Constants.PAGE_SIZE for the page size and does not check hasNext, so it still sends a
     * request after a page reported that there is no next page.
     */
    public void getMoreList(int type, Long id, String kocNum) {
        GoodsApi.getInstance().getOtherFeedList(new BaseObserver<HttpResult<PageBean<FeedDetail>>>(this) {
            @Override
            public void onNext(HttpResult<PageBean<FeedDetail>> pageBeanHttpResult) {
                if (pageBeanHttpResult.getCode() == 200 && pageBeanHttpResult.getData() != null) {
                    loadSucess(5, pageBeanHttpResult.getData().getRows());
                    hasNext = pageBeanHttpResult.getData().isHasNextPage();
                    page++;
                } else {
                    loadFailed(5, pageBeanHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(5, "");
            }
        }, type, id, kocNum, page, Constants.PAGE_SIZE);

    }


    public void getList() {
        GoodsApi.getInstance().getFollowFeeds(new BaseObserver<HttpResult<PageBean<FeedDetail>>>(this) {
            @Override
            public void onNext(HttpResult<PageBean<FeedDetail>> gd) {
                if (gd.getCode() == 200 && gd.getData() != null) {
                    loadSucess(5, gd.getData().getRows());
                    hasNext = gd.getData().isHasNextPage();
                    page++;
                } else {
                    loadFailed(5, gd.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike the other list calls, this path passes the exception's message to
                // loadFailed(5) instead of an empty string.
                loadFailed(5, e.getMessage());
            }
        }, page, 12);
    }


    public void addCollect(String idCode) {
        BaseApi.getInstance().kocFocus(new BaseObserver<ReturnIdBean>(this) {
            @Override
            public void onNext(ReturnIdBean idBean) {
                // Only the code is checked, so the data goes to loadSucess(6) even if it is null.
                if (idBean.getCode() == 200) {
                    loadSucess(6, idBean.getData());
                } else {
                    loadFailed(6, idBean.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(6, e.getMessage());
            }
        }, idCode);
    }

    public void setLike(long productId, long kocNum) {
        BaseApi.getInstance().setLike(new BaseObserver<HttpResult<Integer>>(this) {
            @Override
            public void onNext(HttpResult<Integer> integerHttpResult) {
                if (integerHttpResult.getCode() == 200) {
                    // Passes the whole HttpResult under type 7, not just its data; setUnLike does
                    // the same under type 8.
                    loadSucess(7, integerHttpResult);
                } else {
                    loadFailed(7, integerHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(7, e.getMessage());
            }
        }, productId, kocNum);
    }

    public void setUnLike(long productId, long kocNum) {
        BaseApi.getInstance().setUnLike(new BaseObserver<HttpResult<Integer>>(this) {
            @Override
            public void onNext(HttpResult<Integer> integerHttpResult) {
                if (integerHttpResult.getCode() == 200) {
                    loadSucess(8, integerHttpResult);
                } else {
                    loadFailed(8, integerHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(8, e.getMessage());
            }
        }, productId, kocNum);
    }

    public void getSpecications(Long productId, Long specificationId1, Long specificationId2,
                                Long specificationId3, Long specificationId4, Long specificationId5) {
        // Only onNext is overridden, and it sends the data to loadSucess(18) without checking the
        // reply code, so this method never issues a loadFailed(18).
        GoodsApi.getInstance().getProdecuSpec(new BaseObserver<HttpResult<SpecificationdadetailVo>>(this) {
            @Override
            public void onNext(HttpResult<SpecificationdadetailVo> specificationdadetailVoHttpResult) {
                loadSucess(18, specificationdadetailVoHttpResult.getData());
            }
        }, productId, specificationId1, specificationId2, specificationId3, specificationId4,
                specificationId5);
    }
}
