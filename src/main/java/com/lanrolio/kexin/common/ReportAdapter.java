/*
 * Shows a single-choice list of report reasons, with a select icon on each row. selectPosition
 * holds the chosen row, and -1 means no row is chosen. A tap on a row that is not selected updates
 * it, calls the IsSelectContent callback and redraws the list, so only one row shows the selected
 * icon. The getters then return the chosen reason's name or its uid and name, or null if nothing
 * is chosen or there is no data.
 */
package com.lanrolio.kexin.common;

import android.content.Context;
import android.util.Pair;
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

/**
 * 举报适配器
 */
public class ReportAdapter extends BaseAdapter {

  /** 选择的index */
  private int selectPosition = -1;
  /**
   * Optional callback, run only when a tap changes the selection.
   */
  private CommonReportDialog.IsSelectContent isSelectContent;
  @Override
  public long getItemId(int position) {
    // Row ids are just the positions, so they are not stable across setData.
    return position;
  }

  /**
   * Kept in the row's tag, so recycled rows skip the findViewById lookups.
   */
  class ViewHolder {
    /** 每个条目布局的容器 **/
    LinearLayout itemLayout;
    ImageView reasonIcon;
    TextView reasonView;
    View ivLine;
  }

  private List<ReasonBean> list;
  private Context context;

  public ReportAdapter(Context context){
    this.context = context;
  }

  public String getSelectSingReason(){
    // Also returns null for a null or empty list, even if an index is still stored.
    if(null != list && list.size() > 0 && selectPosition != -1){
      return list.get(selectPosition).getName();
    }else{
      return null;
    }
  }

  public Pair<Long, String> getSelectReason(){
    if(null != list && list.size() > 0 && selectPosition != -1){
      return new Pair<>(list.get(selectPosition).getUid(), list.get(selectPosition).getName());
    }else{
      return null;
    }
  }

  public void setIsSelectContent(CommonReportDialog.IsSelectContent isSelectContent) {
    this.isSelectContent = isSelectContent;
  }

  @Override public int getCount() {
    // A null list counts as zero rows, so getView and getItem are never called without data.
    return null != list && list.size() > 0 ? list.size() : 0;
  }

  @Override public ReasonBean getItem(int position) {
    return list.get(position);
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_report, parent, false);
      viewHolder = new ViewHolder();
      viewHolder.itemLayout = convertView.findViewById(R.id.itemLayout);
      viewHolder.reasonIcon = convertView.findViewById(R.id.icon_select_state);
      viewHolder.reasonView = convertView.findViewById(R.id.tv_why);
      viewHolder.ivLine = convertView.findViewById(R.id.iv_line);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    ReasonBean bean = getItem(position);
    viewHolder.reasonView.setText(bean.getName());
    // The divider is hidden on every row.
    viewHolder.ivLine.setVisibility(View.GONE);

    if (position == selectPosition){
      viewHolder.reasonIcon.setImageResource(R.drawable.icon_select);
    }else{
      viewHolder.reasonIcon.setImageResource(R.drawable.icon_not_select);
    }

    viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Tapping the row that is already selected does nothing, so selection can't be turned off
        // by tapping.
        if(selectPosition != position) {
          selectPosition = position;
          if (null != isSelectContent){
            isSelectContent.selectContext();
          }
          notifyDataSetChanged();
        }
      }
    });

    return convertView;
  }


  public void setData(List<ReasonBean> list) {
    // The selection index is kept, so a new list shows the same position as chosen.
    this.list = list;
    notifyDataSetChanged();
  }

  public void setSelectPosition(int selectPosition) {
    // Doesn't redraw, so the icons change only on the next refresh.
    this.selectPosition = selectPosition;
  }

  public int getSelectPosition() {
    return selectPosition;
  }
}
