/*
 * Connects ConsultationPrescriptionDetailActivity's @BindView fields to views found by id, and
 * sends clicks on the back button to its no-argument onViewClicked. All lookups happen in the
 * two-argument constructor, and each one throws if its id is missing or the view has the wrong
 * type. unbind nulls the fields, detaches the one listener, and can run only once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class ConsultationPrescriptionDetailActivity_ViewBinding implements Unbinder {
    private ConsultationPrescriptionDetailActivity target;

    /**
     * Kept only so unbind can detach the back button's listener.
     */
    private View ivBackClick;

    public ConsultationPrescriptionDetailActivity_ViewBinding(ConsultationPrescriptionDetailActivity target) {
        // Uses the window's decor view as the lookup root, so all bound ids must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public ConsultationPrescriptionDetailActivity_ViewBinding(final ConsultationPrescriptionDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
        target.tvClinicalDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_clinical_diagnosis, "field 'tvClinicalDiagnosis'", TextView.class);
        target.rvPrescriptionDrugs = Utils.findRequiredViewAsType(source, R.id.rv_prescription_drugs, "field 'rvPrescriptionDrugs'", RecyclerView.class);
        target.rvPrescriptionEastdrugs = Utils.findRequiredViewAsType(source, R.id.rv_prescription_eastdrugs, "field 'rvPrescriptionEastdrugs'", RecyclerView.class);
        target.tvSup = Utils.findRequiredViewAsType(source, R.id.tv_sup, "field 'tvSup'", TextView.class);
        target.llSup = Utils.findRequiredViewAsType(source, R.id.ll_sup, "field 'llSup'", LinearLayout.class);
        target.rlRelevantInformation = Utils.findRequiredViewAsType(source, R.id.rl_relevant_information, "field 'rlRelevantInformation'", RelativeLayout.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        target.rlHistoricalPrescription = Utils.findRequiredViewAsType(source, R.id.rl_historical_prescription, "field 'rlHistoricalPrescription'", RelativeLayout.class);
        target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
        target.stDoctorPreDetail = Utils.findRequiredViewAsType(source, R.id.st_doctor_pre_detail, "field 'stDoctorPreDetail'", StateLayout.class);
        target.llDrugsList = Utils.findRequiredViewAsType(source, R.id.ll_drugs_list, "field 'llDrugsList'", LinearLayout.class);
        // The field is a plain View, so this lookup has no type cast or type check.
        target.viewLineInfo = Utils.findRequiredView(source, R.id.view_line_info, "field 'viewLineInfo'");
    }

    @Override
    public void unbind() {
        ConsultationPrescriptionDetailActivity target = this.target;
        // The target is cleared before the fields, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivEdit = null;
        target.tvHeadRightText = null;
        target.tvClinicalDiagnosis = null;
        target.rvPrescriptionDrugs = null;
        target.rvPrescriptionEastdrugs = null;
        target.tvSup = null;
        target.llSup = null;
        target.rlRelevantInformation = null;
        target.ivSign = null;
        target.rlHistoricalPrescription = null;
        target.llLink = null;
        target.stDoctorPreDetail = null;
        target.llDrugsList = null;
        target.viewLineInfo = null;

        // The listener references the activity, so it is removed before the reference is dropped.
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
    }
}
