/*
 * Connects a PrescriptionAuditsActivity to the views in its layout and later releases them. The
 * constructor looks up each view by resource id under a root view and stores it in a field of the
 * activity. For eight clickable views it also keeps the view in a field of this binder and
 * attaches a debounced click listener that calls the activity's onViewClicked. unbind reverses
 * this: it clears the activity's view fields, then removes those eight listeners. The constructor
 * needs the layout to be already inflated, and unbind may run only once per binder.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * 审方
 */
public class PrescriptionAuditsActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled in; unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private PrescriptionAuditsActivity target;

    /**
     * Each of these eight fields keeps one clickable view found in the constructor, so unbind can
     * still detach its listener after the activity's own fields are nulled; for example,
     * view7f090336 holds the iv_back view.
     */
    private View view7f090336;
    private View view7f09064c;
    private View view7f09064a;
    private View view7f0905d4;
    private View view7f090aae;
    private View view7f0905ad;
    private View view7f0905cf;
    private View view7f0905d0;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the very first required lookup, iv_back, fails.
     */
    public PrescriptionAuditsActivity_ViewBinding(PrescriptionAuditsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required, so a single id missing from the layout throws part way
     * through, leaving the fields bound before it set on the activity and the rest null.
     */
    public PrescriptionAuditsActivity_ViewBinding(final PrescriptionAuditsActivity target, View view) {
        this.target = target;

        View clickable;
        // The description string is only used to build the exception message when the id is absent
        // or the view has the wrong type.
        clickable = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        this.target.ivBack = Utils.castView(clickable, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view7f090336 = clickable;
        // Butter Knife's debouncing listener shares one enabled flag across all its instances. A
        // click clears the flag and it is set again on the next main-thread pass, so a second tap
        // on any debounced view before then is dropped.
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onViewClicked, unlike the other seven listeners, which
                // pass the tapped view v.
                target.onViewClicked();
            }
        });
        // Display-only fields are found and cast in one step, with no listener and no copy kept in
        // this binder, so unbind only has to null them on the activity.
        this.target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        this.target.ivEdit = Utils.findRequiredViewAsType(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        this.target.tvPrescriptionStatus = Utils.findRequiredViewAsType(view, R.id.tv_prescription_status, "field 'tvPrescriptionStatus'", TextView.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted;
        // view_line and view_medical_record below are bound the same way.
        this.target.linePrescriptionStatus = Utils.findRequiredView(view, R.id.line_prescription_status, "field 'linePrescriptionStatus'");
        this.target.tvStatusDesc = Utils.findRequiredViewAsType(view, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
        this.target.ivPrescriptionStatus = Utils.findRequiredViewAsType(view, R.id.iv_prescription_status, "field 'ivPrescriptionStatus'", ImageView.class);
        this.target.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
        this.target.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        this.target.tvGender = Utils.findRequiredViewAsType(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
        this.target.tvAge = Utils.findRequiredViewAsType(view, R.id.tv_age, "field 'tvAge'", TextView.class);
        this.target.tvHeight = Utils.findRequiredViewAsType(view, R.id.tv_height, "field 'tvHeight'", TextView.class);
        this.target.tvWeight = Utils.findRequiredViewAsType(view, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        this.target.llPasInfo = Utils.findRequiredViewAsType(view, R.id.ll_pas_info, "field 'llPasInfo'", LinearLayout.class);
        this.target.tvDe = Utils.findRequiredViewAsType(view, R.id.tv_de, "field 'tvDe'", TextView.class);
        this.target.tvDept = Utils.findRequiredViewAsType(view, R.id.tv_dept, "field 'tvDept'", TextView.class);
        this.target.tvDoctorName = Utils.findRequiredViewAsType(view, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        this.target.tvCreateTime = Utils.findRequiredViewAsType(view, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        this.target.tvIllness = Utils.findRequiredViewAsType(view, R.id.tv_illness, "field 'tvIllness'", TextView.class);
        this.target.tvDisease = Utils.findRequiredViewAsType(view, R.id.tv_disease, "field 'tvDisease'", TextView.class);
        this.target.viewLine = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
        this.target.rvPrescriptionDrugs = Utils.findRequiredViewAsType(view, R.id.rv_prescription_drugs, "field 'rvPrescriptionDrugs'", RecyclerView.class);
        this.target.rvPrescriptionEastdrugs = Utils.findRequiredViewAsType(view, R.id.rv_prescription_eastdrugs, "field 'rvPrescriptionEastdrugs'", RecyclerView.class);
        this.target.tvSup = Utils.findRequiredViewAsType(view, R.id.tv_sup, "field 'tvSup'", TextView.class);
        this.target.llSup = Utils.findRequiredViewAsType(view, R.id.ll_sup, "field 'llSup'", LinearLayout.class);
        this.target.nestView = Utils.findRequiredViewAsType(view, R.id.nest_view, "field 'nestView'", NestedScrollView.class);
        // The refuse button is both a field and a click source: findRequiredView gets the raw view
        // for the listener, and castView gives the typed TextView stored on the activity.
        clickable = Utils.findRequiredView(view, R.id.sb_refuse, "field 'sbRefuse' and method 'onViewClicked'");
        this.target.sbRefuse = Utils.castView(clickable, R.id.sb_refuse, "field 'sbRefuse'", TextView.class);
        this.view7f09064c = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Adopt uses the same view-taking handler as refuse, so both reach one onViewClicked(View)
        // and differ only in the v passed in.
        clickable = Utils.findRequiredView(view, R.id.sb_adopt, "field 'sbAdopt' and method 'onViewClicked'");
        this.target.sbAdopt = Utils.castView(clickable, R.id.sb_adopt, "field 'sbAdopt'", TextView.class);
        this.view7f09064a = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.target.tvMark = Utils.findRequiredViewAsType(view, R.id.tv_mark, "field 'tvMark'", TextView.class);
        this.target.llBottomLayout = Utils.findRequiredViewAsType(view, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
        this.target.rlRelevantInformation = Utils.findRequiredViewAsType(view, R.id.rl_relevant_information, "field 'rlRelevantInformation'", RelativeLayout.class);
        this.target.viewMedicalRecord = Utils.findRequiredView(view, R.id.view_medical_record, "field 'viewMedicalRecord'");
        // From here the four row-like containers and the associated-prescription view each forward
        // taps to onViewClicked(v), following the same pattern as the buttons above.
        clickable = Utils.findRequiredView(view, R.id.rl_medical_record, "field 'rlMedicalRecord' and method 'onViewClicked'");
        this.target.rlMedicalRecord = Utils.castView(clickable, R.id.rl_medical_record, "field 'rlMedicalRecord'", RelativeLayout.class);
        this.view7f0905d4 = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored on the activity as a plain View, so no castView step is needed before keeping it
        // in view7f090aae.
        clickable = Utils.findRequiredView(view, R.id.view_associated_prescription, "field 'viewAssociatedPrescription' and method 'onViewClicked'");
        this.target.viewAssociatedPrescription = clickable;
        this.view7f090aae = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.rl_associated_prescription, "field 'rlAssociatedPrescription' and method 'onViewClicked'");
        this.target.rlAssociatedPrescription = Utils.castView(clickable, R.id.rl_associated_prescription, "field 'rlAssociatedPrescription'", RelativeLayout.class);
        this.view7f0905ad = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.rl_historical_medical_record, "field 'rlHistoricalMedicalRecord' and method 'onViewClicked'");
        this.target.rlHistoricalMedicalRecord = Utils.castView(clickable, R.id.rl_historical_medical_record, "field 'rlHistoricalMedicalRecord'", RelativeLayout.class);
        this.view7f0905cf = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.rl_historical_prescription, "field 'rlHistoricalPrescription' and method 'onViewClicked'");
        this.target.rlHistoricalPrescription = Utils.castView(clickable, R.id.rl_historical_prescription, "field 'rlHistoricalPrescription'", RelativeLayout.class);
        this.view7f0905d0 = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fields that follow are display-only; none gets a listener, so unbind handles them
        // only by nulling.
        this.target.llLink = Utils.findRequiredViewAsType(view, R.id.ll_link, "field 'llLink'", LinearLayout.class);
        this.target.stPhPrescription = Utils.findRequiredViewAsType(view, R.id.st_ph_prescription, "field 'stPhPrescription'", StateLayout.class);
        this.target.llDoctorSign = Utils.findRequiredViewAsType(view, R.id.ll_doctor_sign, "field 'llDoctorSign'", LinearLayout.class);
        this.target.ivSign = Utils.findRequiredViewAsType(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        this.target.ivPhamistSign = Utils.findRequiredViewAsType(view, R.id.iv_phamist_sign, "field 'ivPhamistSign'", ImageView.class);
        this.target.ivPhamistSign2 = Utils.findRequiredViewAsType(view, R.id.iv_phamist_sign2, "field 'ivPhamistSign2'", ImageView.class);
        this.target.tvClassify = Utils.findRequiredViewAsType(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
        this.target.tvDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        this.target.tvGuardian = Utils.findRequiredViewAsType(view, R.id.tv_guardian, "field 'tvGuardian'", TextView.class);
        // The type given here must match the class of the view in the layout, or castView fails
        // while binding.
        this.target.rlGuardian = Utils.findRequiredViewAsType(view, R.id.rl_guardian, "field 'rlGuardian'", TextView.class);
        this.target.tvTotalNum = Utils.findRequiredViewAsType(view, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        this.target.tvTotalPrice = Utils.findRequiredViewAsType(view, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        this.target.llTotalPrice = Utils.findRequiredViewAsType(view, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
        this.target.tvPrescriptionId = Utils.findRequiredViewAsType(view, R.id.tv_prescription_id, "field 'tvPrescriptionId'", TextView.class);
        this.target.tvPrescribeComment = Utils.findRequiredViewAsType(view, R.id.tv_prescribe_comment, "field 'tvPrescribeComment'", TextView.class);
        this.target.llMark = Utils.findRequiredViewAsType(view, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
    }

    /**
     * Releases what the constructor bound: activity fields first, then the listeners on the eight
     * kept views.
     */
    @Override
    public void unbind() {
        // Copies target into a local before the field is cleared, so the rest of the method can
        // still reach the activity.
        PrescriptionAuditsActivity target = this.target;
        // A null target means unbind already ran; the second call throws instead of going on to
        // the nulled click-view fields below, which would otherwise fail.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first makes it the marker checked above for any later call.
        this.target = null;

        // Nulling each bound field drops the activity's references to its views; views bound
        // through castView and through findRequiredViewAsType are cleared alike.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivEdit = null;
        target.tvPrescriptionStatus = null;
        target.linePrescriptionStatus = null;
        target.tvStatusDesc = null;
        target.ivPrescriptionStatus = null;
        target.imageView = null;
        target.tvUserName = null;
        target.tvGender = null;
        target.tvAge = null;
        target.tvHeight = null;
        target.tvWeight = null;
        target.llPasInfo = null;
        target.tvDe = null;
        target.tvDept = null;
        target.tvDoctorName = null;
        target.tvCreateTime = null;
        target.tvIllness = null;
        target.tvDisease = null;
        target.viewLine = null;
        target.rvPrescriptionDrugs = null;
        target.rvPrescriptionEastdrugs = null;
        target.tvSup = null;
        target.llSup = null;
        target.nestView = null;
        target.sbRefuse = null;
        target.sbAdopt = null;
        target.tvMark = null;
        target.llBottomLayout = null;
        target.rlRelevantInformation = null;
        target.viewMedicalRecord = null;
        target.rlMedicalRecord = null;
        target.viewAssociatedPrescription = null;
        target.rlAssociatedPrescription = null;
        target.rlHistoricalMedicalRecord = null;
        target.rlHistoricalPrescription = null;
        target.llLink = null;
        target.stPhPrescription = null;
        target.llDoctorSign = null;
        target.ivSign = null;
        target.ivPhamistSign = null;
        target.ivPhamistSign2 = null;
        target.tvClassify = null;
        target.tvDuration = null;
        target.tvGuardian = null;
        target.rlGuardian = null;
        target.tvTotalNum = null;
        target.tvTotalPrice = null;
        target.llTotalPrice = null;
        target.tvPrescriptionId = null;
        target.tvPrescribeComment = null;
        target.llMark = null;

        // Each listener is an anonymous class that captured the activity passed to the
        // constructor. Detaching it stops the view from keeping that activity reachable, and the
        // binder's own field is then nulled too.
        view7f090336.setOnClickListener(null);
        view7f090336 = null;
        // The same detach-then-null step repeats for the refuse and adopt buttons and then for
        // each remaining clickable view, in the order they were bound.
        view7f09064c.setOnClickListener(null);
        view7f09064c = null;
        view7f09064a.setOnClickListener(null);
        view7f09064a = null;
        view7f0905d4.setOnClickListener(null);
        view7f0905d4 = null;
        // This is the associated-prescription view, which the activity holds as a plain View; its
        // listener is removed here like those of the typed views.
        view7f090aae.setOnClickListener(null);
        view7f090aae = null;
        view7f0905ad.setOnClickListener(null);
        view7f0905ad = null;
        view7f0905cf.setOnClickListener(null);
        view7f0905cf = null;
        // The last kept view is released here; after this the binder holds no views and no
        // activity, and any further unbind call throws from the null check above.
        view7f0905d0.setOnClickListener(null);
        view7f0905d0 = null;
    }
}
