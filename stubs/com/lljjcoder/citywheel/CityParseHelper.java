// Stand-in for CityPicker (not served): reads the provinces, cities and districts from the JSON
// file city_picker_data.json in the app's assets.
package com.lljjcoder.citywheel;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.bean.ProvinceBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

public class CityParseHelper {
    public static final String DATA_FILE = "city_picker_data.json";
    private ArrayList<ProvinceBean> provinceBeanArrayList = new ArrayList<>();

    public void initData(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8")) {
            ArrayList<ProvinceBean> list = new Gson().fromJson(reader, new TypeToken<ArrayList<ProvinceBean>>() {}.getType());
            provinceBeanArrayList = list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    public ArrayList<ProvinceBean> getProvinceBeanArrayList() {
        return provinceBeanArrayList;
    }
}
