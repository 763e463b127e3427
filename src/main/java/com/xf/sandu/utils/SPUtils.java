package com.xf.sandu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xf.sandu.bean.UserInfoBean;
import com.xf.sandu.main.base.MyApplication;

/**
 * SharedPreferences 工具类. Everything lives in one file, so clear() also wipes the privacy flag.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";
    private static final String AGREE_YINSI = "agreeYinSi";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value by its runtime type. Any other type is not stored.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        editor.apply();
    }

    /**
     * Reads a value of the same type as defaultObject; a missing key gives defaultObject.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    // 保存登录信息; isLogin is the string "true", which is what every reader compares with.
    public static void saveUser(UserInfoBean user, Context context) {
        sp(context).edit()
                .putString("uid", user.getUid())
                .putString("sid", user.getSid())
                .putString("isLogin", "true")
                .putString("name", user.getName())
                .putString("headImg", user.getHeadImg())
                .apply();
    }

    // 清除所有数据, the privacy agreement included
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    /**
     * 隐私政策是否已同意. Uses the application context, which MyApplication sets before its first read.
     */
    public static boolean getAgreeYinSi() {
        return sp(MyApplication.getContext()).getBoolean(AGREE_YINSI, false);
    }

    public static void setAgreeYinSi(boolean agree) {
        sp(MyApplication.getContext()).edit().putBoolean(AGREE_YINSI, agree).apply();
    }
}
