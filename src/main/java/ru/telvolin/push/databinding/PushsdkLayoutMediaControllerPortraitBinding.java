/*
 * Binds the views of the pushsdk_layout_media_controller_portrait layout: three ImageButtons, two
 * ConstraintLayout Flows, elapsed and remaining time labels and a SeekBar. inflate needs a
 * non-null parent and places the layout directly into it. It then binds against that same parent,
 * so getRoot returns the caller's container. bind succeeds only if every one of the eight views is
 * found; otherwise it throws, naming the first id that is missing.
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

public final class PushsdkLayoutMediaControllerPortraitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton buttonFullSmall;

  @NonNull
  public final ImageButton buttonMute;

  @NonNull
  public final ImageButton buttonPause;

  @NonNull
  public final Flow flowButtons;

  @NonNull
  public final Flow flowTimers;

  @NonNull
  public final TextView timeElapsed;

  @NonNull
  public final TextView timeRemain;

  @NonNull
  public final SeekBar videoProgress;

  private PushsdkLayoutMediaControllerPortraitBinding(@NonNull View rootView,
      @NonNull ImageButton buttonFullSmall, @NonNull ImageButton buttonMute,
      @NonNull ImageButton buttonPause, @NonNull Flow flowButtons, @NonNull Flow flowTimers,
      @NonNull TextView timeElapsed, @NonNull TextView timeRemain,
      @NonNull SeekBar videoProgress) {
    this.rootView = rootView;
    this.buttonFullSmall = buttonFullSmall;
    this.buttonMute = buttonMute;
    this.buttonPause = buttonPause;
    this.flowButtons = flowButtons;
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
  public static PushsdkLayoutMediaControllerPortraitBinding bind(@NonNull View rootView) {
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

      id = R.id.flow_buttons;
      Flow flowButtons = ViewBindings.findChildViewById(rootView, id);
      if (flowButtons == null) {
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

      // The container is passed through as the root without a cast, so bind works on whatever
      // parent the views live in.
      return new PushsdkLayoutMediaControllerPortraitBinding(rootView, buttonFullSmall, buttonMute,
          buttonPause, flowButtons, flowTimers, timeElapsed, timeRemain, videoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PushsdkLayoutMediaControllerPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent receives the inflated views and is then bound, so it cannot be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the parent is non-null, this inflate call attaches the layout to it rather than
    // returning a detached root.
    inflater.inflate(R.layout.pushsdk_layout_media_controller_portrait, parent);
    // Binding the parent instead of a returned root is what makes getRoot give back the caller's
    // container.
    return bind(parent);
  }
}
