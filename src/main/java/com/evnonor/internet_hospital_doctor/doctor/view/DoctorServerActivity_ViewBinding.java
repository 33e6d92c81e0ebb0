/*
 * Wires a DoctorServerActivity to its layout. The constructor looks up each required view by
 * resource id, casts it to the declared widget type and stores it in the activity's field. It also
 * attaches debounced click listeners that all forward to the single target.onViewClicked(View).
 * The binding keeps its own references to the clicked views so that unbind() can later detach the
 * listeners and clear every field on the activity. Lookups happen in the constructor, so it must
 * run after the activity's content view is set, and unbind() succeeds only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind() when
 * its views go away.
 */
public class DoctorServerActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind(); a null value is how unbind() detects that it has
     * already run.
     */
    private DoctorServerActivity target;
    /**
     * Each of these holds a view that got a click listener, including views the activity has no
     * field for, so unbind() can remove listeners without going through the target.
     */
    private View ivBackView;
    private View tvFreeStartTimeView;
    private View tvFreeEndTimeView;
    private View stSaveServerView;
    private View cbAgreeView;
    private View ivQuestion2View;
    private View ivQuestion1View;
    private View vgTitleTextView;
    private View vgTitleVideoView;
    private View vgTitleCovView;
    private View vgTitlePrescriptionView;
    private View tvAgreementView;

    /**
     * Uses the window's decor view as the search root, so the lookups cover the whole window
     * content; calling this before the content view exists makes the first required lookup fail.
     */
    public DoctorServerActivity_ViewBinding(DoctorServerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source parameter lets a caller bind against any view hierarchy. Every lookup below is
     * required, so a missing id throws IllegalStateException naming the field or method in its
     * message, and a view of the wrong class fails in castView the same way.
     */
    public DoctorServerActivity_ViewBinding(final DoctorServerActivity target, View source) {
        this.target = target;

        View view;
        // Views that are both fields and click targets are fetched untyped first and then cast, so
        // the same View reference can also be kept in the binding for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a repeated click that arrives before its re-enable post
        // runs on the main thread, so a fast double tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Field-only views are fetched and cast in one step and get no listener from this class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.etInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'etInputText'", EditText.class);
        target.rlPriceText = Utils.findRequiredViewAsType(source, R.id.rl_price_text, "field 'rlPriceText'", RelativeLayout.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.etVideoInput = Utils.findRequiredViewAsType(source, R.id.et_video_input, "field 'etVideoInput'", EditText.class);
        target.rlPriceVideo = Utils.findRequiredViewAsType(source, R.id.rl_price_video, "field 'rlPriceVideo'", RelativeLayout.class);
        target.stText = Utils.findRequiredViewAsType(source, R.id.st_text, "field 'stText'", SuperTextView.class);
        target.stVideo = Utils.findRequiredViewAsType(source, R.id.st_video, "field 'stVideo'", SuperTextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.stDoctorServer = Utils.findRequiredViewAsType(source, R.id.st_doctor_server, "field 'stDoctorServer'", StateLayout.class);
        target.stPrescription = Utils.findRequiredViewAsType(source, R.id.st_prescription, "field 'stPrescription'", SuperTextView.class);
        target.tvPrescription = Utils.findRequiredViewAsType(source, R.id.tv_prescription, "field 'tvPrescription'", TextView.class);
        target.etPrescriptionInput = Utils.findRequiredViewAsType(source, R.id.et_prescription_input, "field 'etPrescriptionInput'", EditText.class);
        target.rlPricePrescription = Utils.findRequiredViewAsType(source, R.id.rl_price_prescription, "field 'rlPricePrescription'", RelativeLayout.class);
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.llPrescription = Utils.findRequiredViewAsType(source, R.id.ll_prescription, "field 'llPrescription'", LinearLayout.class);
        target.stCovInquiry = Utils.findRequiredViewAsType(source, R.id.st_cov_inquiry, "field 'stCovInquiry'", SuperTextView.class);
        target.tvCovInquiry = Utils.findRequiredViewAsType(source, R.id.tv_cov_inquiry, "field 'tvCovInquiry'", TextView.class);
        target.etCovInquiryInput = Utils.findRequiredViewAsType(source, R.id.et_cov_inquiry_input, "field 'etCovInquiryInput'", EditText.class);
        target.rlPriceCovInquiry = Utils.findRequiredViewAsType(source, R.id.rl_price_cov_inquiry, "field 'rlPriceCovInquiry'", RelativeLayout.class);
        target.llCovInquiry = Utils.findRequiredViewAsType(source, R.id.ll_cov_inquiry, "field 'llCovInquiry'", LinearLayout.class);
        target.stFreeClinic = Utils.findRequiredViewAsType(source, R.id.st_free_clinic, "field 'stFreeClinic'", SuperTextView.class);
        target.stPrescriptionOnline = Utils.findRequiredViewAsType(source, R.id.st_prescription_online, "field 'stPrescriptionOnline'", SuperTextView.class);
        target.etFreeTime = Utils.findRequiredViewAsType(source, R.id.et_free_time, "field 'etFreeTime'", EditText.class);
        target.rlFreePriceText = Utils.findRequiredViewAsType(source, R.id.rl_free_price_text, "field 'rlFreePriceText'", RelativeLayout.class);
        // The start and end time labels share onViewClicked with every other clickable view, so
        // the activity must branch on v.getId() to tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_free_start_time, "field 'tvFreeStartTime' and method 'onViewClicked'");
        target.tvFreeStartTime = Utils.castView(view, R.id.tv_free_start_time, "field 'tvFreeStartTime'", TextView.class);
        tvFreeStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_free_end_time, "field 'tvFreeEndTime' and method 'onViewClicked'");
        target.tvFreeEndTime = Utils.castView(view, R.id.tv_free_end_time, "field 'tvFreeEndTime'", TextView.class);
        tvFreeEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vgFreeTime = Utils.findRequiredViewAsType(source, R.id.vg_free_time, "field 'vgFreeTime'", LinearLayout.class);
        // The field name does not follow the id here: vgFreeSettingPrice is bound to
        // rl_free_setting_price_text and tvFreeSettingPriceTv to tv_free_setting_text, so search
        // by id when changing the layout.
        target.vgFreeSettingPrice = Utils.findRequiredViewAsType(source, R.id.rl_free_setting_price_text, "field 'vgFreeSettingPrice'", RelativeLayout.class);
        target.tvFreeSettingPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_free_setting_text, "field 'tvFreeSettingPriceTv'", TextView.class);
        // Typed only as ViewGroup, so any layout container carrying this id satisfies the cast;
        // the same holds for vgPrescription and vgTitle below.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
        target.vgItems = Utils.findRequiredViewAsType(source, R.id.vg_items, "field 'vgItems'", RelativeLayout.class);
        target.tvTextStatus = Utils.findRequiredViewAsType(source, R.id.tv_text_status, "field 'tvTextStatus'", TextView.class);
        target.tvVideoStatus = Utils.findRequiredViewAsType(source, R.id.tv_video_status, "field 'tvVideoStatus'", TextView.class);
        target.tvCovStatus = Utils.findRequiredViewAsType(source, R.id.tv_cov_status, "field 'tvCovStatus'", TextView.class);
        target.tvPrescriptionStatus = Utils.findRequiredViewAsType(source, R.id.tv_prescription_status, "field 'tvPrescriptionStatus'", TextView.class);
        target.vgPrescription = Utils.findRequiredViewAsType(source, R.id.vg_prescription, "field 'vgPrescription'", ViewGroup.class);
        target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
        // Cast as Button, so the layout element with this id must be a Button or a subclass of it.
        view = Utils.findRequiredView(source, R.id.st_save_server, "field 'stSaveServer' and method 'onViewClicked'");
        target.stSaveServer = Utils.castView(view, R.id.st_save_server, "field 'stSaveServer'", Button.class);
        stSaveServerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // On a CheckBox the framework toggles the checked state before calling the click listener,
        // so onViewClicked sees the new value of isChecked().
        view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cbAgree' and method 'onViewClicked'");
        target.cbAgree = Utils.castView(view, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        cbAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three fields keep underscore names on the activity side; the descriptor strings
        // match them so error messages point at the real field.
        target.st_prescription_authority = Utils.findRequiredViewAsType(source, R.id.st_prescription_authority, "field 'st_prescription_authority'", SuperTextView.class);
        target.tv_text_hint = Utils.findRequiredViewAsType(source, R.id.tv_text_hint, "field 'tv_text_hint'", TextView.class);
        target.tv_video_hint = Utils.findRequiredViewAsType(source, R.id.tv_video_hint, "field 'tv_video_hint'", TextView.class);
        // From here on, views only receive a listener; the activity has no field for them, and the
        // binding's own reference is the only one kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_question2, "method 'onViewClicked'");
        ivQuestion2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_question1, "method 'onViewClicked'");
        ivQuestion1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vg_title_text, "method 'onViewClicked'");
        vgTitleTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vg_title_video, "method 'onViewClicked'");
        vgTitleVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vg_title_cov, "method 'onViewClicked'");
        vgTitleCovView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vg_title_prescription, "method 'onViewClicked'");
        vgTitlePrescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last of twelve listener registrations, and each one is matched by a
        // setOnClickListener(null) in unbind().
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the rest of the method can
        // still reach the activity.
        DoctorServerActivity target = this.target;
        // A second call finds the field already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every view field lets the view hierarchy be collected even if the activity
        // object lives on; activity code that reads these fields after unbind() gets null.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvText = null;
        target.etInputText = null;
        target.rlPriceText = null;
        target.tvVideo = null;
        target.etVideoInput = null;
        target.rlPriceVideo = null;
        target.stText = null;
        target.stVideo = null;
        target.ivEdit = null;
        target.stDoctorServer = null;
        target.stPrescription = null;
        target.tvPrescription = null;
        target.etPrescriptionInput = null;
        target.rlPricePrescription = null;
        target.llPhoto = null;
        target.llVideo = null;
        target.llPrescription = null;
        target.stCovInquiry = null;
        target.tvCovInquiry = null;
        target.etCovInquiryInput = null;
        target.rlPriceCovInquiry = null;
        target.llCovInquiry = null;
        target.stFreeClinic = null;
        target.stPrescriptionOnline = null;
        target.etFreeTime = null;
        target.rlFreePriceText = null;
        target.tvFreeStartTime = null;
        target.tvFreeEndTime = null;
        target.vgFreeTime = null;
        target.vgFreeSettingPrice = null;
        target.tvFreeSettingPriceTv = null;
        target.rootView = null;
        target.vgItems = null;
        target.tvTextStatus = null;
        target.tvVideoStatus = null;
        target.tvCovStatus = null;
        target.tvPrescriptionStatus = null;
        target.vgPrescription = null;
        target.vgTitle = null;
        target.stSaveServer = null;
        target.cbAgree = null;
        target.st_prescription_authority = null;
        target.tv_text_hint = null;
        target.tv_video_hint = null;

        // Listeners are removed because each anonymous listener captures the activity, so a view
        // that outlives the binding would otherwise keep the activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvFreeStartTimeView.setOnClickListener(null);
        tvFreeStartTimeView = null;
        tvFreeEndTimeView.setOnClickListener(null);
        tvFreeEndTimeView = null;
        stSaveServerView.setOnClickListener(null);
        stSaveServerView = null;
        cbAgreeView.setOnClickListener(null);
        cbAgreeView = null;
        ivQuestion2View.setOnClickListener(null);
        ivQuestion2View = null;
        ivQuestion1View.setOnClickListener(null);
        ivQuestion1View = null;
        vgTitleTextView.setOnClickListener(null);
        vgTitleTextView = null;
        vgTitleVideoView.setOnClickListener(null);
        vgTitleVideoView = null;
        vgTitleCovView.setOnClickListener(null);
        vgTitleCovView = null;
        vgTitlePrescriptionView.setOnClickListener(null);
        vgTitlePrescriptionView = null;
        // After this the binding holds no references and a further unbind() throws; binding a
        // fresh hierarchy needs a new instance from one of the constructors.
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
    }
}
