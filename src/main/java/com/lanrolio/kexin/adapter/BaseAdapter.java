/*
 * Generic data-binding RecyclerView adapter that lays positions out as an optional header, the
 * data rows, an optional footer and an optional trailing load-more row. getItemViewType maps each
 * position to one of four view types, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes data rows to the subclass's cover methods at the index shifted by the
 * header count. The header and footer exist only once their layout ids are set, and the load-more
 * row only when it is enabled and the list is not empty.
 */
package com.lanrolio.kexin.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.base.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapterViewHoder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int LOADING_VIEW = 1;
    private static final int FOOT_VIEW = 2;
    private static final int HEAD_VIEW = 3;
    private static final int NORMAL_VIEW = 5;
    protected BaseAdapter.adapterClick adapterClick;
    private List<T> datas;
    protected Context context;
    /**
     * Null means no header; the boxed type lets absence be told apart from any layout id.
     */
    private Integer firstLayout;
    private Integer footLayout;
    private int layoutId;
    //加载更多布局
    private int loadMoreLayout = R.layout.customer_quick_view_load_more;
    /**
     * Off by default; setMoreLoadEnable adds the extra row after the footer.
     */
    private boolean isMoreLoadEnable = false;


    public BaseAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        datas=new ArrayList<>();
    }

    public BaseAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        // A null list becomes an empty one so later size() and addAll calls have a list to work
        // on.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseAdapterViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        ViewDataBinding viewDataBinding = null;
        switch (viewType) {
            case LOADING_VIEW:
                viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), loadMoreLayout, viewGroup, false);
                break;
            case FOOT_VIEW:
                viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), footLayout, viewGroup, false);
                break;
            case HEAD_VIEW:
                viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), firstLayout, viewGroup, false);
                break;
            case NORMAL_VIEW:
                viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false);
                break;
        }

        return new BaseAdapterViewHoder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterViewHoder hoder, int i) {

        // Checks run in the same order as getItemViewType; the load-more row gets nothing but
        // executePendingBindings.
        if (isFirst(i)) {
            coverHead(hoder);
        } else if (isFoot(i)) {
            coverFoot(hoder);
        } else if (!isMoreLoad(i)) {
            // Both overloads run for every data row; the three-argument one is an empty hook for
            // subclasses that need the adapter position. Example: with a header set, position 1
            // binds datas.get(0).
            cover(hoder, datas.get(i - getHeadNumber()));
            cover(hoder, datas.get(i - getHeadNumber()), i);
        }

        // Applies the bound variables now rather than on the next frame, so the row is laid out
        // with its data.
        hoder.viewDataBinding.executePendingBindings();
    }

    public void firstAddDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void addData(List<T> datas) {
        this.datas.addAll(datas);
        // The start is the adapter position of the first new row: with 3 old items, 2 new ones and
        // a header, size becomes 5 and the range starts at 5 - 2 + 1 = 4 for 2 items, just before
        // the footer.
        notifyItemRangeInserted(this.datas.size() - datas.size() + getHeadNumber(), datas.size());
    }

    @Override
    public int getItemCount() {
        // With no data the load-more row is left out, so an empty list shows only the header and
        // footer.
        if (datas != null && datas.size() > 0) {
            return datas.size() + getHeadNumber() + getFootNumber()+getMoreLoadCount();
        }
        return getHeadNumber() + getFootNumber();
    }

    public void setAllClick(BaseAdapter.adapterClick adapterClick) {
        this.adapterClick = adapterClick;
    }

    public interface adapterClick {

    }

    protected abstract void cover(BaseAdapterViewHoder hoder, T data);

    protected void cover(BaseAdapterViewHoder hoder, T data, int postion) {
    }

    protected void coverFoot(BaseAdapterViewHoder hoder) {
    }

    protected void coverHead(BaseAdapterViewHoder hoder) {

    }

    @Override
    public int getItemViewType(int position) {

        if (isFirst(position)) {
            return HEAD_VIEW;
        } else if (isFoot(position)) {
            return FOOT_VIEW;
        } else if (isMoreLoad(position)) {
            return LOADING_VIEW;
        } else {
            return NORMAL_VIEW;
        }
    }

    private boolean isFirst(int position) {

        // When set, the header is always position 0.
        return position == 0 && firstLayout != null;
    }

    private boolean isFoot(int position) {
        // The footer sits right after the last data row: with 2 items and a header it is position
        // 3.
        return position == datas.size() + getHeadNumber() && footLayout != null;
    }

    //如果有更多需要加就返回true
    private boolean isMoreLoad(int position) {
        if(!isMoreLoadEnable){
            return false;
        }
        // The load-more row follows the footer: 2 items plus a header and a footer put it at
        // position 4.
        return position == datas.size() + getHeadNumber() + getFootNumber();
    }

    private int getHeadNumber() {
        return firstLayout != null ? 1 : 0;
    }

    private int getFootNumber() {
        return footLayout != null ? 1 : 0;
    }

    public int getFirstLayout() {
        return firstLayout;
    }

    public void setFirstLayout(int firstLayout) {
        this.firstLayout = firstLayout;
    }

    public int getFootLayout() {
        return footLayout;
    }

    public void setFootLayout(int footLayout) {
        this.footLayout = footLayout;
    }

    public List<T> getDatas() {
        return datas;
    }
    //是否需要更多加载，一条数据没有就不需要
    private int getMoreLoadCount() {
        if(!isMoreLoadEnable){
            return 0;
        }
        if(datas==null||datas.size()==0){
            return 0;
        }
        return 1;
    }

    public void setMoreLoadEnable(boolean flag){
        isMoreLoadEnable=flag;
    }

}
