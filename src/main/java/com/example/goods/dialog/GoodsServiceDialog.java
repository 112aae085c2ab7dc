/*
 * Shows a dialog that lists five fixed service promises, each with an icon, a title and a
 * description. The constructor fills itemServiceList, then calls initWindow and initView, so the
 * list must exist before the rows are built. initView inflates one bound row per entry into
 * serviceContent and looks up each icon by drawable name at runtime. The close button dismisses
 * the dialog through the inner ServiceDialogClick.
 */
package com.example.goods.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.example.base.databinding.DialogServicelistBinding;
import com.example.goods.R;
import com.example.goods.databinding.ItemserviceGoodsdetailBinding;
import com.lanrolio.kexin.bean.KocSpuVo;
import com.lanrolio.kexin.dialog.BaseDialog;
import com.lanrolio.kexin.utils.ScreenUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

//商品服务弹框
public class GoodsServiceDialog extends BaseDialog<DialogServicelistBinding> {

    /**
     * Rows are added in list order, so this order is the order shown on screen.
     */
    List<ItemService> itemServiceList;
    public GoodsServiceDialog(@NonNull Context context, KocSpuVo kocSpuVo) {
        super(context);

        ItemService itemService0=new ItemService();
        // The icon is stored as a drawable name, not an id; getIdentifier returns 0 for a name
        // with no matching drawable.
        itemService0.imgNameStr="icon_service_1";
        itemService0.itemServerTitle="客心优选";
        itemService0.itemServerDes="商品为客心平台精选的热销、全网最低价商品，每件商品都是你想要的。";
        ItemService itemService1=new ItemService();
        itemService1.imgNameStr="icon_service_4";
        itemService1.itemServerTitle="正品保障";
        itemService1.itemServerDes="本商品100%正品，假一赔十，请放心购买。";
        ItemService itemService2=new ItemService();
        itemService2.imgNameStr="icon_service_5";
        itemService2.itemServerTitle="7天内出现质量问题可退或可换";
        itemService2.itemServerDes="若商品出现质量问题，在确认收货后的7天内，买家可换货或退货。";
        ItemService itemService3=new ItemService();
        itemService3.imgNameStr="icon_service_9";
        itemService3.itemServerTitle="全场包邮";
        itemService3.itemServerDes="所有商品包邮（偏远地区除外）。";
        ItemService itemService4=new ItemService();
        itemService4.imgNameStr="icon_service_10";
        itemService4.itemServerTitle="极速发货";
        itemService4.itemServerDes="付款成功后，将为您快速安排发货。";
        itemServiceList=new ArrayList<>();
        itemServiceList.add(itemService0);
        itemServiceList.add(itemService1);
        itemServiceList.add(itemService2);
        itemServiceList.add(itemService3);
        itemServiceList.add(itemService4);


        // This must run after itemServiceList is filled, because initView iterates the list.
        initWindow();
        initView();
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_servicelist;
    }

    @Override
    protected int layoutHeight() {
        // The height is 70% of the screen height in pixels, passed through ScreenUtils.px2dp; for
        // example, a 2000 px screen passes in 1400.
        return ScreenUtils.px2dp(getContext(),(int)(ScreenUtils.getScreenHeight(getContext())*0.7));
    }


    /**
     * This inner class lets a listener close the enclosing dialog through GoodsServiceDialog.this.
     */
    public class ServiceDialogClick{
        public void dismiss(){
            GoodsServiceDialog.this.dismiss();
        }
    }

    private void initView() {
        for (int i = 0; i < itemServiceList.size(); i++) {
            ItemService itemService=itemServiceList.get(i);

            // Each row is inflated with no parent and attached only by the addView below, so rows
            // stack in list order.
            ItemserviceGoodsdetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.itemservice_goodsdetail, null, false);
            // The icon's name is resolved against the app's own package in the drawable type.
            binding.itemServiceImg.setImageResource(context.getResources().getIdentifier(itemService.imgNameStr,"drawable",context.getPackageName()));
            binding.itemServiceTitle.setText(itemService.itemServerTitle);
            binding.itemServiceDes.setText(itemService.itemServerDes);
            viewdatabinding.serviceContent.addView(binding.getRoot());
        }
        viewdatabinding.dialgServiceClose.setOnClickListener(v -> {
            new ServiceDialogClick().dismiss();
        });


    }


    /**
     * A plain holder for one row; as a non-static inner class, each instance is tied to its
     * dialog.
     */
    public class ItemService{
        public String imgNameStr;
        public String itemServerTitle;
        public String itemServerDes;
    }
}
