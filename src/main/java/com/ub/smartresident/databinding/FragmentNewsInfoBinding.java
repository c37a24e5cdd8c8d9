/*
 * Binds the news detail layout, exposing its title, date, message, image and attachments container
 * under a FrameLayout root. inflate loads R.layout.fragment_news_info and passes its root to bind.
 * bind finds each of the five children by id and constructs the binding only when none is missing.
 * All fields are final, so the references stay fixed for the life of the binding.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class FragmentNewsInfoBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout newsInfoAttachmentsLayout;

  @NonNull
  public final TextView newsInfoDate;

  @NonNull
  public final ImageView newsInfoImage;

  @NonNull
  public final TextView newsInfoMessage;

  @NonNull
  public final TextView newsInfoTitle;

  private FragmentNewsInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout newsInfoAttachmentsLayout, @NonNull TextView newsInfoDate,
      @NonNull ImageView newsInfoImage, @NonNull TextView newsInfoMessage,
      @NonNull TextView newsInfoTitle) {
    this.rootView = rootView;
    this.newsInfoAttachmentsLayout = newsInfoAttachmentsLayout;
    this.newsInfoDate = newsInfoDate;
    this.newsInfoImage = newsInfoImage;
    this.newsInfoMessage = newsInfoMessage;
    this.newsInfoTitle = newsInfoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params without attaching during inflation; the manual addView runs
    // only when attachToParent is true and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_news_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run attachments, date, image, message, title, and the first null result breaks out
    // with id set to that view. A layout lacking both date and title would therefore be reported
    // as missing news_info_date.
    missingId: {
      id = R.id.news_info_attachments_layout;
      LinearLayout newsInfoAttachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsInfoAttachmentsLayout == null) {
        break missingId;
      }

      id = R.id.news_info_date;
      TextView newsInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (newsInfoDate == null) {
        break missingId;
      }

      id = R.id.news_info_image;
      ImageView newsInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (newsInfoImage == null) {
        break missingId;
      }

      id = R.id.news_info_message;
      TextView newsInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (newsInfoMessage == null) {
        break missingId;
      }

      id = R.id.news_info_title;
      TextView newsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsInfoTitle == null) {
        break missingId;
      }

      // Every child exists at this point; the cast requires the layout's root to be a FrameLayout.
      return new FragmentNewsInfoBinding((FrameLayout) rootView, newsInfoAttachmentsLayout,
          newsInfoDate, newsInfoImage, newsInfoMessage, newsInfoTitle);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
