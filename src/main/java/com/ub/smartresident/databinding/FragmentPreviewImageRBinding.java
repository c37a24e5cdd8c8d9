/*
 * Binds the image preview layout: a FrameLayout root holding a ViewPager and a download control
 * made of a FrameLayout, an icon and a progress bar. The inflate overloads build the tree and
 * delegate to bind, which finds the four children in field order and throws on the first missing
 * one, so callers get either a complete holder or an exception.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ub.smartresident.R;

@SuppressWarnings("all")
public final class FragmentPreviewImageRBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnDownloadImage;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final ViewPager previewImageViewPager;

  private FragmentPreviewImageRBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnDownloadImage, @NonNull ImageView ivDownloadIcon,
      @NonNull ProgressBar pbDownloadProgress, @NonNull ViewPager previewImageViewPager) {
    this.rootView = rootView;
    this.btnDownloadImage = btnDownloadImage;
    this.ivDownloadIcon = ivDownloadIcon;
    this.pbDownloadProgress = pbDownloadProgress;
    this.previewImageViewPager = previewImageViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewImageRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewImageRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here is used only for layout parameters; attachToParent decides separately
    // whether the root is added to it.
    View root = inflater.inflate(R.layout.fragment_preview_image_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewImageRBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDownloadImage;
      // The download control, icon and progress bar are each found from the root, so binding
      // succeeds whether or not the icon and bar are children of the control.
      FrameLayout btnDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadImage == null) {
        break missingId;
      }

      id = R.id.ivDownloadIcon;
      ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.pbDownloadProgress;
      ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      // Last lookup; if it fails, id holds the ViewPager's id and the exception names it. If
      // ivDownloadIcon were missing instead, the search would stop there and this line would not
      // run.
      id = R.id.previewImageViewPager;
      ViewPager previewImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewImageViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new FragmentPreviewImageRBinding((FrameLayout) rootView, btnDownloadImage,
          ivDownloadIcon, pbDownloadProgress, previewImageViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
