/*
 * Renders patient search results: each row gets an avatar, a name, a gender icon, an age, a group
 * name, an invite label and a follow marker. showSearchKey stores the query so that convert can
 * highlight it in the name through ShaderTextViewUtils.findSearch.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchPatient;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.ShaderTextViewUtils;

/**
 * 搜索
 */

public class SearchPatientAdapter extends BaseQuickAdapter<ResSearchPatient.DataBean, BaseViewHolder> {

    /**
     * Search text to highlight; null or empty means names are shown plain.
     */
    private String mKey;

    public SearchPatientAdapter() {
        super(R.layout.item_search_user_layout);
    }

    /**
     * Only stores the key and triggers no redraw, so rows already bound keep their old
     * highlighting until they are bound again. Set it before refreshing the list data.
     */
    public void showSearchKey(String key) {
        mKey = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResSearchPatient.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        GlideUtils.loadPatientImage(imageView.getContext(), item.getPatient_partrait(), imageView, item.getPatient_gender());
        TextView tvName = helper.getView(R.id.tv_list_name);

        if (!TextUtils.isEmpty(mKey)) {
            // highlight the search key inside the patient name
            tvName.setText(ShaderTextViewUtils.findSearch(tvName.getContext().getResources().getColor(R.color.color_1773FC), item.getPatient_name(),mKey));
        } else {
            tvName.setText(item.getPatient_name());
        }
        ImageView ivListGender = helper.getView(R.id.iv_list_gender);

        setGender(ivListGender, item.getPatient_gender());
        helper.setText(R.id.tv_list_age, item.getPatient_age());
        helper.setText(R.id.tv_group, "来自分组: " + item.getGroup_name());
        TextView tvUnregister = helper.getView(R.id.tv_unregister);
        // Registered patients hide the label. For unregistered ones it stays visible: if an SMS
        // was already sent it is disabled and drawn in color_adb3be, otherwise it is enabled in
        // color_1773FC.
        if (item.isIs_registered()) {
            tvUnregister.setVisibility(View.GONE);
        } else {
            tvUnregister.setVisibility(View.VISIBLE);
            if (item.isIs_send_sms()) {
                tvUnregister.setEnabled(false);
                tvUnregister.setTextColor(tvUnregister.getContext().getResources().getColor(R.color.color_adb3be));
            } else {
                tvUnregister.setEnabled(true);
                tvUnregister.setTextColor(tvUnregister.getContext().getResources().getColor(R.color.color_1773FC));
            }
        }
        // setGone shows the marker only when isIs_attention() is true and removes it from the
        // layout otherwise.
        helper.setGone(R.id.iv_like, item.isIs_attention());
        helper.addOnClickListener(R.id.tv_unregister);
    }


    private void setGender(ImageView ivListGender, int gender) {
        int imgId;
        // Case 1 shares the default branch, so only 2 selects the female icon; 1, 0 or an
        // unexpected code such as 3 gets the male icon.
        switch (gender) {
            case 1:
            default:
                imgId = R.mipmap.icon_home_man_bule;
                break;
            case 2:
                imgId = R.mipmap.icon_home_woman_red;
                break;
        }
        ivListGender.setImageResource(imgId);
    }
}
