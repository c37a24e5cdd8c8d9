/*
 * Binds the item_more_simple_button layout, a ConstraintLayout root with the allMTSServices
 * LinearLayout, favicon, title and underline, to typed fields. inflate builds the tree and passes
 * its root to bind. bind checks the four ids in a fixed order and either returns the holder or
 * throws naming the first missing one. The favicon and title ids are the same ones the more-button
 * layout uses.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemMoreSimpleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the allMTSServices id and held as LinearLayout; a view of another class there
   * would fail at assignment.
   */
  @NonNull
  public final LinearLayout allMTSServices;

  @NonNull
  public final ImageView favicon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View underline;

  /**
   * Private; instances exist only after bind has found all four children.
   */
  private ItemMoreSimpleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout allMTSServices, @NonNull ImageView favicon, @NonNull TextView title,
      @NonNull View underline) {
    this.rootView = rootView;
    this.allMTSServices = allMTSServices;
    this.favicon = favicon;
    this.title = title;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSimpleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSimpleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's LayoutParams here; attachToParent true then calls addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_more_simple_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSimpleButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // First in the lookup order, so a missing allMTSServices is reported ahead of any other
      // missing child.
      LinearLayout allMTSServices = ViewBindings.findChildViewById(rootView, R.id.allMTSServices);
      if (allMTSServices == null) {
        id = R.id.allMTSServices;
        break missingId;
      }

      ImageView favicon = ViewBindings.findChildViewById(rootView, R.id.favicon);
      if (favicon == null) {
        id = R.id.favicon;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      View underline = ViewBindings.findChildViewById(rootView, R.id.underline);
      if (underline == null) {
        id = R.id.underline;
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the root is of a different type.
      return new ItemMoreSimpleButtonBinding((ConstraintLayout) rootView, allMTSServices, favicon,
          title, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree without underline gives "Missing required view with ID: " plus
    // package:id/underline.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
