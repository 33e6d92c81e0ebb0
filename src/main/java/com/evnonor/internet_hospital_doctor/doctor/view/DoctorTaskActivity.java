/*
 * Shows a static task screen whose title is set in code and whose back arrow finishes the
 * activity; nothing is loaded and no state is kept.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evnonor.internet_hospital_doctor.R;

public class DoctorTaskActivity extends AppCompatActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, DoctorTaskActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_task);
        // The back arrow only closes this screen and returns no result to the caller.
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("我的任务");
    }
}
