/*
 * Shows courseware images inline with previous, next and full-screen buttons, keeping the url list
 * and current index across view recreation. showImage may arrive before the view exists; in that
 * case it only stores the urls, and onViewCreated displays them. The full-screen button opens
 * LiveBroadcastCoursewareActivity at the current index. onActivityResult takes back the index the
 * user ended on there and shows that page.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

public class LiveBroadcastCoursewareFragment extends Fragment {
    @BindView(R.id.iv_courseware)
    ImageView ivCourseware;
    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.iv_full)
    ImageView ivFull;
    Unbinder unbinder;

    private List<String> mUrls;
    /**
     * Index into mUrls of the image on screen; showImage resets it to 0.
     */
    private int mPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_broadcast_courseware,container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows urls that showImage stored while no view was bound.
        if (mUrls != null) {
            showImage(mUrls);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * A null or empty list leaves the arrows, page text and image as they were. Before the view
     * exists the urls are kept, and onViewCreated shows them.
     */
    public void showImage(List<String> urls) {
        if(urls ==null || urls.isEmpty()){
            return;
        }
        // ivPre is null before onCreateView binds the views and after onDestroyView unbinds them,
        // so only the urls are kept.
        if (ivPre == null) {
            mUrls = urls;
            return;
        }
        // Showing the arrows and full-screen button here means they appear only after a non-empty
        // list has been shown.
        ivPre.setVisibility(View.VISIBLE);
        ivNext.setVisibility(View.VISIBLE);
        ivFull.setVisibility(View.VISIBLE);
        mUrls = urls;
        mPosition = 0;
        // Always starts again from the first image, and the label counts from 1.
        tvPage.setText("1/" + mUrls.size());
        GlideUtils.loadImageOnly(getContext(), mUrls.get(0), ivCourseware);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View fields are null after this; showImage keeps the urls for the next view.
        unbinder.unbind();
    }

    private void initView() {
    }

    @OnClick({R.id.iv_pre, R.id.iv_next, R.id.iv_full})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_full:
                // Hands over the current list and index; launcher needs mUrls to be an ArrayList.
                LiveBroadcastCoursewareActivity.launcher(getActivity(), mUrls, mPosition);
                break;
            case R.id.iv_pre:
                // Previous stops at index 0 and next stops at the last index, so the index never
                // leaves the list.
                if (mPosition > 0) {
                    GlideUtils.loadImageOnly(getContext(), mUrls.get(--mPosition), ivCourseware);
                    tvPage.setText((mPosition + 1) + "/" + mUrls.size());
                }
                break;
            case R.id.iv_next:
                if (mPosition < mUrls.size() - 1) {
                    GlideUtils.loadImageOnly(getContext(), mUrls.get(++mPosition), ivCourseware);
                    tvPage.setText((mPosition + 1) + "/" + mUrls.size());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and result code are not checked. The index comes from the extra,
        // defaulting to 0; after flipping to index 3 full screen, this shows the fourth image and
        // the label "4/n".
        mPosition = data.getIntExtra(LiveBroadcastCoursewareActivity.POSITION, 0);
        GlideUtils.loadImageOnly(getContext(), mUrls.get(mPosition), ivCourseware);
        tvPage.setText((mPosition + 1) + "/" + mUrls.size());
    }
}
