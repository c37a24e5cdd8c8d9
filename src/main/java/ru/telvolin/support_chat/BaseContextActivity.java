/*
 * Activity whose base context is attached during construction from the context that the given
 * PermissionChecker returns.
 */
package ru.telvolin.support_chat;

import android.app.Activity;

public final class BaseContextActivity extends Activity {
    public BaseContextActivity(PermissionChecker permissionChecker) {
        attachBaseContext(permissionChecker.getContext());
    }
}
