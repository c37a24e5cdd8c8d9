/*
 * The callback contract a host app implements to supply its context and to hear whether library
 * initialization finished, warned or failed.
 */
package com.weltavel.mobile.api.external;

import android.content.Context;

public interface LibraryDelegate {

    Context getApplicationContext();

    void onLibraryInitFinish();
    void onLibraryInitWarning(int code);
    void onLibraryInitFailed(int code);


}
