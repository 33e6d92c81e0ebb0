/*
 * Shows courseware images full screen, one at a time, starting at the index given to launcher. The
 * previous and next buttons move the index within the list and reload the image and the
 * "page/total" label. Pressing back, or the iv_normal button, returns the current index as a
 * RESULT_OK extra, so the caller can continue from the same page. launcher starts it with
 * LiveBroadcastActivity.REQUEST_FULL as the request code.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveBroadcastCoursewareActivity extends Activity {

    public static final String URLS = "urls";
    public static final String POSITION = "position";
    @BindView(R.id.iv_normal)
    ImageView ivNormal;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_courseware)
    ImageView ivCourseware;
    @BindView(R.id.tv_page)
    TextView tvPage;
    private List<String> mUrls;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_broadcast_courseware);
        ButterKnife.bind(this);
        init();
    }

    public static void launcher(Activity activity, List<String> urls, int position){
        Intent intent = new Intent(activity, LiveBroadcastCoursewareActivity.class);
        // The list is cast to ArrayList for the intent extra; passing any other List type throws
        // ClassCastException.
        intent.putStringArrayListExtra(URLS, (ArrayList<String>) urls);
        intent.putExtra(POSITION, position);
        activity.startActivityForResult(intent, LiveBroadcastActivity.REQUEST_FULL);
    }

    private void init(){
        mUrls = getIntent().getStringArrayListExtra(URLS);
        // A missing position extra falls back to 0. init expects the urls extra to be present and
        // the index to lie inside the list.
        mPosition = getIntent().getIntExtra(POSITION, 0);
        GlideUtils.loadImageOnly(this, mUrls.get(mPosition), ivCourseware);
        // The label counts from 1: index 2 of 5 urls shows "3/5".
        tvPage.setText((mPosition+1) + "/" + mUrls.size());
    }

    @OnClick({R.id.iv_next, R.id.iv_pre, R.id.iv_normal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                // At the last index nothing happens; with 5 urls, index 4 stays at 4.
                if(mPosition<mUrls.size()-1){
                    GlideUtils.loadImageOnly(this, mUrls.get(++mPosition), ivCourseware);
                    tvPage.setText((mPosition+1) + "/" + mUrls.size());
                }
                break;
            case R.id.iv_pre:
                if(mPosition>0){
                    GlideUtils.loadImageOnly(this, mUrls.get(--mPosition), ivCourseware);
                    tvPage.setText((mPosition+1) + "/" + mUrls.size());
                }
                break;
            case R.id.iv_normal:
                onBackPressed();
                break;
        }
    }

    /**
     * The result is set before super.onBackPressed finishes the activity, so both system back and
     * iv_normal deliver the index.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(POSITION, mPosition);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
