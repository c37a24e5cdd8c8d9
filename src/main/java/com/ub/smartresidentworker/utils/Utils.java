package com.ub.smartresidentworker.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ub.smartresidentworker.BaseApplication;

public class Utils {

    public static String getString(Integer resId) {
        return resId == null ? null : BaseApplication.getFullComponent().getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplication.getFullComponent().getContext(), resId);
    }

    public static float convertDpToPx(Context context, int dp) {
        return ru.telvolin.vdome.core.utils.Utils.convertDpToPx(context, dp);
    }
}
