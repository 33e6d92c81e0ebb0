/*
 * Lets the user enter a proxy address and port, stores both as strings in shared preferences under
 * key_address and key_port, and then closes the screen; the back icon closes it without saving.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;

public class ProxyActivity extends AppCompatActivity {

    /**
     * Preference keys for the saved values; they are public, so any class can read the same
     * entries by these keys.
     */
    public static final String key_address = "proxy_address";
    public static final String key_port = "proxy_port";

    @BindView(R.id.activity_proxy_address)
    EditText addressEdit;
    @BindView(R.id.activity_proxy_porn)
    EditText addressPorn;
    @BindView(R.id.activity_proxy_confirm)
    Button confirmBtn;
    @BindView(R.id.iv_back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy);
        // Must follow setContentView, because binding looks up the annotated ids in the content
        // that call just set.
        ButterKnife.bind(this);

        confirmBtn.setOnClickListener((v)->{
            save();
        });
        back.setOnClickListener((v)->{
            finish();
        });
    }

    private void save(){
        // Both fields must contain at least one non-whitespace character; otherwise a toast asks
        // for both and nothing is saved. The port is not checked to be numeric.
        if (addressEdit.getText().toString().trim().length() < 1 || addressPorn.getText().toString().trim().length() < 1){
            ToastUtil.showToast(this, "地址和端口不能为空");
            return;
        }
        SharedPreUtil.putString(this , key_address, addressEdit.getText().toString());
        SharedPreUtil.putString(this , key_port, addressPorn.getText().toString());
        finish();
    }
}
