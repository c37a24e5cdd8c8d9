/*
 * Runs a polling thread for a MediaCapture owner. After signalling waitStartOpenThread, it checks
 * every 50 ms whether the owner's state changed; if so, it clears the flag and reports Opened,
 * Started or Stopped through the owner's callback. When finish is set or the thread is
 * interrupted, it reports Closed once, but only if a change is pending. player_inst[0] holds 1
 * while the loop runs and 0 otherwise.
 */
package veg.mediacapture.sdk;

class MediaCaptureWorker implements Runnable
{
    public static final int LOG_LEVEL = 2;
    private static final String TAG = "MediaPlayerWorker";
    private final MLog Log = new MLog(TAG, LOG_LEVEL);

    public long[] player_inst = new long[1];
    public volatile boolean finish = false;
    public boolean isPreview = false;
    private MediaCapture owner = null;

    public MediaCaptureWorker(MediaCapture owner, boolean isPreview)
    {
        this.player_inst[0] = 0;

        this.isPreview = isPreview;

        this.owner = owner;
    }

    public void run()
    {
        this.Log.d("MediaCaptureWorker");

        // The owner waiting on waitStartOpenThread is released only once this thread is actually
        // running.
        this.owner.waitStartOpenThread.notify("Notify start open thread... ");

        this.player_inst[0] = 1;

        this.Log.d("MediaCaptureWorker started");

        while ( !finish )
        {
            try
            {
                Thread.sleep(50);

                if ( this.owner.is_statePlayer_changed )
                {
                    // The flag is cleared before notifying, so a change made during the callback
                    // is seen on the next poll. Several changes within one 50 ms interval yield a
                    // single report of the latest state.
                    this.owner.is_statePlayer_changed = false;
                    if ( this.owner.mCallback != null )
                    {
                        switch ( this.owner.statePlayer )
                        {
                            case Opened:
                                this.owner.mCallback.OnCaptureStatus(MediaCapture.CaptureNotifyCodes.forType(MediaCapture.CaptureNotifyCodes.CAP_OPENED));
                                break;
                            case Started:
                                this.owner.mCallback.OnCaptureStatus(MediaCapture.CaptureNotifyCodes.forType(MediaCapture.CaptureNotifyCodes.CAP_STARTED));
                                break;
                            case Stopped:
                                this.owner.mCallback.OnCaptureStatus(MediaCapture.CaptureNotifyCodes.forType(MediaCapture.CaptureNotifyCodes.CAP_STOPPED));
                                break;
                            default:;
                        }
                    }
                }
            }
            catch (InterruptedException ignored)
            {
                finish = true;
                break;
            }
        }

        // After the loop only a pending Closed state is reported; any other pending state is
        // dropped.
        if (this.owner.is_statePlayer_changed)
        {
            this.owner.is_statePlayer_changed = false;
            if ((this.owner.mCallback != null) && (this.owner.statePlayer == MediaCapture.CaptureState.Closed)) {
                this.owner.mCallback.OnCaptureStatus(MediaCapture.CaptureNotifyCodes.forType(MediaCapture.CaptureNotifyCodes.CAP_CLOSED));
            }
        }

        this.Log.d("MediaCaptureWorker finish " + finish);

        this.player_inst[0] = 0;
    }
}
