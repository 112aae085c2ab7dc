/*
 * Binds a list of ReasonBean rows into a list view, one row per reason with its name, a selected
 * or unselected icon and a divider. The icon comes from matching each name against the currentWhy
 * string given to the constructor. selectPosition tracks the last clicked row and feeds
 * getSelectReason. setData replaces the list and redraws, and each row click goes to the
 * CloseOnItemListener before the adapter updates its own selection.
 */
package io.norrorel.orders.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base.R;
import com.lanrolio.kexin.bean.order.ReasonBean;

import java.util.List;

public class SelectWhyAdapter extends BaseAdapter {
    private Context context;
    private CloseOnItemListener closeOnItemListener;
    private List<ReasonBean> list;
    private String currentWhy;
    /**
     * Index of the last clicked row; it starts at 0, so getSelectReason returns the first reason's
     * name before any click.
     */
    private int selectPosition=0;

    public SelectWhyAdapter(Context context, CloseOnItemListener closeOnItemListener,String currentWhy) {
        this.context = context;
        this.currentWhy=currentWhy;
        this.closeOnItemListener = closeOnItemListener;
    }

    /**
     * Returns "" when no list is set or it is empty; otherwise it returns the name at
     * selectPosition.
     */
    public String getSelectReason(){
        if(list!=null&&list.size()>0){
            return list.get(selectPosition).getName();
        }
        return "";
    }

    @Override
    public int getCount() {
        // Reports 0 before setData is called, so the list view asks for no rows while the list is
        // null.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public ReasonBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A new row inflates its view and caches the child lookups in the tag once; later binds reuse
     * the tag. Every bind resets the text, divider, icon and click listener, since a recycled view
     * still carries the last row's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itemLayout);
            viewHolder.reasonIcon = (ImageView) convertView.findViewById(R.id.icon_select_state);
            viewHolder.reasonView = (TextView) convertView.findViewById(R.id.tv_why);
            viewHolder.ivLine = convertView.findViewById(R.id.iv_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.reasonView.setText(getItem(position).getName());
        // Only the last item hides its divider; recycled views must show it again
        if (position == list.size() - 1) {
            viewHolder.ivLine.setVisibility(View.GONE);
        } else {
            viewHolder.ivLine.setVisibility(View.VISIBLE);
        }
        // currentWhy is dereferenced on every bind, so the constructor must get a non-null string;
        // the icon follows it, not selectPosition.
        if (currentWhy.equals(list.get(position).getName())) {
            viewHolder.reasonIcon.setImageResource(R.drawable.icon_select);
        } else {
            viewHolder.reasonIcon.setImageResource(R.drawable.icon_not_select);
        }
        // A new listener is attached on each bind so that the captured position matches the row
        // now shown. With a null CloseOnItemListener a click does nothing, not even a selection
        // change.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeOnItemListener != null) {
                    closeOnItemListener.onItemClickListener(getItem(position));
                    //选中不一致时，刷新数据
                    if(selectPosition!=position){
                        selectPosition=position;
                        notifyDataSetChanged();
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * The list is kept by reference, and selectPosition is left as it was.
     */
    public void setData(List<ReasonBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public interface CloseOnItemListener {
        void onItemClickListener(ReasonBean data);
    }

    class ViewHolder {
        LinearLayout itemLayout;
        TextView reasonView;
        ImageView reasonIcon;
        View ivLine;
    }
}
