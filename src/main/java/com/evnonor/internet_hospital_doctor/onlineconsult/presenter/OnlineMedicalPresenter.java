/*
 * Drives the online consultation detail screen: it sends the order-detail, reject and
 * refusal-reason requests and fills the prescription and illness-photo sections from a loaded
 * detail. Requests go through two HttpRequestImpl instances built on the same ResultCallBack, so
 * results come back to the caller tagged by request code rather than through return values. The
 * view-building methods take the activity and its widgets as arguments and reveal a section only
 * when it has data. onDestroy releases both request helpers after the base presenter.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.HttpRequestImpl;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.ResultCallBack;
import com.evnonor.internet_hospital_doctor.common.mvp2.presenter.BasePresenter;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDenyReason;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.AskMedicalDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.PhotographsOfIllnessAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.OnlineAskMedicalActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnlineMedicalPresenter extends BasePresenter{
    /**
     * Carries both the detail request (code 1) and the reject request (code 25).
     */
    private final HttpRequestImpl<ResMissionDetail> detailHttpRequest;
    private final HttpRequestImpl<ResDenyReason> refuseCaseHttpRequest;
    private final MVPModel model;

    /**
     * The same callback goes to the base class and to both request helpers, so the codes 1, 25 and
     * 26 are what tell its results apart.
     */
    public OnlineMedicalPresenter(ResultCallBack callBack) {
        super(callBack);
        detailHttpRequest = new HttpRequestImpl<>(callBack);
        refuseCaseHttpRequest = new HttpRequestImpl<>(callBack);
        model = new MVPModel();
    }

    public void getMissionDetail(OnlineAskMedicalActivity activity, String orderId) {
        activity.showLoadingTextDialog(R.string.text_loading, 30000L);
        // The detail response arrives later on the callback with code 1; the dialog opened above
        // is not closed here.
        detailHttpRequest.request(1, model
                .getHomeService()
                .getGrabOrderDetail1(orderId));
    }

    public void rejectOrder(OnlineAskMedicalActivity activity, String orderId, String reason) {
        // Validation happens before any dialog or request: a null or empty reason, or one longer
        // than 200 characters, only shows a toast. For example, 200 characters pass and 201 are
        // refused.
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showToast(activity, "原因不能为空");
            return;
        }
        if (reason.length() > 200) {
            ToastUtil.showToast(activity, "原因限制在200字以内");
            return;
        }
        activity.showLoadingTextDialog(R.string.text_loading, 30000L);
        // The reason is sent in the request body under the key refuse_cause.
        HashMap<String, Object> map = new HashMap<>();
        map.put("refuse_cause", reason);
        detailHttpRequest.request(25, model
                .getHomeService()
                .rejectOrder(orderId, map));
    }

    /**
     * The reason list is requested without a dialog and comes back on the callback with code 26.
     */
    public void getRefuseCase() {
        refuseCaseHttpRequest.request(26, model
                .getCommonService()
                .getDenyReason(4));
    }

    public void showDrugs(OnlineAskMedicalActivity activity, ResMissionDetail.DataBean data, LinearLayout llPrescriptionInfo, RecyclerView rvDrugs) {
        // Missing physician info, or a missing or empty drug list, leaves the prescription section
        // as it was.
        if (data.getPhysicianInfo() == null || data.getPhysicianInfo().getDrugs_info() == null || data.getPhysicianInfo().getDrugs_info().size() <= 0) {
            return;
        }
        llPrescriptionInfo.setVisibility(View.VISIBLE);
        AskMedicalDrugsAdapter mAskMedicalDrugsAdapter = new AskMedicalDrugsAdapter();
        rvDrugs.setLayoutManager(new LinearLayoutManager(activity));
        rvDrugs.setAdapter(mAskMedicalDrugsAdapter);
        mAskMedicalDrugsAdapter.setNewData(data.getPhysicianInfo().getDrugs_info());
    }

    public void showPhysicianPictures(OnlineAskMedicalActivity activity, ResMissionDetail.DataBean data, LinearLayout llPhotosOfIllness, RecyclerView recyclerviewPhotographsOfIllness) {
        List<ImageItem> previewImages = new ArrayList<>();

        // The 3-column grid with 8dp spacing and its adapter are set up before the null check, so
        // the list is configured even when there is nothing to show.
        recyclerviewPhotographsOfIllness.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerviewPhotographsOfIllness.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(activity, 8), false));
        PhotographsOfIllnessAdapter mPhotographsOfIllnessAdapter = new PhotographsOfIllnessAdapter();
        recyclerviewPhotographsOfIllness.setAdapter(mPhotographsOfIllnessAdapter);

        if (data.getPhysicianInfo() == null) return;
        List<String> imgUrls = data.getPhysicianInfo().getImages();
        if (imgUrls != null && imgUrls.size() > 0) {
            llPhotosOfIllness.setVisibility(View.VISIBLE);
            mPhotographsOfIllnessAdapter.setNewData(imgUrls);
            // previewImages is built in the same order as the adapter's URLs, so a tapped position
            // indexes the matching ImageItem.
            for (String item :
                    imgUrls) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = item;
                previewImages.add(imageItem);
            }
        }

        mPhotographsOfIllnessAdapter.setOnItemClickListener((adapter, view, position) -> launcherPreviewView(activity, previewImages, position));
    }

    /**
     * The shared ImagePicker instance is reconfigured with no cropping and a Glide loader before
     * the preview screen opens.
     */
    public void launcherPreviewView(OnlineAskMedicalActivity activity, List<ImageItem> previewImages, int position) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());

        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // Copying into an ArrayList gives putExtra a Serializable value; the position picks the
        // first image shown, and extra_from_items and extra_read_only are both set to true.
        intent.putExtra("extra_image_items", new ArrayList<>(previewImages));
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_read_only", true);
        activity.startActivity(intent);
    }

    /**
     * Tears down detailHttpRequest, which also carries the reject request, and refuseCaseHttpRequest.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        detailHttpRequest.onDestroy();
        refuseCaseHttpRequest.onDestroy();
    }
}
