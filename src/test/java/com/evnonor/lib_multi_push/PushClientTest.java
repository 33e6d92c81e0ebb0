/*
 * Starts PushClient on a plain Application, binds an alias, then simulates notification taps
 * through VendorPushService with JSON payloads. While push is started, a tap returns true, copies
 * the payload's fields into NotificationJumpManager and starts WelcomeActivity as a new task.
 * After stopPush and unbindAccount, a tap returns false and leaves the stored params unchanged.
 */
package com.evnonor.lib_multi_push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evnonor.internet_hospital_doctor.common.NotificationJumpManager;
import com.evnonor.lib_multi_push.vendor.VendorPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** A tapped push leaves its payload with NotificationJumpManager and opens the launcher screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushClientTest {

    @Test
    public void tappedPushReachesTheLauncherScreenWithItsParams() {
        Application app = RuntimeEnvironment.getApplication();
        PushClient.get().startPush(app);
        // The alias bound through the proxy client is what the vendor service then reports.
        PushClient.get().getProxyClient().bindAccount("uid-7");
        assertNotNull(PushClient.get().getToken());
        assertEquals("uid-7", VendorPushService.get().getAlias());

        assertTrue(VendorPushService.get().clickNotification(app,
                "{\"jump_type\":3,\"order_id\":\"42\"}"));
        Map<String, Object> params = NotificationJumpManager.get().getJumpInfoParams();
        assertEquals("42", params.get("order_id"));
        // The JSON number jump_type comes back as the Integer 3, while order_id keeps the String
        // "42".
        assertEquals(3, params.get("jump_type"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.evnonor.internet_hospital_doctor.WelcomeActivity",
                started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the Application context,
        // not from an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // After stopPush (logout) a tapped push no longer reaches the app.
        PushClient.get().stopPush(app);
        PushClient.get().getProxyClient().unbindAccount("uid-7");
        assertFalse(VendorPushService.get().clickNotification(app, "{\"order_id\":\"43\"}"));
        // The params still hold order_id 42: the refused tap carrying 43 did not overwrite them.
        assertEquals("42", NotificationJumpManager.get().getJumpInfoParams().get("order_id"));
    }
}
