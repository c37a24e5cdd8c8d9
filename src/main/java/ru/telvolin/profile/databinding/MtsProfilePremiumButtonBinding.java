package ru.telvolin.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.profile.R;


/** Binding for mts_profile_premium_button. */
public final class MtsProfilePremiumButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View llSmall;

  @NonNull
  public final TextView btnBig;

  @NonNull
  public final TextView tvDescriptionBig;

  @NonNull
  public final View llBig;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBig;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconBig;

  private MtsProfilePremiumButtonBinding(@NonNull View rootView, @NonNull View llSmall, @NonNull TextView btnBig, @NonNull TextView tvDescriptionBig, @NonNull View llBig, @NonNull TextView tvTitle, @NonNull TextView tvTitleBig, @NonNull TextView tvDescription, @NonNull ImageView ivIcon, @NonNull ImageView ivIconBig) {
    this.rootView = rootView;
    this.llSmall = llSmall;
    this.btnBig = btnBig;
    this.tvDescriptionBig = tvDescriptionBig;
    this.llBig = llBig;
    this.tvTitle = tvTitle;
    this.tvTitleBig = tvTitleBig;
    this.tvDescription = tvDescription;
    this.ivIcon = ivIcon;
    this.ivIconBig = ivIconBig;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsProfilePremiumButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mts_profile_premium_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MtsProfilePremiumButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_small;
      View llSmall = ViewBindings.findChildViewById(rootView, id);
      if (llSmall == null) {
        break missingId;
      }

      id = R.id.btn_big;
      TextView btnBig = ViewBindings.findChildViewById(rootView, id);
      if (btnBig == null) {
        break missingId;
      }

      id = R.id.tv_description_big;
      TextView tvDescriptionBig = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionBig == null) {
        break missingId;
      }

      id = R.id.ll_big;
      View llBig = ViewBindings.findChildViewById(rootView, id);
      if (llBig == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_big;
      TextView tvTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBig == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_big;
      ImageView ivIconBig = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBig == null) {
        break missingId;
      }

      return new MtsProfilePremiumButtonBinding(rootView, llSmall, btnBig, tvDescriptionBig, llBig, tvTitle, tvTitleBig, tvDescription, ivIcon, ivIconBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
