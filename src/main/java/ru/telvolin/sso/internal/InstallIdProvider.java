/*
 * Fills each DeviceInfoPayload with two identifiers. The first is a random UUID made once per
 * process and kept only in memory. The second is an install id read from SharedPreferences under
 * "install_id", or created and saved there if absent. Both are lazy, so the preferences are first
 * touched on the first onResult call.
 */
package ru.telvolin.sso.internal;

import android.content.SharedPreferences;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class InstallIdProvider implements SsoResultListener {

    public static final Lazy<String> uuidLazy = LazyKt.lazy(InstallIdProvider::newUuid);
    public static final String newUuid() {
        return UUID.randomUUID().toString();
    }

    public final SharedPreferences preferences;
    public final Lazy<String> installId;

    public InstallIdProvider(SharedPreferences preferences) {
        super();
        this.preferences = preferences;

        this.installId = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> InstallIdProvider.readOrCreateInstallId(this));
    }

    @Override
    public final void onResult(DeviceInfoPayload deviceInfoPayload) {
        deviceInfoPayload.uuid = uuidLazy.getValue();
        deviceInfoPayload.installId = installId.getValue();
    }

    public static final String readOrCreateInstallId(InstallIdProvider provider) {
        String id = provider.preferences.getString("install_id", null);
        if(id == null) {
            id = UUID.randomUUID().toString();
            // apply() saves asynchronously. The id is returned at once, and the lazy keeps it for
            // later calls.
            provider.preferences.edit().putString("install_id", id).apply();
        }

        return id;
    }
}
