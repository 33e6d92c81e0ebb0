package com.evnonor.internet_hospital_doctor.common.global;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.evnonor.framework.FrameworkConfig;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.event.RefreshHourListH5;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogHourSearchDateTimePicker;
import com.evnonor.internet_hospital_doctor.doctor.view.AddSchedulingActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.mblog.L;

public class DoctorSchedulingActivity extends X5WebViewActivity {
    private IRepoModel mModel;

    /**
     * The date fields are read when the runnable runs, not when it is posted. It skips the
     * empty-field checks in checkSearchStatus, so empty fields reach the page as start=&end=.
     */
    private Runnable delayedRunnable = () ->
            requestSearch(tvStartDate.getText().toString().trim(), tvEndDate.getText().toString().trim());


    public static void launcher(Context context) {
        context.startActivity(new Intent(context, DoctorSchedulingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel = new MVPModel();
        // Lets the web view open file URLs as well as network pages.
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (hookUrl(url)) {
                    return true;
                }
                L.e(url);
                webView.loadUrl(url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (hookUrl(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }
        });
        requestH5();

        tvHeadRightText.setText("新增");
        tvHeadRightText.setVisibility(View.VISIBLE);
        tvTitle.setText("排班");
        // Opens AddSchedulingActivity with today's date formatted by DateFormatUtils and the flag
        // true. The week link from the page passes false instead.
        tvHeadRightText.setOnClickListener(v -> {
            // Taps that CheckDoubleClick reports as a fast double click are ignored, so two picker
            // dialogs or two screens are not opened at once.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            AddSchedulingActivity.launcher(this, DateFormatUtils.getStringDate(new Date()), true);
        });
        tvStartDate.setOnClickListener(v -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            DialogHourSearchDateTimePicker picker = new DialogHourSearchDateTimePicker();
            String endDate = tvEndDate.getText().toString().trim();
            // With no end date the picker just starts at now, with no range. Otherwise the range
            // runs from 1 January 2000 to the end date, and the end date is preselected.
            if (TextUtils.isEmpty(endDate)) {
                picker.setDateTime(new Date());
            } else {
                Calendar minDate = Calendar.getInstance();
                // Calendar months start at 0, so (2000, 0, 1) is 1 January. The time of day is
                // kept from getInstance.
                minDate.set(2000, 0, 1);
                Calendar maxDate = Calendar.getInstance();
                // The field is split on '-' into year, month and day, and the month is reduced by
                // 1 for Calendar. If the split does not give three parts, maxDate stays at today.
                // A part that is not numeric makes Integer.valueOf throw.
                String[] item = endDate.split("-");
                if (item.length == 3) {
                    maxDate.set(Integer.valueOf(item[0]), Integer.valueOf(item[1]) - 1, Integer.valueOf(item[2]));
                }
                picker.setDateTime(maxDate.getTime());
                picker.setRangeDate(minDate, maxDate);
            }
            picker.setCyclic(false);
            // The confirmed dateTime text becomes the field value that is later split here and
            // sent to the page.
            picker.setOnConfirmListener((dateTime, date, time) -> tvStartDate.setText(dateTime));
            picker.show(getSupportFragmentManager(), "start_date");
        });
        tvEndDate.setOnClickListener(v -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            DialogHourSearchDateTimePicker picker = new DialogHourSearchDateTimePicker();
            String startDate = tvStartDate.getText().toString().trim();
            // This mirrors the start picker: the range runs from the start date to 31 December
            // 2098, and the start date is preselected.
            if (TextUtils.isEmpty(startDate)) {
                picker.setDateTime(new Date());
            } else {
                Calendar minDate = Calendar.getInstance();
                String[] item = startDate.split("-");
                if (item.length == 3) {
                    minDate.set(Integer.valueOf(item[0]), Integer.valueOf(item[1]) - 1, Integer.valueOf(item[2]));
                }
                Calendar maxDate = Calendar.getInstance();
                // 12 - 1 is December, because Calendar months start at 0.
                maxDate.set(2098, 12 - 1, 31);
                picker.setRangeDate(minDate, maxDate);
                picker.setDateTime(minDate.getTime());
            }
            picker.setCyclic(false);
            picker.setOnConfirmListener((dateTime, date, time) -> tvEndDate.setText(dateTime));
            picker.show(getSupportFragmentManager(), "start_end");
        });
        stSearch.setOnClickListener(v -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            checkSearchStatus();
        });
    }

    /**
     * Both dates must be set. The start date is checked first, and the first missing one shows a
     * toast and stops the search.
     */
    private void checkSearchStatus() {
        String startDate = tvStartDate.getText().toString().trim();
        String endDate = tvEndDate.getText().toString().trim();
        if (TextUtils.isEmpty(startDate)) {
            ToastUtil.showToast(this, "请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            ToastUtil.showToast(this, "请选择结束时间");
            return;
        }
        requestSearch(startDate, endDate);
    }

    /**
     * Does a full page load. Later searches update the loaded page through JavaScript instead.
     */
    private void requestH5() {
        L.e("刷新h5");
        loadUrl(H5BaseConfig.ARRANGEMENTS_PAGE_URL);
    }

    /**
     * The values go into a single-quoted script literal unchanged. For example, start A and end B
     * give javascript:appPageUpdate({query:'start=A&end=B'}).
     */
    private void requestSearch(String start, String end) {
        String script = String.format("javascript:appPageUpdate({query:'start=%s&end=%s'})", start, end);
        webView.loadUrl(script);
    }

    /**
     * The scheme and parameter name the page uses to ask for a new schedule for a given week.
     */
    private static final String KEY_SCHEME = "edoctorarrange";
    private static final String KEY_ARGS = "weekFirstDay";
    private static final int KEY_DATE_DIVIDE = 3;

    private boolean hookUrl(String url) {
        if (url.startsWith(KEY_SCHEME + "://")) {
            Uri uri = Uri.parse(url);
            if (KEY_SCHEME.equals(uri.getScheme())) {
                Set<String> params = uri.getQueryParameterNames();
                if (params.iterator().hasNext()) {
                    String name = params.iterator().next();
                    String weekFirstDay = uri.getQueryParameter(name);
                    if (KEY_ARGS.equals(name)) {
                        AddSchedulingActivity.launcher(this, weekFirstDay, false);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Each event posts the runnable again, and postDelayed does not merge repeats. Two events
     * close together therefore run two searches, each 500 ms after its own event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHourListH5(RefreshHourListH5 event) {
        FrameworkConfig.getConfig().getHandler().postDelayed(delayedRunnable, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delayedRunnable != null) {
            // removeCallbacks drops every pending post of this runnable. A refresh scheduled just
            // before the screen closes then does not run script in a destroyed web view.
            FrameworkConfig.getConfig().getHandler().removeCallbacks(delayedRunnable);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
