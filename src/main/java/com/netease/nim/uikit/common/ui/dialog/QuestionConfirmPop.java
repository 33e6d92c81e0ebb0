/*
 * Shows a bottom popup asking whether a follow-up result is normal and broadcasts the answer as a
 * CommonEvent. The constructor inflates the layout, wraps it in a PopupWindowHelper and wires the
 * listeners, so show() can be called straight away. Three paths post an answer: two buttons post 1
 * (normal) or 2 (not normal) at once, and the commit button posts whatever the radio group last
 * selected. Each posting path then dismisses the popup, and the close button dismisses it without
 * posting.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.util.PopupWindowHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuestionConfirmPop {
    private PopupWindowHelper helper;
    private View parentView;
    private FragmentActivity activity;
    /**
     * Starts true, so pressing commit without touching the radio group posts status 1.
     */
    private boolean isNormal = true;

    public QuestionConfirmPop(FragmentActivity activity, View parentView) {
        this.parentView = parentView;
        this.activity = activity;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.message_questionnaire_comfirm_item, null);
        helper = new PopupWindowHelper(inflate);
        helper.initPopupWindow(1);
        initView(inflate);
    }

    private void initView(View view) {
        LinearLayout noMedicalLayout = view.findViewById(R.id.ll_no_medical); //未填处方layout
        LinearLayout hasMedicalLayout = view.findViewById(R.id.ll_has_medical);// 填写处方layout
        TextView normalView = view.findViewById(R.id.normal);// 复查正常
        TextView notNormalView = view.findViewById(R.id.not_normal);//复查不正常
        normalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts 1 regardless of the radio selection and leaves isNormal unchanged.
                sendEventBus(1);
                close();
            }
        });
        notNormalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEventBus(2);
                close();
            }
        });
        RelativeLayout closeView = view.findViewById(R.id.rl_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        //单选按钮组
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);

        //为单选按钮添加选中事件监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
                //选中“正常”
                if (radioId == R.id.radio_button_normal) {
                    isNormal = true;
                //选中“不正常”
                } else if (radioId == R.id.radio_button_not_normal) {
                    // Any other radio id leaves isNormal at its previous value.
                    isNormal = false;
                }
            }
        });

        TextView commitView = view.findViewById(R.id.tv_commit);
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the radio choice to the same codes the direct buttons use: true gives 1 and
                // false gives 2.
                sendEventBus(isNormal ? 1 : 2);
                close();
            }
        });
    }


    /**
     * Builds the payload for USE_MEDICAL_NORMAL_OR_NOT: status is 1 or 2, and id is the order id
     * read from the DoctorBusinessManager singleton at the moment of posting. manage is the
     * activity's support FragmentManager, passed inside the map rather than through
     * CommonEvent.manager, so receivers must read it from extend.
     */
    private void sendEventBus(int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("id", DoctorBusinessManager.getInstance().getmOrderId());
        map.put("manage", activity.getSupportFragmentManager());
        EventBus.getDefault().post(new CommonEvent(CommonEvent.USE_MEDICAL_NORMAL_OR_NOT, map));
    }

    /**
     * Shows the popup from the bottom, anchored to the parentView given to the constructor.
     */
    public void show() {
        helper.showFromBottom(parentView);
    }

    public void close() {
        helper.dismiss();
    }
}
