/*
 * Binds the news_attachment layout, giving typed access to an attachment icon, a name text view
 * and a text view used as the open control. inflate creates the view tree and delegates to bind.
 * bind resolves the three children by id under the ConstraintLayout root and builds the instance
 * only when all of them are present. Otherwise it throws, naming the first id it could not find.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class NewsAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView newsInfoAttachmentIcon;

  @NonNull
  public final TextView newsInfoAttachmentName;

  @NonNull
  public final TextView openAttachmentBtn;

  private NewsAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView newsInfoAttachmentIcon,
      @NonNull TextView newsInfoAttachmentName, @NonNull TextView openAttachmentBtn) {
    this.rootView = rootView;
    this.newsInfoAttachmentIcon = newsInfoAttachmentIcon;
    this.newsInfoAttachmentName = newsInfoAttachmentName;
    this.openAttachmentBtn = openAttachmentBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. Attachment happens only through the addView call below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAttachmentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // The icon is looked up first, then the name, then the open control. Whichever lookup first
    // returns null sets id, so with the icon and name present but open_attachment_btn missing, the
    // error names open_attachment_btn.
    missingId: {
      id = R.id.news_info_attachment_icon;
      AppCompatImageView newsInfoAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsInfoAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.news_info_attachment_name;
      TextView newsInfoAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (newsInfoAttachmentName == null) {
        break missingId;
      }

      id = R.id.open_attachment_btn;
      TextView openAttachmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (openAttachmentBtn == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new NewsAttachmentBinding((ConstraintLayout) rootView, newsInfoAttachmentIcon,
          newsInfoAttachmentName, openAttachmentBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
