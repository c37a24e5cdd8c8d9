/*
 * Loads typefaces from app assets by file name and caches them in one process-wide instance, so
 * each font file is read only once. getInstance creates that instance lazily under a class lock
 * and keeps the asset manager from the first call. getFont checks the cache, loads the font on a
 * miss and stores it.
 */
package com.ub.smartresidentworker.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import ru.telvolin.vdome.core.utils.LogUtils;

public class FontManager {

    private static final String TAG = "FontManager";

    private Map<String, Typeface> fonts = new HashMap<>();

    private static FontManager instance;
    private AssetManager mAssetManager;

    private FontManager() {
    }

    /**
     * Once the instance exists, any asset manager passed on later calls is ignored.
     */
    public static FontManager getInstance(AssetManager assets) {
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager();
                    instance.mAssetManager = assets;
                }
            }
        }
        return instance;
    }

    public Typeface getFont(String fileName) {
        if (fonts.containsKey(fileName)) {
            return fonts.get(fileName);
        }
        Typeface tf = null;
        // If loading fails, the error is logged, nothing is cached and null is returned, so a
        // later call for the same name tries again.
        try {
            tf = Typeface.createFromAsset(mAssetManager, fileName);
            fonts.put(fileName, tf);
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }
        return tf;
    }

}
