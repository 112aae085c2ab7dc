/*
 * Shows a paged, vertical list of orders and lets the user act on each one. initRecyclew, run from
 * getBindingVariable, wires up the adapter and requests page currentPage; intRecyclewData appends
 * each returned page and advances the counter. A per-row popup offers actions that depend on the
 * order's status. Cancel and confirm-receipt go through the view model and come back through
 * canelProduct, while refund actions open the after-sales screen. Paying stores orderId and
 * position, fetches WeChat pay parameters in toWeChat, launches the payment, then asks for the pay
 * status and reloads that one order into its row through payAfter.
 */
package io.norrorel.orders.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lanrolio.kexin.activity.BaseAct;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.OrderVo;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.WechatPayVo;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.pay.KxPayManager;
import com.lanrolio.kexin.pay.OnPayResultListener;
import com.lanrolio.kexin.pay.WeiXinPay;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.ToastUtils;

import io.norrorel.orders.BR;
import io.norrorel.orders.R;
import io.norrorel.orders.activity.aftersales.applyafter.ApplyAfterSalesActivity;
import io.norrorel.orders.adapter.OrderListAdapter;
import io.norrorel.orders.databinding.LayoutOrderlistBinding;
import io.norrorel.orders.viewmodel.OrderListViewModel;

import org.jetbrains.annotations.NotNull;

public class OrderListAct extends BaseAct<LayoutOrderlistBinding, OrderListViewModel> implements OrderListViewModel.IOrderListView {

    /**
     * Built in initRecyclew, so it is null until getBindingVariable has run; every view-model
     * callback below writes into it.
     */
    OrderListAdapter adapter;
    /**
     * Next page to request. It starts at 1 and is incremented only when a page arrives, so a
     * failed load asks for the same page number again.
     */
    private int currentPage = 1;
    /**
     * Set when a pay button is tapped and read later by the pay callbacks, payStatus and
     * getAfterOrderStatus. Only one payment is tracked at a time, so a second tap overwrites the
     * first.
     */
    private long orderId;//支付成功后返回列表  判断支付状态用的
    /**
     * Adapter row of the order being paid; payAfter replaces the row at this index with the
     * refreshed order.
     */
    private int position;//记录位置

    @Override
    protected int getLayoutId() {
        return R.layout.layout_orderlist;
    }

    @Override
    protected OrderListViewModel getViewModel() {
        return new OrderListViewModel();
    }

    /**
     * Besides returning 0 as the binding variable id, this binds MyOnclick as the layout's handler
     * and builds the list, which also starts the first page load.
     */
    @Override
    protected int getBindingVariable() {
        viewDatabinding.setVariable(BR.handler, new MyOnclick());
        initRecyclew();
        return 0;
    }

    private void initRecyclew() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        viewDatabinding.orderlistRecyclew.setLayoutManager(manager);
        viewDatabinding.orderlistRecyclew.setHasFixedSize(true);
        // Starts with no data; rows are only appended through addData in intRecyclewData.
        adapter = new OrderListAdapter(0,null);
        viewDatabinding.orderlistRecyclew.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
            }
        });
        // The popup view is inflated fresh on every click, so the visibility changes made in
        // showOrderPop always start from the layout's defaults. It closes on an outside touch and
        // is shifted 38dp left of the anchor.
        adapter.setOnMoreClick(new OrderListAdapter.onMoreClick() {
            @Override
            public void onClick(View view, OrderVo vo) {
                //弹窗
                View views = LayoutInflater.from(OrderListAct.this).inflate(R.layout.item_pop, null, false);
                PopupWindow popupWindow = new PopupWindow(views,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                showOrderPop(views,  vo,popupWindow);
                popupWindow.showAsDropDown(view,ScreenUtils.dp2px(OrderListAct.this,-38),0);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // currentPage already points past the last loaded page, so this fetches the next
                // one.
                viewModel.getListData(currentPage, Constants.PAGE_SIZE);
            }
        },viewDatabinding.orderlistRecyclew);
        // First page request; its rows arrive in intRecyclewData.
        viewModel.getListData(currentPage, Constants.PAGE_SIZE);
        // Custom footer; the three view ids must exist in layout_adaptermore for the loading,
        // failed and end states to switch.
        adapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.layout_adaptermore;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });
        adapter.setToPay(new OrderListAdapter.toPay() {
            @Override
            public void onClick(long orderId,int position) {
                // The order id and row are stored before the request, because the pay callbacks
                // and payAfter only receive data, not which order was paid.
                OrderListAct.this.orderId = orderId;
                OrderListAct.this.position = position;
                viewModel.getWeChat(orderId);
            }
        });

    }


    /**
     * Chooses popup actions by order status: 1 shows cancel, 3 and 6 show refund, 4 shows
     * confirm-receipt plus refund with a divider, and 5 shows refund plus review with a divider.
     * Any other status adds nothing to the layout's defaults. Every handler dismisses the popup if
     * it is still showing.
     */
    private void showOrderPop(View views, OrderVo vo, PopupWindow popupWindow) {
         int status = vo.getStatus();
        switch (status){
            case 1:
                views.findViewById(R.id.orderlistpop_canel).setVisibility(View.VISIBLE);
                views.findViewById(R.id.orderlistpop_canel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消订单
                        viewModel.canelProduct(vo.getUid(),2);

                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });

                break;
            case 3:
                views.findViewById(R.id.orderlistpop_refund).setVisibility(View.VISIBLE);
                views.findViewById(R.id.orderlistpop_refund).setOnClickListener(view -> {
                    //未完成订单的申请退款
                    ApplyAfterSalesActivity.Companion.open(OrderListAct.this, vo.getUid());
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case 4:
                views.findViewById(R.id.orderlistpop_sure).setVisibility(View.VISIBLE);
                views.findViewById(R.id.orderlistpop_refund).setVisibility(View.VISIBLE);
                views.findViewById(R.id.orderlist_lin0).setVisibility(View.VISIBLE);
                views.findViewById(R.id.orderlistpop_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确认收货
                        viewModel.canelProduct(vo.getUid(),5);
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
                views.findViewById(R.id.orderlistpop_refund).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //申请退款
                        ApplyAfterSalesActivity.Companion.open(OrderListAct.this, vo.getUid());
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
                break;
            case 5:
                views.findViewById(R.id.orderlistpop_refund).setVisibility(View.VISIBLE);
                views.findViewById(R.id.orderlistpop_review).setVisibility(View.VISIBLE);
                views.findViewById(R.id.orderlist_lin0).setVisibility(View.VISIBLE);
                views.findViewById(R.id.orderlistpop_refund).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //已完成订单的申请退款
                        ApplyAfterSalesActivity.Companion.open(OrderListAct.this, vo.getUid());
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
                // Review only closes the popup.
                views.findViewById(R.id.orderlistpop_review).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
                break;
            case 6:
                views.findViewById(R.id.orderlistpop_refund).setVisibility(View.VISIBLE);
                views.findViewById(R.id.orderlistpop_refund).setOnClickListener(view -> {
                    ApplyAfterSalesActivity.Companion.open(this, vo.getUid());
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Appends rows and moves to the next page, e.g. after page 1 arrives currentPage becomes 2.
     * loadMoreComplete lets the footer trigger again, while loadMoreEnd shows the end view and
     * stops further requests.
     */
    @Override
    public void intRecyclewData(PageBean<OrderVo> bean) {
        adapter.addData(bean.getRows());
        currentPage++;
        if (bean.isHasNextPage()){
            adapter.loadMoreComplete();
        }else{
            adapter.loadMoreEnd();
        }

    }

    @Override
    public void onRefreshFailure(String message) {
        super.onRefreshFailure(message);
        // The footer offers a retry, which asks for the same page again.
        adapter.loadMoreFail();
    }

    /**
     * Called with the order returned after cancel or confirm; the adapter's resetVo puts it into
     * the list.
     */
    @Override
    public void canelProduct(OrderVo vo) {
        adapter.resetVo(vo);
    }

    /**
     * Turns the server's pay parameters into a WeiXinPay, replacing any null field with an empty
     * string; vo.getData() itself must be non-null.
     */
    @Override
    public void toWeChat(WechatPayVo vo) {
        WeiXinPay pay;
        pay = new WeiXinPay(
                vo.getData().getAppid()==null?"":vo.getData().getAppid(),
                vo.getData().getPrepayid()==null?"":vo.getData().getPrepayid(),
                vo.getData().getSign()==null?"":vo.getData().getSign(),
                vo.getData().getNoncestr()==null?"":vo.getData().getNoncestr(),
                vo.getData().getPartnerid()==null?"":vo.getData().getPartnerid(),
                vo.getData().getTimestamp()==null?"":vo.getData().getTimestamp(),
                vo.getData().getPackageX()==null?"":vo.getData().getPackageX());
        // Success, failure and cancel are handled the same way: each asks the server for the
        // status of orderId, so the result shown in payStatus comes from the server, not from the
        // client callback.
        KxPayManager.INSTANCE.requestWechatPay(this, pay, new OnPayResultListener() {
            @Override
            public void onPaySuccess() {
                //微信订单的查询接口
                viewModel.getWeChatPayStatus(orderId);
            }

            @Override
            public void onPayFailed(@NotNull String s) {
                viewModel.getWeChatPayStatus(orderId);
            }

            @Override
            public void onPayCancel() {
                viewModel.getWeChatPayStatus(orderId);
            }
        });
    }

    @Override
    public void payStatus(HttpResult<Boolean> result) {
        // A code of 200 counts as paid; any other code shows the cancelled message. Either way,
        // the order is reloaded afterwards.
        if(result.getCode()==200){//支付成功
            ToastUtils.showToast(this, false, getResources().getString(R.string.gotopay_string_sucess));
        }else {
            ToastUtils.showToast(this, false, getResources().getString(R.string.gotopay_string_canel));
        }
        //获去最新的订单数据
        viewModel.getAfterOrderStatus(orderId);
    }

    /**
     * Replaces the row recorded when pay was tapped with the freshly fetched order.
     */
    @Override
    public void payAfter(OrderVo vo) {
        adapter.setData(position,vo);
    }

    /**
     * Bound as BR.handler in getBindingVariable; the layout's back action closes the screen.
     */
    public class MyOnclick{
        public void back(){
            OrderListAct.this.finish();
        }
    }
}
