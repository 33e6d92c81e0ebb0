/*
 * Hosts a MyOrderFragment under a search box and sends it the trimmed query after every edit and
 * again on the search action or Enter. The fragment is created before the listeners are attached,
 * so they always have a fragment to call. The tv_search_action button closes the screen.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;

public class OrderSearchActivity extends AppCompatActivity {
  private MyOrderFragment fragment;

  private ClearableEditText editText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_search);
    StatusBarUtil.setStatusColor(this, R.color.white);
    fragment = new MyOrderFragment();
    // The fragment goes into frame_layout as this screen's only result list.
    getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, fragment).commit();

    editText = findViewById(R.id.edit_search_order);
    findViewById(R.id.tv_search_action).setOnClickListener(v -> finish());

    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Every edit searches again. For example, " abc " is sent as "abc", and clearing the box
        // sends an empty string.
        fragment.search(editable.toString().trim());
      }
    });

    editText.setOnEditorActionListener((v, actionId, event) -> {
      // IME actions can arrive without a KeyEvent, so event is null-checked before its key code is
      // read.
      if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
        fragment.search(editText.getText().toString().trim());
      }
      // Returning false leaves the action unconsumed, so the system's default handling of the key
      // still runs.
      return false;
    });
  }
}
