/*
 * Plain screen that only inflates the certificate-detail layout; launcher starts it from the given
 * Context with no extras or flags.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evnonor.internet_hospital_doctor.R;

public class CertificatesDetailActivity extends AppCompatActivity {

	public static void launcher(Context context){
		Intent intent = new Intent(context, CertificatesDetailActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certificates_detail);
	}
}
