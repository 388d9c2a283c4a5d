package com.pelralia.educationproject.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelralia.educationproject.MyApplication;

/**
 * Key-value store of the app in SharedPreferences; objects are kept as Gson JSON.
 */
public class SharedPrefsHelper {
    private static final SharedPrefsHelper instance = new SharedPrefsHelper();

    public static SharedPrefsHelper getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * A String is stored as it is, anything else as its JSON.
     */
    public void put(String key, Object value) {
        putString(key, value instanceof String ? (String) value : new Gson().toJson(value));
    }

    /**
     * Null when nothing, "" or text that is not a cls is stored.
     */
    public <T> T get(String key, Class<T> cls) {
        String json = getString(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * Never null: a missing key gives "".
     */
    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }
}
