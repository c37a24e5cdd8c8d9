/*
 * An HCE service that passes every command APDU and every deactivation to NfcApduService
 * unchanged, returning whatever bytes it answers with.
 */
package com.zenravel.libesmartvirtualcard.external;

import android.os.Bundle;

import nfc.NfcApduService;

/**
 * HCE-сервис; обработку APDU выполняет {@link NfcApduService}.
 */

public class NFCCommunicatorService extends NfcApduService {

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        return super.processCommandApdu(commandApdu, extras);
    }

    @Override
    public void onDeactivated(int reason) {
        super.onDeactivated(reason);
    }

}
