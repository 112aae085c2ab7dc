// Stand-in for CityPicker (not served): a bottom dialog to pick a province, then one of its cities,
// then (unless the config stops at cities) one of its districts. The tabs on top show the choices
// so far; tapping one goes back to that level. Closing the dialog without a choice is a cancel.
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityParseHelper;

import java.util.List;

public class JDCityPicker {
    private Context context;
    private CityParseHelper parseHelper;
    private JDCityConfig config = new JDCityConfig();
    private OnCityItemClickListener listener;
    private ProvinceBean province;
    private CityBean city;
    private boolean chosen;
    private ListView list;
    private LinearLayout tabs;

    public void init(Context context) {
        this.context = context;
        if (parseHelper == null) {
            parseHelper = new CityParseHelper();
            parseHelper.initData(context);
        }
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tabs = new LinearLayout(context);
        list = new ListView(context);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f)));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (!chosen && listener != null) listener.onCancel();
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof ProvinceBean) {
                province = (ProvinceBean) item;
                city = null;
                show();
            } else if (item instanceof CityBean && config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS) {
                city = (CityBean) item;
                show();
            } else {
                chosen = true;
                if (item instanceof CityBean) city = (CityBean) item;
                if (listener != null) listener.onSelected(province, city, item instanceof DistrictBean ? (DistrictBean) item : null);
                dialog.dismiss();
            }
        });
        province = null;
        city = null;
        chosen = false;
        show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /** Shows the list of the next level to choose and the tabs of the choices so far. */
    private void show() {
        List<?> items = province == null ? parseHelper.getProvinceBeanArrayList()
                : city == null ? province.getCityList() : city.getCityList();
        list.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, (List<Object>) items));
        tabs.removeAllViews();
        addTab(province == null ? "请选择" : province.getName(), () -> {
            province = null;
            city = null;
            show();
        });
        if (province != null) addTab(city == null ? "请选择" : city.getName(), () -> {
            city = null;
            show();
        });
        if (city != null) addTab("请选择", null);
    }

    private void addTab(String text, Runnable back) {
        TextView tab = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tab.setPadding(pad, pad, pad, pad);
        tab.setText(text);
        tab.setTextColor(text.equals("请选择") ? Color.parseColor("#FF0F23") : Color.parseColor("#111111"));
        if (back != null) tab.setOnClickListener(v -> back.run());
        tabs.addView(tab);
    }
}
