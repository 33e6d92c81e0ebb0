/*
 * Full-screen image pager built on ImagePreviewBaseActivity that lets the user delete pictures, or
 * only view them when the read-only extra is set. The base class supplies the pager, adapter,
 * image list, current position and top bar. This class keeps the page counter in step with
 * mCurrentPosition and records deletions. Leaving by back, the back button, or deleting the last
 * image returns the remaining list and the deleted positions with result code 1005.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImagePreviewBaseActivity;
import com.lzy.imagepicker.util.NavigationBarChangeListener;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;

import java.util.ArrayList;

public class ImagePreviewActivity extends ImagePreviewBaseActivity implements View.OnClickListener {

	public static final String EXTRA_IMAGE_DELETE_ITEMS = "extra_image_delete_items";// 图片删除数据
	public static final String EXTRA_READ_ONLY = "extra_read_only";// 只读模式

	private ImageView mBtnDel;

	private final ArrayList<Integer> deletedItems = new ArrayList<>(); // 已删除的图片原位置索引

	private boolean isReadOnly;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 如果本地缓存 ImagePicker 被回收了，就使用默认的 Glide 加载，以避免崩溃
		ImagePicker imagePicker = ImagePicker.getInstance();
		if (imagePicker.getImageLoader() == null) {
			imagePicker.setImageLoader(new GlideImageLoader());
		}

		mBtnDel = this.findViewById(R.id.btn_del);
		mBtnDel.setOnClickListener(this);
		mBtnDel.setVisibility(View.VISIBLE);

		topBar.findViewById(R.id.btn_back).setOnClickListener(this);

		// Read-only mode hides the delete button, so the list cannot change and deletedItems stays
		// empty.
		isReadOnly = getIntent().getBooleanExtra(EXTRA_READ_ONLY, false);
		if (isReadOnly) {
			mBtnDel.setVisibility(View.GONE);
		}

		// The counter is one-based: at position 0 of 3 images it is passed 1 and 3.
		mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The delete dialog relies on this field to know which image to remove.
				mCurrentPosition = position;
				mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
			}
		});

		// Right padding keeps the top bar's controls clear of a navigation bar of the given
		// height, and it is reset when the bar hides.
		NavigationBarChangeListener.with(this, 2).setListener(new NavigationBarChangeListener.OnSoftInputStateChangeListener() {
			@Override
			public void onNavigationBarShow(int orientation, int height) {
				topBar.setPadding(0, 0, height, 0);
			}

			@Override
			public void onNavigationBarHide(int orientation) {
				topBar.setPadding(0, 0, 0, 0);
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_del) {
			showDeleteDialog();
		} else if (id == R.id.btn_back) {
			onBackPressed();
		}
	}

	private void showDeleteDialog() {
		new DialogConfirm.Builder().content("确认删除这张图片？").negativeMenuText("取消").positiveMenuText("确认").callback(new BaseDialogFragment.BaseDialogCallback() {
			@Override
			public void buttonRight(View view) {
				super.buttonRight(view);
				// Indices refer to the list as it stands at each deletion. For example, deleting
				// index 1 of [a,b,c] twice records [1,1] and removes b, then c.
				mImageItems.remove(mCurrentPosition);
				deletedItems.add(mCurrentPosition);
				// Once the last image is removed, back navigation returns an empty list along with
				// every recorded deletion.
				if (mImageItems.size() > 0) {
					mAdapter.setData(mImageItems);
					mAdapter.notifyDataSetChanged();
					mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
				} else {
					onBackPressed();
				}
			}
		}).build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
	}

	/**
	 * Both extras are sent even when nothing changed, in which case deletedItems is empty.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("extra_image_items", mImageItems);
		intent.putIntegerArrayListExtra(EXTRA_IMAGE_DELETE_ITEMS, deletedItems);
		setResult(1005, intent); //返回已选择的图片数据
		finish();
		super.onBackPressed();
	}

	@Override
	public void onImageSingleTap() {
		if (topBar.getVisibility() == View.VISIBLE) {
			topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
			topBar.setVisibility(View.GONE);
			tintManager.setStatusBarTintResource(Color.TRANSPARENT);
		} else {
			topBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
			topBar.setVisibility(View.VISIBLE);
			tintManager.setStatusBarTintResource(R.color.ip_color_primary_dark);
		}
	}

}
