/*
 * Sizes a LibVLC video surface inside a frame according to the selected layout mode. Video
 * dimensions arrive from LibVLC through onNewVideoLayout, or from presetSizes. Each change funnels
 * into relayoutSurface, which measures bounds, computes a cached aspect ratio, sets the surface
 * and frame layout params, and notifies the layout-changed listener. startPlayback and
 * stopPlayback attach and detach the player's video output through VideoLayoutFacade. setPlayer
 * must come first, since these paths throw IllegalStateException without a player.
 */
package com.zentarix.sdk.player.vlc;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import com.zentarix.sdk.player.IVideoLayout;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

//Video layout using SurfaceView or TextureView
public class VlcVideoLayout extends RelativeLayout implements IVLCVout.OnNewVideoLayoutListener, IVideoLayout {
	private static final int UNDEFINED = -1;

	private MediaPlayer player;

	private FrameLayout frame;
	private ViewGroup playerLayout;

	private VideoLayoutFacade videoLayoutFacade;

	/**
	 * Full decoded size; the visible fields below hold the part that is shown, and sarNum/sarDen
	 * is the sample aspect ratio LibVLC reports.
	 */
	private int videoWidth;
	private int videoHeight;
	private int videoVisibleWidth;
	private int videoVisibleHeight;
	private int sarNum;
	private int sarDen;
	private boolean mPlaybackStarted;

	private int ratio;
	private boolean currentFramedMode;
	/**
	 * Zero means not yet measured and makes relayoutSurface call updateBounds; reset sets both
	 * back to zero.
	 */
	private int boundsWidth;
    private int boundsHeight;
	private boolean gotLayoutSizes = false;
	/**
	 * When true, onNewVideoLayout keeps the cached aspectRatio instead of recomputing it.
	 */
	private boolean hasZoom = false;

	private double aspectRatio = UNDEFINED;

	private IVideoLayout.ISurfaceReadyListener surfaceReadyListener;
	private IVideoLayout.ISurfaceLayoutChangedListener surfaceLayoutChangedListener;

	public VlcVideoLayout(Context context) {
		super(context);
		init(context, LayoutType.SURFACE);
	}

	public VlcVideoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, LayoutType.SURFACE);
	}

	public VlcVideoLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context,  LayoutType.SURFACE);
	}

	//Can set surface or texture type
	public VlcVideoLayout(Context context, LayoutType layoutType) {
		super(context);
		init(context, layoutType);
	}

	private void init(Context context, LayoutType layoutType) {

		@LayoutRes
		int layoutId = layoutType == LayoutType.SURFACE ? R.layout.zentarix_sdk_vlc_player_layout_surface : R.layout.zentarix_sdk_vlc_player_layout_texture;
		View root = LayoutInflater.from(context).inflate(layoutId, this, true);

		ratio = SURFACE_BEST_FIT;
		currentFramedMode = false;

		playerLayout = findViewById(R.id.zentarixPlayerSdkLayout);
		frame = findViewById(R.id.zentarixPlayerSdkSurfaceLayout);
		videoLayoutFacade = new VideoLayoutFacade(root, layoutType);
	}

	public void setFramedMode(boolean framedMode) {
		this.currentFramedMode = framedMode;
	}

	void setPlayer(MediaPlayer player) {
		this.player = player;
	}

	private MediaPlayer getMediaPlayer() {
		if (player == null)
			throw new IllegalStateException("Player must be initialized.");
		return player;
	}

	@Override
	public int getVideoWidth() {
		return videoWidth;
	}

	@Override
	public int getVideoHeight() {
		return videoHeight;
	}

	public int getVideoVisibleWidth() {
		return videoVisibleWidth;
	}

	public int getVideoVisibleHeight() {
		return videoVisibleHeight;
	}

	public float getVideoPixelAspectRatio() {
		// This is float division, so with both parts still zero, before any layout arrives, the
		// result is NaN instead of an exception.
		return (float)sarNum/sarDen;
	}

	@Override
	public Point getBounds() {
		ViewGroup.LayoutParams layoutParams = frame.getLayoutParams();
		return new Point(layoutParams.width, layoutParams.height);
	}

	public void updateCurrentZoom(boolean hasZoom) {
		this.hasZoom = hasZoom;
	}

	private void updateBounds() {
		if (currentFramedMode) {
			ViewGroup.LayoutParams layoutParams = frame.getLayoutParams();
			// Framed mode needs positive pixel sizes on the frame; MATCH_PARENT, WRAP_CONTENT or
			// zero turn it off and fall through to the display size.
			if (layoutParams.width * layoutParams.height == 0 || layoutParams.width <= 0 || layoutParams.height <= 0) {
				currentFramedMode = false;
			} else {
				boundsWidth = layoutParams.width;
				boundsHeight = layoutParams.height;
			}
		}
		if (!currentFramedMode) {
			Point size = new Point();
			((WindowManager)frame.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
			boundsWidth = size.x;
			boundsHeight = size.y;
		}
	}

	@Override
	public void changeRatio(@SurfaceLayout int ratio) {
		if (ratio != this.ratio) {
			this.ratio = ratio;
			resetAspectRatio();
			relayoutSurface();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if (changed) {
			relayoutSurface();
		}
	}

	private boolean isAspectRatioCalculated() {
		return aspectRatio != UNDEFINED;
	}

	/**
	 * relayoutSurface passes the SAR-corrected visible width here, so for non-square pixels the
	 * result is that width over the visible height. For example, a 720-wide picture at SAR 4:3
	 * gives 960, and 960/576 ≈ 1.667.
	 */
	private void calculateAspectRatio(double displayAspectRatio) {
		switch (ratio) {
			case SURFACE_BEST_FIT:
			case SURFACE_FIT_HORIZONTAL:
			case SURFACE_FIT_VERTICAL:
			case SURFACE_FILL:
			case SURFACE_ORIGINAL:
				// Use original video aspect ratio
				aspectRatio = (sarDen == sarNum) ?
						(double)videoVisibleWidth / videoVisibleHeight : // Set SAR to 1:1
						displayAspectRatio / videoVisibleHeight;         // Use video SAR
				break;
			case SURFACE_16_9:
				aspectRatio = 16.0 / 9.0;
				break;
			case SURFACE_4_3:
				aspectRatio = 4.0 / 3.0;
				break;
		}
	}

	private void resetAspectRatio() {
		aspectRatio = UNDEFINED;
	}

	@Override
	public void relayoutSurface() {

		// Bounds are measured lazily, once after each reset; without a video size there is nothing
		// to lay out.
		if (boundsWidth == 0)
			updateBounds();
		if (videoWidth == 0 || videoHeight == 0)
			return;

		IVLCVout vlcVout = getMediaPlayer().getVLCVout();
		if (vlcVout != null)
			vlcVout.setWindowSize(boundsWidth, boundsHeight);

		double lw = playerLayout.getWidth();
		double lh = playerLayout.getHeight();

		// If the measured bounds disagree with the current orientation, they replace the player
		// layout size, swapped; for example, 1920x1080 bounds in portrait give lw 1080 and lh
		// 1920.
		boolean portrait = frame.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		// checking for inverted bounds
		if (!currentFramedMode && ((boundsWidth > boundsHeight && portrait) || (boundsWidth < boundsHeight && !portrait))) {
			lh = boundsWidth;
			lw = boundsHeight;
		}

		// A player layout that has not been measured yet has zero width or height, so the pass is
		// skipped until a later layout change calls again.
		if (lw * lh == 0) {
			return;
		}

		double iw = sarDen == sarNum ? videoVisibleWidth : videoVisibleWidth * (double) sarNum / sarDen;
		double displayAspectRatio = lw / lh;

		if (!isAspectRatioCalculated()) {
			calculateAspectRatio(iw);
		}

		// Example for BEST_FIT: with lw 1080, lh 1920 and a 1920x1080 square-pixel video,
		// aspectRatio 1.778 exceeds the display ratio 0.5625, so lh becomes 607.5.
		switch (ratio) {
			case SURFACE_BEST_FIT:
			case SURFACE_16_9:
			case SURFACE_4_3:
				//Keep video ratio
				if (displayAspectRatio < aspectRatio)
					lh = lw / aspectRatio;      // fit to boundsWidth
				else
					lw = lh * aspectRatio;      // fit to boundsHeight
				break;
			case SURFACE_ORIGINAL:
				lh = videoVisibleHeight;
				lw = iw;
				break;
			case SURFACE_FIT_HORIZONTAL:
				lh = lw / aspectRatio;      // fit to boundsWidth
				break;
			case SURFACE_FIT_VERTICAL:
				lw = lh * aspectRatio;      // fit to boundsHeight
				break;
		}

		// Set display size
		int finalWidth = (int) Math.ceil(videoWidth * lw / videoVisibleWidth);
		// Both surface sizes scale the full decoded size by the layout-to-visible ratio, so any
		// cropped border extends past the frame. In the example this gives 1080 wide and
		// ceil(607.5) = 608 high, while the frame floors to 1080x607.
		int finalHeight = (int) Math.ceil(videoHeight * lh / videoVisibleHeight);

		ViewGroup.LayoutParams surfaceParams = videoLayoutFacade.getSurface().getLayoutParams();
		surfaceParams.width = finalWidth;
		surfaceParams.height = finalHeight;
		videoLayoutFacade.getSurface().setLayoutParams(surfaceParams);

		int frameWidth = (int) Math.floor(lw);
		int frameHeight = (int) Math.floor(lh);
		ViewGroup.LayoutParams frameParams = frame.getLayoutParams();
		frameParams.width = frameWidth;
		frameParams.height = frameHeight;
		frame.setLayoutParams(frameParams);

		if (surfaceLayoutChangedListener != null) {
			// The listener receives the frame size first and the surface size second.
			surfaceLayoutChangedListener.onSurfaceLayoutChanged(this, frameWidth, frameHeight, finalWidth, finalHeight);
		}
	}

	@Override
	public void presetSizes(int videoWidth, int videoHeight) {
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;
		this.videoVisibleWidth = videoWidth;
		this.videoVisibleHeight = videoHeight;
		this.sarNum = 1;
		this.sarDen = 1;
		// Assumes square pixels and lays out at once; reset then clears the bounds and the cached
		// ratio so the next relayout measures afresh.
		relayoutSurface();
		reset();
	}

	@Override
	public void reset() {
		boundsWidth = 0;
		boundsHeight = 0;
		gotLayoutSizes = false;
		resetAspectRatio();
	}

	@Override
	public void startPlayback() {
		if (mPlaybackStarted) return;

		reset();
		mPlaybackStarted = true;

		IVLCVout vlcVout = getMediaPlayer().getVLCVout();
		// Any previously attached views are detached first. setVideoView must precede
		// assignAsVideoView so that attachViews has a view to use.
		vlcVout.detachViews();

		videoLayoutFacade.setVideoView(vlcVout);
		videoLayoutFacade.assignAsVideoView(vlcVout, this);
		playerLayout.setKeepScreenOn(true);
		relayoutSurface();
	}

	@Override
	public void stopPlayback() {
		if (!mPlaybackStarted) return;

		// Sampled before detaching so that only a player that was actually playing gets paused.
		boolean isPlaying = getMediaPlayer().isPlaying();
		mPlaybackStarted = false;
		getMediaPlayer().getVLCVout().detachViews();
		if (isPlaying) getMediaPlayer().pause();
		playerLayout.setKeepScreenOn(false);
	}

	@Override
	public void setSurfaceReadyListener(ISurfaceReadyListener listener) {
		surfaceReadyListener = listener;
	}

	@Override
	public void setSurfaceLayoutChangedListener(ISurfaceLayoutChangedListener listener) {
		surfaceLayoutChangedListener = listener;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Disarms a deferred texture attach so it cannot fire after this view has left the window.
		videoLayoutFacade.onViewDetach();
		super.onDetachedFromWindow();
	}

	@Override
	public void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
		// Zero-area reports are ignored, and the previous size is kept.
		if (width * height == 0)
			return;

		if (!hasZoom) {
			resetAspectRatio();
		}
		videoWidth = width;
		videoHeight = height;
		videoVisibleWidth  = visibleWidth;
		videoVisibleHeight = visibleHeight;
		this.sarNum = sarNum;
		this.sarDen = sarDen;
		gotLayoutSizes = true;
		relayoutSurface();

		// Fires after every accepted layout report, not only the first.
		if (surfaceReadyListener != null) {
			surfaceReadyListener.onSurfaceReady(this);
		}
	}
}
