/*
 * Static helpers that convert between dp, sp and pixel sizes and that read the screen size.
 * Display metrics come either from the system resources or from a Context passed in. The class
 * cannot be instantiated, and its only state is its public static scale and ratio fields.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/** 像素转换工具 */
public class DensityUtil
{
	private DensityUtil () { }

	/** 横纵坐标缩放系数 */
	public static float SCALEX = 4 / 3f;
	/**
	 * Both scale factors are 4/3, about 1.333. These fields are not final, so a change made
	 * anywhere applies to every user.
	 */
	public static float SCALEY = 4 / 3f;

	/** 宽高比例 */
	public static float WRATIO = 19.2f;
	/**
	 * 19.2 / 10.8 gives 1.777..., which is a 16:9 width-to-height ratio.
	 */
	public static float HRATIO = 10.8f;
	
	/**
	 * Added before the int cast so that positive results round to nearest: 2.6 + 0.5 = 3.1 casts
	 * to 3. A negative result still moves toward zero, so -2.6 + 0.5 = -2.1 casts to -2.
	 */
	private static final float DIFF = 0.5f;

	public static int dip2px (float dipValue)
	{
		// Density comes from the system resources, not from any app context. For example, 16 dip
		// at density 2.75 gives 44.0 + 0.5 = 44.5, which casts to 44.
		float scale = Resources.getSystem().getDisplayMetrics().density;
		return (int) (dipValue * scale + DIFF);
	}

	public static int px2dip (float pxValue)
	{
		// Divides by density instead. For example, 100 px at density 3 gives 33.33 + 0.5 = 33.83,
		// which casts to 33.
		float scale = Resources.getSystem().getDisplayMetrics().density;
		return (int) (pxValue / scale + DIFF);
	}

	/**
	 * Concise method to calculate different standards.
	 *
	 * @param unit used to define value's standard.
	 * @param value need to change.
	 * @param metrics used to define density. Dp and sp need it backstage.
	 * @return the value in px.
	 */
	public static float applyDimension (int unit, float value,
			DisplayMetrics metrics)
	{
		// Physical units use the horizontal xdpi, at 25.4 mm or 72 points per inch. dp scales by
		// density and sp by scaledDensity. For example, 10 mm at xdpi 400 gives 10 × 400 / 25.4 ≈
		// 157.5 px.
		switch (unit)
		{
		case TypedValue.COMPLEX_UNIT_MM:
			return value * metrics.xdpi * (1.0f / 25.4f);
		case TypedValue.COMPLEX_UNIT_IN:
			return value * metrics.xdpi;
		case TypedValue.COMPLEX_UNIT_PT:
			return value * metrics.xdpi * (1.0f / 72);
		case TypedValue.COMPLEX_UNIT_DIP:
			return value * metrics.density;
		case TypedValue.COMPLEX_UNIT_SP:
			return value * metrics.scaledDensity;
		case TypedValue.COMPLEX_UNIT_PX:
			return value;
		}
		// Any unit not listed returns 0 and raises no error.
		return 0;
	}

	public static int sp2px (Context context, float spValue)
	{
		// Unlike dip2px, this reads the given context's metrics, and scaledDensity includes the
		// font scale. For example, 14 sp at scaledDensity 3.0 gives 42.5, which casts to 42.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + DIFF);
	}

	public static final float getWidthInPx (Context context)
	{
		// widthPixels is an int, widened to float here.
		float width = context.getResources().getDisplayMetrics().widthPixels;
		return width;
	}

	public static final float getHeightInPx (Context context)
	{
		float height = context.getResources().getDisplayMetrics().heightPixels;
		return height;
	}

	public static int[] getScreenResolution(Context context){
		// Reads metrics from the default display through WindowManager, not from resources. The
		// result holds the width at index 0 and the height at index 1, both in pixels.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) ;
		int[] size = new int[2];
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		size[0] = outMetrics.widthPixels;
		size[1] = outMetrics.heightPixels;
		return size;
	}
}
