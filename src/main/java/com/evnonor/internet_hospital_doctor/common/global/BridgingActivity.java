/*
 * Sends a launch, such as one from a notification, to the main screen for the role stored in
 * UserManager, copies selected extras across, then closes itself. A doctor goes to QYMainActivity
 * and a pharmacist to PharmacistMainActivity. Any other user type goes to WelcomeActivity with no
 * extras.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.avchatkit.constant.AVChatExtras;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.WelcomeActivity;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistMainActivity;

import java.util.ArrayList;

public class BridgingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty layout only covers the moment before finish() at the end closes this screen.
        setContentView(R.layout.activity_empty);
        int userType = UserManager.get().getUserType();
        String account = getIntent().getStringExtra(AVChatExtras.EXTRA_ACCOUNT);
        // This is null when the launch carried no notify content, and it is forwarded only when
        // that extra is present.
        ArrayList content = (ArrayList) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        switch (userType) {
            case Constants.KEY_USER_TYPE_DOCTOR:
                Intent intent = new Intent(this, QYMainActivity.class);
                intent.putExtra(AVChatExtras.EXTRA_ACCOUNT, account);
                // Flag extras are forwarded only as markers: the value is replaced by an empty
                // string, so the target has to test hasExtra rather than read the value.
                if (getIntent().hasExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION)) {
                    intent.putExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION, "");
                }
                if (getIntent().hasExtra("INTENT_ACTION_AVCHAT")) {
                    intent.putExtra("INTENT_ACTION_AVCHAT", "");
                }
                if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", content);
                }
                startActivity(intent);
                break;
            // This branch mirrors the doctor branch but targets the pharmacist main screen.
            case Constants.KEY_USER_TYPE_PHARMACIST:
                Intent intentPHA = new Intent(this, PharmacistMainActivity.class);
                intentPHA.putExtra(AVChatExtras.EXTRA_ACCOUNT, account);
                if (getIntent().hasExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION)) {
                    intentPHA.putExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION, "");
                }
                if (getIntent().hasExtra("INTENT_ACTION_AVCHAT")) {
                    intentPHA.putExtra("INTENT_ACTION_AVCHAT", "");
                }
                if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    intentPHA.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", content);
                }
                startActivity(intentPHA);
                break;
            // This covers the -1 that HttpLogoutObserver stores on forced logout, so a logged-out
            // launch lands on the welcome screen and every extra is dropped.
            default:
                startActivity(new Intent(this, WelcomeActivity.class));
        }
        // finish() runs after every branch, so this bridging screen never stays in the back stack.
        finish();
    }
}
