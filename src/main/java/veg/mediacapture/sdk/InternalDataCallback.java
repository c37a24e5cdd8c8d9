/*
 * Declares the callbacks an implementer receives: muxer-ready video frames and audio packets, raw
 * MediaCodec output buffers with their BufferInfo, a request for an external camera object, render
 * and camera-surface state changes, camera loss, and duration updates flagged as audio or not.
 */
package veg.mediacapture.sdk;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;

import java.nio.ByteBuffer;

import veg.mediacapture.sdk.streaming.mp4.AudioPacket;
import veg.mediacapture.sdk.streaming.mp4.VideoFrame;

public interface InternalDataCallback
{
	void OnMediaFrameVideo(final VideoFrame vf);
	void OnMediaFrameAudio(final AudioPacket vf);

	void OnMediaCodecFrame(final int type, final int flags, final ByteBuffer bb, final MediaCodec.BufferInfo vbi);

	Object OnRequestExternalCamera();

	void OnRenderStateChanged(final int count);
	void OnCameraSurfaceReady(final SurfaceTexture surfaceTexture);
	void OnCameraSurfaceChanged(final SurfaceTexture surfaceTexture, final int w, final int h);
	void OnCameraDied();
	void OnUpdateDuration(final long duration, final boolean audio);
}
