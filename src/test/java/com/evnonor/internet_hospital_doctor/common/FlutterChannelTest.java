package com.evnonor.internet_hospital_doctor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import testsupport.AppTestSupport;

/** The Flutter channel of the started application answers Encrypt / Decrypt through AESUtil; its Flutter pages open. */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelTest {

    private static Object call(BinaryMessenger messenger, String method, String value) {
        AtomicReference<Object> answer = new AtomicReference<>();
        boolean handled = messenger.dispatch(SophixStubApplication.CHANNEL,
                new MethodCall(method, Collections.singletonMap("value", value)), answer::set);
        assertTrue(handled);
        return answer.get();
    }

    @Test
    public void encryptThenDecryptGivesTheValueBack() {
        SophixStubApplication app = (SophixStubApplication) RuntimeEnvironment.getApplication();
        // As FlutterBoost's engine callback does in initFlutterEngine.
        FlutterEngine engine = new FlutterEngine();
        new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), SophixStubApplication.CHANNEL)
                .setMethodCallHandler(app);
        BinaryMessenger messenger = engine.getDartExecutor().getBinaryMessenger();

        String plain = "13800138000 张医生";
        Object cipher = call(messenger, "Encrypt", plain);
        assertNotEquals(plain, cipher);
        assertEquals(plain, call(messenger, "Decrypt", (String) cipher));
    }

    /** The Flutter page that reports a bound phone awaits the answer of its call. */
    @Test
    public void bindingPhoneSuccessIsAnswered() {
        SophixStubApplication app = (SophixStubApplication) RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine();
        new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), SophixStubApplication.CHANNEL)
                .setMethodCallHandler(app);
        boolean[] answered = {false};
        assertTrue(engine.getDartExecutor().getBinaryMessenger().dispatch(SophixStubApplication.CHANNEL,
                new MethodCall("bindingPhoneSuccess", null), result -> answered[0] = true));
        assertTrue(answered[0]);
    }

    /** A Flutter page opens over the running app's screen, also when an earlier app of this JVM set FlutterBoost up. */
    @Test
    public void aFlutterPageOpensOverTheCurrentScreen() {
        FlutterBoost.instance().setup(new Application(), null, null); // as the app of an earlier test did
        SophixStubApplication app = (SophixStubApplication) RuntimeEnvironment.getApplication();
        SharedPreUtil.putBoolean(app, "isFirstTimeEnterTag", false);
        app.initAfterConsent(); // as agreeing to the privacy terms does
        AppTestSupport.Host screen = Robolectric.buildActivity(AppTestSupport.Host.class).setup().get();
        FlutterJumpUtil.nativeJumpToFlutter(FlutterJumpUtil.MY_ORDER, null);
        assertEquals(FlutterBoostActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
