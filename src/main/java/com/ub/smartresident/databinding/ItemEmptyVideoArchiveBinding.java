/*
 * Binds the item_empty_video_archive layout: a LinearLayout root holding an image, a title, a text
 * and an error action text view. Inflation, whether attached or not, hands the root to bind. Bind
 * confirms all four children in a fixed order before it creates the object, so a finished binding
 * never holds a null field.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemEmptyVideoArchiveBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView even though it is named as an action, so any click behaviour has to be set
   * on this text view by the caller.
   */
  @NonNull
  public final TextView errorAction;

  /**
   * The field name mirrors the id imageView15 in the layout, so renaming one requires renaming the
   * other.
   */
  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView tvArchiveErrorText;

  @NonNull
  public final TextView tvArchiveErrorTitle;

  /**
   * Private so that instances come only from bind, once every child has been found.
   */
  private ItemEmptyVideoArchiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorAction, @NonNull ImageView imageView15,
      @NonNull TextView tvArchiveErrorText, @NonNull TextView tvArchiveErrorTitle) {
    this.rootView = rootView;
    this.errorAction = errorAction;
    this.imageView15 = imageView15;
    this.tvArchiveErrorText = tvArchiveErrorText;
    this.tvArchiveErrorTitle = tvArchiveErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyVideoArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyVideoArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root, which bind then casts; the
    // parent contributes only layout params.
    View root = inflater.inflate(R.layout.item_empty_video_archive, parent, false);
    if (attachToParent) {
      // Runs only when attachment is requested, and then needs a non-null parent, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyVideoArchiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is error_action, imageView15, tv_archive_error_text,
    // tv_archive_error_title. The first one not found stops the search and leaves its id in id, so
    // a layout lacking both text views reports tv_archive_error_text.
    missingId: {
      id = R.id.error_action;
      TextView errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.tv_archive_error_text;
      TextView tvArchiveErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveErrorText == null) {
        break missingId;
      }

      id = R.id.tv_archive_error_title;
      TextView tvArchiveErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveErrorTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type fails the cast with
      // ClassCastException.
      return new ItemEmptyVideoArchiveBinding((LinearLayout) rootView, errorAction, imageView15,
          tvArchiveErrorText, tvArchiveErrorTitle);
    }
    // The resource name of the missing id goes into the exception message, which tells the reader
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
