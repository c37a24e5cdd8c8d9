/*
 * Declares a contract for web authentication: a LiveData of results, cookie syncing for a URL, and
 * starting or clearing a session with a Context.
 */
package ru.telvolin.profile.ui.common;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

public interface AuthWebController {
    
    MutableLiveData<Object> getResultLiveData();
    
    void syncCookies(String url, String key, String value);
    
    void startAuth(Context context);
    
    void clearSession(Context context);
}
