/*
 * Holds the playback, recording, network and endpoint settings for a cloud player as public
 * mutable fields, with a default set and a copy path that both run through _reset. The no-argument
 * constructor calls _reset(null) to load the defaults, and the copy constructor calls _reset with
 * another instance to copy its values field by field. The accessors are overloads that share a
 * name, or set-prefixed setters, and each only reads or writes one field with no checks, so
 * callers can equally write the public fields directly. useProtocolDefaults is the only method
 * that changes several fields at once: it switches the API and camera port/protocol pairs
 * together.
 */
package com.calvinex.cloudsdk.Objects;

import com.calvinex.cloud.core.CloudCommon.CloudLiveUrlType;
import com.calvinex.cloudsdk.Enums.CloudPlayerApiProtocolType;
import com.calvinex.cloudsdk.Enums.CloudPlayerCameraApiProtocolType;
import com.calvinex.cloudsdk.Enums.CloudPlayerInternalPlayerMode;
import com.calvinex.cloudsdk.Enums.CloudPlayerLocalRecordFlag;

public class CloudPlayerConfig {

    //region CloudPlayerConfig

    public CloudPlayerConfig() {
        _reset(null);
    }

    /**
     * Copies every field that _reset lists from config. A null config takes the default branch
     * instead, so new CloudPlayerConfig(null) matches new CloudPlayerConfig(). media_player is not
     * among the copied fields, so a copy has 0 there whatever the source held.
     */
    public CloudPlayerConfig(CloudPlayerConfig config) {
        _reset(config);
    }

    /**
     * Package-private, so code in the same package can also reset an existing instance back to
     * defaults or overwrite it from another one. Both branches assign the same list of fields in
     * the same groups. A new field has to be added to both branches: without the copy line, a
     * copied config falls back to Java's zero, false or null for it, and without the default line
     * a fresh config does the same.
     */
    void _reset(CloudPlayerConfig config) {
        // The null check is the only thing that chooses between copying and loading defaults;
        // there is no partial copy.
        if (config != null) {
            // Strings and enum constants are copied by reference, and since both are immutable the
            // copy and the source cannot affect each other through these fields.
            m_visibleControls = config.m_visibleControls;

            m_decodingType = config.m_decodingType;

            m_connectionDetectionTime = config.m_connectionDetectionTime;
            m_connectionBufferingTime = config.m_connectionBufferingTime;

            m_minLatency = config.m_minLatency;

            m_aspectRatio = config.m_aspectRatio;
            m_aspectRatioZoomModePercent = config.m_aspectRatioZoomModePercent;
            m_aspectRatioZoomModePercentMin = config.m_aspectRatioZoomModePercentMin;
            m_aspectRatioZoomModePercentMax = config.m_aspectRatioZoomModePercentMax;
            m_aspectRatioMoveModeX = config.m_aspectRatioMoveModeX;
            m_aspectRatioMoveModeY = config.m_aspectRatioMoveModeY;

            m_timeWaitStream = config.m_timeWaitStream;
            m_latencyControl = config.m_latencyControl;

            m_FFRate = config.m_FFRate;

            m_localRecordPath = config.m_localRecordPath;
            m_localRecordFlags = config.m_localRecordFlags;
            m_localRecordFrameDuration = config.m_localRecordFrameDuration;
            m_localRecordSplitTime = config.m_localRecordSplitTime;
            m_localRecordSplitSize = config.m_localRecordSplitSize;
            m_localRecordPrefix = config.m_localRecordPrefix;
            m_localRecordFormat = config.m_localRecordFormat;

            m_localRecordTrimPosStart = config.m_localRecordTrimPosStart;
            m_localRecordTrimPosEnd = config.m_localRecordTrimPosEnd;

            m_liveUrlType = config.m_liveUrlType;

            m_reconnectOnErrorDataIO = config.m_reconnectOnErrorDataIO;
            m_reconnectOnVideoOutputFormatChanged = config.m_reconnectOnVideoOutputFormatChanged;
            m_enableCameraStatusCheck = config.m_enableCameraStatusCheck;

            m_shareTokenExpireCheckingTickRate = config.m_shareTokenExpireCheckingTickRate;
            m_shareTokenExpireNotificationDeltaTimeGuard = config.m_shareTokenExpireNotificationDeltaTimeGuard;

            m_workaroundForceLiveUrlTypeForTokenWithPath = config.m_workaroundForceLiveUrlTypeForTokenWithPath;
            m_workaroundWaitWhileRecordsUploaded = config.m_workaroundWaitWhileRecordsUploaded;
            m_workaroundRemoveBackwardJumpsForGetPosition = config.m_workaroundRemoveBackwardJumpsForGetPosition;
            m_workaroundRemoveBackwardDiscontinuityForGetData = config.m_workaroundRemoveBackwardDiscontinuityForGetData;
            m_workaroundWaitUntilLiveStreamCompletelyReady = config.m_workaroundWaitUntilLiveStreamCompletelyReady;

            m_advancedConnectionNetworkProtocolBufferSize = config.m_advancedConnectionNetworkProtocolBufferSize;
            m_advancedConnectionNetworkProtocolPacketSize = config.m_advancedConnectionNetworkProtocolPacketSize;
            m_advancedSourcePtsModifyMode = config.m_advancedSourcePtsModifyMode;
            m_advancedSourceInitWithFastStreamDetection = config.m_advancedSourceInitWithFastStreamDetection;
            m_advancedSourceInitWithLowLatency = config.m_advancedSourceInitWithLowLatency;

            m_advancedSourceOptionTcpNoDelay = config.m_advancedSourceOptionTcpNoDelay;
            m_advancedSourceOptionAnalyzeDuration = config.m_advancedSourceOptionAnalyzeDuration;
            m_advancedSourceOptionHlsReloadPlaylistInterval = config.m_advancedSourceOptionHlsReloadPlaylistInterval;
            m_advancedSourceOptionProbeSize = config.m_advancedSourceOptionProbeSize;
            m_advancedSourceOptionFpsProbeSize = config.m_advancedSourceOptionFpsProbeSize;
            m_advancedSourceOptionFormatProbeSize = config.m_advancedSourceOptionFormatProbeSize;
            m_advancedSourceOptionMaxProbePackets = config.m_advancedSourceOptionMaxProbePackets;
            m_advancedSourceOptionHlsLiveStartIndex = config.m_advancedSourceOptionHlsLiveStartIndex;
            m_advancedSourceOptionRtmpBuffer = config.m_advancedSourceOptionRtmpBuffer;
            m_advancedSourceOptionRtmpLive = config.m_advancedSourceOptionRtmpLive;
            m_advancedOptionReconnectOnHttpError = config.m_advancedOptionReconnectOnHttpError;
            m_advancedOptionReconnectDelayStep = config.m_advancedOptionReconnectDelayStep;

            m_internalPlayerMode = config.m_internalPlayerMode;
            m_dataReceiveTimeout = config.m_dataReceiveTimeout;
            m_videoKeyFrameOnly = config.m_videoKeyFrameOnly;
            m_synchroNeedDropVideoFrames = config.m_synchroNeedDropVideoFrames;

            m_advancedSourceAsyncGetPacket = config.m_advancedSourceAsyncGetPacket;
            m_advancedVideoRendererPreferredFpsNum = config.m_advancedVideoRendererPreferredFpsNum;
            m_advancedVideoRendererPreferredFpsDen = config.m_advancedVideoRendererPreferredFpsDen;

            m_internalBufferSourceVideodecoderType = config.m_internalBufferSourceVideodecoderType;
            m_internalBufferSourceVideodecoderSize = config.m_internalBufferSourceVideodecoderSize;
            m_internalBufferVideodecoderVideorendererType = config.m_internalBufferVideodecoderVideorendererType;
            m_internalBufferVideodecoderVideorendererSize = config.m_internalBufferVideodecoderVideorendererSize;
            m_internalBufferSourceAudiodecoderType = config.m_internalBufferSourceAudiodecoderType;
            m_internalBufferSourceAudiodecoderSize = config.m_internalBufferSourceAudiodecoderSize;
            m_internalBufferAudiodecoderAudiorendererType = config.m_internalBufferAudiodecoderAudiorendererType;
            m_internalBufferAudiodecoderAudiorendererSize = config.m_internalBufferAudiodecoderAudiorendererSize;

            m_apiPort = config.m_apiPort;
            m_apiProtocol = config.m_apiProtocol;

            m_cameraPort = config.m_cameraPort;
            m_cameraProtocol = config.m_cameraProtocol;
        } else {
            // Defaults start here; many are written as products so the scale reads at a glance,
            // for example 2*1000 = 2000 and 10*1000 = 10000.
            m_visibleControls = false;

            m_decodingType = 1;

            m_connectionDetectionTime = 2*1000;
            m_connectionBufferingTime = 500;

            // 10*1000 is computed in int and then widened to the long field, which is fine at this
            // size but would overflow for products past about 2.1 billion.
            m_minLatency = 10*1000;

            // The zoom default of 100 lies inside the range 1 to 1000 set just below, but no
            // setter enforces that range, so a caller can store a percent outside min and max.
            m_aspectRatio = 1;
            m_aspectRatioZoomModePercent = 100;
            m_aspectRatioZoomModePercentMin = 1;
            m_aspectRatioZoomModePercentMax = 1000;
            // Both move positions start at -1 rather than 0.
            m_aspectRatioMoveModeX = -1;
            m_aspectRatioMoveModeY = -1;

            m_timeWaitStream = 120;
            // m_latencyControl starts at -2 rather than -1 or 0.
            m_latencyControl = -2;

            m_FFRate = 1000;

            m_localRecordPath = "";
            // Stores the int value of the enum constant, not the constant itself, so
            // localRecordFlags() returns an int that has to be compared against
            // CloudPlayerLocalRecordFlag values by their .value.
            m_localRecordFlags = CloudPlayerLocalRecordFlag.NO_START.value;
            m_localRecordFrameDuration = 0;
            m_localRecordSplitTime = 0;
            m_localRecordSplitSize = 0;
            m_localRecordPrefix = "";
            // The record format is a plain string, "mp4" by default, and is passed through with no
            // check against a list of formats.
            m_localRecordFormat = "mp4";

            // Both trim positions default to -1 and are longs, unlike most of the int settings
            // here.
            m_localRecordTrimPosStart = -1;
            m_localRecordTrimPosEnd = -1;

            m_liveUrlType = CloudLiveUrlType.Default;

            m_reconnectOnErrorDataIO = 1;
            m_reconnectOnVideoOutputFormatChanged = 0;
            m_enableCameraStatusCheck = 0;

            // 5 * 1000 = 5000 for the tick rate and 5 * 60 * 1000 = 300000 for the guard, so by
            // default the guard is 60 times the tick rate.
            m_shareTokenExpireCheckingTickRate = 5 * 1000;
            m_shareTokenExpireNotificationDeltaTimeGuard = 5 * 60 * 1000;

            // The forced live URL type defaults to HLS, while m_liveUrlType above keeps
            // CloudLiveUrlType.Default, so the two fields start out different.
            m_workaroundForceLiveUrlTypeForTokenWithPath = CloudLiveUrlType.HLS;
            // 60 * 1000 = 60000; m_dataReceiveTimeout below uses the same product.
            m_workaroundWaitWhileRecordsUploaded = 60 * 1000;
            m_workaroundRemoveBackwardJumpsForGetPosition = 1;
            m_workaroundRemoveBackwardDiscontinuityForGetData = 1;
            m_workaroundWaitUntilLiveStreamCompletelyReady = 500;

            // Most advanced options below default to -1, while the on/off style advanced settings
            // default to 0.
            m_advancedConnectionNetworkProtocolBufferSize = -1;
            m_advancedConnectionNetworkProtocolPacketSize = -1;
            m_advancedSourcePtsModifyMode = 0;
            m_advancedSourceInitWithFastStreamDetection = 0;
            m_advancedSourceInitWithLowLatency = 0;

            m_advancedSourceOptionTcpNoDelay = -1;
            m_advancedSourceOptionAnalyzeDuration = -1;
            m_advancedSourceOptionHlsReloadPlaylistInterval = -1;
            m_advancedSourceOptionProbeSize = -1;
            m_advancedSourceOptionFpsProbeSize = -1;
            m_advancedSourceOptionFormatProbeSize = -1;
            m_advancedSourceOptionMaxProbePackets = -1;
            m_advancedSourceOptionHlsLiveStartIndex = -1;
            m_advancedSourceOptionRtmpBuffer = -1;
            // The RTMP live option defaults to an empty string, not null, so reading it never
            // yields null unless a caller sets null.
            m_advancedSourceOptionRtmpLive = "";
            // The HTTP error selection is held as the string "404", not as an int code.
            m_advancedOptionReconnectOnHttpError = "404";
            m_advancedOptionReconnectDelayStep = 0;

            // Like the record flags, the player mode is stored as the enum's int value rather than
            // as the enum.
            m_internalPlayerMode = CloudPlayerInternalPlayerMode.ALL.value;
            m_dataReceiveTimeout = 60 * 1000;
            m_videoKeyFrameOnly = 0;
            m_synchroNeedDropVideoFrames = 0;

            // Unlike the neighbouring advanced switches, async packet fetching starts at 1.
            m_advancedSourceAsyncGetPacket = 1;
            // The preferred frame rate is split into a float numerator and denominator, both -1 by
            // default.
            m_advancedVideoRendererPreferredFpsNum = -1;
            m_advancedVideoRendererPreferredFpsDen = -1;

            // The four buffer stages follow the same pattern: type 0 and size -1 for source to
            // video decoder, video decoder to video renderer, source to audio decoder, and audio
            // decoder to audio renderer.
            m_internalBufferSourceVideodecoderType = 0;
            m_internalBufferSourceVideodecoderSize = -1;
            m_internalBufferVideodecoderVideorendererType = 0;
            m_internalBufferVideodecoderVideorendererSize = -1;
            m_internalBufferSourceAudiodecoderType = 0;
            m_internalBufferSourceAudiodecoderSize = -1;
            m_internalBufferAudiodecoderAudiorendererType = 0;
            m_internalBufferAudiodecoderAudiorendererSize = -1;

            // These four defaults match what useProtocolDefaults(SECURE) writes: 443 with HTTPS
            // and 8883 with WSS. A fresh config and one that called useProtocolDefaults(SECURE)
            // therefore agree on these fields.
            m_apiPort = 443;
            m_apiProtocol = CloudPlayerApiProtocolType.HTTPS;

            m_cameraPort = 8883;
            m_cameraProtocol = CloudPlayerCameraApiProtocolType.WSS;
        }
    }

    //endregion

    //region getters/setters

    public void visibleControls(boolean visibleControls) {
        // There is a setter but no getter; readers use the public m_visibleControls field.
        m_visibleControls = visibleControls;
    }

    public int decodingType() {
        return m_decodingType;
    }

    public void decodingType(int value) {
        m_decodingType = value;
    }

    public int connectionDetectionTime() {
        return m_connectionDetectionTime;
    }

    public void connectionDetectionTime(int value) {
        m_connectionDetectionTime = value;
    }

    public int connectionBufferingTime() {
        return m_connectionBufferingTime;
    }

    public void connectionBufferingTime(int value) {
        m_connectionBufferingTime = value;
    }

    public void aspectRatio(int value) {
        m_aspectRatio = value;
    }

    public void aspectRatioZoomModePercent(int value) {
        m_aspectRatioZoomModePercent = value;
    }

    public void aspectRatioZoomModePercentMin(int value) {
        m_aspectRatioZoomModePercentMin = value;
    }

    public void aspectRatioZoomModePercentMax(int value) {
        m_aspectRatioZoomModePercentMax = value;
    }

    public void aspectRatioMoveModeX(int value) {
        m_aspectRatioMoveModeX = value;
    }

    public void aspectRatioMoveModeY(int value) {
        m_aspectRatioMoveModeY = value;
    }

    /**
     * Takes a long to match m_minLatency, unlike the int setters around it.
     */
    public void setMinLatency(long value) {
        m_minLatency = value;
    }

    public void setLatencyControl(int value) {
        m_latencyControl = value;
    }

    /**
     * The setter name and the field name differ; it writes m_timeWaitStream, whose default is 120.
     */
    public void setWaitTimeStartStream(int value) {
        m_timeWaitStream = value;
    }

    public void setFFRate(int value) {
        m_FFRate = value;
    }

    public String localRecordPath() {
        return m_localRecordPath;
    }

    public void localRecordPath(String value) {
        m_localRecordPath = value;
    }

    public int localRecordFlags() {
        return m_localRecordFlags;
    }

    /**
     * Any int is accepted; nothing checks that the value matches a CloudPlayerLocalRecordFlag
     * value.
     */
    public void localRecordFlags(int value) {
        m_localRecordFlags = value;
    }

    public int localRecordFrameDuration() {
        return m_localRecordFrameDuration;
    }

    public void localRecordFrameDuration(int value) {
        m_localRecordFrameDuration = value;
    }

    public int localRecordSplitTime() {
        return m_localRecordSplitTime;
    }

    public void localRecordSplitTime(int value) {
        m_localRecordSplitTime = value;
    }

    public int localRecordSplitSize() {
        return m_localRecordSplitSize;
    }

    public void localRecordSplitSize(int value) {
        m_localRecordSplitSize = value;
    }

    public String localRecordPrefix() {
        return m_localRecordPrefix;
    }

    public void localRecordPrefix(String value) {
        m_localRecordPrefix = value;
    }

    public String localRecordFormat() {
        return m_localRecordFormat;
    }

    public void localRecordFormat(String value) {
        m_localRecordFormat = value;
    }

    public long localRecordTrimPosStart() {
        return m_localRecordTrimPosStart;
    }

    public void localRecordTrimPosStart(long value) {
        m_localRecordTrimPosStart = value;
    }

    public long localRecordTrimPosEnd() {
        return m_localRecordTrimPosEnd;
    }

    public void localRecordTrimPosEnd(long value) {
        m_localRecordTrimPosEnd = value;
    }

    /**
     * A null here is stored as is; no fallback to CloudLiveUrlType.Default happens in this class.
     */
    public void setLiveUrlType(CloudLiveUrlType value) {
        m_liveUrlType = value;
    }

    public void setReconnectOnErrorDataIO(int value) {
        m_reconnectOnErrorDataIO = value;
    }

    public void setReconnectOnVideoOutputFormatChanged(int value) {
        m_reconnectOnVideoOutputFormatChanged = value;
    }

    public void setEnableCameraStatusCheck(int value) {
        m_enableCameraStatusCheck = value;
    }

    public void setWorkaroundForceLiveUrlTypeForTokenWithPath(CloudLiveUrlType value) {
        m_workaroundForceLiveUrlTypeForTokenWithPath = value;
    }

    public void setWorkaroundWaitWhileRecordsUploaded(int value) {
        m_workaroundWaitWhileRecordsUploaded = value;
    }

    public void setWorkaroundRemoveBackwardJumpsForGetPosition(int value) {
        m_workaroundRemoveBackwardJumpsForGetPosition = value;
    }

    public void setWorkaroundRemoveBackwardDiscontinuityForGetData(int value) {
        m_workaroundRemoveBackwardDiscontinuityForGetData = value;
    }

    public void setWorkaroundWaitUntilLiveStreamCompletelyReady(int value) {
        m_workaroundWaitUntilLiveStreamCompletelyReady = value;
    }

    public void setAdvancedSourcePtsModifyMode(int value) {
        m_advancedSourcePtsModifyMode = value;
    }

    public void setAdvancedSourceInitWithFastStreamDetection(int value) {
        m_advancedSourceInitWithFastStreamDetection = value;
    }

    public void setAdvancedSourceInitWithLowLatency(int value) {
        m_advancedSourceInitWithLowLatency = value;
    }

    public void setAdvancedSourceOptionTcpNoDelay(int value) {
        m_advancedSourceOptionTcpNoDelay = value;
    }

    public void setAdvancedSourceOptionAnalyzeDuration(int value) {
        m_advancedSourceOptionAnalyzeDuration = value;
    }

    public void setAdvancedSourceOptionHlsReloadPlaylistInterval(int value) {
        m_advancedSourceOptionHlsReloadPlaylistInterval = value;
    }

    public void setAdvancedSourceOptionProbeSize(int value) {
        m_advancedSourceOptionProbeSize = value;
    }

    public void setAdvancedSourceOptionFpsProbeSize(int value) {
        m_advancedSourceOptionFpsProbeSize = value;
    }

    public void setAdvancedSourceOptionFormatProbeSize(int value) {
        m_advancedSourceOptionFormatProbeSize = value;
    }

    public void setAdvancedSourceOptionMaxProbePackets(int value) {
        m_advancedSourceOptionMaxProbePackets = value;
    }

    public void setAdvancedSourceOptionHlsLiveStartIndex(int value) {
        m_advancedSourceOptionHlsLiveStartIndex = value;
    }

    public void setAdvancedSourceOptionRtmpBuffer(int value) {
        m_advancedSourceOptionRtmpBuffer = value;
    }

    public void setAdvancedSourceOptionRtmpLive(String value) {
        m_advancedSourceOptionRtmpLive = value;
    }

    public void setAdvancedOptionReconnectOnHttpError(String value) {
        m_advancedOptionReconnectOnHttpError = value;
    }

    public void setAdvancedOptionReconnectDelayStep(int value) {
        m_advancedOptionReconnectDelayStep = value;
    }

    public void setInternalPlayerMode(int value) {
        m_internalPlayerMode = value;
    }

    public void setDataReceiveTimeout(int value) {
        m_dataReceiveTimeout = value;
    }

    public void setVideoKeyFrameOnly(int value) {
        m_videoKeyFrameOnly = value;
    }

    public void setSynchroNeedDropVideoFrames(int value) {
        m_synchroNeedDropVideoFrames = value;
    }

    public void setAdvancedSourceAsyncGetPacket(int value) {
        m_advancedSourceAsyncGetPacket = value;
    }

    /**
     * Both halves of the preferred frame rate are floats and are set separately, so a caller
     * changing the rate should set the numerator and the denominator together.
     */
    public void setAdvancedVideoRendererPreferredFpsNum(float value) {
        m_advancedVideoRendererPreferredFpsNum = value;
    }

    public void setAdvancedVideoRendererPreferredFpsDen(float value) {
        m_advancedVideoRendererPreferredFpsDen = value;
    }

    public void setAdvancedConnectionNetworkProtocolBufferSize(int value) {
        m_advancedConnectionNetworkProtocolBufferSize = value;
    }

    public void setAdvancedConnectionNetworkProtocolPacketSize(int value) {
        m_advancedConnectionNetworkProtocolPacketSize = value;
    }

    public void setInternalBufferSourceVideodecoderType(int value) {
        m_internalBufferSourceVideodecoderType = value;
    }

    public void setInternalBufferSourceVideodecoderSize(int value) {
        m_internalBufferSourceVideodecoderSize = value;
    }

    public void setInternalBufferVideodecoderVideorendererType(int value) {
        m_internalBufferVideodecoderVideorendererType = value;
    }

    public void setInternalBufferVideodecoderVideorendererSize(int value) {
        m_internalBufferVideodecoderVideorendererSize = value;
    }

    public void setInternalBufferSourceAudiodecoderType(int value) {
        m_internalBufferSourceAudiodecoderType = value;
    }

    public void setInternalBufferSourceAudiodecoderSize(int value) {
        m_internalBufferSourceAudiodecoderSize = value;
    }

    public void setInternalBufferAudiodecoderAudiorendererType(int value) {
        m_internalBufferAudiodecoderAudiorendererType = value;
    }

    public void setInternalBufferAudiodecoderAudiorendererSize(int value) {
        m_internalBufferAudiodecoderAudiorendererSize = value;
    }

    public int apiPort() {
        return m_apiPort;
    }

    public void apiPort(int value) {
        m_apiPort = value;
    }

    public CloudPlayerApiProtocolType apiProtocol() {
        return m_apiProtocol;
    }

    public void apiProtocol(CloudPlayerApiProtocolType value) {
        m_apiProtocol = value;
    }

    /**
     * The cameraApi accessors map to the m_cameraPort and m_cameraProtocol fields.
     */
    public int cameraApiPort() {
        return m_cameraPort;
    }

    public void cameraApiPort(int value) {
        m_cameraPort = value;
    }

    public CloudPlayerCameraApiProtocolType cameraApiProtocol() {
        return m_cameraProtocol;
    }

    public void cameraApiProtocol(CloudPlayerCameraApiProtocolType value) {
        m_cameraProtocol = value;
    }

    public long shareTokenExpireCheckingTickRate() {
        return m_shareTokenExpireCheckingTickRate;
    }

    public void shareTokenExpireCheckingTickRate(long value) {
        m_shareTokenExpireCheckingTickRate = value;
    }

    public long shareTokenExpireNotificationDeltaTimeGuard() {
        return m_shareTokenExpireNotificationDeltaTimeGuard;
    }

    public void shareTokenExpireNotificationDeltaTimeGuard(long value) {
        m_shareTokenExpireNotificationDeltaTimeGuard = value;
    }

    /**
     * Overwrites all four endpoint fields in one call, so any earlier apiPort, apiProtocol,
     * cameraApiPort or cameraApiProtocol setting is lost. Custom ports have to be set after this
     * call, not before. Each field is chosen by comparing with SECURE, so UNSECURE and also null
     * both give the unsecure set. For example, useProtocolDefaults(UNSECURE) leaves 80 with HTTP
     * and 8888 with WS, while SECURE leaves 443 with HTTPS and 8883 with WSS. A null argument
     * causes no exception, because == on a null reference simply returns false.
     */
    public void useProtocolDefaults(ProtocolDefaults type) {
        m_apiPort = type == ProtocolDefaults.SECURE ? 443 : 80;
        m_apiProtocol = type == ProtocolDefaults.SECURE ? CloudPlayerApiProtocolType.HTTPS : CloudPlayerApiProtocolType.HTTP;

        m_cameraPort = type == ProtocolDefaults.SECURE ? 8883 : 8888;
        m_cameraProtocol = type == ProtocolDefaults.SECURE ? CloudPlayerCameraApiProtocolType.WSS : CloudPlayerCameraApiProtocolType.WS;
    }

    //endregion

    //region fields

    public boolean m_visibleControls;

    /**
     * Decoding type selector, by default is 1.
     */
    public int m_decodingType;

    /**
     * Connection detection time, by default is 2*1000.
     */
    public int m_connectionDetectionTime;

    /**
     * Connection buffering time, by default is 500.
     */
    public int m_connectionBufferingTime;

    //! Latency min value, by default is 10*1000.
    public long m_minLatency;

    /**
     * Aspect ratio mode, by default is 1.
     */
    public int m_aspectRatio;

    /**
     * Zoom percent, by default is 100, within the default range of 1 to 1000 that the next two
     * fields hold.
     */
    public int m_aspectRatioZoomModePercent;

    public int m_aspectRatioZoomModePercentMin;

    public int m_aspectRatioZoomModePercentMax;

    /**
     * Horizontal and vertical move values, both -1 by default.
     */
    public int m_aspectRatioMoveModeX;

    public int m_aspectRatioMoveModeY;

    /**
     * Wait time for stream start, set through setWaitTimeStartStream, by default is 120.
     */
    public int m_timeWaitStream;

    //! The latency control mode, by default is -2
    public int m_latencyControl;

    /**
     * Rate value set through setFFRate, by default is 1000.
     */
    public int m_FFRate;

    /**
     * Local record path, by default is empty.
     */
    public String m_localRecordPath;

    //! Flag for local record, optional field. For default value see CloudPlayerLocalRecordFlag
    public int m_localRecordFlags;

    //! Local record frame duration, by default is 0.
    public int m_localRecordFrameDuration;

    //! Local record split time, by default is 0.
    public int m_localRecordSplitTime;

    //! Local record split size, by default is 0.
    public int m_localRecordSplitSize;

    //! Prefix for local record files name, by default is empty.
    public String m_localRecordPrefix;

    //! Format of recorded files, by default is mp4.
    public String m_localRecordFormat;

    //! The start position for local record. By default is -1.
    public long m_localRecordTrimPosStart;

    //! The end position for local record. By default is -1.
    public long m_localRecordTrimPosEnd;

    //! Media player selector, not changed by _reset, by default is 0.
    public int media_player;

    //! Live url type for start streaming. For default value see CloudLiveUrlType
    public CloudLiveUrlType m_liveUrlType;

    //! Reconnect on error in data input/output. By default is 1.
    public int m_reconnectOnErrorDataIO;

    //! Reconnect on video output format changed. By default is 0.
    public int m_reconnectOnVideoOutputFormatChanged;

    //! Enable camera status check. By default is 0.
    public int m_enableCameraStatusCheck;

    //! Share token expiration checking tick rate. By default is 5 * 1000.
    public long m_shareTokenExpireCheckingTickRate;

    //! Guard delta time to send expiration notification before share token will be really expired. By default is 5 * 60 * 1000.
    public long m_shareTokenExpireNotificationDeltaTimeGuard;

    //! Wait while records are uploaded. By default is 60 * 1000.
    public int m_workaroundWaitWhileRecordsUploaded;

    //! Remove backward jumps for get position. By default is 1.
    public int m_workaroundRemoveBackwardJumpsForGetPosition;

    //! Remove backward discontinuity for GetData. By default is 1.
    public int m_workaroundRemoveBackwardDiscontinuityForGetData;

    //! Wait until live stream is completely ready. By default is 500.
    public int m_workaroundWaitUntilLiveStreamCompletelyReady;

    //! Force live url type for share token with path, by default is HLS
    public CloudLiveUrlType m_workaroundForceLiveUrlTypeForTokenWithPath;

    //! Network protocol buffer size for advanced connection, by default is -1
    public int m_advancedConnectionNetworkProtocolBufferSize;

    //! Network protocol packet size for advanced connection, by default is -1
    public int m_advancedConnectionNetworkProtocolPacketSize;

    //! Advanced source pts modify mode, by default is 0
    public int m_advancedSourcePtsModifyMode;

    //! Advanced source init with fast stream detection, by default is 0
    public int m_advancedSourceInitWithFastStreamDetection;

    //! Advanced source init with low latency, by default is 0
    public int m_advancedSourceInitWithLowLatency;

    //! Advanced source option TCP_NO_DELAY, by default is -1
    public int m_advancedSourceOptionTcpNoDelay;

    //! Advanced source option AnalyzeDuration, by default is -1
    public int m_advancedSourceOptionAnalyzeDuration;

    //! Advanced source option HlsReloadPlaylistInterval, by default is -1
    public int m_advancedSourceOptionHlsReloadPlaylistInterval;

    //! Advanced source option ProbeSize, by default is -1
    public int m_advancedSourceOptionProbeSize;

    //! Advanced source option FpsProbeSize, by default is -1
    public int m_advancedSourceOptionFpsProbeSize;

    //! Advanced source option FormatProbeSize, by default is -1
    public int m_advancedSourceOptionFormatProbeSize;

    //! Advanced source option MaxProbePackets, by default is -1
    public int m_advancedSourceOptionMaxProbePackets;

    //! Advanced source option LiveStartIndex, by default is -1
    public int m_advancedSourceOptionHlsLiveStartIndex;

    //! Advanced source option RtmpBuffer, by default is -1
    public int m_advancedSourceOptionRtmpBuffer;

    //! Advanced source option Live for RTMP, by default is empty
    public String m_advancedSourceOptionRtmpLive;

    //! Advanced source option HttpError for ReconnectOnHttpError, by default is 404
    public String m_advancedOptionReconnectOnHttpError;

    //! Advanced option reconnect delay step, by default is 0
    public int m_advancedOptionReconnectDelayStep;

    //! Player work mode, by default is CloudPlayerInternalPlayerMode.ALL
    public int m_internalPlayerMode;

    //! Data receive timeout, by default is 60 * 1000
    public int m_dataReceiveTimeout;

    //! Video key frame only, by default is 0
    public int m_videoKeyFrameOnly;

    //! Synchro need drop video frames, by default is 0
    public int m_synchroNeedDropVideoFrames;

    /**
     * Advanced source async packet fetch, by default is 1.
     */
    public int m_advancedSourceAsyncGetPacket;

    /**
     * Preferred renderer frame rate numerator, by default is -1; the denominator follows.
     */
    public float m_advancedVideoRendererPreferredFpsNum;

    public float m_advancedVideoRendererPreferredFpsDen;

    /**
     * Internal buffer types default to 0 and sizes to -1; each type and size pair describes one
     * stage between a source, a decoder and a renderer.
     */
    public int m_internalBufferSourceVideodecoderType;

    public int m_internalBufferSourceVideodecoderSize;

    public int m_internalBufferVideodecoderVideorendererType;

    public int m_internalBufferVideodecoderVideorendererSize;

    public int m_internalBufferSourceAudiodecoderType;

    public int m_internalBufferSourceAudiodecoderSize;

    public int m_internalBufferAudiodecoderAudiorendererType;

    public int m_internalBufferAudiodecoderAudiorendererSize;

    /**
     * Port and protocol pairs for the API and camera endpoints. Their individual setters change
     * one field at a time, so only useProtocolDefaults keeps a port and its protocol in step.
     */
    public int m_apiPort;
    public CloudPlayerApiProtocolType m_apiProtocol;
    public int m_cameraPort;
    public CloudPlayerCameraApiProtocolType m_cameraProtocol;

    //endregion

    //region @ProtocolDefaults

    public enum ProtocolDefaults {
        /**
         * Only SECURE is tested in useProtocolDefaults; any other value, including UNSECURE,
         * selects the plain HTTP and WS set.
         */
        SECURE,
        UNSECURE
    }

    //endregion
}
