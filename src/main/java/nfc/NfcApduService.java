package nfc;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

/**
 * HCE base of the virtual card (NFCCommunicatorService). The card's APDU exchange is not in this
 * tree: every command is answered with the ISO 7816 status word "instruction not supported".
 */
public abstract class NfcApduService extends HostApduService {
    private static final byte[] SW_INS_NOT_SUPPORTED = {(byte) 0x6D, (byte) 0x00};

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        return SW_INS_NOT_SUPPORTED;
    }

    @Override
    public void onDeactivated(int reason) {
    }
}
