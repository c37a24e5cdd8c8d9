/*
 * Binds the toolbar layout to typed fields for its buttons, labels, profile block, search view,
 * titles and containers. inflate creates the tree, and bind checks every required child in a fixed
 * sequence. The first absent child aborts with an exception that names its resource id, so a
 * returned binding has all thirteen public fields holding views. getRoot and the rootContainer
 * field refer to the same LinearLayout.
 */
package ru.telvolin.design.toolbar.databinding;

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

import ru.telvolin.design.RoundButton;
import ru.telvolin.design.Search;
import ru.telvolin.design.toolbar.R;

public final class LayoutMtsToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView leftLabelTextView;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final RoundButton profileImageView;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final TextView profilePhoneTextView;

  @NonNull
  public final LinearLayout rightItemsContainer;

  @NonNull
  public final TextView rightLabelTextView;

  /**
   * Not a child: bind fills it with the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Search searchView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this, after every reference has been checked non-null.
   */
  private LayoutMtsToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView leftLabelTextView, @NonNull ConstraintLayout profileContainer,
      @NonNull RoundButton profileImageView, @NonNull TextView profileNameTextView,
      @NonNull TextView profilePhoneTextView, @NonNull LinearLayout rightItemsContainer,
      @NonNull TextView rightLabelTextView, @NonNull LinearLayout rootContainer,
      @NonNull Search searchView, @NonNull LinearLayout titleContainer,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.leftLabelTextView = leftLabelTextView;
    this.profileContainer = profileContainer;
    this.profileImageView = profileImageView;
    this.profileNameTextView = profileNameTextView;
    this.profilePhoneTextView = profilePhoneTextView;
    this.rightItemsContainer = rightItemsContainer;
    this.rightLabelTextView = rightLabelTextView;
    this.rootContainer = rootContainer;
    this.searchView = searchView;
    this.titleContainer = titleContainer;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_mts_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsToolbarBinding bind(@NonNull View rootView) {
    // Set before each search, so when a break leaves the block it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing only the first in the sequence
      // is reported.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.leftLabelTextView;
      TextView leftLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftLabelTextView == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      // The result is cast to RoundButton on assignment; a view with this id but another class
      // throws ClassCastException rather than breaking out.
      RoundButton profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileNameTextView;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.profilePhoneTextView;
      TextView profilePhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneTextView == null) {
        break missingId;
      }

      id = R.id.rightItemsContainer;
      LinearLayout rightItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightItemsContainer == null) {
        break missingId;
      }

      id = R.id.rightLabelTextView;
      TextView rightLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelTextView == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the eight checks above have passed.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.searchView;
      Search searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView and rootContainer are passed as separate arguments but are the same view.
      return new LayoutMtsToolbarBinding((LinearLayout) rootView, backButton, leftLabelTextView,
          profileContainer, profileImageView, profileNameTextView, profilePhoneTextView,
          rightItemsContainer, rightLabelTextView, rootContainer, searchView, titleContainer,
          toolbarSubtitle, toolbarTitle);
    }
    // Example: if every view before the search view exists but it does not, id holds
    // R.id.searchView and its resource name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
