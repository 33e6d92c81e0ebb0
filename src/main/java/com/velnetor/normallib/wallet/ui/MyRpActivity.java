/*
 * Shows two lists of red-packet records in one container, index 0 for the in list and 1 for the
 * out list. initViews either builds the in fragment or picks up fragments that the fragment
 * manager restored. onClick then creates the other fragment lazily and swaps the two with hide and
 * show, so each list keeps its state. currentFragment tracks the visible fragment, and updateTabs
 * repaints the tab colours and underlines to match.
 */
package com.velnetor.normallib.wallet.ui;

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
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.fragment.RpListFragment;

/**
 * 我的红包
 */

public class MyRpActivity extends BaseActivity {
    private LinearLayout inLayout, outLayout;
    private TextView inText, outText;
    private ImageView tabLeftLine, tabRightLine;

    /**
     * Each is created once by createFragment and kept for the activity's life; null means that tab
     * has not been opened or restored yet.
     */
    private RpListFragment inFragment, outFragment;
    /**
     * Fragment now visible in fl_container; switchFragment hides it before showing another, so it
     * must be set before any tab is tapped.
     */
    private Fragment currentFragment;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyRpActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_my_rp;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        inLayout = findViewById(R.id.ll_in);
        outLayout = findViewById(R.id.ll_out);
        inText = findViewById(R.id.tv_in);
        outText = findViewById(R.id.tv_out);
        tabLeftLine = findViewById(R.id.id_tab_left_line);
        tabRightLine = findViewById(R.id.id_tab_right_line);

        // On a fresh start the in tab is created and added at once. The out fragment is created
        // only on its first tap. Fragments restored by the fragment manager are reused.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            // The "index" argument written by createFragment tells the two restored lists apart;
            // fragments without arguments are ignored.
            if (f instanceof RpListFragment && f.getArguments() != null) {
                if (f.getArguments().getInt("index") == 0) {
                    inFragment = (RpListFragment) f;
                } else {
                    outFragment = (RpListFragment) f;
                }
            }
        }
        if (inFragment == null) {
            inFragment = createFragment(0);
            showFragment(inFragment);
        } else {
            // After a restore, the out list counts as current only if it exists and is not hidden;
            // e.g. a recreation while on the out tab finds outFragment visible and highlights tab
            // 1 again.
            currentFragment = outFragment != null && !outFragment.isHidden() ? outFragment : inFragment;
            updateTabs(currentFragment == inFragment ? 0 : 1);
        }
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
        inLayout.setOnClickListener(this);
        outLayout.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.jrmf_w_my_rp_title));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_in) {
            if (inFragment == null) {
                inFragment = createFragment(0);
            }
            switchFragment(inFragment);
            updateTabs(0);
        } else if (id == R.id.ll_out) {
            if (outFragment == null) {
                outFragment = createFragment(1);
            }
            switchFragment(outFragment);
            updateTabs(1);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Index 0 highlights the in tab in dark red with the left underline visible; any other value
     * highlights the out tab instead.
     */
    private void updateTabs(int index) {
        if (index == 0) {
            inText.setTextColor(getResources().getColor(R.color.jrmf_w_red_dark));
            outText.setTextColor(getResources().getColor(R.color.jrmf_w_color_959595));
            tabLeftLine.setVisibility(View.VISIBLE);
            tabRightLine.setVisibility(View.INVISIBLE);
        } else {
            inText.setTextColor(getResources().getColor(R.color.jrmf_w_color_959595));
            outText.setTextColor(getResources().getColor(R.color.jrmf_w_red_dark));
            tabLeftLine.setVisibility(View.INVISIBLE);
            tabRightLine.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Passes the tab index with the inherited token and user id as fragment arguments, so the same
     * values come back with a restored fragment.
     */
    private RpListFragment createFragment(int index) {
        RpListFragment rpFragment = new RpListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("thirdToken", thirdToken);
        bundle.putString("userId", userId);
        rpFragment.setArguments(bundle);

        return rpFragment;
    }

    private void showFragment(Fragment fragment) {
        // Adds without hiding anything, so here it is used only for the first fragment while the
        // container is empty.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        currentFragment = fragment;
        updateTabs(0);
    }

    private void switchFragment(Fragment targetFragment) {
        // Tapping the tab already shown does nothing. A fragment not yet in the container is added
        // on its first switch; later switches just show it again with its loaded list.
        if (currentFragment != targetFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!targetFragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.fl_container, targetFragment).commit();
            } else {
                transaction.hide(currentFragment).show(targetFragment).commit();
            }
            currentFragment = targetFragment;
        }
    }
}
