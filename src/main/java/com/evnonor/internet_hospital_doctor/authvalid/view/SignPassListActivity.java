package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

/**
 * The CA sign password once it is set: change it (old password first), reset a forgotten one by SMS
 * code, or collect the handwritten signature again.
 */
public class SignPassListActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_pass_list);
        ((TextView) findViewById(R.id.tv_title)).setText("签名密码");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_modify_sign_pwd).setOnClickListener(this);
        findViewById(R.id.tv_forget_sign_pwd).setOnClickListener(this);
        findViewById(R.id.tv_reset_sign).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_modify_sign_pwd:
                intent = new Intent(this, ModifySignPassActivity.class);
                intent.putExtra(ModifySignPassActivity.EXTRA_TYPE, ModifySignPassActivity.TYPE_MODIFY_PASSWORD);
                break;
            case R.id.tv_forget_sign_pwd:
                intent = new Intent(this, ForgetSignPasswordActivity.class);
                break;
            default:
                // The password is already set, so only the signature is collected again.
                intent = new Intent(this, SetSignWebViewActivity.class);
                intent.putExtra(SetSignWebViewActivity.EXTRA_IS_SET_PASSWORD, true);
                break;
        }
        startActivity(intent);
    }
}
