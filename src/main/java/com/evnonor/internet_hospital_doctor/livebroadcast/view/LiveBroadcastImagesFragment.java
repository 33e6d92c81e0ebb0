package com.evnonor.internet_hospital_doctor.livebroadcast.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

/**
 * A live screen tab that shows a column of full-width images (guests, schedule). showImage may
 * come before the view exists; the urls are kept and shown once it does.
 */
abstract class LiveBroadcastImagesFragment extends Fragment {

    private LinearLayout llImages;
    private List<String> mUrls;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_broadcast_images, container, false);
        llImages = view.findViewById(R.id.ll_images);
        render();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        llImages = null;
    }

    public void showImage(List<String> urls) {
        mUrls = urls;
        render();
    }

    private void render() {
        if (llImages == null || mUrls == null) {
            return;
        }
        llImages.removeAllViews();
        for (String url : mUrls) {
            ImageView iv = new ImageView(getContext());
            iv.setAdjustViewBounds(true);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            llImages.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            GlideUtils.loadImageOnly(getContext(), url, iv);
        }
    }
}
