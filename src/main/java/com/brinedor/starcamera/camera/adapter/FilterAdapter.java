/*
 * Backs a list or grid of filter entries with CameraStarFilterItemView cells, keeping its own copy
 * of the FilterInfo objects that the constructors or setArrayList fill. getView binds each entry
 * onto a recycled or new cell and tags the cell with that entry, and getPositionByItem maps an
 * entry back to its index by filterId.
 */
package com.brinedor.starcamera.camera.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinedor.starcamera.camera.CameraStarFilterItemView;

import java.util.ArrayList;

import unnamed.FilterInfo;

public class FilterAdapter extends BaseAdapter {
    public FilterAdapter(Context context) {
        this.context = context;
    }
    /**
     * Copies the caller's elements into the adapter's own list, so adding or removing items in the
     * passed list later has no effect here; the FilterInfo objects themselves are shared.
     */
    public FilterAdapter(Context context,ArrayList<FilterInfo> arrayList){
        this.context = context;

        if ( arrayList != null){
            this.arrayList.addAll(arrayList);
        }
    }

    private ArrayList<FilterInfo> arrayList=new ArrayList<>();
    private Context context;
    /**
     * Applied to every cell in getView, so a change shows only after the cells are rebound.
     */
    private boolean isFolder = true;

    /**
     * 默认的第一个选中的position
     */
    public int firstSelectedPos = 0;

    public void setFolder(boolean folder){
        isFolder = folder;
    }
    public boolean  getFolder(){
        return  isFolder;
    };

    @Override
    public int getCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public FilterInfo getItem(int position) {
        return arrayList == null ? null : arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FilterInfo item = arrayList.get(position);
        // The cast assumes every recycled view handed back came from this adapter. Every property
        // is set again below because a reused cell still shows the previous entry's state.
        CameraStarFilterItemView  starItemView = (CameraStarFilterItemView)convertView;

        if (starItemView == null){
            starItemView =   new CameraStarFilterItemView(context,null);
        }

        starItemView.setIsFolder(isFolder);
        starItemView.setIsBattle(false);
        starItemView.setFilterName(item.name);
        starItemView.setIsSelected(item.isSelected);
        starItemView.setRecommend(item.isRecommend);
        starItemView.setTag(item);
        starItemView.setFilterIcon(item);

        return starItemView;

    }



    /**
     * A null or empty list is ignored and the current entries stay; the adapter does not refresh
     * itself, so the caller must notify it after a change.
     */
    public void setArrayList(ArrayList<FilterInfo> inArrayList) {
        if (inArrayList != null && inArrayList.size() > 0 ){
            this.arrayList.clear();
            arrayList.addAll(inArrayList);
        }

    }

    public int getPositionByItem(FilterInfo item) {
        if (arrayList != null && arrayList.size() > 0 ){
            int  size = arrayList.size();
            for (int i = 0 ; i < size ;i++){
                FilterInfo temp = arrayList.get(i);
                // Entries match on filterId alone and the first matching index wins; -1 means no
                // match or an empty list.
                if(temp.filterId == item.filterId){
                    return  i;
                }
            }

        }

        return -1;
    }
}
