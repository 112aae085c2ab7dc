/*
 * Builds its own view tree in code: a row of level tabs, an indicator line under the current tab,
 * a divider, and a ListView that fills the rest. The selected array holds each level's chosen list
 * position, or -1, and currentTab holds the level being chosen. updateTabs derives tab visibility,
 * text and colour from these, and the adapter highlights the current level's choice. List contents
 * come only from setCities, so a level's entries change only when the caller calls it.
 */
package com.lanrolio.kexin.widgets.adressw.addressselector;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分级选择器（省/市/区或分类）：上面一排级别标签，下面是当前级别的列表。
 * 选中一项后标签显示所选名称并通知 OnItemClickListener（由它用 setCities 给出下一级），
 * 然后自动进入下一级；点已经选过的标签回到那一级，通知 OnTabSelectedListener。
 */
public class AddressSelector extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    /**
     * 级别标签，index 从 0 开始
     */
    public static class Tab extends AppCompatTextView {
        private final int index;

        Tab(Context context, int index) {
            super(context);
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    private static final String EMPTY_TEXT = "请选择";

    private final LinearLayout tabLayout;
    /**
     * Its width and horizontal offset are set in updateTabs after the tabs are laid out; until
     * then the width is 0.
     */
    private final View indicator;
    private final ListView listView;
    private final CityAdapter adapter = new CityAdapter();
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Entries of the level currently shown; the adapter reads this list directly.
     */
    private final List<CityInterface> cities = new ArrayList<>();
    /**
     * One slot per level holding the chosen list position, or -1 while nothing is chosen;
     * setTabAmount keeps its length equal to the tab count.
     */
    private int[] selected = new int[0];
    private int currentTab;
    private int lineColor = Color.parseColor("#FF0F23");
    private int textEmptyColor = Color.parseColor("#333333");
    private int textSelectedColor = Color.parseColor("#FF0F23");
    private int listTextNormalColor = Color.parseColor("#333333");
    private int listTextSelectedColor = Color.parseColor("#FF0F23");
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(44 * density)));

        FrameLayout line = new FrameLayout(context);
        indicator = new View(context);
        line.addView(indicator, new FrameLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(2 * density)));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onCityClick(position));
        // A zero height with weight 1 gives the list all the height the fixed rows leave.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // There are three levels by default, until setTabAmount is called again.
        setTabAmount(3);
    }

    /**
     * 级别数量，重新开始选择
     */
    public void setTabAmount(int amount) {
        // Resets every selection and returns to level 0; the list in cities is left as it is.
        tabLayout.removeAllViews();
        tabs.clear();
        selected = new int[amount];
        int padding = Math.round(15 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < amount; i++) {
            Tab tab = new Tab(getContext(), i);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> onTabClick((Tab) v));
            tabs.add(tab);
            tabLayout.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            selected[i] = -1;
        }
        currentTab = 0;
        updateTabs();
    }

    /**
     * 当前级别的列表，null 显示空列表
     */
    public void setCities(List<? extends CityInterface> list) {
        cities.clear();
        if (list != null) cities.addAll(list);
        adapter.notifyDataSetChanged();
        // Scrolls back to the first entry for each new level.
        listView.setSelection(0);
    }

    public void setLineColor(int color) {
        lineColor = color;
        updateTabs();
    }

    public void setTextEmptyColor(int color) {
        textEmptyColor = color;
        updateTabs();
    }

    public void setTextSelectedColor(int color) {
        textSelectedColor = color;
        updateTabs();
    }

    public void setListTextSelectedColor(int color) {
        listTextSelectedColor = color;
        // List colours are read in getView, so only the adapter needs a refresh.
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    private void onCityClick(int position) {
        CityInterface city = cities.get(position);
        int tab = currentTab;
        selected[tab] = position;
        // The tab label shows the chosen name instead of the placeholder.
        tabs.get(tab).setText(city.getCityName());
        // 后面的级别要重新选
        for (int i = tab + 1; i < tabs.size(); i++) selected[i] = -1;
        // The listener runs before currentTab advances, so it receives the level of the clicked
        // entry; calling setCities from the listener fills the list for the next level.
        if (onItemClickListener != null) onItemClickListener.itemClick(this, city, tab, position);
        // On the last level currentTab stays put and the choice is only redrawn. Example with 3
        // levels, choosing position 4 on level 0: selected becomes [4, -1, -1] and level 1 becomes
        // current.
        if (tab + 1 < tabs.size()) currentTab = tab + 1;
        updateTabs();
        adapter.notifyDataSetChanged();
    }

    private void onTabClick(Tab tab) {
        if (tab.getIndex() == currentTab) {
            if (onTabSelectedListener != null) onTabSelectedListener.onTabReselected(this, tab);
            return;
        }
        // Going back keeps later choices; those tabs stay visible because their selections are
        // still set, until a new pick on this level clears them.
        currentTab = tab.getIndex();
        updateTabs();
        // cities is not touched here, so the list still shows whatever setCities last supplied.
        if (onTabSelectedListener != null) onTabSelectedListener.onTabSelected(this, tab);
        adapter.notifyDataSetChanged();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            // 只显示已选过的级别和当前级别
            boolean reached = i <= currentTab || selected[i] >= 0;
            tab.setVisibility(reached ? VISIBLE : GONE);
            if (selected[i] < 0) tab.setText(EMPTY_TEXT);
            tab.setTextColor(selected[i] >= 0 ? textSelectedColor : textEmptyColor);
        }
        indicator.setBackgroundColor(lineColor);
        // 指示线移到当前标签下面
        tabLayout.post(() -> {
            // Guards the case of zero tabs, where currentTab 0 has no tab to point at.
            if (currentTab >= tabs.size()) return;
            Tab tab = tabs.get(currentTab);
            ViewGroup.LayoutParams lp = indicator.getLayoutParams();
            lp.width = tab.getWidth();
            indicator.setLayoutParams(lp);
            indicator.setTranslationX(tab.getLeft());
        });
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                int padding = Math.round(15 * getResources().getDisplayMetrics().density);
                textView.setPadding(padding, padding, padding, padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            textView.setText(cities.get(position).getCityName());
            // Only the current level's chosen position is highlighted.
            boolean isSelected = currentTab < selected.length && selected[currentTab] == position;
            textView.setTextColor(isSelected ? listTextSelectedColor : listTextNormalColor);
            return textView;
        }
    }
}
