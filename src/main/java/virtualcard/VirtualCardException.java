package virtualcard;

/**
 * A library failure, carrying one of LibEsmartVirtualCard's FAILURE_ codes.
 */
public class VirtualCardException extends RuntimeException {
    private final int code;

    public VirtualCardException(int code) {
        super("LibEsmartVirtualCard failure " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
