/*
 * Shows a bottom popup with a two-level category picker and reports the chosen child category.
 * create stores the target text view and the top-level list, then builds a popup sized to 60% of
 * the screen height. The popup calls back getChildView, which wires the close image and the
 * selector. Picking a top-level entry loads its children into the second tab; picking a child
 * writes "parent-child" into the text view, passes the child's id to the onItemChange listener and
 * closes the popup. childrenBeanXList carries the children between those steps and across tab
 * switches.
 */
package com.lanrolio.publish.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrolio.kexin.bean.FlVo;
import com.lanrolio.kexin.widgets.adressw.addressselector.AddressSelector;
import com.lanrolio.kexin.widgets.adressw.addressselector.AddressSelectorReq;
import com.lanrolio.kexin.widgets.adressw.addressselector.CityInterface;
import com.lanrolio.kexin.widgets.adressw.addressselector.CommonPopWindow;
import com.lanrolio.kexin.widgets.adressw.addressselector.ItemAddressReq;
import com.lanrolio.kexin.widgets.adressw.addressselector.OnItemClickListener;
import com.lanrolio.publish.R;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CousUtils implements CommonPopWindow.ViewClickListener {
    TextView categoryTextView;
    private long saveId;
    private List<FlVo> childrenBeanXList;
    private List<FlVo> flVos;
    onItemChange onItemChange;


    /**
     * Fields are assigned first because getChildView, reached through the popup builder, reads
     * flVos, and the click listener later writes into categoryTextView.
     */
    public void create(Context activity,View view, TextView textView,List<FlVo> flVos) {
        categoryTextView = textView;
        this.flVos = flVos;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;//屏幕高度（像素）
        // For example, a 1920-pixel-high screen gives a 1152-pixel popup.
        int popupheight = Math.round(screenHeight * 0.6f);//屏幕高度*0.6
        CommonPopWindow.newBuilder().setView(R.layout.pop_address_selector_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, popupheight)
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)//变暗
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(activity)
                .showAsBottom(view);
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
        // Only the selector layout is handled; any other layout id leaves the view unwired.
        if (layoutResId == R.layout.pop_address_selector_bottom) {
            ImageView img_guanbi = view.findViewById(R.id.img_guanbi);
            dealWithAddressSelector(view.findViewById(R.id.address), flVos,mPopupWindow);

            img_guanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
        }
    }

    private void dealWithAddressSelector(AddressSelector addressSelector, List<FlVo> flVos,PopupWindow mPopupWindow) {
        // Holds the names picked on tabs 0 and 1; the click listener captures this array, so the
        // first name is kept until the second pick.
        String[] itemAddressReq = new String[2];
        // Built once and reused whenever the user returns to tab 0.
        ArrayList<ItemAddressReq> itemAddressSheng = getItemAddressSheng(flVos);
        addressSelector.setTabAmount(2);
        addressSelector.setCities(itemAddressSheng);

        //Indicator Line Color
        addressSelector.setLineColor(Color.parseColor("#D5A872"));
        //Empty Text Color
        addressSelector.setTextEmptyColor(Color.parseColor("#000000"));
        //Selected Text Color
        addressSelector.setListTextSelectedColor(Color.parseColor("#D5A872"));
        addressSelector.setTextSelectedColor(Color.parseColor("#D5A872"));
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int tabPosition, int clickPosition) {
                switch (tabPosition) {
                    case 0:
                        // first level: show the children of the chosen category
                        itemAddressReq[0] = city.getCityName();
                        // clickPosition indexes flVos directly, which lines up because
                        // getItemAddressSheng keeps the list order.
                        childrenBeanXList = flVos.get(clickPosition).getChildCategory();
                        selector.setCities(getItemAddressShi(childrenBeanXList));
                        break;
                    case 1:
                        // second level: show the chosen pair and report its id
                        itemAddressReq[1] = city.getCityName();
                        // With parent Clothing and child Shirts, the text becomes Clothing-Shirts.
                        categoryTextView.setText(itemAddressReq[0] + "-" + itemAddressReq[1]);
                            // The cast holds because every entry passed to setCities is built as
                            // an ItemAddressReq, whose id is the uid copied from its FlVo.
                            if (onItemChange != null)
                                onItemChange.SmId(((ItemAddressReq) city).getId());
                        mPopupWindow.dismiss();
                        break;
                }
            }
        });
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                switch (tab.getIndex()) {
                    case 0:
                        selector.setCities(itemAddressSheng);
                        break;
                    case 1:
                        // Uses the children from the most recent tab-0 pick, so switching back and
                        // forth shows the same second-level list.
                        selector.setCities(getItemAddressShi(childrenBeanXList));
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {
            }
        });
    }

    @NonNull
    private ArrayList<ItemAddressReq> getItemAddressSheng(List<FlVo> list) {
        ArrayList<ItemAddressReq> cities = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ItemAddressReq city = new ItemAddressReq();
            city.setAreaName(list.get(i).getName());
            // The uid becomes the entry id that a tab-1 click reports through SmId.
            city.setId(list.get(i).getUid());
            cities.add(city);
        }
        return cities;
    }

    @NonNull
    private ArrayList<ItemAddressReq> getItemAddressShi(List<FlVo> list) {
        // A null list yields null rather than an empty list, for example when tab 1 is opened
        // before any top-level pick.
        if (list == null) return null;
        ArrayList<ItemAddressReq> cities = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ItemAddressReq city = new ItemAddressReq();
            city.setAreaName(list.get(i).getName());
            city.setId(list.get(i).getUid());
            cities.add(city);
        }
        return cities;
    }

    @NonNull
    private ArrayList<ItemAddressReq> getItemAddressQu(List<AddressSelectorReq.DatasBean.ChildrenBeanX.ChildrenBean> datasBeanList) {
        ArrayList<ItemAddressReq> cities = new ArrayList<>();
        for (int i = 0; i < datasBeanList.size(); i++) {
        }
        return cities;
    }

    public void setOnItemChange(CousUtils.onItemChange onItemChange){
        // Optional; with no listener the picked id is not reported, but the text still changes and
        // the popup still closes.
        this.onItemChange = onItemChange;
    }

    public interface onItemChange{
        /**
         * Receives the uid of the chosen second-level entry.
         */
        void SmId(long smid);
    }
}
