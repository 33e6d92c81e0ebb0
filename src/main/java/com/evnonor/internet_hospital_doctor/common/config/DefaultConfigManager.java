/*
 * A lazy singleton that maps gender codes 1 and 2 to a label and an icon resource, and stores
 * three configuration lists as fastjson strings in shared preferences under separate keys. Each
 * save method serializes a list and overwrites its key, and each get method parses the stored
 * string back. getFreqConfig also fills a static title-to-daily-times cache that getFreqValue
 * reads, so frequency lookups return 0 until getFreqConfig has run.
 */
package com.evnonor.internet_hospital_doctor.common.config;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.repo.req.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUnit;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultConfigManager {

    private static final String TAG = "DefaultConfigManager";
    private static DefaultConfigManager instance;
    private Map<Integer, String> genderMap = new HashMap<>();
    private Map<Integer, Integer> genderMapRes = new HashMap<>();

    private static final String KEY_FREQ = "config_req";
    private static final String KEY_USAGE = "key_usage";
    private static final String KEY_UNIT = "key_unit";

    /**
     * Static, so this cache is shared across instances. It is filled only by getFreqConfig and
     * never cleared, so titles dropped from the stored list keep their old counts.
     */
    private static HashMap<String, Integer> freqHansMap = new HashMap<>();

    private DefaultConfigManager() {
        initGenderMap();
        initGenderResMap();
    }

    public static DefaultConfigManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (DefaultConfigManager.class) {
                if (instance == null) {
                    instance = new DefaultConfigManager();
                }
            }
        }
        return instance;
    }

    private void initGenderMap() {
        genderMap.put(1, "男");
        genderMap.put(2, "女");
    }

    private void initGenderResMap() {
        genderMapRes.put(1, R.mipmap.icon_home_man_bule);
        genderMapRes.put(2, R.mipmap.icon_home_woman_red);
    }

    public int getGenderRes(int gender) {
        if (genderMapRes != null && genderMapRes.containsKey(gender)) {
            return genderMapRes.get(gender);
        }
        // Any code other than 1 or 2, including 0, falls back to the icon used for code 1.
        return R.mipmap.icon_home_man_bule;
    }

    public String getGenderTxt(int gender) {
        if (genderMap != null && genderMap.containsKey(gender)) {
            return genderMap.get(gender);
        }
        // Unknown codes give an empty string rather than null.
        return "";
    }


    /**
     * 存储问诊相关的配置信息
     */
    public void saveFreqConfig(List<ConfigFreq.DataBean> data) {
        // An empty list returns early, so the frequency list already stored is kept rather than
        // overwritten.
        if (data.isEmpty()) {
            return;
        }
        String jsonString = JSON.toJSONString(data);
        Log.i(TAG, "saveFreqConfig: " + jsonString);
        SharedPreUtil.putString(App.getContext(), KEY_FREQ, jsonString);
    }

    /**
     * 获取频次对应的每日次数
     */
    public int getFreqValue(String key) {
        if (TextUtils.isEmpty(key)){
            return 0;
        }
        Log.i(TAG, "getFreqValue key: " + key);
        Integer value = freqHansMap.get(key);
        // A title missing from the cache gives 0, the same result as an empty key, so callers
        // cannot tell an unknown frequency from one with zero daily times.
        int dailyTimes = value == null ? 0 : value;
        Log.i(TAG, "getFreqValue : " + dailyTimes);
        return dailyTimes;
    }

    public List<ConfigFreq.DataBean> getFreqConfig() {
        List<ConfigFreq.DataBean> data = JSON.parseArray(SharedPreUtil.getString(App.getContext(), KEY_FREQ, ""), ConfigFreq.DataBean.class);
        if (data != null) {
            for (ConfigFreq.DataBean d : data) {
                // If titles repeat, the entry later in the stored list wins, so its daily count
                // replaces the earlier one.
                freqHansMap.put(d.getTitle(), d.getDaily_times());
            }
        }
        return data;
    }

    /**
     * 存储问诊相关的配置信息
     */
    public void saveUsage(List<ConfigUsage.DataBean> data) {
        if (data.isEmpty()) {
            return;
        }
        String jsonString = JSON.toJSONString(data);
        Log.i(TAG, "saveUsage: " + jsonString);
        SharedPreUtil.putString(App.getContext(), KEY_USAGE, jsonString);
    }

    /**
     * 存储问诊相关的配置信息
     */
    public void saveUnit(List<ConfigUnit.DataBean> data) {
        if (data.isEmpty()) {
            return;
        }
        String jsonString = JSON.toJSONString(data);
        Log.i(TAG, "saveUnit: " + jsonString);
        SharedPreUtil.putString(App.getContext(), KEY_UNIT, jsonString);
    }

    public List<ConfigUsage.DataBean> getUsage() {
        // Parses the stored string on every call and caches nothing, unlike getFreqConfig, so each
        // call builds new objects.
        return JSON.parseArray(SharedPreUtil.getString(App.getContext(), KEY_USAGE, ""), ConfigUsage.DataBean.class);
    }

    public List<ConfigUnit.DataBean> getUnits() {
        return JSON.parseArray(SharedPreUtil.getString(App.getContext(), KEY_UNIT, ""), ConfigUnit.DataBean.class);
    }
}
