/*
 * RecyclerView adapter for the user's receive addresses, built with data binding. Each
 * item_selftake row gets its UserReceiveAddressBean as the data variable and a
 * SelftakeAdapterOnclick as the onclick variable. That handler opens AddAdressAct for editing and
 * forwards delete and set-default actions to the registered callbacks. Tapping a whole row goes to
 * OnItemOnclick, and addDatas replaces the entire list and redraws.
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

public class SelftakeAdapter extends RecyclerView.Adapter<SelftakeAdapter.AdressViewHolder> {
   private Context context;
   /**
    * Starts empty so the adapter can be drawn before addDatas is called.
    */
   private List<UserReceiveAddressBean> adressVos = new ArrayList<>();
   private  OnDefaultOnclick onDefaultOnclick;//点击默认地址
   private  OnItemOnclick onItemOnclick;//条目点击事件
   private DeleteOnclick deleteOnclick;//点击删除删除地址
    public SelftakeAdapter(Context context){
        this.context=context;
    }
    @NonNull
    @Override
    public AdressViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // attachToParent is false because RecyclerView attaches the row itself.
        ViewDataBinding viewDataBinding= DataBindingUtil.inflate
                (LayoutInflater.from(viewGroup.getContext()), R.layout.item_selftake, viewGroup,false);
        return new SelftakeAdapter.AdressViewHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AdressViewHolder adressViewHolder, final int position) {
        // A fresh handler object is bound on each bind. It uses the adapter's context and
        // callbacks, not the row's state.
        adressViewHolder.viewDataBinding.setVariable(BR.data,adressVos.get(position));
        adressViewHolder.viewDataBinding.setVariable(BR.onclick,new SelftakeAdapterOnclick());
        // position is final and captured at bind time to pick the tapped address.
        adressViewHolder.viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(onItemOnclick!=null){
                   onItemOnclick.onClick(adressVos.get(position));
               }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports 0 rows.
        if(adressVos!=null&&adressVos.size()>0){
            return adressVos.size();
        }
        return 0;
    }



    /**
     * Keeps the given list object itself, without copying it, and refreshes every row. Passing
     * null shows no rows.
     */
    public void addDatas(List<UserReceiveAddressBean> adressVos){

        this.adressVos=adressVos;
        notifyDataSetChanged();
    }
    public class  AdressViewHolder extends RecyclerView.ViewHolder{
        ViewDataBinding viewDataBinding;
        public AdressViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding=viewDataBinding;
        }
    }


    /**
     * Set as the layout's onclick variable. Its methods take the address or id from the bound row.
     */
    public class SelftakeAdapterOnclick {
        public void compile(UserReceiveAddressBean adressVo){
            // Opens AddAdressAct with this address and the mode value 2.
            AddAdressAct.toActivity(context,adressVo,2);
        }
       /**
        * Does nothing when no delete callback is registered.
        */
       public void delete(long id){
            if(deleteOnclick!=null){
                deleteOnclick.deleteOnclick(id);
            }
       }
    /**
     * Does nothing when no default-address callback is registered.
     */
    public void setDefault(UserReceiveAddressBean adressVo){
           if(onDefaultOnclick!=null){
               onDefaultOnclick.onClick(adressVo);
           }
    }
    }

    public void setDeleteOnclick(DeleteOnclick deleteOnclick) {
        this.deleteOnclick = deleteOnclick;
    }

    public void setOnItemOnclick(OnItemOnclick onItemOnclick) {
        this.onItemOnclick = onItemOnclick;
    }

    public void setOnDefaultOnclick(OnDefaultOnclick onDefaultOnclick) {
        this.onDefaultOnclick = onDefaultOnclick;
    }

    /**
     * 删除接口
     */
    public interface DeleteOnclick{
        public void  deleteOnclick(long id);
    }

    /**
     * 条目点击接口
     */
    public interface OnItemOnclick{
        public void  onClick(UserReceiveAddressBean adressVo);
    }

    /**
     * 设置默认按钮接口
     */
    public interface  OnDefaultOnclick{
        public void  onClick(UserReceiveAddressBean adressVo);
    }

}
