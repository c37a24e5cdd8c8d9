package ru.telvolin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.profile.R;


/** Binding for mts_profile_premium_detail_view. */
public final class MtsProfilePremiumDetailViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icServiceLogo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final FrameLayout container;

  private MtsProfilePremiumDetailViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView icServiceLogo, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.icServiceLogo = icServiceLogo;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsProfilePremiumDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtsProfilePremiumDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mts_profile_premium_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtsProfilePremiumDetailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_service_logo;
      ImageView icServiceLogo = ViewBindings.findChildViewById(rootView, id);
      if (icServiceLogo == null) {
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

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new MtsProfilePremiumDetailViewBinding((FrameLayout) rootView, icServiceLogo, tvTitle, tvDescription, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
