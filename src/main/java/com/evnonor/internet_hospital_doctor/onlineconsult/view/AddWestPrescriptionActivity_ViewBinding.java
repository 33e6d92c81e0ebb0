/*
 * Connects AddWestPrescriptionActivity's view fields to views found by id under a source view, and
 * sends clicks on seven views to the activity's single onViewClicked(View) handler. All lookups
 * and listener installs happen in the two-argument constructor. unbind reverses them once: it
 * nulls the activity's fields and detaches the listeners. Each required lookup throws when its id
 * is missing or the view has the wrong type, so layout and field types must agree. The seven
 * click-view fields exist only so unbind can reach those views again.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

public class AddWestPrescriptionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private AddWestPrescriptionActivity target;

    /**
     * Views that carry click listeners, kept so unbind can detach them. Two of them (tv_add_dict
     * and add_eye_drug) have no matching field on the activity, so this binding is the only
     * reference to them.
     */
    private View deleteLayoutClick;
    private View ivBackClick;
    private View btnAddClick;
    private View sbSaveClick;
    private View sbSendClick;
    private View tvAddDictClick;
    private View addEyeDrugClick;

    /**
     * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
     * the activity's content view by the time this runs.
     */
    public AddWestPrescriptionActivity_ViewBinding(AddWestPrescriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddWestPrescriptionActivity_ViewBinding(final AddWestPrescriptionActivity target, View source) {
        this.target = target;

        target.addDrugsLayout = Utils.findRequiredViewAsType(source, R.id.add_drugs_layout, "field 'addDrugsLayout'", LinearLayout.class);
        // One lookup serves both the field and the click binding. The description string names
        // both uses, so a failure message covers either one.
        View view = Utils.findRequiredView(source, R.id.delete_layout, "field 'deleteLayout' and method 'onViewClicked'");
        target.deleteLayout = Utils.castView(view, R.id.delete_layout, "field 'deleteLayout'", LinearLayout.class);
        deleteLayoutClick = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener here forwards the clicked view to the same method, so the
                // activity must tell the sources apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvPrescriptionList = Utils.findRequiredViewAsType(source, R.id.rv_prescription_list, "field 'rvPrescriptionList'", RecyclerView.class);
        target.etChiefComplaint = Utils.findRequiredViewAsType(source, R.id.et_chief_complaint, "field 'etChiefComplaint'", EditText.class);
        target.tvChiefComplaint = Utils.findRequiredViewAsType(source, R.id.tv_chief_complaint, "field 'tvChiefComplaint'", TextView.class);
        // The field btnSendRecord is bound to id btn_add; the names differ, so search by id when
        // changing the layout.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnSendRecord' and method 'onViewClicked'");
        target.btnSendRecord = Utils.castView(view, R.id.btn_add, "field 'btnSendRecord'", SuperTextView.class);
        btnAddClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSup = Utils.findRequiredViewAsType(source, R.id.ll_sup, "field 'llSup'", LinearLayout.class);
        target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sb_save, "field 'sbSave' and method 'onViewClicked'");
        target.sbSave = Utils.castView(view, R.id.sb_save, "field 'sbSave'", TextView.class);
        sbSaveClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_send, "field 'sbSend' and method 'onViewClicked'");
        target.sbSend = Utils.castView(view, R.id.sb_send, "field 'sbSend'", TextView.class);
        sbSendClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", ConstraintLayout.class);
        // Field llBottomLayout1 maps to id ll_bottom_layout11, not ll_bottom_layout.
        target.llBottomLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout11, "field 'llBottomLayout1'", LinearLayout.class);
        target.tvDose = Utils.findRequiredViewAsType(source, R.id.tv_dose, "field 'tvDose'", TextView.class);
        target.rvDisease = Utils.findRequiredViewAsType(source, R.id.rv_disease, "field 'rvDisease'", RecyclerView.class);
        // tvAddDict is an ImageView bound to id add_icon. The view with id tv_add_dict is a
        // different view, bound further down for clicks only.
        target.tvAddDict = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'tvAddDict'", ImageView.class);
        target.vgEyeDrug = Utils.findRequiredViewAsType(source, R.id.vg_eye_drug, "field 'vgEyeDrug'", ViewGroup.class);
        target.ivActiveDrug = Utils.findRequiredViewAsType(source, R.id.iv_active_drug, "field 'ivActiveDrug'", ImageView.class);
        target.patientTv = Utils.findRequiredViewAsType(source, R.id.activity_west_patient_tv, "field 'patientTv'", TextView.class);
        target.doseTip = Utils.findRequiredViewAsType(source, R.id.tv_dose_tip, "field 'doseTip'", TextView.class);
        target.overTips = Utils.findRequiredViewAsType(source, R.id.over_tips, "field 'overTips'", TextView.class);
        target.lastTimeTv = Utils.findRequiredViewAsType(source, R.id.last_time_tv, "field 'lastTimeTv'", TextView.class);
        target.overBack = Utils.findRequiredViewAsType(source, R.id.over_back, "field 'overBack'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
        // Click-only binding with no field, which is why the description mentions only the method.
        view = Utils.findRequiredView(source, R.id.tv_add_dict, "method 'onViewClicked'");
        tvAddDictClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_eye_drug, "method 'onViewClicked'");
        addEyeDrugClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field before any other work, so a repeated call
        // throws at once instead of clearing a second time.
        AddWestPrescriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that touches these fields sees null.
        target.addDrugsLayout = null;
        target.deleteLayout = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.rvPrescriptionList = null;
        target.etChiefComplaint = null;
        target.tvChiefComplaint = null;
        target.btnSendRecord = null;
        target.llSup = null;
        target.foot = null;
        target.sbSave = null;
        target.sbSend = null;
        target.llBottomLayout = null;
        target.llBottomLayout1 = null;
        target.tvDose = null;
        target.rvDisease = null;
        target.tvAddDict = null;
        target.vgEyeDrug = null;
        target.ivActiveDrug = null;
        target.patientTv = null;
        target.doseTip = null;
        target.overTips = null;
        target.lastTimeTv = null;
        target.overBack = null;
        target.tvTotalNum = null;
        target.tvTotalPrice = null;
        target.llTotalPrice = null;

        // The listeners capture the activity, so they are removed here along with the view
        // references that held them.
        deleteLayoutClick.setOnClickListener(null);
        deleteLayoutClick = null;
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
        btnAddClick.setOnClickListener(null);
        btnAddClick = null;
        sbSaveClick.setOnClickListener(null);
        sbSaveClick = null;
        sbSendClick.setOnClickListener(null);
        sbSendClick = null;
        tvAddDictClick.setOnClickListener(null);
        tvAddDictClick = null;
        addEyeDrugClick.setOnClickListener(null);
        addEyeDrugClick = null;
    }
}
