/*
 * Binds the views of the pushsdk_layout_media_controller_landscape layout: three ImageButtons,
 * elapsed and remaining time labels, a SeekBar and a ConstraintLayout Flow for the timers. Unlike
 * the detached bindings, inflate requires a parent and inflates the layout straight into it. The
 * parent itself becomes the binding root, so bind searches the parent for each id. bind throws as
 * soon as one view is missing, and the fields do not change once the binding is built.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.push.R;

public final class PushsdkLayoutMediaControllerLandscapeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton buttonFullSmall;

  @NonNull
  public final ImageButton buttonMute;

  @NonNull
  public final ImageButton buttonPause;

  @NonNull
  public final Flow flowTimers;

  @NonNull
  public final TextView timeElapsed;

  @NonNull
  public final TextView timeRemain;

  @NonNull
  public final SeekBar videoProgress;

  private PushsdkLayoutMediaControllerLandscapeBinding(@NonNull View rootView,
      @NonNull ImageButton buttonFullSmall, @NonNull ImageButton buttonMute,
      @NonNull ImageButton buttonPause, @NonNull Flow flowTimers, @NonNull TextView timeElapsed,
      @NonNull TextView timeRemain, @NonNull SeekBar videoProgress) {
    this.rootView = rootView;
    this.buttonFullSmall = buttonFullSmall;
    this.buttonMute = buttonMute;
    this.buttonPause = buttonPause;
    this.flowTimers = flowTimers;
    this.timeElapsed = timeElapsed;
    this.timeRemain = timeRemain;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkLayoutMediaControllerLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_full_small;
      ImageButton buttonFullSmall = ViewBindings.findChildViewById(rootView, id);
      if (buttonFullSmall == null) {
        break missingId;
      }

      id = R.id.button_mute;
      ImageButton buttonMute = ViewBindings.findChildViewById(rootView, id);
      if (buttonMute == null) {
        break missingId;
      }

      id = R.id.button_pause;
      ImageButton buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.flow_timers;
      Flow flowTimers = ViewBindings.findChildViewById(rootView, id);
      if (flowTimers == null) {
        break missingId;
      }

      id = R.id.time_elapsed;
      TextView timeElapsed = ViewBindings.findChildViewById(rootView, id);
      if (timeElapsed == null) {
        break missingId;
      }

      id = R.id.time_remain;
      TextView timeRemain = ViewBindings.findChildViewById(rootView, id);
      if (timeRemain == null) {
        break missingId;
      }

      id = R.id.video_progress;
      SeekBar videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // rootView is stored without a cast, unlike the detached layouts, because here it is the
      // caller's container.
      return new PushsdkLayoutMediaControllerLandscapeBinding(rootView, buttonFullSmall, buttonMute,
          buttonPause, flowTimers, timeElapsed, timeRemain, videoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PushsdkLayoutMediaControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is both the inflate target and the binding root, and a
    // null parent leaves nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout. Its views become
    // children of parent and are found by bind(parent) below.
    inflater.inflate(R.layout.pushsdk_layout_media_controller_landscape, parent);
    return bind(parent);
  }
}
