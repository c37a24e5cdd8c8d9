package veg.mediacapture.sdk;

import au.cymemex.jjmpeg.AVCodec;
import au.cymemex.jjmpeg.AVCodecContext;
import au.cymemex.jjmpeg.AVFormatContext;
import au.cymemex.jjmpeg.AVMediaType;
import au.cymemex.jjmpeg.AVPacket;
import au.cymemex.jjmpeg.AVRational;
import au.cymemex.jjmpeg.AVStream;
import au.cymemex.jjmpeg.SampleFormat;
import au.cymemex.jjmpeg.exception.AVIOException;

import java.nio.ByteBuffer;

import veg.mediacapture.sdk.streaming.mp4.AudioPacket;
import veg.mediacapture.sdk.streaming.mp4.VideoFrame;

/**
 * Версия для java + jjmpeg
 */
public class MediaStreaming {
    public static final String TAG = "MediaStreaming";
    public static final int LOG_LEVEL = 2;
    MLog Log = new MLog(TAG, LOG_LEVEL);
    boolean VERBOSE = false;

    boolean is_started = false;

    /// 27 - AV_CODEC_ID_H264
    int codec_id = 27;
    int width = 256;
    int height = 144;
    int fps = 25;

    int codec_id_sec = 27;
    int width_sec = 1;
    int height_sec = 1;
    int fps_sec = 2;

    String rtmp_url = "rtmp://10.20.16.130:7777/live/00000001";

    int server_type = 1;

    boolean is_video_enabled = false;
    boolean is_audio_enabled = false;

    AVFormatContext avformat_context = null;
    AVStream stream_video = null;
    AVStream stream_audio = null;
    AVCodecContext avcodec_context_video = null;
    AVCodecContext avcodec_context_audio = null;

    /// видео пакеты данных HEVC/H264
    AVPacket[] pkt_video = new AVPacket[2];
    ByteBuffer[] pkt_video_bb = new ByteBuffer[2];
    int pkt_video_i = 0;

    /// аудио пакеты aac, g.711 mu/a
    AVPacket[] pkt_audio = new AVPacket[2];
    ByteBuffer[] pkt_audio_bb = new ByteBuffer[2];
    int pkt_audio_i = 0;

    /// отправлен ли заголовок потока
    boolean is_header = false;
    /// HEVC/H264 заголовочные пакеты, будем сохранять и использовать их для всех выходных url
    ByteBuffer bheader_video = null;
    ByteBuffer bheader_video_sec = null;
    /// настройки скорости выходного видеопотока
    int lrv_bitrate = 375000 * 1;
    int lrv_bitrate_sec = 375000 * 1;
/// параметры аудио
    int mSamplingRate = 16000;
    int mAudioConfig = 0;
    /// по умолчанию 86018 - AV_CODEC_ID_AAC
    int mAudioCodec_id = 86018;

    /// включать функцию группового вещания
    boolean mMulticastEnabled = false;
    /// адрес группового вещания если включено
    String mMulticastIP = "";
    int mMulticastTTL = 1;
    String mRTPPayload = "h264";

    /// включать функцию шифрования
    boolean mSecureStreamingEnabled = false;
    /// путь к сертификату , если включено
    String mCert= "";
    /// ключ если включено
    String mKey = "";

    public MediaStreaming() {
        Log.v("=>" + TAG);
        // Network initialisation runs once per instance, before any context is created.
        AVFormatContext.networkInit();
    }

    /**
     * задать параметры шифрования потока, действует на следующее подключение
     * @param enabled - включить шифрование TLS/SSL
     * @param cert - путь к файлу сертификата
     * @param key - путь к файлу ключа шифрования
     */
    public void setSecureStreaming(boolean enabled, String cert, String key) {
        // These values are only applied at the next start().
        mSecureStreamingEnabled = enabled;
        mCert= cert;
        mKey = key;
    }

    /**
     * определяет была ли инициирована отправка потока методом start()
     * @return true - передача потока запущена
     */
    public boolean isStarted(){
        return is_started;
    }
/////////////////////////////////////////////////////////////////////////////////////////
///////////////////// методы для поддержки rtsp сервера
    /**
     * вернуть список rtsp клиентов подключенных к видеопотоку несущему rtsp сервер
     * @param hd - 1 для получения hd потока, для sd потоков =0
     * @return список клиентов
     */
    public String[] getRTSPClients(int hd){
        // Before start() or after stop(), this returns an empty list.
        if (avformat_context != null)
            return avformat_context.getRTSPClients(hd); else
            return new String[0];
    }

    /**
     * вернуть частоту кадров текущего потока для раздачи rtsp сервером
     * @param hd - 1 для получения hd потока, для sd потоков =0
     * @return кадров в секунду, 0 если поток не создан
     */
    public int getRTSPFps(int hd){
        // Returns 0 whenever no format context exists.
        if (avformat_context != null)
            return avformat_context.getRTSPFps(hd); else
            return 0;
    }

    /**
     * вернуть битрейт текущего потока для раздачи rtsp сервером
     * @param hd - 1 для получения hd потока, для sd потоков =0
     * @return битрейт, 0 если поток не создан
     */
    public int getRTSPBitRate(int hd){
        if (avformat_context != null)
            return avformat_context.getRTSPBitRate(hd); else
            return 0;
    }

    /**
     * задать параметры rtsp в варианте multicast
     * @param enabled - включать функцию группового вещания
     * @param multicastIP - адрес группового вещания если включено
     * @param udp_ttl - время жизни пакетов UDP, если включено
     */
    public void setMulticast(boolean enabled, String multicastIP,int udp_ttl) {
        mMulticastEnabled = enabled;
        mMulticastIP = multicastIP;
        mMulticastTTL = udp_ttl;
    }

////////////////////////////////////////////////////////////////////////////////////////
/////////////////////  API
    /**
     * Подготовить настройки передачи потока (rtsp или flv), но еще не начать передачу.
     * Заголовочный пакет надо передать putHeaderVideo(), затем регулярно добавлять данные putVideo(...)/putAudio(...).
     * После stop() надо еще раз запускать для активации.
     * @return 0 при успехе, -5 если не удалось создать формат
     */
    public int start(){
        // A second call does nothing and returns 0. New settings only take effect after stop() and
        // another start().
        if (is_started) return 0;

        String s = "";
        // Only the RTSP server type uses the "rtsp" muxer; any other server_type value produces
        // "flv".
        if ( server_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val()) {
            s = "rtsp";
        }else{
            s = "flv";
        }
        Log.v("=>start format:"+s+" payload "+mRTPPayload);
        Log.v("=start rtmp_url="+rtmp_url);
        /** создает формат вывода по адресу rtmp_url */
        avformat_context = AVFormatContext.allocContext2(s,rtmp_url);

        if(avformat_context == null) {
            Log.e("<=start FAILED");
            return -5;
        }
        // Multicast and TLS settings are read only here, so later setters affect only the next
        // start().
        avformat_context.setMulticast(mMulticastEnabled,mMulticastIP,mMulticastTTL);
        avformat_context.setSecureStreaming(mSecureStreamingEnabled,mCert,mKey);

        if (is_video_enabled) {
            AVCodec codec = AVCodec.findEncoder(codec_id);

            stream_video = avformat_context.newStream(codec);

            avcodec_context_video = stream_video.getCodec();

            avcodec_context_video.setWidth(width);
            avcodec_context_video.setHeight(height);

            AVRational timeBaseV = stream_video.getTimeBase();
            timeBaseV.setNum(1);
            timeBaseV.setDen(fps);

    /// cразу присвоить параметры потоку видео, по умолчанию наверняка самые плохие
            avcodec_context_video.setBitRate(lrv_bitrate);

    /// указать то что будем слать на видеоуровне
            avcodec_context_video.setCodecType(AVMediaType.AVMEDIA_TYPE_VIDEO.toC());
    /// создает поток H264
            avcodec_context_video.setCodecID(codec_id);

            // Lowres is 1 only for the RTSP server type.
            avcodec_context_video.setLowres(server_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val() ? 1 : 0);
        }

        if (is_audio_enabled) {
            AVCodec codec = AVCodec.findEncoder(mAudioCodec_id);

            stream_audio = avformat_context.newStream(codec);

            avcodec_context_audio = stream_audio.getCodec();

            /// указать то что будем слать на аудио уровне
            avcodec_context_audio.setCodecType(AVMediaType.AVMEDIA_TYPE_AUDIO.toC());
            /// создаст поток g.711, aac, ...
            avcodec_context_audio.setCodecID(mAudioCodec_id);

            avcodec_context_audio.setSampleRate(mSamplingRate);
            // The channel count is taken from bits 3..5 of mAudioConfig. For example, 0x1410 >> 3
            // = 0x282, and & 7 gives 2 channels. The default of 0 gives 0 channels.
            int audioChannel = (mAudioConfig >> 3) & 0x07;
            avcodec_context_audio.setChannels(audioChannel);

            // AAC is given float samples; every other audio codec gets 16-bit samples.
            if (mAudioCodec_id == 86018) {
                avcodec_context_audio.setSampleFmt(SampleFormat.SAMPLE_FMT_FLT);
            }else{
                avcodec_context_audio.setSampleFmt(SampleFormat.SAMPLE_FMT_S16);
            }

            if (!is_video_enabled) {
                // Audio gets the lowres flag only when there is no video stream to carry it.
                avcodec_context_audio.setLowres(server_type == MediaCaptureConfig.StreamerTypes.STREAM_TYPE_RTSP_SERVER.val() ? 1:0 );
            }

        }

        is_started = true;

        Log.v("<=start");
        return 0;
    }

    /**
     * остановить вывод потока
     */
    public void stop(){
        if (!is_started) return;

        Log.v("=>stop");
        is_started = false;
        // Clearing is_header means the header must be sent again after the next start(). The
        // stored video headers are not cleared, but putVideo also requires is_header, so frames
        // wait until a new header has been sent.
        is_header = false;

        // The format context is released first, then streams, codec contexts and packets. Each is
        // nulled so that a second stop() or a restart sees a clean state.
        if(avformat_context!=null) {
            avformat_context.dispose();
            avformat_context = null;
        }

        if(stream_video!=null) {
            stream_video.dispose();
            stream_video = null;
        }

        if(avcodec_context_video!=null) {
            avcodec_context_video.dispose();
            avcodec_context_video = null;
        }
        if(pkt_video[0]!=null) {
            pkt_video[0].dispose();
            pkt_video[0] = null;
        }
        if(pkt_video[1]!=null) {
            pkt_video[1].dispose();
            pkt_video[1] = null;
        }
        if(stream_audio!=null) {
            stream_audio.dispose();
            stream_audio = null;
        }

        if(avcodec_context_audio!=null) {
            avcodec_context_audio.dispose();
            avcodec_context_audio = null;
        }
        if(pkt_audio[0]!=null) {
            pkt_audio[0].dispose();
            pkt_audio[0] = null;
        }
        if(pkt_audio[1]!=null) {
            pkt_audio[1].dispose();
            pkt_audio[1] = null;
        }

        Log.v("<=stop");
    }

    /**
     * Установить назначение передачи видеопотока. Надо до старта запускать, на потоке не сработает.
     * @param rtmp_url адрес назначения
     */
    public void setUrl(String rtmp_url){
        this.rtmp_url = rtmp_url;
    }

    /**
     * установить тип сервера вывода потоков
     * @param server_type тип сервера
     */
    public void setServerType(int server_type){
        this.server_type = server_type;
    }

    /**
     * Установить новые параметры передачи видеопотока. Надо до старта запускать, на потоке не сработает.
     * @param codec_type не используется, всегда H264
     * @param width ширина кадра
     * @param height высота кадра
     * @param fps кадров в секунду
     * @param lrv_bitrate битрейт
     */
    public void setVideoParams(String codec_type, int width, int height, int fps, int lrv_bitrate){
        // This enables video with codec id 27 whatever codec_type says. No setter disables video
        // again.
        is_video_enabled = true;
        Log.v("=setVideoParams width="+width+" height="+height+" fps="+fps+" bitrate="+lrv_bitrate);
        codec_id = 27;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.lrv_bitrate = lrv_bitrate;
    }

    /**
     * Установить новые параметры второго потока передачи видеопотока. Надо до старта запускать, на потоке не сработает.
     * @param codec_type не используется, всегда H264
     * @param width ширина кадра
     * @param height высота кадра
     * @param fps кадров в секунду
     * @param lrv_bitrate битрейт
     */
    public void setVideoParams_sec(String codec_type, int width, int height, int fps, int lrv_bitrate){
        // Setting second-stream parameters also enables video.
        is_video_enabled = true;
        Log.v("=setVideoParams_sec width="+width+" height="+height+" fps="+fps+" bitrate="+lrv_bitrate);
        codec_id_sec = 27;
        this.width_sec = width;
        this.height_sec = height;
        this.fps_sec = fps;
        this.lrv_bitrate_sec = lrv_bitrate;
    }

    /**
     * Enabling or disabling audio, like the other parameters, takes effect at the next start().
     */
    public void setAudioParams(boolean enabled, int samplingRate, int audioConfig, int codec_id) {
        this.is_audio_enabled = enabled;
        mSamplingRate = samplingRate;
        mAudioConfig = audioConfig;
        mAudioCodec_id = codec_id;
            Log.i("=setAudioParams is_audio_enabled=" + this.is_audio_enabled+" mSamplingRate="+mSamplingRate+" mAudioConfig="+mAudioConfig+" codec_id="+mAudioCodec_id);
    }

    public boolean isHead(){
        return this.is_header;
    }

    /**
     * занести заголовочный пакет видеоданных и отправить заголовок потока.
     * @param bheader HEVC/H264 пакет заголовка видеопотока
     * @param bheader_sec пакет заголовка второго видеопотока или null
     */
    public void putHeaderVideo(ByteBuffer bheader, ByteBuffer bheader_sec) {
        // The video codec context is used without a check, so video must have been enabled before
        // start().
        if(!is_started) return;

        Log.i("=>putHeaderVideo server_type="+server_type);
/// надо его сохранить, чтобы добавлять перед ключевыми кадрами
        bheader.rewind();
        bheader_video = ByteBuffer.allocateDirect(bheader.remaining());
        bheader_video.put(bheader);
        bheader_video.rewind();

        avcodec_context_video.setExtradata(bheader_video);

        if (bheader_sec != null) {
            bheader_sec.rewind();
            bheader_video_sec = ByteBuffer.allocateDirect(bheader_sec.remaining());
            bheader_video_sec.put(bheader_sec);
            bheader_video_sec.rewind();
            // When a second header is given, it replaces the first one as the video codec
            // extradata.
            avcodec_context_video.setExtradata(bheader_video_sec);
        }

        if (avcodec_context_audio != null && mAudioCodec_id == 86018) {
            ByteBuffer audioHeader = ByteBuffer.allocateDirect(2);
            // For AAC, the low 16 bits of mAudioConfig become two bytes of extradata in big-endian
            // order. For example, 0x1410 is written as 0x14, 0x10.
            audioHeader.putShort((short) (mAudioConfig & 0xFFFF));
            audioHeader.rewind();
            avcodec_context_audio.setExtradata(audioHeader);
        }

/// пошлем заголовок
        try {
            // A failed header write is printed and is_header stays false.
            avformat_context.writeHeader(null);
        } catch (AVIOException e) {
            e.printStackTrace();
            return;
        }
        is_header = true;
        Log.i("<=putHeaderVideo server_type="+server_type);
    }

    /**
     * Функция принимает сжатые видео данные от стрелялки, помещает их в стрим.
     * @param frame SPS|PPS|IDR|P frame -структура с данными кодированного видео одного кадра
     * @return размер пакета в байтах (с заголовком для ключевого кадра), 0 если нет приема данных,
     *         отрицательное значение при ошибке
     */
    public int putVideo(VideoFrame frame) {
        // Video returns -1 when not started or disabled, while putAudio returns 0 in the same
        // case.
        if(!is_started || !is_video_enabled) {
            return -1;
        }
        // -2 means putHeaderVideo has not stored and sent a header since start().
        if (bheader_video == null || !is_header){
            Log.e("<=putVideo error bheader==null!!! server_type="+server_type);
            return -2;
        }

/// создаем пакеты данных
        if (pkt_video[0] == null) {
            // Until the first key frame arrives, no packets exist and frames are dropped with 0.
            // This makes output always start at a key frame.
            if (! frame.is_key) return 0;
            pkt_video[0] = AVPacket.create();
            pkt_video[0].setStreamIndex(stream_video.getIndex());
            pkt_video[1] = AVPacket.create();
            pkt_video[1].setStreamIndex(stream_video.getIndex());
        }

        // A frame belongs to the second stream only when a second header was stored and its width
        // equals width_sec. If both streams share one width, every frame is treated as the second
        // stream.
        boolean is_sec = (bheader_video_sec!=null)&&(frame.width == width_sec);
/// выставим идентификатор потока для этого пакета если разделенные потоки
        if (bheader_video_sec!=null) pkt_video[pkt_video_i].setStreamIndex(stream_video.getIndex() + (is_sec?10:0));

        int sizeEncodedData = 0;

        // The frame is read from position 0, whatever its current position. Its position ends at
        // the limit after copying.
        frame.framebuf.rewind();
        sizeEncodedData = frame.framebuf.remaining();
        if (VERBOSE) Log.v("=>putVideo w" + frame.width + " pts=" + frame.pts + " is_key=" + frame.is_key + " sampleSize=" + sizeEncodedData+" is_sec="+is_sec+"  server_type="+server_type);

/// перед ключевым кадром идет заголовок потока
        if (frame.is_key) {
            if (is_sec) {
                bheader_video_sec.rewind();
                sizeEncodedData += bheader_video_sec.remaining();
            } else {
                bheader_video.rewind();
                sizeEncodedData += bheader_video.remaining();
            }
        }

        ByteBuffer encodedData0 = pkt_video_bb[pkt_video_i];
        // A buffer is reallocated only when it is too small, so each slot only grows. A reused
        // buffer may be larger than the data. Only sizeEncodedData bytes from position 0 are
        // handed to the packet.
        if (encodedData0 == null || encodedData0.limit() < sizeEncodedData) {
            encodedData0 = ByteBuffer.allocateDirect(sizeEncodedData);
            pkt_video_bb[pkt_video_i] = encodedData0;
        }
        if (frame.is_key) {
            if (is_sec) encodedData0.put(bheader_video_sec); else encodedData0.put(bheader_video);
        }
        encodedData0.put(frame.framebuf);
        encodedData0.rewind();
        pkt_video[pkt_video_i].setData(encodedData0, sizeEncodedData);

        /// поставим метку времени в буфер пакета
        pkt_video[pkt_video_i].setDTS(frame.pts);
        pkt_video[pkt_video_i].setPTS(frame.pts);
        pkt_video[pkt_video_i].setFlags(frame.is_key?1:0);
    /// попросим вывести в поток
        int res = 0;

        // Interleaved writing is used only when audio and video share the context. An exception
        // here is reported as an error result.
        if (is_audio_enabled) {
            try {
                res = avformat_context.interleavedWriteFrame(pkt_video[pkt_video_i]);
            } catch (AVIOException e) {
                e.printStackTrace();
                res = -1;
            }
        } else
            res = avformat_context.writeFrame(pkt_video[pkt_video_i]);

        // Consecutive calls alternate between two packet/buffer pairs. The packet just written is
        // therefore not refilled by the next call.
        pkt_video_i = (++pkt_video_i) % 2;

        // A negative result is returned as is, a positive one is reported as 0 bytes, and only 0
        // yields the packet size.
        if (res < 0) {
            Log.e("=putVideo ERROR res=" + res+" server_type="+server_type);
            return res;
        }
        if (res > 0) {
            Log.w("=putVideo WARN res=" + res+"  server_type="+server_type);
            return 0;
        }

        return sizeEncodedData;
    }

    /**
     * Функция принимает сжатые аудио данные, помещает их в стрим.
     * @param frame аудио пакет с кодированными данными
     * @return количество принятых байт,  0 если нет приема данных, отрицательное значение при ошибке
     */
    public int putAudio(AudioPacket frame) {
        if(!is_started || !is_audio_enabled || stream_audio == null) {
            return 0;
        }

        // In audio-only mode, the first putAudio call writes the stream header, with the same AAC
        // extradata as putHeaderVideo.
        if (!is_video_enabled){
            if (!isHead()){
                if (avcodec_context_audio != null && mAudioCodec_id == 86018) {
                    ByteBuffer audioHeader = ByteBuffer.allocateDirect(2);
                    audioHeader.putShort((short) (mAudioConfig & 0xFFFF));
                    audioHeader.rewind();
                    avcodec_context_audio.setExtradata(audioHeader);
                }
                try {
                    avformat_context.writeHeader(null);
                } catch (AVIOException e) {
                    e.printStackTrace();
                    return -1;
                }
                is_header = true;
                Log.i("=putAudio writeHeader(). audio only mode  server_type=" + server_type);
            }
        }

        if (!isHead()) return 0;

/// создаем контейнер для пакета данных
        if (pkt_audio[0] == null) {
            pkt_audio[0] = AVPacket.create();
            pkt_audio[0].setStreamIndex(stream_audio.getIndex());
            pkt_audio[1] = AVPacket.create();
            pkt_audio[1].setStreamIndex(stream_audio.getIndex());
        }

        final long pts = frame.pts;
        frame.bb.rewind();
        int sizeEncodedData = frame.bb.remaining();
        if (VERBOSE) Log.v("=>putAudio pts=" + pts + " sampleSize=" + sizeEncodedData+"  server_type="+server_type);

        ByteBuffer encodedData0 = pkt_audio_bb[pkt_audio_i];

        if (encodedData0 == null || encodedData0.limit() < sizeEncodedData) {
            encodedData0 = ByteBuffer.allocateDirect(sizeEncodedData);

            pkt_audio_bb[pkt_audio_i] = encodedData0;

        }
        encodedData0.put(frame.bb);
        encodedData0.rewind();

        /// поставим метку размера данных в буфер пакета, иначе ничего не запишется
        pkt_audio[pkt_audio_i].setData(encodedData0, sizeEncodedData); // ByteBuffer buf, int size
        /// поставим метку времени в буфер пакета
        pkt_audio[pkt_audio_i].setDTS(pts);
        pkt_audio[pkt_audio_i].setPTS(pts);
        // Every audio packet is flagged as a key packet.
        pkt_audio[pkt_audio_i].setFlags(1);
        pkt_audio[pkt_audio_i].setStreamIndex(stream_audio.getIndex());

        /// попросим вывести в поток
        int res = 0;
            // Exceptions from the interleaved write are reported as an error result.
            if (is_video_enabled) {
                try {
                    res = avformat_context.interleavedWriteFrame(pkt_audio[pkt_audio_i]);
                } catch (AVIOException e) {
                    e.printStackTrace();
                    res = -1;
                }
            } else
                res = avformat_context.writeFrame(pkt_audio[pkt_audio_i]);

        pkt_audio_i = (++pkt_audio_i) % 2;

        if (res < 0) {
            Log.e("=putAudio ERROR res=" + res+" server_type="+server_type);
            return res;
        }
        if (res > 0) {
            Log.w("=putAudio WARN res=" + res + " server_type="+server_type);
            return 0;
        }

        return sizeEncodedData;
    }

}
