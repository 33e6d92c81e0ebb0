/* Stand-in for NineGridImageView (com.jaeger.ninegridimageview, not served by the registry here): only the members this app calls. */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evnonor.internet_hospital_doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out up to maxSize images in square cells separated by imgGap. STYLE_GRID uses three
 * columns (two for exactly four images); STYLE_FILL uses as many columns as images, up to three.
 */
public class NineGridImageView<T> extends ViewGroup {
    public static final int STYLE_GRID = 0;
    public static final int STYLE_FILL = 1;

    private int gap;
    private int maxSize;
    private int showStyle = STYLE_GRID;
    private int columns = 1;
    private int rows;
    private int cellSize;
    private List<T> data = new ArrayList<>();
    private NineGridImageViewAdapter<T> adapter;
    private ItemImageClickListener<T> clickListener;
    private ItemImageLongClickListener<T> longClickListener;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridImageView);
        gap = a.getDimensionPixelSize(R.styleable.NineGridImageView_ngiv_imgGap,
                (int) (4 * context.getResources().getDisplayMetrics().density));
        maxSize = a.getInt(R.styleable.NineGridImageView_ngiv_maxSize, 9);
        a.recycle();
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        clickListener = listener;
    }

    public void setItemImageLongClickListener(ItemImageLongClickListener<T> listener) {
        longClickListener = listener;
    }

    public void setImagesData(List<T> list, int style) {
        showStyle = style;
        data = new ArrayList<>();
        if (list != null) data.addAll(list.subList(0, Math.min(list.size(), maxSize)));
        removeAllViews();
        if (data.isEmpty() || adapter == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int n = data.size();
        columns = showStyle == STYLE_FILL ? Math.min(n, 3) : (n == 4 ? 2 : 3);
        rows = (n + columns - 1) / columns;
        for (int i = 0; i < n; i++) {
            final int index = i;
            final ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onItemImageClick(getContext(), imageView, index, data);
            });
            imageView.setOnLongClickListener(v -> longClickListener != null
                    && longClickListener.onItemImageLongClick(getContext(), imageView, index, data));
            addView(imageView);
            adapter.onDisplayImage(getContext(), imageView, data.get(i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int perRow = showStyle == STYLE_FILL ? columns : 3;
        cellSize = Math.max(0, (inner - gap * (perRow - 1)) / perRow);
        for (int i = 0; i < getChildCount(); i++) {
            int spec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            getChildAt(i).measure(spec, spec);
        }
        int height = getChildCount() == 0 ? 0
                : rows * cellSize + gap * (rows - 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columns;
            int col = i % columns;
            int left = getPaddingLeft() + col * (cellSize + gap);
            int top = getPaddingTop() + row * (cellSize + gap);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
