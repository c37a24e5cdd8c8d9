/*
 * Static helpers: unit conversions, plus resource, clipboard and toast access through the app-wide
 * context from ResidentApp. It also offers two ways to turn a content Uri into a file path. One
 * reads the media DATA column; the other copies the stream into a numbered temporary JPEG in
 * external storage.
 */
package com.ub.smartresident.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ub.smartresident.R;
import com.ub.smartresident.ResidentApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    private static final String TAG = "Utils";

    public static float convertDpToPx(Context context, int dp) {
        // Scales by display density: 10 dp at density 2.0 gives 20.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float convertSpToPx(Context context, int sp) {
        // Unlike dp, this also applies the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }


    public static int pxToDp(int px) {
        // Uses the system resources' density and truncates: 11 px at density 2.625 is about 4.19,
        // giving 4 dp.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }
    public static int dpToPx(int dp) {
        // Truncates rather than rounds: 4 dp at density 2.625 is 10.5, giving 10 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String getString(Integer resId, Object... args) {
        // A null id returns null instead of looking anything up.
        if(resId == null) {
            return null;
        }
        return ResidentApp.getFullComponent().getContext().getString(resId, args);
    }

    public static Integer getColor(Integer color) {
        return ContextCompat.getColor(ResidentApp.getFullComponent().getContext(), color);
    }
    public static Drawable getDrawable(Integer imgId) {
        return ContextCompat.getDrawable(ResidentApp.getFullComponent().getContext(), imgId);
    }

    public static String getPathFromUri(Uri contentUri, Context mContext) {
        // Stays null when the resolver returns no cursor, no row or no DATA column. Otherwise it
        // holds the DATA column of the first row.
        String res = null;
        Cursor cursor = mContext.getContentResolver().query(contentUri, null, null, null, null);
        if( cursor != null ) {
            try {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst() && column_index != -1) {
                    res = cursor.getString(column_index);
                }
            } finally {
                // Closing in finally releases the cursor even if reading throws.
                cursor.close();
            }
        }
        return res;
    }

    public static void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) ResidentApp.getFullComponent().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied content is the given string.
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        // Confirms the copy with a short toast shown through the application context.
        Toast toast =  Toast.makeText(ResidentApp.getFullComponent().getContext(), R.string.activity_text_copied, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static String getPathFromInputStreamUri(Context context, Uri uri, int nPhoto) {
        InputStream inputStream = null;
        String filePath = null;

        // A Uri without an authority is skipped and yields null.
        if (uri.getAuthority() != null) {
            // FileNotFoundException and other IOExceptions are swallowed here, leaving filePath
            // null.
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                // nPhoto picks the file name, so callers copying several pictures at once pass
                // different numbers to keep the files apart.
                File photoFile = createTemporalFileFrom(inputStream, nPhoto);
                filePath = photoFile.getPath();
            } catch (FileNotFoundException e) {
            } catch (IOException ignored){
            } finally {
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return filePath;
    }

    private static File createTemporalFileFrom(InputStream inputStream, int nPhoto) throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read;
            // Copies in 8 KiB chunks. Each write uses the count just read, so a final chunk of
            // 3000 bytes writes only those 3000.
            byte[] buffer = new byte[8 * 1024];

            targetFile = createTemporalFile(nPhoto);
            // Opening the file truncates any earlier copy with the same number.
            OutputStream outputStream = new FileOutputStream(targetFile);

            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                try {
                    outputStream.close();
                }
                catch (IOException ignored) {
                }
            }
        }

        return targetFile;
    }
    private static File createTemporalFile(int nPhotoNumber) {
        // For example, nPhotoNumber 2 gives tempPicture2.jpg at the root of the external storage
        // directory.
        return new File(Environment.getExternalStorageDirectory(), "tempPicture" + nPhotoNumber + ".jpg");
    }
}
