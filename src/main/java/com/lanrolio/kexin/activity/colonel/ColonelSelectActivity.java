/*
 * Lets the user choose a pickup point. The caller's current choice arrives as a serializable extra
 * and is handed to a hosted ColonelSelectFrame. A JDCityPicker sets cityName and its label, and
 * the search button opens ColonelSearchActivity with that city and the fragment's coordinates.
 * When the search screen returns data under request code 2000, the data is passed on as this
 * screen's own result and the screen finishes. cityName is shared between the picker callback and
 * the search button.
 */
package com.lanrolio.kexin.activity.colonel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mine.R;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityParseHelper;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.lanrolio.kexin.bean.UserBean;
import com.lanrolio.kexin.currentbase.base.BaseActivity;
import com.lanrolio.kexin.utils.ClickUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.widgets.TopBarCommon;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * @see 选择团长
 */
public class ColonelSelectActivity extends BaseActivity {
    private TopBarCommon topBarCommon;
    private ColonelSelectFrame fragment;
    private UserBean selectedColonel;//当前已选的
    /**
     * Stays at this default until the city picker reports a choice; it is the city name handed to
     * the search screen.
     */
    private String cityName = "北京市";
    /**
     * The int is the request code for startActivityForResult.
     */
    public static void open(Context context,UserBean selectedColonel,int requestCode) {
        // The context must be an Activity for the cast below; the selected colonel travels as a
        // serializable extra.
        Intent intent = new Intent(context, ColonelSelectActivity.class);
        intent.putExtra("selectedColonel",selectedColonel);
        ((Activity) context).startActivityForResult(intent,requestCode);
    }
    /**
     * Started without a result, so a caller using this overload gets nothing back when a search
     * result is relayed and this screen finishes.
     */
    public static void open(Context context,UserBean selectedColonel) {
        Intent intent = new Intent(context, ColonelSelectActivity.class);
        intent.putExtra("selectedColonel",selectedColonel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.act_colonel_select);
        // Null when the caller passed no colonel; the fragment receives it as is.
        selectedColonel = (UserBean) getIntent().getSerializableExtra("selectedColonel");
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.colonel_top));
        topBarCommon = findViewById(R.id.colonel_top);
        topBarCommon.setTitle("选择自提点");
        topBarCommon.setLeftView(null, R.mipmap.icon_back);
        topBarCommon.top_bar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.colonel_tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search opens only when the fragment has a positive latitude or longitude.
                // With 0 and 0 the tap does nothing, while 39.9 and 116.4 open it. 2000 is the
                // request code checked in onActivityResult.
                if(fragment.getLatitude()>0||fragment.getLongitude()>0){
                    ColonelSearchActivity.open(context,2000,cityName,fragment.getLatitude(),fragment.getLongitude());
                }
            }
        });

        findViewById(R.id.colonel_city_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAdress();
            }
        });


        // Reuses a fragment restored after recreation, so only one sits in the container, and sets
        // the selected colonel on it either way.
        ColonelSelectFrame restored = (ColonelSelectFrame) getSupportFragmentManager().findFragmentById(R.id.colonel_frame);
        fragment = restored != null ? restored : new ColonelSelectFrame();
        fragment.setSelectedColonel(selectedColonel);
        if (restored == null) getSupportFragmentManager().beginTransaction().add(R.id.colonel_frame, fragment).commit();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null data from the search screen is passed back as RESULT_OK whatever its result
        // code, and this screen closes, so a pick made in search reaches this screen's caller.
        if (requestCode == 2000 && data != null) {
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    public void selectAdress(){
        // Ignores taps that ClickUtils reports as too quick, so repeated taps do not build several
        // pickers.
        if(ClickUtils.isFastClick()) {
            return;
        }
        JDCityPicker cityPicker = new JDCityPicker();
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY);

        // The picker is initialised first; its parseHelper field is replaced afterwards, before
        // the config and listener are set.
        cityPicker.init(this);
        /**
         * 给每个城市添加“其他”区县选项，并替换选择器的 parseHelper
         */
        try{
            // The field is private to the picker, so it is looked up by name and made accessible.
            // If the lookup or the data load throws, the catch prints the error and the picker
            // keeps its own data, without the added entries.
            Field field = JDCityPicker.class.getDeclaredField("parseHelper");
            field.setAccessible(true);
            CityParseHelper helper = new CityParseHelper();
            helper.initData(this);
            ArrayList<ProvinceBean> list = helper.getProvinceBeanArrayList();
            for (int i = 0;i<list.size();i++){
                for(int j = 0;j<list.get(i).getCityList().size();j++){
                    if(list.get(i).getCityList().size()>0){
                        DistrictBean districtBean = new DistrictBean();
                        // The id is the sum of the province and city indexes; for example,
                        // province 2 and city 3 give "5".
                        districtBean.setId(String.valueOf(i+j));
                        districtBean.setName("其他");
                        // Appended after the city's own districts, so it becomes the last district
                        // entry.
                        list.get(i).getCityList().get(j).getCityList().add(districtBean);
                    }
                }
            }
            field.set(cityPicker,helper);
        }catch (Exception e){
            e.printStackTrace();
        }

        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Only the city name is kept and shown; province and district are ignored, and
                // cityName feeds the next search.
                cityName = city.getName();
                TextView textView = findViewById(R.id.colonel_city_name);
                textView.setText(cityName);
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();

    }
}
