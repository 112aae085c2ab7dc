/*
 * Drives the product search result screen: it loads filter options, shows a filter popup, turns
 * the chosen filters into a query map and loads result pages. getSearchCondition fills the option
 * lists that showScreenPopWindow later binds to adapters, so it must succeed first or the brand
 * and category sections stay hidden. Selections, price bounds and the discount flag are kept in
 * fields between popup openings and restored each time the popup is built. While the popup is
 * shown, worker threads step the shared alpha field and post each value through mHandler, which
 * applies it to the activity window to dim and later restore it.
 */
package com.lanrolio.search.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanrolio.kexin.bean.BrandBean;
import com.lanrolio.kexin.bean.HttpListResult;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.ProductCategoryBean;
import com.lanrolio.kexin.bean.RowsBean;
import com.lanrolio.kexin.bean.cart.order.CityBean;
import com.lanrolio.kexin.bean.cart.order.MallBean;
import com.lanrolio.kexin.common.TimestampAdapter;
import com.lanrolio.kexin.currentbase.base.BasePresenter;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.utils.StatisticsUtils;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.widgets.CustomPop;
import com.lanrolio.search.R;
import com.lanrolio.search.adapter.SelectBrandAdapter;
import com.lanrolio.search.adapter.SelectCityAdapter;
import com.lanrolio.search.adapter.SelectMallAdapter;
import com.lanrolio.search.adapter.SelectSortsAdapter;
import com.lanrolio.search.api.SearchApi;
import com.lanrolio.search.fragment.SearchResultGoodsFra;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchProductPresenter extends BasePresenter<SearchResultGoodsFra> {

    /**
     * Filter options from the last successful getSearchCondition response. Each success replaces
     * these lists and does not merge into them.
     */
    private List<CityBean> cityBeanList = new ArrayList<>();
    private List<BrandBean> brandBeanList = new ArrayList<>();
    private List<ProductCategoryBean> sortsList = new ArrayList<>();
    private List<MallBean> mallList = new ArrayList<>();

    /**
     * Selections remembered from the last confirm, or seeded from the id argument, and reapplied
     * to the adapters when the popup is next built. Reset and clearScreenCondition empty them.
     */
    private List<BrandBean> selectBrandList = new ArrayList<>();
    private List<CityBean> selectCityList = new ArrayList<>();
    private List<ProductCategoryBean> selectSortList = new ArrayList<>();
    private List<MallBean> selectMallList = new ArrayList<>();
    /**
     * Price bounds as last confirmed, restored into the popup's edit fields. Empty or null means
     * no bound is shown.
     */
    private String lowerPrice;
    private String higherPrice;
    /**
     * Discount checkbox state as last confirmed. Reset sets it back to false, while
     * clearScreenCondition leaves it alone.
     */
    private boolean checkedFlag;
    /**
     * The popup most recently built; every showScreenPopWindow call replaces it with a new one.
     */
    private CustomPop popupWindow;

    /**
     * 筛选
     */
    public void showScreenPopWindow(Context context, View view, String id, int type) {

        // A fresh popup and fresh adapters are built on every call, so only the fields above carry
        // state from one opening to the next.
        popupWindow = new CustomPop(context, R.layout.layout_popup_search_for, true);

        RecyclerView recyclerViewBrand = popupWindow.getView().findViewById(R.id.recycler_view_brand);
        RecyclerView recyclerViewSort = popupWindow.getView().findViewById(R.id.recycler_view_service_sorts);
        CheckBox checkBox = popupWindow.getView().findViewById(R.id.cb_discount_only);
        EditText editLower = popupWindow.getView().findViewById(R.id.et_lowest_price);
        EditText editUpper = popupWindow.getView().findViewById(R.id.et_highest_price);

        // The city and mall adapters are not attached to any list here, yet their selections are
        // read on confirm and cleared on reset.
        SelectCityAdapter cityAdapter = new SelectCityAdapter(R.layout.item_screen_sorts, cityBeanList);
        SelectBrandAdapter brandAdapter = new SelectBrandAdapter(R.layout.item_screen_sorts, brandBeanList);
        SelectSortsAdapter sortsAdapter = new SelectSortsAdapter(R.layout.item_screen_sorts, sortsList);
        SelectMallAdapter mallAdapter = new SelectMallAdapter(R.layout.item_screen_sorts, mallList);

        //品牌
        initRecyclerView(context, recyclerViewBrand);
        //分类
        initRecyclerView(context, recyclerViewSort);

        recyclerViewBrand.setAdapter(brandAdapter);
        recyclerViewSort.setAdapter(sortsAdapter);

        // A non-empty id preselects one mall (type 11) or one brand (type 12) by uid, and other
        // types ignore it. The id must parse as a long, or parseLong throws.
        if (!TextUtils.isEmpty(id)) {
            switch (type) {
                case 11:
                    MallBean mallBean = new MallBean();
                    mallBean.setUid(Long.parseLong(id));
                    selectMallList.add(mallBean);
                    break;
                case 12:
                    BrandBean brandBean = new BrandBean();
                    brandBean.setUid(Long.parseLong(id));
                    selectBrandList.add(brandBean);
                    break;
            }
        }

        // A section is hidden when its option list is empty, for example before getSearchCondition
        // has loaded anything.
        popupWindow.getView().findViewById(R.id.ll_brand_layout).setVisibility(brandBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        popupWindow.getView().findViewById(R.id.ll_sorts_layout).setVisibility(sortsList.size() > 0 ? View.VISIBLE : View.GONE);

        // Remembered selections are pushed into an adapter only when present, so an empty one
        // leaves that adapter's own selection untouched.
        if (selectBrandList.size() > 0) brandAdapter.setSelectList(selectBrandList);
        if (selectSortList.size() > 0) sortsAdapter.setSelectList(selectSortList);
        if (selectMallList.size() > 0) mallAdapter.setSelectList(selectMallList);

        checkBox.setChecked(checkedFlag);
        if (!TextUtils.isEmpty(lowerPrice)) editLower.setText(lowerPrice);
        if (!TextUtils.isEmpty(higherPrice)) editUpper.setText(higherPrice);

        //popup关闭回调
        popupWindow.setOnDismissListener(() ->
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // On dismiss, alpha rises by 0.01 every 4 ms until it reaches at least 1.
                        // From 0.5 that is about 50 steps, or roughly 200 ms, and each value is
                        // posted to mHandler.
                        while (alpha < 1) {
                            try {
                                Thread.sleep(4);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            alpha += 0.01f;
                            msg.obj = alpha;
                            mHandler.sendMessage(msg);
                        }
                    }
                }).start());
        //确定和重置
        popupWindow.setSingleClickListener(new int[]{R.id.tv_confirm_popup_search, R.id.tv_reset_popup_search}, (View v) -> {
            if (v.getId() == R.id.tv_confirm_popup_search) {
                // Rejects a lower bound above the upper one, or only one bound filled. Both empty,
                // or lower not above upper, pass. Filled text that does not parse as a decimal is
                // rejected too.
                if (((!TextUtils.isEmpty(editLower.getText()) && !TextUtils.isEmpty(editUpper.getText()))
                        && isLowerAbove(editLower.getText().toString(), editUpper.getText().toString())) || ((!TextUtils.isEmpty(editLower.getText()) && TextUtils.isEmpty(editUpper.getText()))) || (TextUtils.isEmpty(editLower.getText()) && !TextUtils.isEmpty(editUpper.getText()))) {
                    // For example, lower 10 with upper 5, or only lower 10 filled, lands here and
                    // keeps the popup open. By contrast, 5 and 10, or both fields empty, go to the
                    // else branch.
                    ToastUtils.showToast(context, false, "价格区间输入有问题");
                }else {
                    boolean isDiscount = checkBox.isChecked();

                    StringBuilder brandStr = new StringBuilder();
                    // Each selection field is taken from its adapter before the ids are built, so
                    // the next opening restores what was confirmed here.
                    selectBrandList = brandAdapter.getSelectList();
                    for (BrandBean brandBean : brandAdapter.getSelectList()) {
                        brandStr.append(brandBean.getUid()).append(",");
                    }

                    StringBuilder cityStr = new StringBuilder();
                    selectCityList = cityAdapter.getSelectList();
                    for (CityBean brandBean : cityAdapter.getSelectList()) {
                        cityStr.append(brandBean.getUid()).append(",");
                    }

                    StringBuilder sortStr = new StringBuilder();
                    selectSortList = sortsAdapter.getSelectList();
                    for (ProductCategoryBean sortBean : sortsAdapter.getSelectList()) {
                        sortStr.append(sortBean.getUid()).append(",");
                    }

                    StringBuilder mallStr = new StringBuilder();
                    selectMallList = mallAdapter.getSelectList();
                    for (MallBean mallBean : mallAdapter.getSelectList()) {
                        mallStr.append(mallBean.getUid()).append(",");
                    }

                    String priceLowerStr = "";
                    String priceUpperStr = "";
                    if (editLower.getText() != null)
                        priceLowerStr = editLower.getText().toString();
                    if (editUpper.getText() != null)
                        priceUpperStr = editUpper.getText().toString();

                    HashMap<String, Object> map = new HashMap<>();
                    // map becomes the search query passed to the view, while dataMap only feeds
                    // the statistics event and uses different key names.
                    Map<String, String> dataMap = new HashMap<>();

                    // Each id string ends with a trailing comma that substring removes: brands
                    // with uids 3 and 7 build "3,7," and send "3,7". An empty builder means
                    // nothing was chosen, and the key is left out of both maps.
                    if (!TextUtils.isEmpty(mallStr)) {
                        map.put("mallIds", mallStr.substring(0, mallStr.length() - 1));
                        dataMap.put("filter_mall", mallStr.substring(0, mallStr.length() - 1));
                    }
                    if (!TextUtils.isEmpty(cityStr)) {
                        map.put("cityIds", cityStr.substring(0, cityStr.length() - 1));
                        dataMap.put("filter_city", cityStr.substring(0, cityStr.length() - 1));
                    }
                    if (!TextUtils.isEmpty(brandStr)) {
                        map.put("brandIds", brandStr.substring(0, brandStr.length() - 1));
                        dataMap.put("filter_brand", brandStr.substring(0, brandStr.length() - 1));
                    }
                    if (!TextUtils.isEmpty(sortStr)) {
                        map.put("productCategoryIds", sortStr.substring(0, sortStr.length() - 1));
                        dataMap.put("filter_classify", sortStr.substring(0, sortStr.length() - 1));
                    }

                    // A bound is stored only when its field has text. So confirming with both
                    // fields empty sends no bounds but keeps the earlier stored ones for the next
                    // opening.
                    if (!TextUtils.isEmpty(priceLowerStr)) {
                        map.put("priceLower", priceLowerStr);
                        lowerPrice = priceLowerStr;
                    }
                    if (!TextUtils.isEmpty(priceUpperStr)) {
                        map.put("priceUpper", priceUpperStr);
                        higherPrice = priceUpperStr;
                    }
                    checkedFlag = isDiscount;

                    // isDiscount is always sent, as a boolean in the query and as "1" for true or
                    // "2" for false in the statistics data.
                    map.put("isDiscount", isDiscount);
                    dataMap.put("is_discount", isDiscount ? "1" : "2");
                    StatisticsUtils.onEvent(context, "determine_click", dataMap);
                    mMvpView.searchWithAll(map);
                    // The popup closes only after a valid confirm, and its dismiss listener then
                    // lightens the screen.
                    popupWindow.dismiss();
                }
            } else if(v.getId() == R.id.tv_reset_popup_search) {
                //埋点
                StatisticsUtils.startEvent("reset_click", context);
                StatisticsUtils.build();

                // Reset clears adapters, remembered selections, prices and the checkbox, then
                // searches with an empty map while leaving the popup open.
                brandAdapter.clearSelectList();
                cityAdapter.clearSelectList();
                sortsAdapter.clearSelectList();
                mallAdapter.clearSelectList();
                checkBox.setChecked(false);
                selectMallList.clear();
                selectSortList.clear();
                selectCityList.clear();
                selectBrandList.clear();
                lowerPrice = "";
                higherPrice = "";
                editLower.setText("");
                editUpper.setText("");

                HashMap<String, Object> map = new HashMap<>();
                mMvpView.searchWithAll(map);

            }
        });
        //设置使其PopupWindow可点击
        popupWindow.setFocusable(true);
        //获取view在屏幕上的位置
        int[] location = new int[2];
        // The anchor view's on-screen x becomes the horizontal offset from the top-end corner, and
        // y is 0.
        view.getLocationOnScreen(location);
        //显示PopupWindow
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.END, location[0], 0);
        showDarkScreen();
    }

    /**
     * 弹popup窗口时屏幕变暗
     */
    private void showDarkScreen() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Lowers alpha by 0.01 every 4 ms until it is at most 0.5; from 1 that takes about
                // 50 steps, roughly 200 ms. The thread only writes the field and posts the value,
                // and never touches the window itself.
                while (alpha > 0.5) {
                    try {
                        Thread.sleep(4);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    alpha -= 0.01f;
                    msg.obj = alpha;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();

    }

    //设置屏幕透明度
    private float alpha = 1;//透明度
    /**
     * The no-argument Handler binds to the looper of the thread that creates the presenter, so
     * backgroundAlpha runs there and not on the fading threads. Only what 1 is handled, and obj
     * carries the boxed alpha.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Float alpha = (Float) msg.obj;
                backgroundAlpha(alpha);
            }
        }
    };

    /**
     * Applies bgAlpha, from 0.0 to 1.0, to the host activity's window, so mMvpView must be
     * attached to an activity. FLAG_DIM_BEHIND is added on every call.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mMvpView.getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mMvpView.getActivity().getWindow().setAttributes(lp);
        mMvpView.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Compares as BigDecimal, so "10.0" against "10" is equal and passes, while "10.5" against
     * "10" is above.
     */
    private static boolean isLowerAbove(String lower, String upper) {
        try {
            return new BigDecimal(lower).compareTo(new BigDecimal(upper)) > 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * 初始化品牌，模式recyclerview
     */
    private void initRecyclerView(Context context, RecyclerView recyclerView) {
        // Lays items out in three columns, turns off nested scrolling and focus on the list, and
        // marks its size as fixed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
    }

    /**
     * 获取Popup搜索条件
     */
    public void getSearchCondition(String keyword) {
        mMvpView.showLoading();
        SearchApi.getInstance().getSearchCondition(new BaseObserver<HttpResult<JsonObject>>(this) {
            @Override
            public void onNext(HttpResult<JsonObject> result) {
                // Loading is hidden on both success and error before the result is handled.
                mMvpView.hideLoading();
                if (result.getCode() == 200 && result.getData() != null) {
                    JsonObject object = result.getData();

                    // TimestampAdapter is registered so that any Timestamp fields in the parsed
                    // beans go through it.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(Timestamp.class, new TimestampAdapter())
                            .create();

                    Type citytype = new TypeToken<List<CityBean>>() {
                    }.getType();
                    // Each option list is replaced from its matching key: city, brand, mall and
                    // category.
                    cityBeanList = gson.fromJson(object.get("city"), citytype);

                    Type brandtype = new TypeToken<List<BrandBean>>() {
                    }.getType();
                    brandBeanList = gson.fromJson(object.get("brand"), brandtype);

                    Type mallType = new TypeToken<List<MallBean>>() {
                    }.getType();
                    mallList = gson.fromJson(object.get("mall"), mallType);

                    Type categoryType = new TypeToken<List<ProductCategoryBean>>() {
                    }.getType();
                    sortsList = gson.fromJson(object.get("category"), categoryType);

                    // loadScreenSuccess is called only after all four lists are assigned.
                    mMvpView.loadScreenSuccess();
                } else {
                    mMvpView.showErrorMsg(result.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                mMvpView.hideLoading();
                mMvpView.showErrorMsg(e);
            }
        }, keyword);
    }

    /**
     * 查询商品列表
     */
    public void getSearchGoodsList(String keyName, int pageNum, int pageSize, Map<String, Object> map) {
        // Page 1 shows the header, and the header is hidden for every response and error. pageSize
        // is passed on to loadProductSuccess along with the page data.
        if (pageNum == 1) {
            mMvpView.showHeader();
        }
        SearchApi.getInstance().getSearchGoodsList(new BaseObserver<HttpResult<HttpListResult<RowsBean>>>(this) {
            @Override
            public void onNext(HttpResult<HttpListResult<RowsBean>> result) {
                mMvpView.hideHeader();
                if (result.getCode() == 200 && result.getData() != null) {
                    HttpListResult<RowsBean> goodsListBean = result.getData();
                    mMvpView.loadProductSuccess(goodsListBean, pageSize);
                } else {
                    mMvpView.showErrorMsg(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mMvpView.hideHeader();
                mMvpView.showErrorMsg(e);
            }
        }, keyName, pageNum, pageSize, map);
    }

    /**
     * Forgets saved selections and price bounds but not the discount flag. So the next popup opens
     * without them, with the checkbox as last confirmed.
     */
    public void clearScreenCondition() {
        selectMallList.clear();
        selectSortList.clear();
        selectCityList.clear();
        selectBrandList.clear();
        lowerPrice = "";
        higherPrice = "";
    }

}
