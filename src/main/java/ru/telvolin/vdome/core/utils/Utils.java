/*
 * Static helpers for unit conversion, resource lookup, clipboard copying and turning content URIs
 * into file paths. The Context-based conversions use that context's display metrics and return
 * unrounded floats. pxToDp and dpToPx use system-wide metrics and truncate to int. getPathFromUri
 * reads a path column from a content query. getPathFromInputStreamUri instead copies the URI's
 * bytes into a file under external storage and returns that file's path.
 */
package ru.telvolin.vdome.core.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ru.telvolin.vdome.core.R;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * Convert Dp to Pixel
     */
    public static float convertDpToPx(Context context, int dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Multiplies by density; for example, 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Convert SP to Pixel
     */
    public static float convertSpToPx(Context context, int sp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Also applies the user's font scale, so 16 sp at density 2.0 with font scale 1.3 gives
        // 41.6 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The cast truncates, so 45 px at density 2.0 gives 22 dp, not 22.5; the metrics come from
        // system resources, not from a Context.
        return (int) (px / displayMetrics.density);
    }

    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Truncated the same way; for example, 3 dp at density 1.5 gives 4.5, stored as 4.
        return (int) (dp * displayMetrics.density);
    }

    /**
     * Returns null for a null resId instead of looking anything up; formatArgs fill any format
     * specifiers in the string.
     */
    public static String getString(Context context, Integer resId, Object... formatArgs) {
        if (resId != null) {
            return context.getString(resId, formatArgs);
        }
        return null;
    }

    /**
     * resId is unboxed when passed on, so it must be non-null here, unlike in getString.
     */
    public static Integer getColor(Context context, Integer resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, Integer resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Returns the DATA column of the first row, or null when the query returns no cursor, no row
     * or no DATA column.
     */
    public static String getPathFromUri(Uri uri, Context context) {
        String path;
        ContentResolver contentResolver = context.getContentResolver();
        // Queries every column with no selection; the finally block closes the cursor even if
        // reading throws.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                int idx;
                idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
            } finally {
                cursor.close();
            }
        } else {
            path = null;
        }
        return path;
    }

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text under the clip label "text", then shows a short toast from a string
        // resource.
        ClipData clipData = ClipData.newPlainText("text", text);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, R.string.activity_text_copied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the copied file's path, or null when the URI has no authority or opening or copying
     * throws IOException. Reusing an id writes to the same file name and replaces its contents.
     */
    public static String getPathFromInputStreamUri(Context context, Uri uri, int tempImageDocumentId) {
        String path = null;
        InputStream inputStream = null;
        String authority = uri.getAuthority();
        // URIs without an authority yield null, and no stream is opened for them.
        if (authority != null) {
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                File file = createTemporalFileFrom(inputStream, tempImageDocumentId);
                path = file.getPath();

            } catch (IOException ignored) {
            } finally {
                if (inputStream != null) {
                    // A failure to close is only printed; the path computed above is still
                    // returned.
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return path;
    }

    /**
     * Copies in 8 KB chunks until read returns -1, so the source never has to fit in memory at
     * once. With a null stream it returns null and creates no file.
     */
    private static File createTemporalFileFrom(InputStream inputStream, int tempImageDocumentId)
            throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];
            targetFile = createTemporalFile(tempImageDocumentId);
            // FileOutputStream without append truncates any existing file with this name.
            OutputStream outputStream = new FileOutputStream(targetFile);
            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return targetFile;
    }

    private static File createTemporalFile(int tempImageDocumentId) {
        // The file sits in the external storage root with a fixed .jpg suffix whatever the
        // content; id 7 gives tempPicture7.jpg.
        return new File(Environment.getExternalStorageDirectory(), "tempPicture" + tempImageDocumentId + ".jpg");
    }
}
