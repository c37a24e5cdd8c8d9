package com.weltavel.mobile.api.external;

import android.os.Bundle;

import hce.BaseHostApduService;

/**
 * Adds no behavior of its own. Deactivation and each command APDU go unchanged to
 * BaseHostApduService, whose return value becomes the response.
 */
public class NFCCommunicatorService extends BaseHostApduService {

    @Override
    public void onDeactivated(int reason) {
        super.onDeactivated(reason);
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        return super.processCommandApdu(commandApdu, extras);
    }
}
