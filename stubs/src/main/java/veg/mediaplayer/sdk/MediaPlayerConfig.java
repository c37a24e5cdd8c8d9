// Stand-in for the VXG player's MediaPlayerConfig: keeps every setting it is given, by name.
package veg.mediaplayer.sdk;

import java.util.TreeMap;

public class MediaPlayerConfig {

    private final TreeMap<String, Object> values = new TreeMap<>();

    public MediaPlayerConfig() {
    }

    public MediaPlayerConfig(MediaPlayerConfig other) {
        if (other != null) values.putAll(other.values);
    }

    public void setAdvancedConnectionNetworkProtocolBufferSize(int value) { values.put("AdvancedConnectionNetworkProtocolBufferSize", value); }
    public void setAdvancedConnectionNetworkProtocolPacketSize(int value) { values.put("AdvancedConnectionNetworkProtocolPacketSize", value); }
    public void setAdvancedSourceAsyncGetPacket(int value) { values.put("AdvancedSourceAsyncGetPacket", value); }
    public void setAdvancedSourceInitWithFastStreamDetection(int value) { values.put("AdvancedSourceInitWithFastStreamDetection", value); }
    public void setAdvancedSourceInitWithLowLatency(int value) { values.put("AdvancedSourceInitWithLowLatency", value); }
    public void setAdvancedSourceOptionAnalyzeDuration(int value) { values.put("AdvancedSourceOptionAnalyzeDuration", value); }
    public void setAdvancedSourceOptionFormatProbeSize(int value) { values.put("AdvancedSourceOptionFormatProbeSize", value); }
    public void setAdvancedSourceOptionFpsProbeSize(int value) { values.put("AdvancedSourceOptionFpsProbeSize", value); }
    public void setAdvancedSourceOptionHlsLiveStartIndex(int value) { values.put("AdvancedSourceOptionHlsLiveStartIndex", value); }
    public void setAdvancedSourceOptionHlsReloadPlaylistInterval(int value) { values.put("AdvancedSourceOptionHlsReloadPlaylistInterval", value); }
    public void setAdvancedSourceOptionHttpReconnectDelayStep(int value) { values.put("AdvancedSourceOptionHttpReconnectDelayStep", value); }
    public void setAdvancedSourceOptionHttpReconnectOnHttpError(String value) { values.put("AdvancedSourceOptionHttpReconnectOnHttpError", value); }
    public void setAdvancedSourceOptionMaxProbePackets(int value) { values.put("AdvancedSourceOptionMaxProbePackets", value); }
    public void setAdvancedSourceOptionProbeSize(int value) { values.put("AdvancedSourceOptionProbeSize", value); }
    public void setAdvancedSourceOptionRtmpBuffer(int value) { values.put("AdvancedSourceOptionRtmpBuffer", value); }
    public void setAdvancedSourceOptionRtmpLive(String value) { values.put("AdvancedSourceOptionRtmpLive", value); }
    public void setAdvancedSourceOptionTcpNoDelay(int value) { values.put("AdvancedSourceOptionTcpNoDelay", value); }
    public void setAdvancedSourcePtsModifyMode(int value) { values.put("AdvancedSourcePtsModifyMode", value); }
    public void setAdvancedVideoRendererPreferredFpsDen(float value) { values.put("AdvancedVideoRendererPreferredFpsDen", value); }
    public void setAdvancedVideoRendererPreferredFpsNum(float value) { values.put("AdvancedVideoRendererPreferredFpsNum", value); }
    public void setAspectRatioMode(int value) { values.put("AspectRatioMode", value); }
    public void setAspectRatioMoveModeX(int value) { values.put("AspectRatioMoveModeX", value); }
    public void setAspectRatioMoveModeY(int value) { values.put("AspectRatioMoveModeY", value); }
    public void setAspectRatioZoomModePercent(int value) { values.put("AspectRatioZoomModePercent", value); }
    public void setAspectRatioZoomModePercentMax(int value) { values.put("AspectRatioZoomModePercentMax", value); }
    public void setAspectRatioZoomModePercentMin(int value) { values.put("AspectRatioZoomModePercentMin", value); }
    public void setConnectionBufferingTime(int value) { values.put("ConnectionBufferingTime", value); }
    public void setConnectionDetectionTime(int value) { values.put("ConnectionDetectionTime", value); }
    public void setConnectionUrl(String value) { values.put("ConnectionUrl", value); }
    public void setDataReceiveTimeout(int value) { values.put("DataReceiveTimeout", value); }
    public void setDecodingType(int value) { values.put("DecodingType", value); }
    public void setEnableAudio(int value) { values.put("EnableAudio", value); }
    public void setFFRate(int value) { values.put("FFRate", value); }
    public void setInternalBufferAudiodecoderAudiorendererSize(int value) { values.put("InternalBufferAudiodecoderAudiorendererSize", value); }
    public void setInternalBufferAudiodecoderAudiorendererType(int value) { values.put("InternalBufferAudiodecoderAudiorendererType", value); }
    public void setInternalBufferSourceAudiodecoderSize(int value) { values.put("InternalBufferSourceAudiodecoderSize", value); }
    public void setInternalBufferSourceAudiodecoderType(int value) { values.put("InternalBufferSourceAudiodecoderType", value); }
    public void setInternalBufferSourceVideodecoderSize(int value) { values.put("InternalBufferSourceVideodecoderSize", value); }
    public void setInternalBufferSourceVideodecoderType(int value) { values.put("InternalBufferSourceVideodecoderType", value); }
    public void setInternalBufferVideodecoderVideorendererSize(int value) { values.put("InternalBufferVideodecoderVideorendererSize", value); }
    public void setInternalBufferVideodecoderVideorendererType(int value) { values.put("InternalBufferVideodecoderVideorendererType", value); }
    public void setLatencyPreSet(int value) { values.put("LatencyPreSet", value); }
    public void setMode(int value) { values.put("Mode", value); }
    public void setRecordFlags(int value) { values.put("RecordFlags", value); }
    public void setRecordFormat(String value) { values.put("RecordFormat", value); }
    public void setRecordFrameduration(int value) { values.put("RecordFrameduration", value); }
    public void setRecordPath(String value) { values.put("RecordPath", value); }
    public void setRecordPrefix(String value) { values.put("RecordPrefix", value); }
    public void setRecordSplitSize(int value) { values.put("RecordSplitSize", value); }
    public void setRecordSplitTime(int value) { values.put("RecordSplitTime", value); }
    public void setRecordTrimPosEnd(long value) { values.put("RecordTrimPosEnd", value); }
    public void setRecordTrimPosStart(long value) { values.put("RecordTrimPosStart", value); }
    public void setSynchroNeedDropVideoFrames(int value) { values.put("SynchroNeedDropVideoFrames", value); }
    public void setVideoKeyFrameOnly(int value) { values.put("VideoKeyFrameOnly", value); }
    public void setWorkaroundRemoveBackwardDiscontinuityForGetData(int value) { values.put("WorkaroundRemoveBackwardDiscontinuityForGetData", value); }
    public void setWorkaroundRemoveBackwardJumpsForGetPosition(int value) { values.put("WorkaroundRemoveBackwardJumpsForGetPosition", value); }
    public int getRecordFlags() {
        Object value = values.get("RecordFlags");
        return value == null ? 0 : (Integer) value;
    }

    public String getRecordFormat() {
        return (String) values.get("RecordFormat");
    }

    public String getRecordPath() {
        return (String) values.get("RecordPath");
    }

    public String getRecordPrefix() {
        return (String) values.get("RecordPrefix");
    }

    public int getRecordSplitSize() {
        Object value = values.get("RecordSplitSize");
        return value == null ? 0 : (Integer) value;
    }

    public int getRecordSplitTime() {
        Object value = values.get("RecordSplitTime");
        return value == null ? 0 : (Integer) value;
    }

    @Override
    public String toString() {
        return "MediaPlayerConfig" + values;
    }
}
