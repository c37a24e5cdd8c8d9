/*
 * Binds the newer more-screen layout under a ScrollView root. It combines profile, menu, about and
 * logout views from the profile view package with a progress layout and a recycler view. inflate
 * reads R.layout.fragment_more_new and calls bind. bind resolves all six children by id in field
 * order and returns an instance only if every one exists; otherwise it throws, naming the first
 * absent id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.profile.view.MtsProfileAboutAppView;
import ru.telvolin.profile.view.MtsProfileLogoutView;
import ru.telvolin.profile.view.MtsProfileMenuList;
import ru.telvolin.profile.view.MtsProfileView;

public final class FragmentMoreNewBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MtsProfileLogoutView mtsLogout;

  @NonNull
  public final MtsProfileView mtsProfile;

  @NonNull
  public final MtsProfileAboutAppView myAbout;

  @NonNull
  public final MtsProfileMenuList myMenu;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recycler;

  private FragmentMoreNewBinding(@NonNull ScrollView rootView,
      @NonNull MtsProfileLogoutView mtsLogout, @NonNull MtsProfileView mtsProfile,
      @NonNull MtsProfileAboutAppView myAbout, @NonNull MtsProfileMenuList myMenu,
      @NonNull LinearLayout progressLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.mtsLogout = mtsLogout;
    this.mtsProfile = mtsProfile;
    this.myAbout = myAbout;
    this.myMenu = myMenu;
    this.progressLayout = progressLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent used only for layout params, then attaches manually when requested.
    // Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreNewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting: if both myAbout and recycler were absent, the
    // exception would name myAbout, because it is looked up first and the block is left at once.
    missingId: {
      id = R.id.mts_logout;
      MtsProfileLogoutView mtsLogout = ViewBindings.findChildViewById(rootView, id);
      if (mtsLogout == null) {
        break missingId;
      }

      id = R.id.mts_profile;
      MtsProfileView mtsProfile = ViewBindings.findChildViewById(rootView, id);
      if (mtsProfile == null) {
        break missingId;
      }

      id = R.id.myAbout;
      MtsProfileAboutAppView myAbout = ViewBindings.findChildViewById(rootView, id);
      if (myAbout == null) {
        break missingId;
      }

      id = R.id.myMenu;
      MtsProfileMenuList myMenu = ViewBindings.findChildViewById(rootView, id);
      if (myMenu == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView and throws ClassCastException for
      // any other root type.
      return new FragmentMoreNewBinding((ScrollView) rootView, mtsLogout, mtsProfile, myAbout,
          myMenu, progressLayout, recycler);
    }
    // Turns the id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
