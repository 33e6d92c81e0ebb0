package com.netease.nim.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.SophixStubApplication;
import com.evnonor.internet_hospital_doctor.doctor.view.QRCodeActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionDetailActivity;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.business.session.request.ResImPatientInfo;
import com.netease.nim.uikit.common.eventbus.CommonEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import backend.BackendServer;
import testsupport.AppTestSupport;

/** The events of the Flutter pages and the session's actions open their screens (SessionHelper.ActionRouter). */
@RunWith(RobolectricTestRunner.class)
public class ActionRouterTest {
    private BackendServer server;
    private FlutterBoostDelegate flutter;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetApp();
        SophixStubApplication app = (SophixStubApplication) RuntimeEnvironment.getApplication();
        SharedPreUtil.putBoolean(app, "isFirstTimeEnterTag", false);
        app.initVoid();
        server = ImTestSupport.startBackendAndIm();
        ImTestSupport.loginIm();
        Field delegate = FlutterBoost.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        flutter = (FlutterBoostDelegate) delegate.get(FlutterBoost.instance());
    }

    @After
    public void tearDown() throws Exception {
        IMLoginManager.get().logOut();
        server.shutdown();
    }

    private void route(String page, Map<String, Object> arguments) {
        flutter.pushNativeRoute(new FlutterBoostRouteOptions.Builder().pageName(page).arguments(arguments).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity front, Class<?> expected) {
        Intent intent = shadowOf(front).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void flutterPagesAndSessionActionsOpenTheirScreens() {
        Activity flutterPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        route("qrcode", Collections.emptyMap());
        next(flutterPage, QRCodeActivity.class);

        // "pushIM" opens the team session of the group
        route("pushIM", Collections.singletonMap("groupId", "g1"));
        Intent session = next(flutterPage, TeamMessageActivity.class);
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, session).setup().get();
        assertEquals("g1", chat.getIntent().getStringExtra(TeamMessageActivity.EXTRA_ACCOUNT));

        // an order in inquiry with the prescription service on: the action opens the prescription with the patient
        chat.getSharedPreferences("preference", Context.MODE_PRIVATE).edit().putInt("orderId", 42).commit();
        ResImPatientInfo.DataBean patient = new ResImPatientInfo.DataBean();
        patient.setOrder_id(42);
        DoctorBusinessManager.getInstance().setPatientInfo(patient);
        DoctorBusinessManager.getInstance().setOrderStatus(3);
        DoctorBusinessManager.getInstance().setPrescriptionOn(true);
        ViewGroup actions = chat.findViewById(com.netease.nim.uikit.R.id.nim_stub_actions);
        for (int i = 0; i < actions.getChildCount(); i++) {
            View action = actions.getChildAt(i);
            if ("开处方".contentEquals(((TextView) action).getText())) {
                action.performClick();
            }
        }
        Intent prescription = next(chat, PrescriptionActivity.class);
        assertEquals(42, ((ResImPatientInfo.DataBean) prescription.getSerializableExtra("ORDER_ID")).getOrder_id());

        // a prescription card of the chat opens that prescription
        EventBus.getDefault().post(new CommonEvent(CommonEvent.PRESCRIPTION_DETAIL, "p7"));
        Intent detail = next(chat, PrescriptionDetailActivity.class);
        assertEquals(PrescriptionDetailActivity.KEY_DOCTOR, detail.getIntExtra(PrescriptionDetailActivity.ENTRY_TYPE, 0));
    }
}
