/*
 * Fills a plain list view with DalvivoPoiItem search results. Each row shows the item's title as
 * the place and its snippet as the area. getView inflates a row only when no convertView is
 * offered, and stores its ViewHolder in the view's tag for reuse.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.DalvivoPoiItem;

import java.util.List;

public class POIAddressSearchAdapter extends BaseMyAdapter<DalvivoPoiItem> {
    
    public POIAddressSearchAdapter(Context context) {
        super(context);
    }

    public POIAddressSearchAdapter(Context context, List<DalvivoPoiItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView already carries the ViewHolder set in its tag when it was
        // inflated below. The cast relies on every row of this adapter coming from this branch.
        if(convertView ==null){
            convertView  =  View.inflate(getContext(), R.layout.poi_search_address_list_item,null);
            holder =  new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder  = (ViewHolder) convertView.getTag();
        }
        // Title and snippet are set on every call, overwriting whatever a recycled row showed
        // before.
        DalvivoPoiItem poi  = getItem(position);
        holder.txtPlace.setText(poi.getTitle());
        holder.txtArea.setText(poi.getSnippet());

        return convertView;
    }

   public static  class  ViewHolder{

        @BindView(R.id.search_parking_nav_grey)
        public ImageView searchParkingNavGrey;
        @BindView(R.id.txt_place)
        public TextView txtPlace;
        @BindView(R.id.txt_area)
        public TextView txtArea;

        public ViewHolder(View view) {
            // Binds the annotated fields against the row view passed in; this holder is not a
            // RecyclerView holder and has no other state.
            ButterKnife.bind(this, view);
       }
    }
}
