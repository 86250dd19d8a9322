package com.solrerio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.diana.preset.DianaPresetWatchAppSetting;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Room converter of a preset's watch app buttons, stored as JSON. As for the complications, an
 * empty list is stored as "" and null or "" reads back as a new empty list.
 */
public final class WatchAppSettingTypeConverter {
    private final Type type = new TypeToken<ArrayList<DianaPresetWatchAppSetting>>() {
    }.getType();

    public final String listToJson(ArrayList<DianaPresetWatchAppSetting> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return new Gson().toJson(list, type);
    }

    public final ArrayList<DianaPresetWatchAppSetting> fromJson(String str) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(str, type);
    }
}
