// Stand-in for libopus's OpusEncoder handle: the settings of one encoder and whether it was freed.
package org.libopus;

public class OpusEncoder {

    final int sampleRate;
    final int channels;
    boolean destroyed;

    OpusEncoder(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }
}
