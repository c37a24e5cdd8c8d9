package ru.telvolin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.profile.R;


/** Binding for mts_profile_service_connect. */
public final class MtsProfileServiceConnectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final FrameLayout iconsContainer;

  private MtsProfileServiceConnectBinding(@NonNull View rootView, @NonNull ImageView ivServiceIcon, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull FrameLayout iconsContainer) {
    this.rootView = rootView;
    this.ivServiceIcon = ivServiceIcon;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.iconsContainer = iconsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsProfileServiceConnectBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mts_profile_service_connect, parent);
    return bind(parent);
  }

  @NonNull
  public static MtsProfileServiceConnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_service_icon;
      ImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.icons_container;
      FrameLayout iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      return new MtsProfileServiceConnectBinding(rootView, ivServiceIcon, tvTitle, tvDescription, iconsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
