/*
 * ListView adapter for a single-choice list of FeedBackBean reasons, where each row shows a name,
 * a description and a selected or unselected icon. Tapping a row stores its position in
 * selectPosition and redraws the list, so only that row shows the selected icon. getSelectReason
 * reads that position back for the caller.
 */
package com.lanrolio.kexin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mine.R;
import com.lanrolio.kexin.bean.FeedBackBean;

import java.util.List;

public class FeedBackAdapter extends android.widget.BaseAdapter {
    private Context context;
    /**
     * -1 means nothing chosen yet; only row taps change it, and setData does not reset it.
     */
    private int selectPosition = -1;
    private List<FeedBackBean> list;

    public FeedBackAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FeedBackBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //获取选中的原因
    public int getSelectReason(){
        // Returns -1 for a null or empty list, even if a position was chosen earlier.
        if (list!=null&&list.size()>0){
            return  selectPosition;
        }
        return -1;
    }

    @Override
    public int getCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public FeedBackBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled: child views are looked up once and kept in the tag, then reused when
        // convertView comes back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feed_back, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemLayout = convertView.findViewById(R.id.itemLayout);
            viewHolder.feedBackIcon = convertView.findViewById(R.id.feed_back_icon);
            viewHolder.feedBackWhy = convertView.findViewById(R.id.tv_why);
            viewHolder.feedBackDescription = convertView.findViewById(R.id.tv_description);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FeedBackBean feedBackBean = getItem(position);
        viewHolder.feedBackWhy.setText(feedBackBean.getName());
        viewHolder.feedBackDescription.setText(feedBackBean.getDescription());
        // Both branches set the icon because a recycled row may still show the other state.
        if (position==selectPosition){
            viewHolder.feedBackIcon.setImageResource(R.drawable.icon_select);
        }else {
            viewHolder.feedBackIcon.setImageResource(R.drawable.icon_not_select);
        }
        // The listener is set again on each bind so it holds this row's position; tapping the row
        // that is already chosen skips the redraw.
        viewHolder.itemLayout.setOnClickListener(v->{
                   if (selectPosition!=position){
                       selectPosition=position;
                       notifyDataSetChanged();
                   }
                });

        return convertView;
    }

    class ViewHolder {
        ImageView feedBackIcon;
        TextView feedBackWhy;
        TextView feedBackDescription;
        LinearLayout itemLayout;
    }
}
