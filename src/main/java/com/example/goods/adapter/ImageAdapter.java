/*
 * Feeds a list of image URLs to an AdapterView, inflating R.layout.item_imges per cell. Recycled
 * views are reused through a holder stored as the view tag. Each image is loaded by URL with
 * Glide.
 */
package com.example.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.goods.R;

import java.util.List;

public class ImageAdapter extends BaseAdapter {
/**
 * Read directly by getCount and getView, so later changes to this list show up after a refresh.
 */
private List<String> mdatas;
    private Context context;

    public ImageAdapter(Context context,List<String> mdatas) {
        this.context = context;
        this.mdatas=mdatas;
    }

    @Override
    public int getCount() {
        return mdatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so click handlers work from the position instead of the item.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler ;
        // Only a fresh view is inflated and tagged; a recycled one already carries its holder.
        if (convertView ==null){
            convertView =LayoutInflater.from(context).inflate(R.layout.item_imges,parent,false);
            hodler =new ViewHodler();
            hodler.imageView =(ImageView)convertView.findViewById(R.id.item_image);
            convertView.setTag(hodler);
        }else {
            hodler =(ViewHodler) convertView.getTag();
        }

        // Runs on every bind, so a recycled cell is always reloaded with the image for its new
        // position. R.mipmap.gdr_z shows while loading and on failure.
        Glide.with(context).load(mdatas.get(position)).error(R.mipmap.gdr_z).placeholder(R.mipmap.gdr_z).into(hodler.imageView);

        return convertView;
    }

    /**
     * Caches the ImageView lookup per cell view.
     */
    class ViewHodler{
        ImageView imageView;
    }
}
