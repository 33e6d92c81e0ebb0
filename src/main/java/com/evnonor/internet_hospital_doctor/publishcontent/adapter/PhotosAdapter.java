/*
 * Shows picked images in a list and adds one more "add" tile after them while the count is below
 * maxPhotoItem, which defaults to 9. getItemCount reports the extra position, and onBindViewHolder
 * treats any position past the end of the list as that tile. Taps go to OnItemClickListener, with
 * a flag that is true only for the add tile, and delete taps report the photo's position. The list
 * is held by reference, so removeData changes the caller's list too.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

/**
 * 功能描述: 图片附件展示，最后一个为添加按钮
 */
public class PhotosAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<ImageItem> data;
    private Context mContext;
    /**
     * Cap on photos; once the list reaches it, no add tile is shown.
     */
    private int maxPhotoItem = 9;

    public PhotosAdapter(Context context, List<ImageItem> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_photo, null, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView ivPhoto = holder.itemView.findViewById(R.id.iv_photo);
        View frameLayout = holder.itemView.findViewById(R.id.fl_add);
        // Positions from data.size() on are the add tile; with 3 photos, position 3 is the tile.
        if (position >= data.size()) {
            //添加按钮
            holder.setGone(R.id.iv_delete, false);
            frameLayout.setVisibility(View.VISIBLE);
            ivPhoto.setImageResource(R.drawable.shape_photo_add_bg);
        } else {
            frameLayout.setVisibility(View.GONE);
            ImageItem item = data.get(position);
            holder.setGone(R.id.iv_delete, true);
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Colour 0 is fully transparent, which clears the row background behind a photo.
            holder.itemView.setBackgroundColor(0);
            GlideUtils.loadCornerImage(mContext, item.path, ivPhoto);
        }
        // Listeners are attached only if one was set before binding; setting it later affects only
        // rows bound after that.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With 3 photos and a cap of 9, tapping position 3 passes true and tapping
                    // position 1 passes false; once the cap is reached, every tap passes false.
                    onItemClickListener.onItemClick(position, data.size() < maxPhotoItem && position == data.size());
                }
            });
            holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time; removeData refreshes all rows, so
                    // positions are rebound after each removal.
                    onItemClickListener.onDeleteClick(position);
                }
            });
        }
    }

    /**
     * Does not refresh the list, so a new cap appears only after the next data change or refresh.
     */
    public void setMaxPhotoItem(int maxPhotoItem) {
        this.maxPhotoItem = maxPhotoItem;
    }

    @Override
    public int getItemCount() {
        // With a cap of 9, 4 photos give 5 items including the add tile, and 9 photos give 9 items
        // with no tile.
        return data.size() >= maxPhotoItem ? data.size() : data.size() + 1;
    }

    public List<ImageItem> getData() {
        return data;
    }

    public void setData(List<ImageItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Removes from the shared list and redraws every row; an out-of-range position throws.
     */
    public void removeData(int position) {
        this.data.remove(position);
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * clickPhotoAdd is true when the add tile was tapped; otherwise position indexes a photo
         * in getData().
         */
        void onItemClick(int position, boolean clickPhotoAdd);

        void onDeleteClick(int position);
    }
}
