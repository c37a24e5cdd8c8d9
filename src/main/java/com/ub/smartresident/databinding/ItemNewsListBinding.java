/*
 * Holds the views of one item_news_list row: a ConstraintLayout root with a separator view, an
 * image and three text views for date, title and short message. inflate builds the tree from the
 * layout resource and calls bind. bind resolves the five children by id in declaration order and
 * constructs the binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemNewsListBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the given view to ConstraintLayout, so a layout with a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class under grey_separator satisfies the lookup.
   */
  @NonNull
  public final View greySeparator;

  @NonNull
  public final TextView newsListItemDate;

  @NonNull
  public final ImageView newsListItemImage;

  @NonNull
  public final TextView newsListItemShortMessage;

  @NonNull
  public final TextView newsListItemTitle;

  /**
   * Private; bind is its only caller and null-checks every argument first.
   */
  private ItemNewsListBinding(@NonNull ConstraintLayout rootView, @NonNull View greySeparator,
      @NonNull TextView newsListItemDate, @NonNull ImageView newsListItemImage,
      @NonNull TextView newsListItemShortMessage, @NonNull TextView newsListItemTitle) {
    this.rootView = rootView;
    this.greySeparator = greySeparator;
    this.newsListItemDate = newsListItemDate;
    this.newsListItemImage = newsListItemImage;
    this.newsListItemShortMessage = newsListItemShortMessage;
    this.newsListItemTitle = newsListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row's root rather than parent, even when parent
    // is given for layout parameters.
    View root = inflater.inflate(R.layout.item_news_list, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a failed bind still leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last id tried is reported.
    int id;
    missingId: {
      // The order is separator, date, image, short message, title; with both date and title
      // missing, the message names news_list_item_date.
      id = R.id.grey_separator;
      View greySeparator = ViewBindings.findChildViewById(rootView, id);
      if (greySeparator == null) {
        break missingId;
      }

      id = R.id.news_list_item_date;
      TextView newsListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemDate == null) {
        break missingId;
      }

      id = R.id.news_list_item_image;
      ImageView newsListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemImage == null) {
        break missingId;
      }

      id = R.id.news_list_item_short_message;
      TextView newsListItemShortMessage = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemShortMessage == null) {
        break missingId;
      }

      id = R.id.news_list_item_title;
      TextView newsListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemTitle == null) {
        break missingId;
      }

      return new ItemNewsListBinding((ConstraintLayout) rootView, greySeparator, newsListItemDate,
          newsListItemImage, newsListItemShortMessage, newsListItemTitle);
    }
    // Resolves the integer id to its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
