package com.evnonor.internet_hospital_doctor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The Flutter channel of the started application answers Encrypt / Decrypt through AESUtil. */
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
}
