/*
 * Shows two RpListFragment lists as tabs, index 0 for the in tab and 1 for the out tab, and swaps
 * them inside fl_container with hide and show rather than replace. start passes userId and
 * thirdToken as extras. createTabFragment copies savedUserId and savedThirdToken into each
 * fragment's arguments along with its index. After recreation, onInitData adopts the fragments the
 * FragmentManager restored, matched by that index, instead of creating duplicates, and takes the
 * visible one as current. updateTabs keeps the tab colours and underlines matched to the shown
 * fragment.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.rp.fragment.RpListFragment;

public class MyRpActivity extends BaseActivity {
	private ImageView rightTabLine;
	private ImageView leftTabLine;
	private LinearLayout inTab;
	private LinearLayout outTab;
	private TextView inTabText;
	private TextView outTabText;

	/**
	 * The fragment now shown. switchFragment hides it before showing another, so it must point at
	 * an added fragment.
	 */
	private Fragment currentFragment;
	private RpListFragment inFragment;
	private RpListFragment outFragment;

	/**
	 * In this class these are set only from savedInstanceState in onInitData, then copied into new
	 * fragments' arguments.
	 */
	private String savedUserId;
	private String savedThirdToken;

	public static void start(Activity activity, String userId, String thirdToken) {
		Intent intent = new Intent(activity, MyRpActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("userId", userId);
		bundle.putString("thirdToken", thirdToken);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.jrmf_rp_activity_my_rp;
	}

	@Override
	public void initViews() {
		inTab = findViewById(R.id.ll_in);
		outTab = findViewById(R.id.ll_out);
		inTabText = findViewById(R.id.tv_in);
		outTabText = findViewById(R.id.tv_out);
		leftTabLine = findViewById(R.id.id_tab_left_line);
		rightTabLine = findViewById(R.id.id_tab_right_line);
	}

	@Override
	public void initListeners() {
		actionBar.getIvBack().setOnClickListener(this);
		inTab.setOnClickListener(this);
		outTab.setOnClickListener(this);
	}

	@Override
	protected void onInitData(Bundle savedInstanceState) {
        actionBar.setTitle("我的红包");
		// A non-null bundle means recreation. Fragments added earlier are already restored, so
		// they are matched by their index argument rather than created again.
		if(null != savedInstanceState){
			savedThirdToken = savedInstanceState.getString("thirdToken");
			savedUserId = savedInstanceState.getString("userId");
			for (Fragment f : getSupportFragmentManager().getFragments()) {
				if (f instanceof RpListFragment && f.getArguments() != null) {
					// Any index other than 0 is treated as the out tab.
					if (f.getArguments().getInt("index") == 0) {
						inFragment = (RpListFragment) f;
					} else {
						outFragment = (RpListFragment) f;
					}
				}
			}
		}
		// On first launch, or when no in fragment was restored, the in tab is created and added.
		if (inFragment == null) {
			inFragment = createTabFragment(0);
			showFirstFragment(inFragment);
		} else if (outFragment != null && !outFragment.isHidden()) {
			currentFragment = outFragment;
			updateTabs(1);
		} else {
			currentFragment = inFragment;
			updateTabs(0);
		}
	}

	@Override
	public void onClick(int id) {
		if (id == R.id.ll_in) {
			// Created on first tap and reused after that.
			if (inFragment == null) {
				inFragment = createTabFragment(0);
			}
			switchFragment(inFragment);
			updateTabs(0);
		} else if (id == R.id.ll_out) {
			if (outFragment == null) {
				outFragment = createTabFragment(1);
			}
			switchFragment(outFragment);
			updateTabs(1);
		} else if (id == R.id.iv_back) {
			finish();
		}
	}

    /**
     * 更新顶部tab的状态
     */
    private void updateTabs(int index) {
        // 0 highlights the in tab and its left underline; any other value highlights the out tab.
        if (index == 0) {
			inTabText.setTextColor(getResources().getColor(R.color.jrmf_rp_title_bar));
			outTabText.setTextColor(getResources().getColor(R.color.color_959595));
			leftTabLine.setVisibility(View.VISIBLE);
			rightTabLine.setVisibility(View.INVISIBLE);
        } else {
            inTabText.setTextColor(getResources().getColor(R.color.color_959595));
            outTabText.setTextColor(getResources().getColor(R.color.jrmf_rp_title_bar));
			leftTabLine.setVisibility(View.INVISIBLE);
			rightTabLine.setVisibility(View.VISIBLE);
		}
	}

	private RpListFragment createTabFragment(int type){
		RpListFragment fragment = new RpListFragment();
		Bundle args = new Bundle();
		args.putInt("index", type);
		// The index stored here is what onInitData reads back after recreation.
		args.putString("thirdToken",savedThirdToken);
		args.putString("userId",savedUserId);
		fragment.setArguments(args);
		return fragment;
	}

	private void showFirstFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fl_container, fragment).commit();
		currentFragment = fragment;
		updateTabs(0);
	}

	private void switchFragment(Fragment fragment) {
		// Tapping the tab that is already shown does nothing.
		if (currentFragment != fragment) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager()
					.beginTransaction();
			if (!fragment.isAdded()) { // 先判断是否被add过
				// Hiding instead of replacing keeps the other fragment and its state alive.
				fragmentTransaction.hide(currentFragment)
						.add(R.id.fl_container, fragment).commit(); // 隐藏当前的fragment，add下一个到Activity中
			} else {
				fragmentTransaction.hide(currentFragment).show(fragment)
						.commit(); // 隐藏当前的fragment，显示下一个
			}
			// Updated after the commit call so that the next switch hides this fragment.
			currentFragment = fragment;
		}
	}
}
