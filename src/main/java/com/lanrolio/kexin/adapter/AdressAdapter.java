/*
 * Shows a list of UserReceiveAddressBean rows in a RecyclerView through data binding. Each row is
 * bound to its bean as BR.data and to an AdressAdapterOnclick as BR.onclick. Row taps, delete and
 * set-default actions go out through three listener interfaces that the host sets. Edit opens
 * AddAdressAct directly with the adapter's Context. addDatas replaces the whole list at once.
 */
package com.lanrolio.kexin.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.base.BR;
import com.example.mine.R;
import com.lanrolio.kexin.activity.AddAdressAct;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;

import java.util.ArrayList;
import java.util.List;

public class AdressAdapter extends RecyclerView.Adapter<AdressAdapter.AdressViewHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before addDatas is called; addDatas then swaps this
     * reference for the caller's list itself.
     */
    private List<UserReceiveAddressBean> adressVos=new ArrayList<>();

    public AdressAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public AdressViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_adress, viewGroup, false);
        return new AdressViewHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdressViewHolder holder, final int position) {
        holder.viewDataBinding.setVariable(BR.data,adressVos.get(position));
        // A new handler is made on each bind; its methods read the adapter's listener fields only
        // when clicked, so listeners set after binding still take effect.
        holder.viewDataBinding.setVariable(BR.onclick,new AdressAdapterOnclick());
        holder.viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps are ignored until setOnItemOnclick has been called.
                if (onItemOnclick!=null){
                onItemOnclick.onClick(adressVos.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which addDatas can store, gives zero rows instead of a size() call on null.
        if (adressVos!=null&&adressVos.size()>0){
            return adressVos.size();
        }
        return 0;
    }

    public void addDatas(List<UserReceiveAddressBean> datas){
        // Full refresh, since the new list has no known relation to the old one.
        adressVos=datas;
        notifyDataSetChanged();
    }

    public class AdressViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding viewDataBinding;
        public AdressViewHolder(@NonNull ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding=viewDataBinding;
        }
    }

    /**
     * Its methods are reached from the item_adress layout through the bound onclick variable, not
     * from Java code in this adapter.
     */
    public class AdressAdapterOnclick{
        public void compile(UserReceiveAddressBean data){
            // Opens the edit screen with the row's bean and the fixed value 1.
            AddAdressAct.toActivity(context,data,1);
        }

        public void delete(long id){
            // Does nothing until setDeleteOnclick has been called; only the id is passed on, not
            // the bean.
            if (deleteOnclick!=null){
                deleteOnclick.deleteOnclick(id);
            }
        }

        public void setDefault(UserReceiveAddressBean data){
            // Does nothing until setOnDefaultOnclick has been called.
            if (onDefaultOnclick!=null){
                onDefaultOnclick.onClick(data);
            }
        }

    }
    private DeleteOnclick deleteOnclick;

    public void setDeleteOnclick(DeleteOnclick deleteOnclick) {
        this.deleteOnclick = deleteOnclick;
    }

    public interface DeleteOnclick{
        void deleteOnclick(long id);
    }
    private  OnItemOnclick onItemOnclick;
    public void setOnItemOnclick(OnItemOnclick onItemOnclick) {
        this.onItemOnclick = onItemOnclick;
    }

    public interface OnItemOnclick {
        void onClick(UserReceiveAddressBean data);
    }
    private OnDefaultOnclick onDefaultOnclick;

    public void setOnDefaultOnclick(OnDefaultOnclick onDefaultOnclick) {
        this.onDefaultOnclick = onDefaultOnclick;
    }

    public interface OnDefaultOnclick {
        void onClick(UserReceiveAddressBean data);
    }
}
