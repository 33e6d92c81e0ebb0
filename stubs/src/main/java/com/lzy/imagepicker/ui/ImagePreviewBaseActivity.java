/* Stand-in for lzy ImagePicker (com.lzy.imagepicker, not served by the registry here): only the members this app calls. */
package com.lzy.imagepicker.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.evnonor.internet_hospital_doctor.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.adapter.ImagePageAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.SystemBarTintManager;

import java.util.ArrayList;

/**
 * Pages through the images handed in under ImagePicker.EXTRA_IMAGE_ITEMS, starting at
 * EXTRA_SELECTED_IMAGE_POSITION, under a top bar (R.id.top_bar with btn_back, tv_des, btn_del).
 * Subclasses decide what a tap on the image does.
 */
public abstract class ImagePreviewBaseActivity extends AppCompatActivity {
    protected ImagePicker imagePicker;
    protected ArrayList<ImageItem> mImageItems;
    protected int mCurrentPosition;
    protected TextView mTitleCount;
    protected View topBar;
    protected ViewPager mViewPager;
    protected ImagePageAdapter mAdapter;
    protected SystemBarTintManager tintManager;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_image_preview);
        imagePicker = ImagePicker.getInstance();
        mCurrentPosition = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        boolean fromItems = getIntent().getBooleanExtra(ImagePicker.EXTRA_FROM_ITEMS, false);
        Object items = getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (items instanceof ArrayList) {
            mImageItems = (ArrayList<ImageItem>) items;
        } else {
            mImageItems = new ArrayList<>(fromItems ? new ArrayList<>() : imagePicker.getSelectedImages());
        }
        if (mCurrentPosition < 0 || mCurrentPosition >= mImageItems.size()) mCurrentPosition = 0;

        tintManager = new SystemBarTintManager(this);
        topBar = findViewById(R.id.top_bar);
        mTitleCount = findViewById(R.id.tv_des);
        mViewPager = findViewById(R.id.viewpager);
        mAdapter = new ImagePageAdapter(this, mImageItems);
        mAdapter.setOnSingleTap(this::onImageSingleTap);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentPosition, false);
        mTitleCount.setText((mCurrentPosition + 1) + "/" + mImageItems.size());
    }

    /** A tap on the shown image. */
    public abstract void onImageSingleTap();
}
