package veg.mediacapture.sdk;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import veg.mediacapture.sdk.api.ThreadHelper;
import veg.mediacapture.sdk.streaming.mp4.AudioPacket;
import veg.mediacapture.sdk.streaming.mp4.VideoFrame;

public class MediaCapture extends FrameLayout implements SurfaceTexture.OnFrameAvailableListener, SurfaceHolder.Callback, InternalDataCallback {
    private final MLog Log = new MLog("MediaCapture", 2);
    protected MediaCaptureConfig mConfig = null;

    //region RECORD

    //рекордер статусы
    public static int sREC_STATUS = -1;
    /**
     * Static, so one status pair is shared by every MediaCapture instance.
     */
    public static int sREC_STATUS_SEC = -1;

    //текущая статистика рекордера
    public long stat_duration = 0, stat_duration_total = 0, stat_file_size = 0, stat_file_size_total = 0;
    public String stat_file_name = "", stat_file_name_stopped = "";
    public long stat_duration_sec = 0, stat_duration_total_sec = 0, stat_file_size_sec = 0, stat_file_size_total_sec = 0;
    public String stat_file_name_sec = "", stat_file_name_stopped_sec = "";

    //флаг - нужно обрезать файл и начать записывать новый сегмент
    public boolean m_record_new_segment = false, m_record_new_segment_sec = false;

    //флаги записи (битовая маска)
    public enum PlayerRecordFlags {
        PP_RECORD_NO_START(0),
        PP_RECORD_AUTO_START(1),
        PP_RECORD_SPLIT_BY_TIME(2),
        PP_RECORD_SPLIT_BY_SIZE(4),
        PP_RECORD_DISABLE_VIDEO(8),
        PP_RECORD_DISABLE_AUDIO(16);

        private final int value;

        PlayerRecordFlags(int value) {
            this.value = value;
        }

        /**
         * Returns the bit value. Flags combine as a bitmask in the record flags integer.
         */
        public static int forType(PlayerRecordFlags flags) {
            return flags.value;
        }
    }

    //поток рекордера
    public class RecThread extends ThreadHelper {
        MediaRec lrv_stream = null;
        ByteBuffer lrv_firstbuffer = null;


        public long last_pts_video = 0, last_pts_audio = 0;

        //флаг того что поток сек
        public boolean is_sec = false;

        //флаг того что идет таймшифт
        boolean is_timeshift = false;
        //флаг паузы
        boolean is_paused = false;
        //для паузы
        long ptsVideo = 0, ptsAudio = 0;
        long ptsVideoBeforePause = 0, ptsAudioBeforePause = 0;
        long ptsVideoPauseAdjustment = 0, ptsAudioPauseAdjustment = 0;


        //потокобезопасная очередь видеофреймов
        public CopyOnWriteArrayList<VideoFrame> listFrames_v = new CopyOnWriteArrayList<>();
        //потокобезопасная очередь аудиофреймов
        public CopyOnWriteArrayList<AudioPacket> listFrames_a = new CopyOnWriteArrayList<>();

        //добавление аудио из списка - для таймшифта
        public synchronized void putAudioList(List<AudioPacket> frames) {
            // While paused, the whole list is dropped, not queued for later.
            if (is_paused) return;
            long last_added_pts = -1;//-1 если пустой список
            if (listFrames_v.size() > 0) {

                last_added_pts = listFrames_v.get(0).pts;
            }
            Log.v("putAudioList with " + frames.size() + " frames");
            for (AudioPacket frame : frames) {
                // The head of the video queue is the oldest video still waiting. Audio older than
                // it, after the pause adjustment, is dropped. With an empty video queue every
                // packet is kept.
                if ((last_added_pts == -1) || (last_added_pts <= (frame.pts - ptsAudioPauseAdjustment))) {
                    putAudio(frame);
                }
            }
        }

        /**
         * Moves the temporary file to its final name and returns whether the rename succeeded. A
         * file under 30 KiB (30720 bytes) is deleted and counts as failure, so the stopped name
         * becomes "".
         */
        private boolean FileComplete(String tmpFilePath, String finalFilePath) {//перемещение записанного временного файла в итоговый, слишком маленький файл удаляется
            boolean f_success = false;
            File f = new File(finalFilePath);
            File f_tmp = new File(tmpFilePath);
            if (f_tmp.exists()) {
                if (f_tmp.length() >= 30 * 1024) {
                    f_success = f_tmp.renameTo(f);
                } else {
                    f_tmp.delete();
                }
            }
            Log.i("=FileComplete f=" + f.getPath() + " f_success=" + f_success + " is_sec=" + is_sec);
            return f_success;
        }

        //значения -1 и null не меняют статистику
        private void update_stat(long stat_duration, long stat_duration_total, long stat_file_size, long stat_file_size_total, String stat_file, String stat_file_stopped) {
            if (is_sec) {
                if (stat_duration != -1) MediaCapture.this.stat_duration_sec = stat_duration;
                if (stat_duration_total != -1) MediaCapture.this.stat_duration_total_sec = stat_duration_total;
                if (stat_file_size != -1) MediaCapture.this.stat_file_size_sec = stat_file_size;
                if (stat_file_size_total != -1) MediaCapture.this.stat_file_size_total_sec = stat_file_size_total;
                if (stat_file != null) MediaCapture.this.stat_file_name_sec = stat_file;
                if (stat_file_stopped != null) MediaCapture.this.stat_file_name_stopped_sec = stat_file_stopped;
            } else {
                if (stat_duration != -1) MediaCapture.this.stat_duration = stat_duration;
                if (stat_duration_total != -1) MediaCapture.this.stat_duration_total = stat_duration_total;
                if (stat_file_size != -1) MediaCapture.this.stat_file_size = stat_file_size;
                if (stat_file_size_total != -1) MediaCapture.this.stat_file_size_total = stat_file_size_total;
                if (stat_file != null) MediaCapture.this.stat_file_name = stat_file;
                if (stat_file_stopped != null) MediaCapture.this.stat_file_name_stopped = stat_file_stopped;
            }
        }

        @Override
        public void runt() {
            Log.v("=>RecThread runt is_sec=" + is_sec);

            //текущий файл
            String filename = "";
            String filename_tmp = "";
            //номер файла
            int filenum = 0;
            //число записанных видеофреймов
            int v_frames = 0;

            boolean capAudio = mConfig.isCaptureAudio();
            int sampleRate = mConfig.getAudioSamplingRate();

            long stat_duration = 0, stat_duration_total = 0, stat_file_size = 0, stat_file_size_total = 0;
            long first_pts = 0;//метка первого v-фрэйма
            update_stat(0, 0, 0, 0, null, null);

            int p;
            // The sec stream uses its own flags and split limits only when isUseSecControl() is
            // set. Otherwise it shares the main ones.
            int getRecordFlags = (is_sec && mConfig.isUseSecControl()) ? mConfig.getRecordFlagsSec() : mConfig.getRecordFlags();
            int getRecordSplitTime = (is_sec && mConfig.isUseSecControl()) ? mConfig.getRecordSplitTimeSec() : mConfig.getRecordSplitTime();
            int getRecordSplitSize = (is_sec && mConfig.isUseSecControl()) ? mConfig.getRecordSplitSizeSec() : mConfig.getRecordSplitSize();

            Log.i("=RecThread file RECORD is_sec=" + is_sec + " getRecordFlags()=" + getRecordFlags + " getRecordSplitTime()=" + getRecordSplitTime + " getRecordSplitSize()=" + getRecordSplitSize);

            ptsVideo = 0; ptsAudio = 0;
            ptsVideoBeforePause = 0; ptsAudioBeforePause = 0;
            ptsVideoPauseAdjustment = 0; ptsAudioPauseAdjustment = 0;

            while (is_started()) {
                // The header needs lrv_firstbuffer, so nothing is written until it is set.
                if (lrv_firstbuffer == null) {
                    sleep(100);//подождем пока не появится первый буфер
                    continue;
                }
                // When audio is captured, both queues must be non-empty before writing. Otherwise
                // the pts comparison below could write video past audio that has not arrived yet.
                if (listFrames_v.size() < 1 ||//нет видео
                        (capAudio && listFrames_a.size() < 1))//нет аудио
                {
                    sleep(10);
                    continue;
                }

                //проверка того что поток записи закрыт
                if (lrv_stream == null || !lrv_stream.isStarted()) {
                    // One MediaRec is reused for every segment. Only a null stream creates a new
                    // one.
                    if (lrv_stream == null) lrv_stream = new MediaRec();

                    if (is_sec) {
                        // While the status holds -999 or -5, no file is opened and incoming frames
                        // are thrown away. -5 is reset to -1 so the next pass opens a file. -999
                        // stays until changed elsewhere.
                        if (sREC_STATUS_SEC == -999 || sREC_STATUS_SEC == -5)//ждем очистки стоп запроса
                        {
                            if (sREC_STATUS_SEC != -999)
                                sREC_STATUS_SEC = -1;
                            sleep(100);
                            //очищаем списки фреймов
                            listFrames_v.clear();
                            listFrames_a.clear();
                            continue;
                        }
                    } else {
                        if (sREC_STATUS == -999 || sREC_STATUS == -5)//ждем очистки стоп запроса
                        {
                            if (sREC_STATUS != -999)
                                sREC_STATUS = -1;
                            sleep(100);
                            //очищаем списки фреймов
                            listFrames_v.clear();
                            listFrames_a.clear();
                            continue;
                        }
                    }
                    //сбросить в ноль счетчики
                    first_pts = 0;
                    ptsVideo = 0; ptsAudio = 0;
                    ptsVideoBeforePause = 0; ptsAudioBeforePause = 0;
                    ptsVideoPauseAdjustment = 0; ptsAudioPauseAdjustment = 0;

                    stat_duration = 0;
                    stat_file_size = 0;
                    // Per-file duration and size are zeroed. The totals keep running across
                    // segments.
                    update_stat(0, -1, 0, -1, null, null);


                    // Bitrate, dimensions and prefix for the sec stream come from the sec settings
                    // whether or not isUseSecControl() is set.
                    int mVideoBitrate = is_sec ? mConfig.getSecVideoBitrate() : mConfig.getVideoBitrate();
                    int mAudioChannels = mConfig.getAudioChannels();

                    //новое имя файла
                    String date = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
                    //путь из конфига
                    String getRecordPath = mConfig.getRecordPath();
                    //если задан отдельный путь для сек, то берем его
                    if (is_sec && mConfig.isUseSecControl() && mConfig.getRecordPathSec() != null && mConfig.getRecordPathSec().length() > 0)
                        getRecordPath = mConfig.getRecordPathSec();

                    //префикс из конфига
                    String getRecordPrefix = (is_sec) ? mConfig.getRecordPrefixSec() : mConfig.getRecordPrefix();


                    String format;
                    // G.711 audio goes into an mkv container. Every other case, including no
                    // audio, uses mp4.
                    if (capAudio && (mConfig.getAudioFormat().equals("audio/g711-mlaw") || mConfig.getAudioFormat().equals("audio/g711-alaw"))) {
                        format = "mkv";
                    } else {
                        format = "mp4";
                    }
                    filename = String.format("%s/%s_%s_%d.%s", getRecordPath, getRecordPrefix, date, filenum, format);
                    // The temporary file sits in the same directory with a leading dot, so
                    // FileComplete only has to rename it. The date has one-second resolution, and
                    // filenum keeps names apart within the same second.
                    filename_tmp = String.format("%s/.%s_%s_%d.%s", getRecordPath, getRecordPrefix, date, filenum, format);
                    // filenum is bumped after naming, so the first file gets _0 and filenum == 1
                    // marks it when the start notice is sent.
                    filenum++;
                    Log.i("=RecThread filename=" + filename + " filename_tmp=" + filename_tmp + "is_sec=" + is_sec);
                    lrv_stream.setUrl(filename_tmp);
                    update_stat(-1, -1, -1, -1, filename, null);
                    if (is_sec) {
                        lrv_stream.setVideoParams(mConfig.getSecVideoWidth(), mConfig.getSecVideoHeight(), mConfig.getSecVideoFramerate(), mVideoBitrate);
                    } else {
                        lrv_stream.setVideoParams(mConfig.getVideoWidth(), mConfig.getVideoHeight(), mConfig.getVideoFramerate(), mVideoBitrate);
                    }
                    int secAACParam = 86018;

                    if (mConfig.getAudioFormat().equals("audio/g711-alaw")) {
                        secAACParam = 65543;
                    }
                    if (mConfig.getAudioFormat().equals("audio/mp4a-latm")) {
                        secAACParam = 86018;
                    }
                    if (mConfig.getAudioFormat().equals("audio/g711-mlaw")) {
                        secAACParam = 65542;
                    }

                    lrv_stream.setAudioParams(capAudio, sampleRate, 0x1200 | (mAudioChannels << 3), secAACParam);
                    p = lrv_stream.start();
                    if (is_sec) {
                        // The error branch runs only when the start result differs from the stored
                        // status, so a repeated identical failure code skips the clear and the 2 s
                        // wait.
                        if (sREC_STATUS_SEC != p) {
                            sREC_STATUS_SEC = p;
                            if (p != 0) {//ошибка старта
                                notifyCaptureStatus(CaptureNotifyCodes.CAP_ERROR);
                                //чистим списки и ждем какое то время
                                listFrames_v.clear();
                                listFrames_a.clear();
                                sleep(2000);
                                //сбросить в ноль счетчики
                                stat_duration = 0;
                                stat_file_size = 0;
                                first_pts = 0;
                                continue;
                            }
                        }
                    } else {
                        if (sREC_STATUS != p) {
                            sREC_STATUS = p;
                            if (p != 0) {//ошибка старта
                                notifyCaptureStatus(CaptureNotifyCodes.CAP_ERROR);
                                //чистим списки и ждем какое то время
                                listFrames_v.clear();
                                listFrames_a.clear();
                                sleep(2000);
                                //сбросить в ноль счетчики
                                stat_duration = 0;
                                stat_file_size = 0;
                                first_pts = 0;
                                continue;
                            }
                        }
                    }
                    //если нужно чистим список фреймов если вдруг переполнение
                    if (!is_timeshift)//таймшифт себя в заблуждение большим списком не вводит
                        if (listFrames_v.size() > 100 || listFrames_a.size() > 100) {
                            listFrames_v.clear();
                            listFrames_a.clear();
                            //сбросить в ноль счетчики
                            stat_duration = 0;
                            stat_file_size = 0;
                            first_pts = 0;
                            continue;
                        }
                } else {
                    p = 0;
                }

                //пишем заголовок
                if (!lrv_stream.isHead()) {
                    lrv_stream.putHeaderVideo(lrv_firstbuffer);
                    //статус старта записи
                    notifyCaptureStatus(CaptureNotifyCodes.forValue(filenum == 1
                            ? (is_sec ? CaptureNotifyCodes.forType(CaptureNotifyCodes.CAP_RECORD_STARTED_SEC) : CaptureNotifyCodes.forType(CaptureNotifyCodes.CAP_RECORD_STARTED))
                            : (is_sec ? CaptureNotifyCodes.forType(CaptureNotifyCodes.CAP_RECORD_FRAG_STARTED_SEC) : CaptureNotifyCodes.forType(CaptureNotifyCodes.CAP_RECORD_FRAG_STARTED))));
                }
                //текущие фреймы и их таймкоды
                VideoFrame vf = listFrames_v.get(0);
                AudioPacket af = null;
                if (capAudio)
                    af = listFrames_a.get(0);

                long pts_v = vf.pts;
                long pts_a = af != null ? af.pts : Long.MAX_VALUE;

                int cnt_v = listFrames_v.size();
                int cnt_a = listFrames_a.size();

                //за один проход пишем только более ранний фрейм
                if (pts_v < pts_a) {
                    af = null;
                } else {
                    vf = null;
                }

                //для отладки
                if (v_frames % 100 == 0 && vf != null)
                    Log.v("=rec thread put v_frames=" + v_frames + " pts_v=" + pts_v + " pts_a=" + pts_a + " vf.is_key=" + vf.is_key + " cnt_v=" + cnt_v + " cnt_a=" + cnt_a + " is_sec=" + is_sec);

                //проверка длины фрагмента и сплита только на ключевом кадре
                if (vf != null && vf.is_key) {
                    if (is_sec && m_record_new_segment_sec || !is_sec && m_record_new_segment) {
                        //новый сегмент
                        if (is_sec) m_record_new_segment_sec = false; else m_record_new_segment = false;
                        // A split request is cleared even when it is refused. stat_duration / 1000
                        // > 1 needs at least 2000 ms, so a request in the first two seconds of a
                        // file is dropped, not deferred.
                        if (stat_duration / 1000 > 1/*секунда мин удовлетворительная*/) {
                            Log.i("=RecThread file NEW SEGMENTis_sec=" + is_sec);
                            lrv_stream.stop();
                            update_stat(-1, -1, -1, -1, null, FileComplete(filename_tmp, filename) ? (is_sec ? stat_file_name_sec : stat_file_name) : "");
                            notifyCaptureStatus(is_sec ? CaptureNotifyCodes.CAP_RECORD_FRAG_STOPPED_SEC : CaptureNotifyCodes.CAP_RECORD_FRAG_STOPPED);

                            //==перерыв 1 мсек между new file
                            sleep(1);
                            continue;
                        }
                    }

                    //если сплит записи по времени
                    if (((PlayerRecordFlags.forType(PlayerRecordFlags.PP_RECORD_SPLIT_BY_TIME) & getRecordFlags) != 0) && (getRecordSplitTime >= 10/*минимальное время сплита 10 секунд*/)) {
                        long stat_l = stat_duration / 1000;//в секундах
                        // stat_l is whole seconds, so with a split time of 10 the file is cut at
                        // the first key frame once stat_duration reaches 11000.
                        if (getRecordSplitTime < stat_l) {
                            Log.i("=RecThread file getRecordFlags()=" + getRecordFlags + " mConfig.getRecordSplitTime()=" + getRecordSplitTime + " stat_duration=" + stat_l + "is_sec=" + is_sec);
                            //если время текущего сегмента > интервала времени то сохраняем свежий

                            lrv_stream.stop();
                            update_stat(-1, -1, -1, -1, null, FileComplete(filename_tmp, filename) ? (is_sec ? stat_file_name_sec : stat_file_name) : "");
                            notifyCaptureStatus(is_sec ? CaptureNotifyCodes.CAP_RECORD_FRAG_STOPPED_SEC : CaptureNotifyCodes.CAP_RECORD_FRAG_STOPPED);

                            //==перерыв 1 мсек между new file
                            sleep(1);

                            continue;
                        }
                    }
                    //если сплит записи по размеру, либо размер > макс независимо от флагов
                    if ((((PlayerRecordFlags.forType(PlayerRecordFlags.PP_RECORD_SPLIT_BY_SIZE) & getRecordFlags) != 0)
                            && ((getRecordSplitSize > 0) && (getRecordSplitSize - 1 /* - 1 на всякий из-за округления размера в мб*/ < stat_file_size / 1024 / 1024)))
                            || (stat_file_size > 4190109696L /*лимит максимального размера файла в байтах*/)
                    ) {
                        //если размер текущего сегмента > заданного то сохраняем свежий
                        Log.i("=RecThread file stat_file_size=" + stat_file_size + " max_file_size=4190109696 getRecordFlags()=" + getRecordFlags + " mConfig.getRecordSplitSize()=" + getRecordSplitSize + " stat_file=" + stat_file_size / 1024 / 1024 + "is_sec=" + is_sec);

                        lrv_stream.stop();
                        update_stat(-1, -1, -1, -1, null, FileComplete(filename_tmp, filename) ? (is_sec ? stat_file_name_sec : stat_file_name) : "");
                        notifyCaptureStatus(is_sec ? CaptureNotifyCodes.CAP_RECORD_FRAG_STOPPED_SEC : CaptureNotifyCodes.CAP_RECORD_FRAG_STOPPED);

                        //==перерыв 1 мсек между new file
                        sleep(1);
                        continue;
                    }
                }


                if (vf != null) {
                    // A first_pts of 0 means "not set", so a frame whose pts is 0 does not fix the
                    // start. Example: first_pts 1000 and a frame at 1400 give stat_duration 400,
                    // and the total grows by 400 minus the previous stat_duration.
                    if (first_pts != 0) {
                        long stat_durationb = stat_duration;
                        stat_duration = vf.pts - first_pts;//последовательно набираем длительность

                        stat_duration_total += stat_duration - stat_durationb;//добавим прирост

                        update_stat(stat_duration, stat_duration_total, -1, -1, null, null);


                    } else {
                        //запомним метку первого пакета
                        first_pts = vf.pts;
                    }
                    last_pts_video = vf.pts;
                    p = lrv_stream.putVideo(vf);
                    listFrames_v.remove(0);
                    v_frames++;
                    ((Buffer) vf.framebuf).rewind();

                    stat_file_size += vf.framebuf.remaining();
                    stat_file_size_total += vf.framebuf.remaining();


                    update_stat(-1, -1, stat_file_size, stat_file_size_total, null, null);
                }
                if (af != null) {
                    last_pts_audio = af.pts;
                    p = lrv_stream.putAudio(af);
                    listFrames_a.remove(0);
                    ((Buffer) af.bb).rewind();

                    stat_file_size += af.bb.remaining();
                    stat_file_size_total += af.bb.remaining();
                    update_stat(-1, -1, stat_file_size, stat_file_size_total, null, null);
                }

                //если нужно чистим список фреймов если вдруг переполнение
                if (!is_timeshift) {//таймшифт себя в заблуждение большим списком не вводит
                    // cnt_v and cnt_a were read before this pass wrote a frame. Going past 1500
                    // video or 3000 audio drops both queues and reports -12 as an error.
                    if (cnt_v > 1500 || cnt_a > 3000) {
                        listFrames_v.clear();
                        listFrames_a.clear();
                        p = -12;
                    }
                }

                if (is_sec) {
                    if (sREC_STATUS_SEC != p) {
                        sREC_STATUS_SEC = p;
                        if (p != 0)
                            notifyCaptureStatus(CaptureNotifyCodes.CAP_ERROR);
                    }
                } else {
                    if (sREC_STATUS != p) {
                        sREC_STATUS = p;
                        if (p != 0)
                            notifyCaptureStatus(CaptureNotifyCodes.CAP_ERROR);
                    }
                }

                // Any other nonzero result stops the stream. The next pass sees it is not started
                // and opens a new file.
                if (p != 0 && p != -999) {//числа не равные 0 и -999 это ошибка
                    Log.e("=RecThread runt " + (is_sec ? "sREC_STATUS_SEC" : "sREC_STATUS") + " err=" + p);
                    lrv_stream.stop();
                }
            }

            // isStarted() is read before stop(), so the stopped notice is sent only if a file was
            // open when the thread ended.
            boolean is_started = false;
            if (lrv_stream != null) {
                is_started = lrv_stream.isStarted();
                lrv_stream.stop();
                lrv_stream = null;
            }
            // The temporary file is always finished here, whatever state the loop ended in.
            update_stat(-1, -1, -1, -1, null, FileComplete(filename_tmp, filename) ? (is_sec ? stat_file_name_sec : stat_file_name) : "");
            //статус
            if (is_started)
                notifyCaptureStatus(is_sec ? CaptureNotifyCodes.CAP_RECORD_STOPPED_SEC : CaptureNotifyCodes.CAP_RECORD_STOPPED);

            listFrames_v.clear();
            listFrames_a.clear();
            lrv_firstbuffer = null;

            Log.v("<=RecThread runt is_sec=" + is_sec);
        }

    }
    //endregion


}
