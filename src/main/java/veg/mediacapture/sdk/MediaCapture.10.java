package veg.mediacapture.sdk;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import java.util.HashMap;
import java.util.Map;
import veg.mediacapture.sdk.recordmc.CameraSurfaceRenderer;
import veg.mediacapture.sdk.recordmc.OffscreenSurfaceRenderer;

public class MediaCapture extends FrameLayout implements SurfaceTexture.OnFrameAvailableListener, SurfaceHolder.Callback, InternalDataCallback {
 private final MLog Log = new MLog("MediaCapture", 2);
 protected MediaCaptureConfig mConfig=null;
 private CameraSurfaceRenderer mRenderer;
 private long stat_abr_actual_bitrate=0, stat_abr_actual_framerate=0, stat_abr_actual_bitrate_sec=0, stat_abr_actual_framerate_sec=0;

 OffscreenSurfaceRenderer mOffscreenRenderer=null;


public class AdaptiveBitrateControl {
  boolean is_sec;
  boolean is_abc_enabled=true;
  int br_set, br_declared_video, br_declared_audio, fps_set, fps_declared;

  int stat_video=0, stat_audio=0;
  long cnt_time_down=0, cnt_time_up=0;
  final long PERIOD_DOWN=5000;
  final long PERIOD_UP  =10000;
  int frames_v=0, frames_a=0;

    public AdaptiveBitrateControl(boolean is_sec){
        // Reads the outer mConfig, so it must be set before construction. The initial declared
        // rates are also seeded into the stat fields.
        this.is_sec=is_sec;

      {
        // bitrate mode -1 selects the adaptive control
        is_abc_enabled = is_sec ? (mConfig.getVideoSecBitrateMode()==-1) : (mConfig.getVideoBitrateMode()==-1);
        br_declared_video = is_sec ? mConfig.getSecVideoBitrate () : mConfig.getVideoBitrate();
        br_declared_audio = mConfig.isCaptureAudio()? mConfig.getAudioBitrate() : 0;
        br_set = br_declared_video;
        cnt_time_up= cnt_time_down= SystemClock.elapsedRealtime();
        fps_set=fps_declared = is_sec ? mConfig.getSecVideoFramerate() : mConfig.getVideoFramerate();

        if (is_sec) {stat_abr_actual_bitrate_sec =br_set; stat_abr_actual_framerate_sec = fps_set; }
        else        {stat_abr_actual_bitrate =br_set; stat_abr_actual_framerate = fps_set;}

        Log.v("=ABR bitrate sec="+is_sec+"set br_declared_video="+br_declared_video+ " br_declared_audio="+br_declared_audio +" fps="+fps_declared);
      }


    }

  public void putV(int size,int frames_v){
    stat_video+=size;
    this.frames_v=frames_v;

    // A frames_v count above 10 runs the down check. Otherwise the up check runs only while br_set
    // is below the declared video bitrate.
    if (frames_v>10) calc_down();
    else if (br_declared_video>br_set) calc_up();
  }

  public void putA(int size,int frames_a){
    this.frames_a=frames_a;
    // Audio bytes are counted only when audio capture declared a bitrate.
    if (br_declared_audio!=0) stat_audio+=size;
  }

  private void calc_down(){
      long cnt_time_now=SystemClock.elapsedRealtime();
      // Every down check restarts the up timer, so the 10 s up window only counts time with
      // frames_v at 10 or below.
      cnt_time_up=cnt_time_now;
      if ((Math.abs(cnt_time_now-cnt_time_down)>= PERIOD_DOWN)&&(mRenderer!=null || mOffscreenRenderer!=null)){
          // Under 8192 bytes nothing is reset, so the window keeps growing until enough data has
          // arrived.
          if ((stat_video + stat_audio) >= 1024 * 8) {
            // Bytes times 8 over milliseconds gives bits per millisecond, which is kbit/s, and the
            // result is compared directly with br_set. Example: 500000 bytes in 5000 ms gives 800.
            // The division is on longs, so the fraction is dropped.
            double bandwidth = (stat_video + stat_audio)*8 / (cnt_time_now - cnt_time_down);
            stat_video = 0;
            stat_audio = 0;
            cnt_time_down= cnt_time_now;
            // With adaptive control off, the counters are still measured and reset, but no rate is
            // applied and the stat fields keep their last values.
            if (!is_abc_enabled) return;

            // The expected rate scales the video bitrate by the current share of the declared
            // framerate, so fps_declared must not be zero. Example: 1000*15/30 + 128 = 628.
            int overhead = br_set * fps_set / fps_declared + br_declared_audio;
            if ((int) bandwidth > overhead) return;

            int bitrate_new=(int)bandwidth-br_declared_audio;if (bitrate_new<400) bitrate_new=400;
            // At the floor with framerate 1, there is nothing left to lower.
            if (bitrate_new==br_set && fps_set==1) return;

              // Once the bitrate is already at the 400 floor, the framerate is halved instead,
              // down to 1. Example: 30, 15, 7, 3, 1.
              if (bitrate_new==400 && br_set==bitrate_new){
                  fps_set/=2;if (fps_set<2) fps_set=1;
                  if (mRenderer!=null){
                    mRenderer.ApplyFramerate(fps_set, is_sec);
                  }
                  if (mOffscreenRenderer!=null){
                    mOffscreenRenderer.ApplyFramerate(fps_set, is_sec);
                  }
                }
                else {
                br_set = bitrate_new;
                if (mRenderer!=null){
                    mRenderer.ApplyBitrate(br_set, is_sec);
                  }
                  if (mOffscreenRenderer!=null){
                    mOffscreenRenderer.ApplyBitrate(br_set, is_sec);
                  }
                }
            // The stats hold the measured bandwidth, not br_set.
            if (is_sec) { stat_abr_actual_bitrate_sec =(long)bandwidth; stat_abr_actual_framerate_sec = fps_set; }
            else        { stat_abr_actual_bitrate =(long)bandwidth; stat_abr_actual_framerate = fps_set; }
            Log.v("=ABR bitrate " + is_sec + " -- declared=" + br_declared_video + " bandwidth=" + bandwidth + " set="+br_set+" fps=" + fps_set + " v="+frames_v+ " a="+frames_a);
          }
      }
  }

    private void calc_up(){
      long cnt_time_now=SystemClock.elapsedRealtime();
        if ((Math.abs(cnt_time_now-cnt_time_up)>= PERIOD_UP)&&(mRenderer!=null || mOffscreenRenderer!=null)) {
          if ((stat_video + stat_audio) >= 1024 * 8) {
            double bandwidth = (stat_video + stat_audio)*8 / (cnt_time_now - cnt_time_up);
            stat_video = 0;
            stat_audio = 0;
            cnt_time_up= cnt_time_now;
            // An up measurement also restarts the down window, so a down step needs a fresh 5 s of
            // samples.
            cnt_time_down=cnt_time_now;
            if (!is_abc_enabled) return;

            int overhead = br_set * fps_set / fps_declared + br_declared_audio;
            // Go up only when the measured bandwidth is at least the expected rate minus 100.
            if ((int) bandwidth + 100 < overhead) return;

            // The framerate is restored first, by doubling up to the declared value, and only then
            // does the bitrate grow.
            if (fps_set<fps_declared){
              fps_set*=2;if (fps_set>fps_declared) fps_set=fps_declared;
              if (mRenderer!=null){
                mRenderer.ApplyFramerate(fps_set, is_sec);
              }
              if (mOffscreenRenderer!=null){
                mOffscreenRenderer.ApplyFramerate(fps_set, is_sec);
              }
            }
            else {
              // The bitrate rises in steps of 100 and snaps to the declared value once within 200.
              // Example: with 1000 declared, 700 goes to 800, and 850 goes to 1000.
              br_set=br_set + 100 < br_declared_video - 100? br_set+100 : br_declared_video;
              if (mRenderer!=null){
                mRenderer.ApplyBitrate(br_set, is_sec);
              }
              if (mOffscreenRenderer!=null){
                mOffscreenRenderer.ApplyBitrate(br_set, is_sec);
              }
            }

            if (is_sec) { stat_abr_actual_bitrate_sec =(long)bandwidth; stat_abr_actual_framerate_sec = fps_set; }
            else        { stat_abr_actual_bitrate =(long)bandwidth; stat_abr_actual_framerate = fps_set; }
            Log.v("=ABR bitrate " + is_sec + "  ++ declared=" + br_declared_video + " bandwidth=" + bandwidth + " set="+br_set+" fps=" + fps_set + " v="+frames_v+ " a="+frames_a);
          }
        }
    }
}

public static class WaitNotify{
  private Object obj=new Object();
  private boolean wasSignalled=false;
  public Object getObject(){ return obj;}
  /**
   * The flag keeps a notify that comes before wait from being lost, and each wait consumes one
   * signal. Interrupts are ignored and the wait goes on, so this only returns true.
   */
  public boolean wait(String text){
        synchronized (obj) {
            while (!wasSignalled) {
                 try {
                    MLog.build(null, "MediaCapture", 2).v(text);
                    obj.wait();
                 } catch (InterruptedException e) {
                    }
            }
            //clear signal and continue running.
            wasSignalled = false;
            return true;
        }
  }

  protected void notify(String text){
      synchronized (obj) {
          wasSignalled = true;
          obj.notifyAll();
          MLog.build(null, "MediaCapture", 2).v(text);
        }
  }
}

public enum CaptureState
{
  Opening(0),Opened(1), Started(2), Paused(3), Stopped(4), Closing(5), Closed(6);
  private final int value;
  private static final Map<Integer, CaptureState> typesByValue = new HashMap<Integer, CaptureState>();
  static { for (CaptureState type : CaptureState.values()) typesByValue.put(type.value, type);}
  private CaptureState(int value) {this.value = value;}
  /**
   * Returns null for a value with no matching state.
   */
  public static CaptureState forValue(int value) {return typesByValue.get(value);}
  public static int forType(CaptureState codeType) {return codeType.value;}
}



public enum CaptureNotifyCodes{
    CAP_OPENED                      (700),

    CAP_STARTED                     (701),
    CAP_STOPPED                     (702),
    CAP_CLOSED                      (703),
    CAP_ERROR                       (704),

    CAP_TIME                        (705),

    CAP_SURFACE_CREATED             (706),
    CAP_SURFACE_DESTROYED           (707),

    CAP_PREVIEW_START_FAILED        (708),
    CAP_FILESTREAM_START_FAILED     (709),

    CAP_RECORD_STARTED              (710),
    CAP_RECORD_STOPPED              (711),
    CAP_RECORD_STARTED_SEC          (712),
    CAP_RECORD_STOPPED_SEC          (713),

    CAP_SURFACE_CHANGED             (714),

    CAP_RECORD_FRAG_STARTED        (715),        //record fragment started
    CAP_RECORD_FRAG_STOPPED        (716),        //record fragment stopped
    CAP_RECORD_FRAG_STARTED_SEC    (717),        //same as above for SECONDARY stream
    CAP_RECORD_FRAG_STOPPED_SEC    (718);        //record fragment stopped


    private final int value;
    private static final Map<Integer, CaptureNotifyCodes> typesByValue = new HashMap<Integer, CaptureNotifyCodes>();
    static { for (CaptureNotifyCodes type : CaptureNotifyCodes.values()) typesByValue.put(type.value, type);}
    private CaptureNotifyCodes(int value) {this.value = value;}
    public static CaptureNotifyCodes forValue(int value) {return typesByValue.get(value);}
    public static int forType(CaptureNotifyCodes codeType) {return codeType.value;}
}


/**
 * The values are single bits meant to be ORed together, and there is no reverse lookup.
 */
public enum PlayerRecordFlags{
    PP_RECORD_NO_START                  (0),
    PP_RECORD_AUTO_START                (1<<0),
    PP_RECORD_SPLIT_BY_TIME             (1<<1),
    PP_RECORD_SPLIT_BY_SIZE             (1<<2),
    PP_RECORD_DISABLE_VIDEO             (1<<3),
    PP_RECORD_DISABLE_AUDIO             (1<<4);

     private final int value;
    private PlayerRecordFlags(int value) {this.value = value;}
    public static int forType(PlayerRecordFlags codeType) {return codeType.value;}
}

public enum PlayerRecordStat{
    PP_RECORD_STAT_LASTERROR            (0),
    PP_RECORD_STAT_DURATION             (1),
    PP_RECORD_STAT_SIZE                 (2),
    PP_RECORD_STAT_DURATION_TOTAL       (3),
    PP_RECORD_STAT_SIZE_TOTAL           (4),
    PP_RECORD_STAT_FILE_NAME            (5),
    PP_RECORD_STAT_FILE_NAME_STOPPED    (6),
    PP_RECORD_STAT_DURATION_SEC         (7),
    PP_RECORD_STAT_SIZE_SEC             (8),
    PP_RECORD_STAT_DURATION_TOTAL_SEC   (9),
    PP_RECORD_STAT_SIZE_TOTAL_SEC       (10),
    PP_RECORD_STAT_FILE_NAME_SEC        (11),
    PP_RECORD_STAT_FILE_NAME_STOPPED_SEC(12),

    PP_RECORD_STAT_ACTUAL_BITRATE        (101),
    PP_RECORD_STAT_ACTUAL_FRAMERATE      (102),
    PP_RECORD_STAT_ACTUAL_BITRATE_SEC    (103),
    PP_RECORD_STAT_ACTUAL_FRAMERATE_SEC  (104);

    private final int value;
    private PlayerRecordStat(int value) { this.value = value;}
    public static int forType(PlayerRecordStat codeType) {return codeType.value;}
}

}
