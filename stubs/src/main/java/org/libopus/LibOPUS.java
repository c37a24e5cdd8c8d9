// Stand-in for the libopus JNI binding: there is no native codec, so encoding produces no bytes.
package org.libopus;

public class LibOPUS {

    /** Error code for a bad argument or a freed encoder. */
    public static final int OPUS_BAD_ARG = -1;

    public static OpusEncoder encoderCreateVoip(int sampleRate, int channels) {
        return new OpusEncoder(sampleRate, channels);
    }

    /** Returns the encoded length: 0, as nothing is encoded, or a negative error code. */
    public static int encoderEncode(OpusEncoder encoder, byte[] pcm, int frameSize, byte[] output) {
        if (encoder == null || encoder.destroyed || pcm == null || output == null || frameSize <= 0) return OPUS_BAD_ARG;
        return 0;
    }

    public static void encoderDestroy(OpusEncoder encoder) {
        if (encoder != null) encoder.destroyed = true;
    }
}
