/*
 * Shows a prescription's drugs as a flat list that mixes group-header rows and drug rows. Each
 * item's item type picks its layout. Header rows show the group's name looked up from its
 * group_id, or an ungrouped label, and only when group titles are switched on. Drug rows show a
 * numbered name followed by a question-mark icon, plus specification, dosage form, usage, quantity
 * and price. Tapping a drug row opens a drug-detail web page in the Flutter "baseWebView" route
 * unless the JD flag is set.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.common.widget.VerticalImageSpan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 西药处方药品 adapter
 */
public class WestPrescriptionDrugsAdapter extends BaseMultiItemQuickAdapter<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean, BaseViewHolder> {

    /**
     * These values are the item types that BaseMultiItemQuickAdapter reads from each item, and the
     * constructor maps each one to its layout.
     */
    public static final int KEY_GROUP = 1;
    public static final int KEY_DRUGS = 2;
    private String groupText = "[组号%s]";
    /**
     * When true, taps on drug rows do nothing.
     */
    private boolean mIsJD;
    /**
     * Read on each bind of a header row. Changing it only affects rows bound afterwards, because
     * this setter does not notify the adapter.
     */
    private boolean mIsShowGroupTitle;

    public WestPrescriptionDrugsAdapter(List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> data) {
        super(data);
        addItemType(KEY_GROUP, R.layout.item_grout_layout);
        addItemType(KEY_DRUGS, R.layout.item_presription_drugs_layout);
    }

    public void setIsJD(boolean isJD) {
        this.mIsJD = isJD;
    }

    public void setShowGroupTitle(boolean s) {
        this.mIsShowGroupTitle = s;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean item) {
        switch (helper.getItemViewType()) {
            case KEY_GROUP:
                if (mIsShowGroupTitle) {
                    helper.setVisible(R.id.tv_group, true);
                    // A group_id of "0" means no group. Any other id is resolved through
                    // Mapping.MedicineGroup.findByCode, and the name comes out as "[name]".
                    if ("0".equals(item.group_id)) {
                        helper.setText(R.id.tv_group, "[未分组]");
                    } else {
                        helper.setText(R.id.tv_group, String.format("[%s]", Mapping.MedicineGroup.findByCode(item.group_id).getName()));
                    }
                } else {
                    helper.setGone(R.id.tv_group, false);
                }
                break;
            case KEY_DRUGS:
                // The per-group index is put in front of the name, so groupIndex 2 and the name
                // "Aspirin" give "2. Aspirin".
                String sb = item.groupIndex + ". " +
                        item.getName();
                String specification = item.getSpecifications() + "     ";
                helper.setText(R.id.tv_specifications, specification + item.getDosage_form());
                helper.setText(R.id.tv_usage, "用法： " + item.getUsage_format());
                helper.setText(R.id.tv_drugs_num, "x" + item.getDose_total());
                helper.setText(R.id.tv_drugs_price, "¥" + item.getStock_price());
                // Two spaces are appended and the image span replaces only the last one, so one
                // space stays between name and icon. "2. Aspirin  " has length 12, so the span
                // covers index 11 to 12.
                String drugsName = sb + "  ";
                SpannableString spannableString = new SpannableString(drugsName);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_question);
                // The icon is drawn as a fixed 40 by 40 pixel box, whatever its intrinsic size.
                drawable.setBounds(0, 0, 40, 40);
                spannableString.setSpan(new VerticalImageSpan(drawable), drugsName.length() - 1, drugsName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_drugs_name, spannableString);
                // The listener is set again on every bind and captures that bind's item, so a
                // recycled row always opens the drug it is currently showing.
                helper.getView(R.id.rl_drug_container).setOnClickListener(view -> {
                    if (mIsJD) return;
                    // The drug_id goes into the query of the H5 drug-detail route, and the Flutter
                    // web-view route gets that URL along with a fixed title.
                    String baseUrl = App.getH5V2BaseUrl() + "/#/doctor/drugs/drugs-detail/?drug_id=" + item.getDrug_id();
                    Map<String, Object> params = new HashMap<>();
                    params.put("title", "药品详情");
                    params.put("url", baseUrl);
                    FlutterJumpUtil.nativeJumpToFlutter("baseWebView", params);
                });
        }
    }

}
