package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evnonor.internet_hospital_doctor.publishcontent.RecordActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;

/**
 * A screen without a view between the Flutter channel and the native audio screens:
 * type 1 ("selectRecord") picks an audio file, type 2 ("record") opens RecordActivity.
 * It answers the channel's Result with {path, duration (seconds)}, or null when cancelled.
 */
public class MiddleActivity extends AppCompatActivity {

    public static final int TYPE_SELECT = 1;
    public static final int TYPE_RECORD = 2;
    private static final String KEY_TYPE = "type";
    private static final int REQ_SELECT = 188;
    private static final int REQ_RECORD = 189;

    /** A Result is not parcelable; the one waiting for this screen is kept here. */
    private static MethodChannel.Result sResult;

    public static void start(Context context, int type, MethodChannel.Result result) {
        sResult = result;
        Intent intent = new Intent(context, MiddleActivity.class);
        intent.putExtra(KEY_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getIntExtra(KEY_TYPE, TYPE_SELECT) == TYPE_RECORD) {
            startActivityForResult(new Intent(this, RecordActivity.class), REQ_RECORD);
        } else {
            // Same bounds as the audio picker of the publish screens: 60 s to one hour, one file.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofAudio())
                    .maxSelectNum(1)
                    .selectionMode(1)
                    .minMediaLength(60)
                    .maxMediaLength(3600)
                    .isCamera(false)
                    .forResult(REQ_SELECT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map<String, Object> answer = null;
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQ_RECORD) {
                String path = data.getStringExtra(RecordActivity.FILE_PATH);
                if (path != null) {
                    answer = answer(path, data.getIntExtra(RecordActivity.MEDIA_LENGTH, 0));
                }
            } else if (requestCode == REQ_SELECT) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && !list.isEmpty()) {
                    LocalMedia media = list.get(0);
                    answer = answer(media.getPath(), (int) (media.getDuration() / 1000));
                }
            }
        }
        reply(answer);
        finish();
    }

    private static Map<String, Object> answer(String path, int seconds) {
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        map.put("duration", seconds);
        return map;
    }

    /** Answers once; a screen closed without a choice answers null so the Dart side goes on. */
    private static void reply(Object answer) {
        MethodChannel.Result result = sResult;
        sResult = null;
        if (result != null) {
            result.success(answer);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            reply(null);
        }
    }
}
