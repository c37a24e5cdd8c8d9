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
import ru.telvolin.profile.view.MtsProfilePremiumBadge;
import ru.telvolin.profile.view.premium.MtsProfilePremiumDetailView;
import ru.telvolin.profile.view.premium.MtsProfilePremiumOtherAppsView;


/** Binding for mts_profile_service_connect_premium. */
public final class MtsProfileServiceConnectPremiumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvServiceDetailsDescription;

  @NonNull
  public final MtsProfilePremiumBadge balanceView;

  @NonNull
  public final FrameLayout containerWithoutDetails;

  @NonNull
  public final FrameLayout containerWithDetails;

  @NonNull
  public final MtsProfilePremiumDetailView detailsView;

  @NonNull
  public final MtsProfilePremiumOtherAppsView otherAppsView;

  @NonNull
  public final FrameLayout iconsContainer;

  private MtsProfileServiceConnectPremiumBinding(@NonNull View rootView, @NonNull ImageView ivServiceIcon, @NonNull TextView tvTitle, @NonNull TextView tvServiceDetailsDescription, @NonNull MtsProfilePremiumBadge balanceView, @NonNull FrameLayout containerWithoutDetails, @NonNull FrameLayout containerWithDetails, @NonNull MtsProfilePremiumDetailView detailsView, @NonNull MtsProfilePremiumOtherAppsView otherAppsView, @NonNull FrameLayout iconsContainer) {
    this.rootView = rootView;
    this.ivServiceIcon = ivServiceIcon;
    this.tvTitle = tvTitle;
    this.tvServiceDetailsDescription = tvServiceDetailsDescription;
    this.balanceView = balanceView;
    this.containerWithoutDetails = containerWithoutDetails;
    this.containerWithDetails = containerWithDetails;
    this.detailsView = detailsView;
    this.otherAppsView = otherAppsView;
    this.iconsContainer = iconsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsProfileServiceConnectPremiumBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mts_profile_service_connect_premium, parent);
    return bind(parent);
  }

  @NonNull
  public static MtsProfileServiceConnectPremiumBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_service_details_description;
      TextView tvServiceDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDetailsDescription == null) {
        break missingId;
      }

      id = R.id.balanceView;
      MtsProfilePremiumBadge balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.container_without_details;
      FrameLayout containerWithoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerWithoutDetails == null) {
        break missingId;
      }

      id = R.id.container_with_details;
      FrameLayout containerWithDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerWithDetails == null) {
        break missingId;
      }

      id = R.id.details_view;
      MtsProfilePremiumDetailView detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.other_apps_view;
      MtsProfilePremiumOtherAppsView otherAppsView = ViewBindings.findChildViewById(rootView, id);
      if (otherAppsView == null) {
        break missingId;
      }

      id = R.id.icons_container;
      FrameLayout iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      return new MtsProfileServiceConnectPremiumBinding(rootView, ivServiceIcon, tvTitle, tvServiceDetailsDescription, balanceView, containerWithoutDetails, containerWithDetails, detailsView, otherAppsView, iconsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
