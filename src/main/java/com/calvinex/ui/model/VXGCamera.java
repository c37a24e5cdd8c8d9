/*
 * Holds one stream's settings: a source string, a position, a cloud flag, a protocol choice, a
 * surface, and many numeric and text options for recording, reconnection, probing, buffering and
 * rendering. builder() creates a fresh instance and an inner Builder bound to it. Each Builder
 * setter writes straight into that instance, so build() returns the same object the setters
 * changed, not a copy. Readers then use the getters or the public fields. The three private fields
 * change only through the Builder, plus setPostion for position. Nothing here validates or links
 * any two values.
 */
package com.calvinex.ui.model;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.calvinex.cloud.core.CloudCommon.CloudLiveUrlType;
import com.calvinex.cloudsdk.Enums.CloudPlayerInternalPlayerMode;
import com.calvinex.cloudsdk.Enums.CloudPlayerLocalRecordFlag;

/**
 * Most fields are public and mutable, so any holder of an instance can change a value after
 * build(). The getters then return the changed value, because nothing is copied or frozen.
 */
public class VXGCamera {
    /**
     * Starts empty and is written only by Builder.setSource. An instance made with the public
     * constructor has no way to change it.
     */
    private String source = "";
    /**
     * Starts at -1. It can be written by both Builder.setPosition and setPostion, and the last
     * call wins.
     */
    private long position = -1;
    /**
     * Read back through isCloud rather than a get-prefixed getter. Like source, only the Builder
     * writes it.
     */
    private boolean typeCloud = true;

    /**
     * The three constants are only stored and returned by this class. Nothing here switches on
     * them, so adding a constant needs no change in this file.
     */
    public enum ProtocolDefaults {
        SECURE,
        UNSECURE,
        CUSTOM
    }

    /**
     * Public, so it can be reassigned directly as well as through setProtocolDefaults. Either way
     * the field may end up null.
     */
    public ProtocolDefaults protocolDefaults = ProtocolDefaults.SECURE;
    /**
     * Kept as a raw int with no matching enum here. Any int is accepted.
     */
    public int aspectRatio = 0;
    /**
     * Starts at 100, between the starting min of 1 and max of 1000. None of the three are checked
     * against each other, so a setter can leave the percent outside the range.
     */
    public int aspectRatioZoomModePercent = 100;
    public int aspectRatioZoomModePercentMin = 1;
    public int aspectRatioZoomModePercentMax = 1000;
    /**
     * Both move coordinates start at -1 and are stored independently. Setting one does not touch
     * the other.
     */
    public int aspectRatioMoveModeX = -1;
    public int aspectRatioMoveModeY = -1;
    /**
     * The only option that no Builder method sets. It changes only by assigning the public field,
     * and it is read through getFFRate.
     */
    public int ffRate = 1000;
    public String localRecordPath = "";
    /**
     * Stores the raw int carried by the NO_START constant, not the enum itself. Callers can
     * therefore pass any int to setLocalRecordFlags.
     */
    public int localRecordFlags = CloudPlayerLocalRecordFlag.NO_START.value;
    public int localRecordFrameDuration = 0;
    public int localRecordSplitTime = 0;
    public int localRecordSplitSize = 0;
    public String localRecordPrefix = "";
    /**
     * Held as free text. No check ties it to the path, prefix or split settings.
     */
    public String localRecordFormat = "mp4";
    /**
     * Start and end both begin at -1 and are set separately. Nothing here checks that start
     * precedes end.
     */
    public long localRecordTrimPosStart = -1;
    public long localRecordTrimPosEnd = -1;

    /**
     * Null until one of the two setSurface overloads runs or the field is assigned directly.
     */
    public Surface surface = null;
    /**
     * Separate from workaroundForceLiveUrlTypeForTokenWithPath. One starts at Default and the
     * other at HLS, and changing one leaves the other alone.
     */
    public CloudLiveUrlType liveUrlType = CloudLiveUrlType.Default;
    /**
     * These switches are ints, not booleans. The defaults are 1, 0 and 0, and any int can be
     * stored.
     */
    public int reconnectOnErrorDataIO = 1;
    public int reconnectOnVideoOutputFormatChanged = 0;
    public int enableCameraStatusCheck = 0;

    /**
     * The L suffix makes this a long literal. Its setter takes a long, so values beyond int range
     * fit.
     */
    public long shareTokenExpireCheckingTickRate = 5000L;
    /**
     * The product 5 * 60 * 1000 is worked out in int arithmetic, giving 300000, and only then
     * widened to long. Factors whose product passes Integer.MAX_VALUE would wrap before the
     * widening.
     */
    public long shareTokenExpireNotificationDeltaTimeGuard = 5 * 60 * 1000;

    public CloudLiveUrlType workaroundForceLiveUrlTypeForTokenWithPath = CloudLiveUrlType.HLS;
    /**
     * 1 * 60 * 1000 evaluates to 60000 and is held as an int, the same figure that
     * dataReceiveTimeout starts with.
     */
    public int workaroundWaitWhileRecordsUploaded = 1 * 60 * 1000;
    public int workaroundRemoveBackwardJumpsForGetPosition = 1;
    public int workaroundRemoveBackwardDiscontinuityForGetData = 1;
    /**
     * Starts at 3000 and, like the other workaround values, is only stored and returned here.
     */
    public int workaroundWaitUntilLiveStreamCompletelyReady = 3000;

    /**
     * Both network values start at -1 and can be set independently of each other.
     */
    public int advancedConnectionNetworkProtocolBufferSize = -1;
    public int advancedConnectionNetworkProtocolPacketSize = -1;

    /**
     * All source options in this group are raw ints. Their defaults are 0, 0, 0, 1, 1000 and 1, in
     * order.
     */
    public int advancedSourcePtsModifyMode = 0;
    public int advancedSourceInitWithFastStreamDetection = 0;
    public int advancedSourceInitWithLowLatency = 0;
    public int advancedSourceOptionTcpNoDelay = 1;
    public int advancedSourceOptionAnalyzeDuration = 1000;
    public int advancedSourceOptionHlsReloadPlaylistInterval = 1;
    /**
     * Each of these six size, packet, index and buffer values starts at -1. Each has its own
     * setter and getter.
     */
    public int advancedSourceOptionProbeSize = -1;
    public int advancedSourceOptionFpsProbeSize = -1;
    public int advancedSourceOptionFormatProbeSize = -1;
    public int advancedSourceOptionMaxProbePackets = -1;
    public int advancedSourceOptionHlsLiveStartIndex = -1;
    public int advancedSourceOptionRtmpBuffer = -1;
    /**
     * A text option that starts empty, unlike its numeric neighbours.
     */
    public String advancedSourceOptionRtmpLive = "";
    /**
     * An HTTP status held as a string, starting as "404". It is never parsed or checked as a
     * number here.
     */
    public String advancedOptionReconnectOnHttpError = "404";
    public int advancedOptionReconnectDelayStep = 0;
    /**
     * Stores the raw int of the ALL constant, so setInternalPlayerMode takes any int, not just the
     * enum's values.
     */
    public int internalPlayerMode = CloudPlayerInternalPlayerMode.ALL.value;
    /**
     * 1 * 60 * 1000 evaluates to 60000 in int.
     */
    public int dataReceiveTimeout = 1 * 60 * 1000;
    public int videoKeyFrameOnly = 0;
    public int synchroNeedDropVideoFrames = 0;

    public int advancedSourceAsyncGetPacket = 1;
    /**
     * Numerator and denominator are two separate floats, both starting at -1.0f. Nothing divides
     * them here, so a zero denominator raises no error in this class.
     */
    public float advancedVideoRendererPreferredFpsNum = -1.0f;
    public float advancedVideoRendererPreferredFpsDen = -1.0f;

    /**
     * The four video buffers come in type and size pairs: each type starts at 0 and each size at
     * -1. The audio group below follows the same pattern.
     */
    public int internalBufferSourceVideodecoderType = 0;
    public int internalBufferSourceVideodecoderSize = -1;
    public int internalBufferVideodecoderVideorendererType = 0;
    public int internalBufferVideodecoderVideorendererSize = -1;

    public int internalBufferSourceAudiodecoderType = 0;
    public int internalBufferSourceAudiodecoderSize = -1;
    public int internalBufferAudiodecoderAudiorendererType = 0;
    public int internalBufferAudiodecoderAudiorendererSize = -1;
    /**
     * latency, detectionTime and bufferSize are longs, and bufferTime is an int. Their starting
     * values are 0, 1000, 0 and 500.
     */
    public long latency = 0;
    public long detectionTime = 1000;
    public long bufferSize = 0;
    public int bufferTime = 500;
    public int decodingType = 1;

    /**
     * Sets position outside the Builder, so it works on an instance that has already been built.
     * It writes the same field as Builder.setPosition.
     */
    public void setPostion (long position) {
        this.position = position;
    }

    /**
     * Returns the live field value, so any later Builder call or direct assignment shows up here.
     */
    public long getLatency() {
        return latency;
    }

    public long getDetectionTime() {
        return detectionTime;
    }

    public long getBufferSize() {
        return bufferSize;
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    public int getBufferTime() {
        return bufferTime;
    }

    public int getDecodingType() {
        return decodingType;
    }

    /**
     * An instance made here keeps the default source and typeCloud for its lifetime. builder()
     * always creates its own new instance, so no Builder is bound to this one.
     */
    public VXGCamera() {
    }

    /**
     * Java needs an enclosing instance to create an inner Builder. Hence the fresh VXGCamera is
     * made first and the Builder is bound to it.
     */
    public static Builder builder() {
        return new VXGCamera().new Builder();
    }

    /**
     * Not static: every method writes VXGCamera.this, the instance chosen by builder(). The
     * Builder keeps no copy of its own.
     */
    public class Builder {
        /**
         * Private, so from outside the class a Builder can only be obtained through builder().
         */
        private Builder(){}

        /**
         * Stores the string as given, including null. getSource then returns that null.
         */
        public VXGCamera.Builder setSource(String source) {
            VXGCamera.this.source = source;
            return this;
        }

        /**
         * Same field as setPostion. Calling both leaves the later value.
         */
        public VXGCamera.Builder setPosition(long position) {
            VXGCamera.this.position = position;
            return this;
        }

        /**
         * Flips the flag that isCloud reports.
         */
        public VXGCamera.Builder setTypeCloud(boolean typeCloud) {
            VXGCamera.this.typeCloud = typeCloud;
            return this;
        }

        public VXGCamera.Builder setProtocolDefaults(ProtocolDefaults protocolDefaults) {
            VXGCamera.this.protocolDefaults = protocolDefaults;
            return this;
        }

        public VXGCamera.Builder setLatency(long latency) {
            VXGCamera.this.latency = latency;
            return this;
        }

        /**
         * Any int is stored. No mapping to a mode happens here.
         */
        public VXGCamera.Builder setAspectRatio(int aspectRatio) {
            VXGCamera.this.aspectRatio = aspectRatio;
            return this;
        }

        /**
         * Not clamped to aspectRatioZoomModePercentMin or Max: for example, 5000 is stored even
         * while the max is 1000.
         */
        public VXGCamera.Builder setAspectRatioZoomModePercent(int aspectRatioZoomModePercent) {
            VXGCamera.this.aspectRatioZoomModePercent = aspectRatioZoomModePercent;
            return this;
        }

        public VXGCamera.Builder setAspectRatioZoomModePercentMin(int aspectRatioZoomModePercentMin) {
            VXGCamera.this.aspectRatioZoomModePercentMin = aspectRatioZoomModePercentMin;
            return this;
        }

        public VXGCamera.Builder setAspectRatioZoomModePercentMax(int aspectRatioZoomModePercentMax) {
            VXGCamera.this.aspectRatioZoomModePercentMax = aspectRatioZoomModePercentMax;
            return this;
        }

        public VXGCamera.Builder setAspectRatioMoveModeX(int aspectRatioMoveModeX) {
            VXGCamera.this.aspectRatioMoveModeX = aspectRatioMoveModeX;
            return this;
        }

        public VXGCamera.Builder setAspectRatioMoveModeY(int aspectRatioMoveModeY) {
            VXGCamera.this.aspectRatioMoveModeY = aspectRatioMoveModeY;
            return this;
        }

        /**
         * Takes a long, matching the field. The starting value is 1000.
         */
        public VXGCamera.Builder setDetectionTime(long detectionTime) {
            VXGCamera.this.detectionTime = detectionTime;
            return this;
        }

        public VXGCamera.Builder setBufferSize(long bufferSize) {
            VXGCamera.this.bufferSize = bufferSize;
            return this;
        }

        public VXGCamera.Builder setBufferTime(int bufferTime) {
            VXGCamera.this.bufferTime = bufferTime;
            return this;
        }

        public VXGCamera.Builder setDecodingType(int decodingType) {
            VXGCamera.this.decodingType = decodingType;
            return this;
        }

        /**
         * The path is stored without being checked for existence or emptiness.
         */
        public VXGCamera.Builder setLocalRecordPath(String localRecordPath) {
            VXGCamera.this.localRecordPath = localRecordPath;
            return this;
        }

        /**
         * Overwrites the whole int, replacing the NO_START value rather than combining with it.
         */
        public VXGCamera.Builder setLocalRecordFlags(int localRecordFlags) {
            VXGCamera.this.localRecordFlags = localRecordFlags;
            return this;
        }

        public VXGCamera.Builder setLocalRecordFrameDuration(int localRecordFrameDuration) {
            VXGCamera.this.localRecordFrameDuration = localRecordFrameDuration;
            return this;
        }

        public VXGCamera.Builder setLocalRecordSplitTime(int localRecordSplitTime) {
            VXGCamera.this.localRecordSplitTime = localRecordSplitTime;
            return this;
        }

        public VXGCamera.Builder setLocalRecordSplitSize(int localRecordSplitSize) {
            VXGCamera.this.localRecordSplitSize = localRecordSplitSize;
            return this;
        }

        public VXGCamera.Builder setLocalRecordPrefix(String localRecordPrefix) {
            VXGCamera.this.localRecordPrefix = localRecordPrefix;
            return this;
        }

        public VXGCamera.Builder setLocalRecordFormat(String localRecordFormat) {
            VXGCamera.this.localRecordFormat = localRecordFormat;
            return this;
        }

        /**
         * Stored without comparing it to the end value. A start of 10 with an end of 5 is kept as
         * given.
         */
        public VXGCamera.Builder setLocalRecordTrimPosStart(long localRecordTrimPosStart) {
            VXGCamera.this.localRecordTrimPosStart = localRecordTrimPosStart;
            return this;
        }
        public VXGCamera.Builder setLocalRecordTrimPosEnd(long localRecordTrimPosEnd) {
            VXGCamera.this.localRecordTrimPosEnd = localRecordTrimPosEnd;
            return this;
        }

        /**
         * Stores the caller's Surface object itself, which getSurface later returns.
         */
        public VXGCamera.Builder setSurface(Surface surface) {
            VXGCamera.this.surface = surface;
            return this;
        }

        /**
         * Accepts null, which then replaces the Default starting value.
         */
        public VXGCamera.Builder setLiveUrlType(CloudLiveUrlType liveUrlType) {
            VXGCamera.this.liveUrlType = liveUrlType;
            return this;
        }

        public VXGCamera.Builder setReconnectOnErrorDataIO(int reconnectOnErrorDataIO) {
            VXGCamera.this.reconnectOnErrorDataIO = reconnectOnErrorDataIO;
            return this;
        }

        public VXGCamera.Builder setReconnectOnVideoOutputFormatChanged(int reconnectOnVideoOutputFormatChanged) {
            VXGCamera.this.reconnectOnVideoOutputFormatChanged = reconnectOnVideoOutputFormatChanged;
            return this;
        }

        public VXGCamera.Builder setEnableCameraStatusCheck(int enableCameraStatusCheck) {
            VXGCamera.this.enableCameraStatusCheck = enableCameraStatusCheck;
            return this;
        }

        /**
         * Each call builds a new Surface around the texture and replaces whatever surface was
         * stored before.
         */
        public VXGCamera.Builder setSurface(SurfaceTexture texture) {
            VXGCamera.this.surface = new Surface(texture);
            return this;
        }

        /**
         * Takes a long, replacing the 5000 default.
         */
        public VXGCamera.Builder setShareTokenExpireCheckingTickRate(long shareTokenExpireCheckingTickRate) {
            VXGCamera.this.shareTokenExpireCheckingTickRate = shareTokenExpireCheckingTickRate;
            return this;
        }

        /**
         * Replaces the 300000 default.
         */
        public VXGCamera.Builder setShareTokenExpireNotificationDeltaTimeGuard(long shareTokenExpireNotificationDeltaTimeGuard) {
            VXGCamera.this.shareTokenExpireNotificationDeltaTimeGuard = shareTokenExpireNotificationDeltaTimeGuard;
            return this;
        }

        /**
         * Writes only the workaround field. liveUrlType is unaffected.
         */
        public VXGCamera.Builder setWorkaroundForceLiveUrlTypeForTokenWithPath(CloudLiveUrlType workaroundForceLiveUrlTypeForTokenWithPath) {
            VXGCamera.this.workaroundForceLiveUrlTypeForTokenWithPath = workaroundForceLiveUrlTypeForTokenWithPath;
            return this;
        }

        public VXGCamera.Builder setWorkaroundWaitWhileRecordsUploaded(int workaroundWaitWhileRecordsUploaded) {
            VXGCamera.this.workaroundWaitWhileRecordsUploaded = workaroundWaitWhileRecordsUploaded;
            return this;
        }

        public VXGCamera.Builder setWorkaroundRemoveBackwardJumpsForGetPosition(int workaroundRemoveBackwardJumpsForGetPosition) {
            VXGCamera.this.workaroundRemoveBackwardJumpsForGetPosition = workaroundRemoveBackwardJumpsForGetPosition;
            return this;
        }

        public VXGCamera.Builder setWorkaroundRemoveBackwardDiscontinuityForGetData(int workaroundRemoveBackwardDiscontinuityForGetData) {
            VXGCamera.this.workaroundRemoveBackwardDiscontinuityForGetData = workaroundRemoveBackwardDiscontinuityForGetData;
            return this;
        }

        public VXGCamera.Builder setWorkaroundWaitUntilLiveStreamCompletelyReady(int workaroundWaitUntilLiveStreamCompletelyReady) {
            VXGCamera.this.workaroundWaitUntilLiveStreamCompletelyReady = workaroundWaitUntilLiveStreamCompletelyReady;
            return this;
        }

        /**
         * The value is stored as an int with no range check. Its getter returns it unchanged.
         */
        public VXGCamera.Builder setAdvancedSourcePtsModifyMode(int advancedSourcePtsModifyMode) {
            VXGCamera.this.advancedSourcePtsModifyMode = advancedSourcePtsModifyMode;
            return this;
        }

        public VXGCamera.Builder setAdvancedSourceInitWithFastStreamDetection(int advancedSourceInitWithFastStreamDetection) {
            VXGCamera.this.advancedSourceInitWithFastStreamDetection = advancedSourceInitWithFastStreamDetection;
            return this;
        }

        public VXGCamera.Builder setAdvancedSourceInitWithLowLatency(int advancedSourceInitWithLowLatency) {
            VXGCamera.this.advancedSourceInitWithLowLatency = advancedSourceInitWithLowLatency;
            return this;
        }

        public VXGCamera.Builder setAdvancedSourceOptionTcpNoDelay(int advancedSourceOptionTcpNoDelay) {
            VXGCamera.this.advancedSourceOptionTcpNoDelay = advancedSourceOptionTcpNoDelay;
            return this;
        }

        public VXGCamera.Builder setAdvancedSourceOptionAnalyzeDuration(int advancedSourceOptionAnalyzeDuration) {
            VXGCamera.this.advancedSourceOptionAnalyzeDuration = advancedSourceOptionAnalyzeDuration;
            return this;
        }

        public VXGCamera.Builder setAdvancedSourceOptionHlsReloadPlaylistInterval(int advancedSourceOptionHlsReloadPlaylistInterval) {
            VXGCamera.this.advancedSourceOptionHlsReloadPlaylistInterval = advancedSourceOptionHlsReloadPlaylistInterval;
            return this;
        }

        public VXGCamera.Builder setAdvancedSourceOptionProbeSize(int advancedSourceOptionProbeSize) {
            VXGCamera.this.advancedSourceOptionProbeSize = advancedSourceOptionProbeSize;
            return this;
        }

        public VXGCamera.Builder setAdvancedSourceOptionFpsProbeSize(int advancedSourceOptionFpsProbeSize) {
            VXGCamera.this.advancedSourceOptionFpsProbeSize = advancedSourceOptionFpsProbeSize;
            return this;
        }

        public VXGCamera.Builder setAdvancedSourceOptionFormatProbeSize(int advancedSourceOptionFormatProbeSize) {
            VXGCamera.this.advancedSourceOptionFormatProbeSize = advancedSourceOptionFormatProbeSize;
            return this;
        }

        public VXGCamera.Builder setAdvancedSourceOptionMaxProbePackets(int advancedSourceOptionMaxProbePackets) {
            VXGCamera.this.advancedSourceOptionMaxProbePackets = advancedSourceOptionMaxProbePackets;
            return this;
        }

        public VXGCamera.Builder setAdvancedSourceOptionHlsLiveStartIndex(int advancedSourceOptionHlsLiveStartIndex) {
            VXGCamera.this.advancedSourceOptionHlsLiveStartIndex = advancedSourceOptionHlsLiveStartIndex;
            return this;
        }

        public VXGCamera.Builder setAdvancedSourceOptionRtmpBuffer(int advancedSourceOptionRtmpBuffer) {
            VXGCamera.this.advancedSourceOptionRtmpBuffer = advancedSourceOptionRtmpBuffer;
            return this;
        }

        /**
         * Replaces the starting empty string, and null is accepted.
         */
        public VXGCamera.Builder setAdvancedSourceOptionRtmpLive(String advancedSourceOptionRtmpLive) {
            VXGCamera.this.advancedSourceOptionRtmpLive = advancedSourceOptionRtmpLive;
            return this;
        }

        /**
         * Stored as text, so a value such as "404" is not parsed here.
         */
        public VXGCamera.Builder setAdvancedOptionReconnectOnHttpError(String advancedOptionReconnectOnHttpError) {
            VXGCamera.this.advancedOptionReconnectOnHttpError = advancedOptionReconnectOnHttpError;
            return this;
        }

        public VXGCamera.Builder setAdvancedOptionReconnectDelayStep(int advancedOptionReconnectDelayStep) {
            VXGCamera.this.advancedOptionReconnectDelayStep = advancedOptionReconnectDelayStep;
            return this;
        }

        /**
         * Overwrites the int that came from the ALL constant.
         */
        public VXGCamera.Builder setInternalPlayerMode(int internalPlayerMode) {
            VXGCamera.this.internalPlayerMode = internalPlayerMode;
            return this;
        }

        public VXGCamera.Builder setDataReceiveTimeout(int dataReceiveTimeout) {
            VXGCamera.this.dataReceiveTimeout = dataReceiveTimeout;
            return this;
        }

        public VXGCamera.Builder setVideoKeyFrameOnly(int videoKeyFrameOnly) {
            VXGCamera.this.videoKeyFrameOnly = videoKeyFrameOnly;
            return this;
        }

        public VXGCamera.Builder setSynchroNeedDropVideoFrames(int synchroNeedDropVideoFrames) {
            VXGCamera.this.synchroNeedDropVideoFrames = synchroNeedDropVideoFrames;
            return this;
        }

        public VXGCamera.Builder setAdvancedSourceAsyncGetPacket(int advancedSourceAsyncGetPacket) {
            VXGCamera.this.advancedSourceAsyncGetPacket = advancedSourceAsyncGetPacket;
            return this;
        }

        /**
         * Only the numerator changes. The denominator keeps its own value until
         * setAdvancedVideoRendererPreferredFpsDen runs.
         */
        public VXGCamera.Builder setAdvancedVideoRendererPreferredFpsNum(float advancedVideoRendererPreferredFpsNum) {
            VXGCamera.this.advancedVideoRendererPreferredFpsNum = advancedVideoRendererPreferredFpsNum;
            return this;
        }

        public VXGCamera.Builder setAdvancedVideoRendererPreferredFpsDen(float advancedVideoRendererPreferredFpsDen) {
            VXGCamera.this.advancedVideoRendererPreferredFpsDen = advancedVideoRendererPreferredFpsDen;
            return this;
        }

        /**
         * Written independently of the packet size setter below.
         */
        public VXGCamera.Builder setAdvancedConnectionNetworkProtocolBufferSize(int advancedConnectionNetworkProtocolBufferSize) {
            VXGCamera.this.advancedConnectionNetworkProtocolBufferSize = advancedConnectionNetworkProtocolBufferSize;
            return this;
        }

        public VXGCamera.Builder setAdvancedConnectionNetworkProtocolPacketSize(int advancedConnectionNetworkProtocolPacketSize) {
            VXGCamera.this.advancedConnectionNetworkProtocolPacketSize = advancedConnectionNetworkProtocolPacketSize;
            return this;
        }

        /**
         * Only the type half of the pair changes here. The size is set by its own method.
         */
        public VXGCamera.Builder setInternalBufferSourceVideodecoderType(int internalBufferSourceVideodecoderType) {
            VXGCamera.this.internalBufferSourceVideodecoderType = internalBufferSourceVideodecoderType;
            return this;
        }

        public VXGCamera.Builder setInternalBufferSourceVideodecoderSize(int internalBufferSourceVideodecoderSize) {
            VXGCamera.this.internalBufferSourceVideodecoderSize = internalBufferSourceVideodecoderSize;
            return this;
        }

        public VXGCamera.Builder setInternalBufferVideodecoderVideorendererType(int internalBufferVideodecoderVideorendererType) {
            VXGCamera.this.internalBufferVideodecoderVideorendererType = internalBufferVideodecoderVideorendererType;
            return this;
        }

        public VXGCamera.Builder setInternalBufferVideodecoderVideorendererSize(int internalBufferVideodecoderVideorendererSize) {
            VXGCamera.this.internalBufferVideodecoderVideorendererSize = internalBufferVideodecoderVideorendererSize;
            return this;
        }

        public VXGCamera.Builder setInternalBufferSourceAudiodecoderType(int internalBufferSourceAudiodecoderType) {
            VXGCamera.this.internalBufferSourceAudiodecoderType = internalBufferSourceAudiodecoderType;
            return this;
        }

        public VXGCamera.Builder setInternalBufferSourceAudiodecoderSize(int internalBufferSourceAudiodecoderSize) {
            VXGCamera.this.internalBufferSourceAudiodecoderSize = internalBufferSourceAudiodecoderSize;
            return this;
        }

        public VXGCamera.Builder setInternalBufferAudiodecoderAudiorendererType(int internalBufferAudiodecoderAudiorendererType) {
            VXGCamera.this.internalBufferAudiodecoderAudiorendererType = internalBufferAudiodecoderAudiorendererType;
            return this;
        }

        public VXGCamera.Builder setInternalBufferAudiodecoderAudiorendererSize(int internalBufferAudiodecoderAudiorendererSize) {
            VXGCamera.this.internalBufferAudiodecoderAudiorendererSize = internalBufferAudiodecoderAudiorendererSize;
            return this;
        }


        /**
         * Returns the instance the setters have been writing to. Calling build() again, or calling
         * setters after it, keeps affecting that same object.
         */
        public VXGCamera build() {
            return VXGCamera.this;
        }
    }

    /**
     * May return empty, the starting value, or null if setSource was given null.
     */
    public String getSource() {
        return source;
    }

    /**
     * Returns -1 unless setPosition or setPostion has run.
     */
    public long getPosition() {
        return position;
    }

    /**
     * True unless setTypeCloud(false) was called through the Builder.
     */
    public boolean isCloud() {
        return typeCloud;
    }

    public ProtocolDefaults getProtocolDefaults() {
        return protocolDefaults;
    }

    public int getAspectRatioZoomModePercent() {
        return aspectRatioZoomModePercent;
    }

    public int getAspectRatioZoomModePercentMin() {
        return aspectRatioZoomModePercentMin;
    }

    public int getAspectRatioZoomModePercentMax() {
        return aspectRatioZoomModePercentMax;
    }

    public int getAspectRatioMoveModeX() {
        return aspectRatioMoveModeX;
    }

    public int getAspectRatioMoveModeY() {
        return aspectRatioMoveModeY;
    }

    /**
     * Reflects direct assignments to ffRate, the only way it changes.
     */
    public int getFFRate() {
        return ffRate;
    }

    public String getLocalRecordPath() {
        return localRecordPath;
    }

    /**
     * Returns the int stored by the field or the setter, not the enum.
     */
    public int getLocalRecordFlags() {
        return localRecordFlags;
    }

    public int getLocalRecordFrameDuration() {
        return localRecordFrameDuration;
    }

    public int getLocalRecordSplitTime() {
        return localRecordSplitTime;
    }

    public int getLocalRecordSplitSize() {
        return localRecordSplitSize;
    }

    public String getLocalRecordPrefix() {
        return localRecordPrefix;
    }

    public String getLocalRecordFormat() {
        return localRecordFormat;
    }

    public long getLocalRecordTrimPosStart() {
        return localRecordTrimPosStart;
    }

    public long getLocalRecordTrimPosEnd() {
        return localRecordTrimPosEnd;
    }

    /**
     * Returns the stored Surface object itself, which may be null.
     */
    public Surface getSurface() {
        return surface;
    }

    /**
     * May be null if setLiveUrlType was given null.
     */
    public CloudLiveUrlType getLiveUrlType() {
        return liveUrlType;
    }

    public int getReconnectOnErrorDataIO() {
        return reconnectOnErrorDataIO;
    }

    public int getReconnectOnVideoOutputFormatChanged() {
        return reconnectOnVideoOutputFormatChanged;
    }

    public int getEnableCameraStatusCheck() {
        return enableCameraStatusCheck;
    }

    public long getShareTokenExpireCheckingTickRate() {
        return shareTokenExpireCheckingTickRate;
    }

    public long getShareTokenExpireNotificationDeltaTimeGuard() {
        return shareTokenExpireNotificationDeltaTimeGuard;
    }

    /**
     * Starts as HLS, independent of getLiveUrlType.
     */
    public CloudLiveUrlType getWorkaroundForceLiveUrlTypeForTokenWithPath() {
        return workaroundForceLiveUrlTypeForTokenWithPath;
    }

    public int getWorkaroundWaitWhileRecordsUploaded() {
        return workaroundWaitWhileRecordsUploaded;
    }

    public int getWorkaroundRemoveBackwardJumpsForGetPosition() {
        return workaroundRemoveBackwardJumpsForGetPosition;
    }

    public int getWorkaroundRemoveBackwardDiscontinuityForGetData() {
        return workaroundRemoveBackwardDiscontinuityForGetData;
    }

    public int getWorkaroundWaitUntilLiveStreamCompletelyReady() {
        return workaroundWaitUntilLiveStreamCompletelyReady;
    }

    public int getAdvancedSourcePtsModifyMode() {
        return advancedSourcePtsModifyMode;
    }

    public int getAdvancedSourceInitWithFastStreamDetection() {
        return advancedSourceInitWithFastStreamDetection;
    }

    public int getAdvancedSourceInitWithLowLatency() {
        return advancedSourceInitWithLowLatency;
    }

    public int getAdvancedSourceOptionTcpNoDelay() {
        return advancedSourceOptionTcpNoDelay;
    }

    public int getAdvancedSourceOptionAnalyzeDuration() {
        return advancedSourceOptionAnalyzeDuration;
    }

    public int getAdvancedSourceOptionHlsReloadPlaylistInterval() {
        return advancedSourceOptionHlsReloadPlaylistInterval;
    }

    public int getAdvancedSourceOptionProbeSize() {
        return advancedSourceOptionProbeSize;
    }

    public int getAdvancedSourceOptionFpsProbeSize() {
        return advancedSourceOptionFpsProbeSize;
    }

    public int getAdvancedSourceOptionFormatProbeSize() {
        return advancedSourceOptionFormatProbeSize;
    }

    public int getAdvancedSourceOptionMaxProbePackets() {
        return advancedSourceOptionMaxProbePackets;
    }

    public int getAdvancedSourceOptionHlsLiveStartIndex() {
        return advancedSourceOptionHlsLiveStartIndex;
    }

    public int getAdvancedSourceOptionRtmpBuffer() {
        return advancedSourceOptionRtmpBuffer;
    }

    public String getAdvancedSourceOptionRtmpLive() {
        return advancedSourceOptionRtmpLive;
    }

    /**
     * Returns the status code as a string.
     */
    public String getAdvancedOptionReconnectOnHttpError() {
        return advancedOptionReconnectOnHttpError;
    }

    public int getAdvancedOptionReconnectDelayStep() {
        return advancedOptionReconnectDelayStep;
    }

    public int getInternalPlayerMode() {
        return internalPlayerMode;
    }

    public int getDataReceiveTimeout() {
        return dataReceiveTimeout;
    }

    public int getVideoKeyFrameOnly() {
        return videoKeyFrameOnly;
    }

    public int getSynchroNeedDropVideoFrames() {
        return synchroNeedDropVideoFrames;
    }

    public int getAdvancedSourceAsyncGetPacket() {
        return advancedSourceAsyncGetPacket;
    }

    /**
     * Pair with the denominator getter below. The starting value of both is -1.0f.
     */
    public float getAdvancedVideoRendererPreferredFpsNum() {
        return advancedVideoRendererPreferredFpsNum;
    }

    public float getAdvancedVideoRendererPreferredFpsDen() {
        return advancedVideoRendererPreferredFpsDen;
    }

    public int getAdvancedConnectionNetworkProtocolBufferSize() {
        return advancedConnectionNetworkProtocolBufferSize;
    }

    public int getAdvancedConnectionNetworkProtocolPacketSize() {
        return advancedConnectionNetworkProtocolPacketSize;
    }

    public int getInternalBufferSourceVideodecoderType() {
        return internalBufferSourceVideodecoderType;
    }

    public int getInternalBufferSourceVideodecoderSize() {
        return internalBufferSourceVideodecoderSize;
    }

    public int getInternalBufferVideodecoderVideorendererType() {
        return internalBufferVideodecoderVideorendererType;
    }

    public int getInternalBufferVideodecoderVideorendererSize() {
        return internalBufferVideodecoderVideorendererSize;
    }

    public int getInternalBufferSourceAudiodecoderType() {
        return internalBufferSourceAudiodecoderType;
    }

    public int getInternalBufferSourceAudiodecoderSize() {
        return internalBufferSourceAudiodecoderSize;
    }

    public int getInternalBufferAudiodecoderAudiorendererType() {
        return internalBufferAudiodecoderAudiorendererType;
    }

    /**
     * Last of the four audio buffer getters; the size starts at -1 unless set.
     */
    public int getInternalBufferAudiodecoderAudiorendererSize() {
        return internalBufferAudiodecoderAudiorendererSize;
    }
}
