/*
 * Binds the news_dashboard_item layout, a FrameLayout root holding an image view and a title text
 * view. inflate builds the views and passes the root to bind. bind locates both children by id and
 * returns the binding only when both exist. Otherwise it throws, naming the first missing id.
 */
package com.ub.smartresident.databinding;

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

import com.ub.smartresident.R;

public final class NewsDashboardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dashboardNewsListItemImage;

  @NonNull
  public final TextView dashboardNewsListItemTitle;

  private NewsDashboardItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dashboardNewsListItemImage,
      @NonNull TextView dashboardNewsListItemTitle) {
    this.rootView = rootView;
    this.dashboardNewsListItemImage = dashboardNewsListItemImage;
    this.dashboardNewsListItemTitle = dashboardNewsListItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container and supply
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here. Callers passing true for
    // attachToParent must also pass a non-null parent.
    View root = inflater.inflate(R.layout.news_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDashboardItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // The image is searched before the title. If the image is missing, id still holds the image id
    // at the break, and the title is never searched.
    missingId: {
      id = R.id.dashboard_news_list_item_image;
      ImageView dashboardNewsListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNewsListItemImage == null) {
        break missingId;
      }

      id = R.id.dashboard_news_list_item_title;
      TextView dashboardNewsListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNewsListItemTitle == null) {
        break missingId;
      }

      // The root of news_dashboard_item must be a FrameLayout for this cast to succeed.
      return new NewsDashboardItemBinding((FrameLayout) rootView, dashboardNewsListItemImage,
          dashboardNewsListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
