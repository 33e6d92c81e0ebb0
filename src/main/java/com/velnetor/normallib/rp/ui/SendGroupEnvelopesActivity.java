package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;

/**
 * The group red-packet send screen of the host app, told by {@link PayTypeActivity} that its order
 * was paid; it then closes and hands the packet back as the single send screen does.
 */
public abstract class SendGroupEnvelopesActivity extends BaseActivity {

    public void onPaySuccess(String envelopeId) {
        Intent intent = new Intent();
        intent.putExtra("envelopesID", envelopeId);
        intent.putExtra("envelopeType", 1);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
