/*
 * Binds the item_menu_select_flat layout to typed fields. The layout is a ConstraintLayout root
 * with a border view, an icon, a title and a subtitle. inflate builds the tree and passes the root
 * to bind. bind looks up the border, icon, subtitle and title in that order and returns the
 * holder, or throws for the first absent id. The container field is the root itself, not a
 * separate child.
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

public final class ItemMenuSelectFlatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View itemMenuSelectFlatBorder;

  /**
   * Same object as rootView, since bind assigns the cast root here rather than searching by id.
   */
  @NonNull
  public final ConstraintLayout itemMenuSelectFlatContainer;

  @NonNull
  public final ImageView itemMenuSelectFlatIcon;

  @NonNull
  public final TextView itemMenuSelectFlatSubtitle;

  @NonNull
  public final TextView itemMenuSelectFlatTitle;

  /**
   * Private; bind is the only caller and passes it only non-null views.
   */
  private ItemMenuSelectFlatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemMenuSelectFlatBorder,
      @NonNull ConstraintLayout itemMenuSelectFlatContainer,
      @NonNull ImageView itemMenuSelectFlatIcon, @NonNull TextView itemMenuSelectFlatSubtitle,
      @NonNull TextView itemMenuSelectFlatTitle) {
    this.rootView = rootView;
    this.itemMenuSelectFlatBorder = itemMenuSelectFlatBorder;
    this.itemMenuSelectFlatContainer = itemMenuSelectFlatContainer;
    this.itemMenuSelectFlatIcon = itemMenuSelectFlatIcon;
    this.itemMenuSelectFlatSubtitle = itemMenuSelectFlatSubtitle;
    this.itemMenuSelectFlatTitle = itemMenuSelectFlatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSelectFlatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, and the caller
    // has to attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSelectFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. addView attaches the root when attachToParent is true,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.item_menu_select_flat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSelectFlatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The border is checked before the root cast below, so a missing border is reported even
      // when the root is of another type.
      View itemMenuSelectFlatBorder = ViewBindings.findChildViewById(rootView, R.id.item_menu_select_flat_border);
      if (itemMenuSelectFlatBorder == null) {
        id = R.id.item_menu_select_flat_border;
        break missingId;
      }

      // Throws ClassCastException, rather than the missing-view error, if the root is not a
      // ConstraintLayout.
      ConstraintLayout itemMenuSelectFlatContainer = (ConstraintLayout) rootView;

      ImageView itemMenuSelectFlatIcon = ViewBindings.findChildViewById(rootView, R.id.item_menu_select_flat_icon);
      if (itemMenuSelectFlatIcon == null) {
        id = R.id.item_menu_select_flat_icon;
        break missingId;
      }

      TextView itemMenuSelectFlatSubtitle = ViewBindings.findChildViewById(rootView, R.id.item_menu_select_flat_subtitle);
      if (itemMenuSelectFlatSubtitle == null) {
        id = R.id.item_menu_select_flat_subtitle;
        break missingId;
      }

      TextView itemMenuSelectFlatTitle = ViewBindings.findChildViewById(rootView, R.id.item_menu_select_flat_title);
      if (itemMenuSelectFlatTitle == null) {
        id = R.id.item_menu_select_flat_title;
        break missingId;
      }

      // rootView and itemMenuSelectFlatContainer are passed the same object.
      return new ItemMenuSelectFlatBinding((ConstraintLayout) rootView, itemMenuSelectFlatBorder,
          itemMenuSelectFlatContainer, itemMenuSelectFlatIcon, itemMenuSelectFlatSubtitle,
          itemMenuSelectFlatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A tree lacking only the title gives "Missing required view with ID: " plus
    // package:id/item_menu_select_flat_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
