/*
 * Plain RecyclerView adapter for selectable chips built from a ShowItem list. Each chip shows the
 * item's name and is drawn white on blue when isSelect is true, and gray otherwise. A click only
 * reports the bound position to ResultClick. The adapter never changes selection flags itself, so
 * the caller must update the ShowItem flags and refresh the list.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ShowItem;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.ResultClick;

import java.util.List;

public class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored without copying, and getList returns this same reference.
     * getItemCount reads its size, so it must not be null.
     */
    private List<ShowItem> list;
    private Context context;
    private ResultClick click;

/**
 * Replaces the list reference without calling notify, so the caller must trigger the redraw.
 */
public void setList(List<ShowItem> list) {
    this.list = list;
}

public FlowAdapter(Context context, List<ShowItem> list, ResultClick click) {
         this.list = list;
         this.context = context;
         this.click = click;
         }

private int lastPosition = -1;

@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         // Every position uses the same flow_item layout, since viewType is ignored.
         return new MyHolder(View.inflate(context,R.layout.flow_item,null));
         }

@Override
public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
         //TextView
         TextView text = ((MyHolder) holder).text;
         //set data
         text.setText(list.get(position).getName());
        Log.e("hahhahah", position + "----" + list.get(position).isSelect()+"");
        // Both branches set text colour and background so a recycled chip never keeps the previous
        // item's selected look.
        if(list.get(position).isSelect()){
            text.setTextColor(context.getResources().getColor(R.color.white));
            text.setBackground(context.getResources().getDrawable(R.drawable.bg_flow_blue));
        } else {
            text.setTextColor(context.getResources().getColor(R.color.color_401B1723));
            text.setBackground(context.getResources().getDrawable(R.drawable.bg_flow_gray));
        }


        // report the clicked position to the listener
         holder.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
    // The listener may be null, in which case clicks do nothing.
    if(click != null){
        // The position captured by this bind call is the one reported to the listener.
        click.setClickResult(position);
    }

         }
         });

         }

@Override
public int getItemCount() {
         return list.size();
         }

         /**
          * The holder caches the chip's TextView so binding does not repeat the findViewById
          * lookup.
          */
         class MyHolder extends RecyclerView.ViewHolder {

private TextView text;

public MyHolder(View itemView) {
         super(itemView);
         text = itemView.findViewById(R.id.flow_item_tv);
         }
         }

public List<ShowItem> getList() {
         return list;
         }
         }
