/*
 * Checks red-packet custom messages in a P2P chat. A type 5 message, the packet, and a type 6
 * message, its opening, are received from the patient and rendered by the app's view holders.
 * Tapping the packet starts RpDetailActivity with the packet id, and that screen loads its detail
 * from the backend. setUp resets the app before starting the backend, points the red-packet SDK at
 * the local server, sets doctor id 1001 and logs the doctor in to IM. The second test checks the
 * opened-packet description when sender and opener share a name.
 */
package com.netease.nim.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.doctor.session.extension.CustomAttachParser;
import com.netease.nim.doctor.session.extension.RedPacketOpenedAttachment;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.velnetor.normallib.SdkConfig;
import com.velnetor.normallib.rp.ui.RpDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import backend.BackendServer;
import testsupport.AppTestSupport;

/** A red packet the patient sends in the chat shows through its view holder, and a tap opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RedPacketMessageTest {
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        AppTestSupport.resetApp();
        server = ImTestSupport.startBackendAndIm();
        // The red-packet SDK is pointed at the local server, so the detail screen's request
        // reaches it.
        SdkConfig.setBaseUrl(server.url());
        UserManager.get().setDoctorId("1001");
        ImTestSupport.loginIm();
    }

    @After
    public void tearDown() throws IOException {
        IMLoginManager.get().logOut();
        server.shutdown();
        AppTestSupport.leaveNothingBehind();
    }

    private static View row(RecyclerView list, int position) {
        // The list has no size in the test. A fixed 1080x1920 layout makes the layout manager
        // create the rows that findViewByPosition returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void receivedRedPacketShowsAndATapOpensItsDetail() throws Exception {
        // Under Robolectric startChat only records its intent; the chat screen is built from that
        // intent next.
        IMLoginManager.get().startChat(RuntimeEnvironment.getApplication(), ImTestSupport.PATIENT_IM, true);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        P2PMessageActivity screen = Robolectric.buildActivity(P2PMessageActivity.class, chat).setup().get();
        MsgService im = NIMClient.getService(MsgService.class);
        im.receiveMessage(ImTestSupport.PATIENT_IM, ImTestSupport.PATIENT_IM, SessionTypeEnum.P2P, "",
                "{\"type\":5,\"data\":{\"rpId\":\"rp9121\",\"content\":\"恭喜发财，大吉大利！\",\"title\":\"医生红包\"}}");
        im.receiveMessage(ImTestSupport.PATIENT_IM, ImTestSupport.PATIENT_IM, SessionTypeEnum.P2P, "",
                "{\"type\":6,\"data\":{\"sendPacketId\":\"ihd1001\",\"openPacketId\":\"ihp201\"}}");
        // Idling the main looper runs the list updates posted by the two receives before any row
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(com.netease.nim.uikit.R.id.nim_stub_message_list);
        View packet = row(list, 0);
        // A received packet shows its receive layout and hides the send layout.
        assertEquals(View.VISIBLE, packet.findViewById(R.id.bri_rev).getVisibility());
        assertEquals(View.GONE, packet.findViewById(R.id.bri_send).getVisibility());
        assertEquals("恭喜发财，大吉大利！", ((TextView) packet.findViewById(R.id.tv_bri_mess_rev)).getText().toString());
        assertEquals("领取红包", ((TextView) packet.findViewById(R.id.tv_bri_target_rev)).getText().toString());
        // Row 1 is the type 6 message. Only its fixed ending is asserted, since its start depends
        // on the names looked up.
        TextView opened = row(list, 1).findViewById(R.id.packet_message);
        assertTrue(opened.getText().toString().endsWith("领取了你的红包"));

        ((View) packet.findViewById(R.id.bri_rev).getParent().getParent()).performClick();
        // The click target is the container two levels above bri_rev. The resulting intent carries
        // the rpId from the type 5 JSON.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(RpDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("rp9121", detail.getStringExtra("rpId"));
        // fromKey must be 2, with -1 as the default if it is absent.
        assertEquals(2, detail.getIntExtra("fromKey", -1));

        RpDetailActivity shown = Robolectric.buildActivity(RpDetailActivity.class, detail).setup().get();
        ListView rows = (ListView) shown.findViewById(com.velnetor.normallib.R.id.listView);
        // The detail rows load from the server, so the test polls until the blessing text from the
        // packet appears.
        AppTestSupport.waitFor("the detail", () -> {
            TextView bless = (TextView) rows.findViewById(com.velnetor.normallib.R.id.tv_bless);
            return bless != null && "恭喜发财，大吉大利！".equals(bless.getText().toString());
        });
    }

    @Test
    public void aRedPacketOpenedByTheSendersNamesakeNamesBoth() {
        // Patient 203 gets the same name as patient 201 in the store, so sender and opener share a
        // name.
        server.store().find("patients", 203).put("name", "王芳"); // as 201
        RedPacketOpenedAttachment opened = (RedPacketOpenedAttachment) new CustomAttachParser()
                .parse("{\"type\":6,\"data\":{\"sendPacketId\":\"ihp201\",\"openPacketId\":\"ihp203\"}}");
        // Read from the patient's chat, the description must still name both people: the opener's
        // name, then the sender's.
        assertEquals("王芳领取了王芳的红包", opened.getDesc(SessionTypeEnum.P2P, ImTestSupport.PATIENT_IM));
    }
}
