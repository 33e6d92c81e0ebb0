/*
 * Shows a list of notes, each with a creation time, remark text and a grid of pictures, through a
 * plain RecyclerView adapter. The adapter keeps the caller's list by reference: setNewData swaps
 * it, addData appends into it and removeItem deletes one entry, and each change notifies the view.
 * PostViewHolder binds one note. A tap on a picture calls OnNotesClickListener with the picture
 * URLs and the tapped index. A long press on a picture, the grid or the row calls
 * OnNotesLongClickListener with the note and its current adapter position. Listeners are read when
 * the event fires, so they can be set after rows exist.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.jaeger.ninegridimageview.ItemImageLongClickListener;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesList;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.PostViewHolder> {

    private List<ResNotesList.PageData> mPostList;
    private LayoutInflater mInflater;
    /**
     * Passed unchanged to every grid's setImagesData as its display style.
     */
    private int mShowStyle;
    private OnNotesClickListener mOnNotesClickListener;
    private OnNotesLongClickListener mOnNotesLongClickListener;

    private static final String TAG = "NotesAdapter";


    public void setNewData(List<ResNotesList.PageData> postList) {
        mPostList = postList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, so the list passed to the constructor or to setNewData
     * changes too; every row is then redrawn.
     */
    public void addData(List<ResNotesList.PageData> postList) {
        mPostList.addAll(postList);
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        // Indexes out of range are ignored. A valid removal animates only that row instead of
        // rebinding the whole list.
        if (index >= 0 && index < mPostList.size()) {
            mPostList.remove(index);
            notifyItemRemoved(index);
        }
    }

    public boolean isEmptyList() {
        return mPostList.isEmpty();
    }

    public NotesAdapter(Context context, List<ResNotesList.PageData> postList, int showStyle) {
        super();
        mPostList = postList;
        mInflater = LayoutInflater.from(context);
        mShowStyle = showStyle;
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        // This position is only stored as the grid's tag. The listeners use getAdapterPosition
        // instead, because it follows later removals that do not rebind the rows below.
        holder.bind(mPostList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mPostList.size();
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(mInflater.inflate(R.layout.item_notes_layout, parent, false));
    }


    public void setOnNotesLongClickListener(OnNotesLongClickListener childClickListener) {
        mOnNotesLongClickListener = childClickListener;
    }

    public void setOnNotesClickListener(OnNotesClickListener childClickListener) {
        mOnNotesClickListener = childClickListener;
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {
        private NineGridImageView<String> mNglContent;
        /**
         * Each holder owns one grid adapter, which loads each picture URL through
         * GlideUtils.loadCornerImage and keeps the library's default image views.
         */
        private NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String url) {
                GlideUtils.loadCornerImage(context, url, imageView);
            }


            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }
        };

        private View mRootView;
        private TextView mTvDate;
        private TextView mTvContent;
        /**
         * Holds the note last bound to this holder; childLongClick reads it when a picture is
         * long-pressed, and every bind replaces it.
         */
        private ResNotesList.PageData mPageData;

        public PostViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.ll_notes_root_view);
            mTvDate = itemView.findViewById(R.id.tv_notes_date);
            mTvContent = itemView.findViewById(R.id.tv_notes_content);
            mNglContent = itemView.findViewById(R.id.ngl_images);
            mNglContent.setAdapter(mAdapter);
            // A picture tap passes the full URL list plus the tapped index. If no listener is set,
            // the tap is only logged.
            mNglContent.setItemImageClickListener(new ItemImageClickListener<String>() {
                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                    Log.d(TAG, list.get(index));
                    if (mOnNotesClickListener != null)
                        mOnNotesClickListener.onClicked(list, index);
                }
            });
            mNglContent.setItemImageLongClickListener(new ItemImageLongClickListener<String>() {
                @Override
                public boolean onItemImageLongClick(Context context, ImageView imageView, int index, List<String> list) {
                    Log.d(TAG, list.get(index));
                    // A long press on an image reports the note and its current row position, not
                    // the image index.
                    childLongClick(getAdapterPosition());

                    return true;
                }
            });
        }

        /**
         * 长按图片事件
         *
         * @param position
         */
        private void childLongClick(int position) {
            if (null != mOnNotesLongClickListener) {
                mOnNotesLongClickListener.longClicked(mPageData, position);
            }

        }

        /**
         * Called on every rebind. The long-click listeners are replaced each time so they capture
         * this row's note and report its current position.
         */
        public void bind(final ResNotesList.PageData post, final int position) {
            mPageData = post;
            mNglContent.setImagesData(post.getPictures(), mShowStyle);
            mNglContent.setTag(position);
            mTvContent.setText(post.getRemark());
            mTvDate.setText(post.getCreate_time());


            // These heights come from the last layout pass, so a newly created holder can log 0
            // before its first layout.
            Log.d("jaeger", "九宫格高度: " + mNglContent.getMeasuredHeight());
            Log.d("jaeger", "item 高度: " + itemView.getMeasuredHeight());
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row is being
            // removed when the press fires, and that value is passed on as is.
            mNglContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (null != mOnNotesLongClickListener) {
                        mOnNotesLongClickListener.longClicked(post, getAdapterPosition());
                    }

                    return true;
                }
            });
            // The row root gets the same handler, so a long press anywhere on the note reports it,
            // not only one on the grid.
            mRootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (null != mOnNotesLongClickListener) {
                        mOnNotesLongClickListener.longClicked(post, getAdapterPosition());
                    }

                    return true;
                }
            });
        }
    }

    /**
     * Receives the long-pressed note and its adapter position, the same index that removeItem
     * takes.
     */
    public interface OnNotesLongClickListener {
        void longClicked(ResNotesList.PageData pageData, int position);
    }

    /**
     * The list holds one note's picture URLs, and the int is the index of the tapped picture.
     */
    public interface OnNotesClickListener {
        void onClicked(List<String> pageData, int position);
    }
}
