/*
 * RecyclerView adapter for a photo grid with an optional sample image in front and an add tile at
 * the end. When a sample drawable is set it takes position 0 and shifts every photo one place, so
 * adapter position minus getSimpleItemSize gives the index into data. After the photos comes one
 * add tile, but only while the adapter is editable and the list holds fewer than maxPhotoItem
 * photos. Clicks go to a single listener; the add tile is flagged with isAddButton. Delete
 * positions are adapter positions, which removeData converts back to list indexes.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

public class PhotosWithSampleAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;

    /**
     * Live list shown by the grid; setData swaps the reference and removeData removes from it in
     * place.
     */
    private List<ImageItem> data;
    /**
     * Once data.size() reaches this limit, getItemCount drops the add tile and clicks no longer
     * report isAddButton.
     */
    private int maxPhotoItem = 9;
    private PhotosAdapter.OnItemClickListener onItemClickListener;
    private boolean mIsEditable = true;
    /**
     * 0 means no sample; any other value adds one leading item.
     */
    @DrawableRes private int mSimpleRes; //范例资源

    public PhotosWithSampleAdapter(Context context, List<ImageItem> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_edit_photo, null, false));
    }

    public void setSimpleRes(@DrawableRes int simpleRes) {
       this.mSimpleRes = simpleRes;
    }

    public boolean hasSimple() {
        return mSimpleRes != 0;
    }

    /**
     * Offset between adapter position and data index, 0 or 1; bind, click and remove all apply it.
     */
    private int getSimpleItemSize() {
        return mSimpleRes == 0 ? 0 : 1;
    }

    public void setEditable(boolean editable) {
        this.mIsEditable = editable;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView ivPhoto = holder.itemView.findViewById(R.id.iv_photo);
        View flAdd = holder.itemView.findViewById(R.id.fl_add);
        final int simpleItemSize = getSimpleItemSize();
        // Sample tile: the add frame and delete icon are hidden, vg_sample is shown
        // (BaseViewHolder.setGone shows a view on true and hides it on false), and the drawable is
        // centred unscaled.
        if (mSimpleRes != 0 && position == 0) {
            flAdd.setVisibility(View.GONE);
            holder.setGone(R.id.iv_delete, false);
            holder.setGone(R.id.vg_sample, true);
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER);
            ivPhoto.setImageResource(mSimpleRes);
        } else if (position >= data.size() + simpleItemSize) {
            holder.setGone(R.id.iv_delete, false);
            holder.setGone(R.id.vg_sample, false);
            flAdd.setVisibility(View.VISIBLE);
        } else {
            flAdd.setVisibility(View.GONE);
            holder.setGone(R.id.vg_sample, false);
            ImageItem item = data.get(position - simpleItemSize);
            // The delete icon shows on photos only while editable.
            holder.setGone(R.id.iv_delete, mIsEditable);
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            GlideUtils.loadCornerImage(mContext, item.path, ivPhoto);
        }
        // Click handlers are attached at bind time, so a listener set later only reaches items
        // bound after it.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example with a sample, 3 photos and max 9: the add tile is at position 4,
                    // and 3 < 9 and 4 - 1 == 3, so isAddButton is true; for photo positions 1 to 3
                    // it is false.
                    onItemClickListener
                            .onItemClick(position, data.size() < maxPhotoItem && position - simpleItemSize == data.size());
                }
            });
            holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the adapter position, sample included; pass it to removeData
                    // unchanged, because removeData subtracts the offset itself.
                    onItemClickListener.onDeleteClick(position);
                }
            });
        }
    }

    public void setMaxPhotoItem(int maxPhotoItem) {
        this.maxPhotoItem = maxPhotoItem;
    }

    @Override
    public int getItemCount() {
        // Example: editable, sample set, 3 photos, max 9 gives 3 + 1 + 1 = 5 items; with 9 photos
        // it gives 9 + 0 + 1 = 10, with no add tile.
        return (data.size() >= maxPhotoItem ? data.size() : (data.size() + (mIsEditable ? 1 : 0))) + getSimpleItemSize();
    }

    /**
     * Returns the same list object the adapter reads, not a copy.
     */
    public List<ImageItem> getData() {
        return data;
    }

    public void setData(List<ImageItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // Takes an adapter position: with a sample, position 2 removes data index 1.
        data.remove(position - getSimpleItemSize());
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(PhotosAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback shape of an add-aware click and a delete click; the listener field and its setter
     * take PhotosAdapter.OnItemClickListener.
     */
    public interface OnItemClickListener {

        //新增按钮添加回调方法
        public void onItemClick(int position, boolean isAddButton);

        public void onDeleteClick(int position);
    }
}
