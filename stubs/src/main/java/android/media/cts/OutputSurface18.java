// Stand-in for the CTS OutputSurface18 helper: the OutputSurface variant the transcoder creates.
package android.media.cts;

public class OutputSurface18 extends OutputSurface {

    public OutputSurface18(int width, int height) {
        super(width, height);
    }
}
