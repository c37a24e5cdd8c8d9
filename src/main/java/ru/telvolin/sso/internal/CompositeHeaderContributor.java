/*
 * Fans one DeviceInfoPayload out to a list of SsoResultListener instances. Each one is called in
 * list order, so a later listener can overwrite fields that an earlier one set.
 */
package ru.telvolin.sso.internal;

import java.util.List;

public final class CompositeHeaderContributor implements SsoResultListener {

    public final List<SsoResultListener> contributors;

    public CompositeHeaderContributor(List<SsoResultListener> contributors) {
        super();
        this.contributors = contributors;
    }

    @Override
    public final void onResult(DeviceInfoPayload deviceInfoPayload) {
        for (SsoResultListener contributor : contributors)
            contributor.onResult(deviceInfoPayload);
    }
}
