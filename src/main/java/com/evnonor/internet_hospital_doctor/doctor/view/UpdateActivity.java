/*
 * Checks for an app update and downloads it: if upgrade info exists, it shows the version and lets
 * a tap on the download text start an APK download through `InstallUtils`. Download callbacks show
 * progress and then launch installation. The `isDownLoading` flag hides the back icon and blocks
 * the back key while a download runs. Registration with `EventBus` starts in `initView` and ends
 * in `onDestroy`.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.maning.updatelibrary.InstallUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadTask;
import com.evnonor.internet_hospital_doctor.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 
 * @desc 检查更新
 *
 */
public class UpdateActivity extends Activity {

	private TextView downLoadTv;
	/**
	 * Set true on tap before the download starts; cleared on completion, failure, cancel and
	 * install result. It gates both repeated taps and the back key.
	 */
	private boolean isDownLoading = false;
	private ImageView backIv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_update);
		
		initView();
	}
	
	private void initView() {
		TextView titleTv = findViewById(R.id.tv_title);
		backIv = findViewById(R.id.iv_back);
		
		downLoadTv = findViewById(R.id.down_load);

		// `EventBus` needs at least one `@Subscribe` method to register, which `getDownLoadInfo`
		// supplies; `onDestroy` undoes this registration.
		EventBus.getDefault().register(this);

		backIv.setOnClickListener(v -> {
			finish();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});
		
		titleTv.setText("检查更新");
		
		final UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
		// With no upgrade info, the download text gets no click listener and the version text is
		// left as laid out.
		if(upgradeInfo == null) {
			Log.e(getLocalClassName(), "null");
		}else {
			downLoadTv.setOnClickListener(v -> {
				if (!isDownLoading) {
					// The flag and UI change before `startDownLoad`, so a second tap during
					// startup cannot begin another download.
					backIv.setVisibility(View.GONE);
					downLoadTv.setBackground(null);
					downLoadTv.setText("正在下载中...");
					isDownLoading = true;
					startDownLoad(upgradeInfo.apkUrl);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			});
			
			TextView downInfoTv = findViewById(R.id.down_info);
			downInfoTv.setText("v" + upgradeInfo.versionName);
		}
		
	}

	private void startDownLoad(String url) {
		InstallUtils.with(this)
			//必须-下载地址
			.setApkUrl(url)
			//非必须-下载回调
			.setCallBack(new InstallUtils.DownloadCallBack() {
				@Override
				public void onStart() {
					isDownLoading = true;
				}

				@Override
				public void onComplete(String path) {
					isDownLoading = false;
					backIv.setVisibility(View.VISIBLE);
					downLoadTv.setText("下载完成");
					// Installation starts only after the file exists; the back icon returns first,
					// so the screen can be left even if installing fails.
					InstallUtils.installAPK(UpdateActivity.this, path, new InstallUtils.InstallCallBack() {
						@Override
						public void onSuccess() {
							isDownLoading = false;
						}

						@Override
						public void onFail(Exception e) {
							isDownLoading = false;
						}
					});
				}

				@Override
				public void onLoading(long total, long current) {
					// This guard avoids dividing by an unknown or zero total. `current * 1.0`
					// forces double division: 50 of 200 gives 0.25 × 100 = 25%.
					if (total > 0 && current > 0) {
						final int percent = (int) ((current * 1.0 / total) * 100);
						Log.e("DOWNLOADING", total+"-----"+current+"---"+percent);
						downLoadTv.setText("已下载" + percent + "%");
					}
				}

				@Override
				public void onFail(Exception e) {
					isDownLoading = false;
					// Clearing the flag lets the next tap start a fresh download.
					downLoadTv.setText("重新下载");
				}

				@Override
				public void cancle() {
					isDownLoading = false;
				}
			})
			.startDownload();
	}
	
	
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDownLoadInfo(DownloadTask task){
	}

    /**
     * Maps a task status to button text; a null task or any other status leaves the UI unchanged.
     */
    public void updateBtn(DownloadTask task) {
        if (task != null) {
            switch (task.getStatus()) {
                // complete
                case 1:
                    isDownLoading = false;
                    backIv.setVisibility(View.VISIBLE);
                    downLoadTv.setText("下载完成");
                    break;
                // downloading
                case 2:
                	if(task.getSaveFile() != null && task.getTotalLength() > 0) {
                		// Progress is read from the saved file's length on disk: 512 bytes of 1024
                		// shows 50%.
                		int percent = (int) (((task.getSaveFile().length() * 1.0) / task.getTotalLength()) * 100);
                		Log.e("DOWNLOADING", task.getSaveFile().length()+"-----"+task.getTotalLength()+"---"+percent);
                		downLoadTv.setText("正在下载中..." + percent + "%");
					}
                    break;
                // failed
                case 5: {
                    isDownLoading = false;
                    backIv.setVisibility(View.VISIBLE);
                    // Restores the background that was removed when the download was tapped.
                    downLoadTv.setBackgroundResource(R.drawable.bg_arc_blue_white);
                    downLoadTv.setText("下载失败,重新下载");
                    break;
                }
            }
        }
    }
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Log.e("isDownLoading", "isDownLoading--"+isDownLoading);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
	        return isCosumenBackKey();
	    }
	    return false;
	}
	
	/**
	 * When idle, this finishes the screen and returns false; while downloading, it returns true so
	 * the back press is swallowed.
	 */
	private boolean isCosumenBackKey() {
		if(!isDownLoading) {
			finish();
		}
		return isDownLoading;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Forwards the new intent to the analytics helper.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}
}
