package veg.mediacapture.sdk;

import android.content.Context;

/**
 * The capture SDK's tagged logger; the cloud SDK's MLog with a factory.
 */
public class MLog extends com.calvinex.cloudsdk.Helpers.MLog {

    public MLog(String tag, int level) {
        super(tag, level);
    }

    public static MLog build(Context context, String tag, int level) {
        return new MLog(tag, level);
    }
}
