package com.evnonor.internet_hospital_doctor.doctor.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

/**
 * Workbench tab shown before login. It only shows what the workbench offers; every entry opens the
 * host's privacy dialog, whose consent leads on to login and registration.
 */
public class StudioNoLoginFragment extends Fragment implements View.OnClickListener {

    /** Entries of the workbench; each one asks for consent first. */
    private static final int[] ENTRIES = {R.id.vg_login_prompt, R.id.card1_rl, R.id.card2_rl, R.id.card3_rl,
            R.id.vg_online_reception, R.id.vg_share_knowledge, R.id.vg_share_health};

    public static StudioNoLoginFragment newInstance() {
        return new StudioNoLoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_studio_no_login, container, false);
        for (int id : ENTRIES) {
            root.findViewById(id).setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // Only NoLoginMainActivity hosts this tab.
        if (getActivity() instanceof NoLoginMainActivity) {
            ((NoLoginMainActivity) getActivity()).showPrivacyDialog();
        }
    }
}
