/*
 * Binds the views of the layout_mts_nav_bar layout into typed fields. `inflate` builds the view
 * tree from the layout resource, optionally adds it to a parent, and passes its root to `bind`.
 * `bind` looks up each required child by ID, in a fixed order, and calls the private constructor
 * only when every lookup succeeded. A binding is therefore either complete, with every field
 * non-null, or never created. A missing view stops `bind` with a NullPointerException that names
 * the first absent ID.
 */
package ru.telvolin.design.navbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;
import ru.telvolin.design.RoundButton;
import ru.telvolin.design.Search;
import ru.telvolin.design.navbar.R;
import ru.telvolin.design.utils.AnimatedTextView;

public final class LayoutMtsNavBarBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by `getRoot`; it is the same object as `rootContainer`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconButton backButton;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final RoundButton profileImage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profilePhone;

  @NonNull
  public final LinearLayout rightItemsContainer;

  @NonNull
  public final TextView rightLabel;

  /**
   * Not found by a child lookup: `bind` fills this with the root view itself, so it and `getRoot`
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Search searchView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final AnimatedTextView titleAction;

  @NonNull
  public final FrameLayout titleActionContainer;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private, so instances come only from `bind`, after every view has been found non-null.
   */
  private LayoutMtsNavBarBinding(@NonNull LinearLayout rootView, @NonNull IconButton backButton,
      @NonNull TextView leftLabel, @NonNull ConstraintLayout profileContainer,
      @NonNull RoundButton profileImage, @NonNull TextView profileName,
      @NonNull TextView profilePhone, @NonNull LinearLayout rightItemsContainer,
      @NonNull TextView rightLabel, @NonNull LinearLayout rootContainer,
      @NonNull Search searchView, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull AnimatedTextView titleAction, @NonNull FrameLayout titleActionContainer,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.leftLabel = leftLabel;
    this.profileContainer = profileContainer;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profilePhone = profilePhone;
    this.rightItemsContainer = rightItemsContainer;
    this.rightLabel = rightLabel;
    this.rootContainer = rootContainer;
    this.searchView = searchView;
    this.subtitle = subtitle;
    this.title = title;
    this.titleAction = titleAction;
    this.titleActionContainer = titleActionContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches afterwards, so the binding is built
    // from the inflated root rather than the parent, which the inflater would return when
    // attaching. A true `attachToParent` requires a non-null parent, since `addView` is called on
    // it.
    View root = inflater.inflate(R.layout.layout_mts_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs after `addView`, so if an ID is missing the exception is thrown with the root
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMtsNavBarBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup that yields null breaks out of this labeled block to the exception below; the
    // return inside it runs only if all checks pass. For example, if both `leftLabel` and `title`
    // are absent, the error names `leftLabel`, because it is checked first.
    missingId: {
      id = R.id.backButton;
      // `findChildViewById` searches the root's descendants, and the result is cast to the
      // declared type, so a view with this ID but another class fails with ClassCastException
      // rather than the missing-ID error.
      IconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.leftLabel;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profileImage;
      RoundButton profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profilePhone;
      TextView profilePhone = ViewBindings.findChildViewById(rootView, id);
      if (profilePhone == null) {
        break missingId;
      }

      id = R.id.rightItemsContainer;
      LinearLayout rightItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightItemsContainer == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the child search does not match the root
      // itself; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.searchView;
      Search searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleAction;
      AnimatedTextView titleAction = ViewBindings.findChildViewById(rootView, id);
      if (titleAction == null) {
        break missingId;
      }

      id = R.id.titleActionContainer;
      FrameLayout titleActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleActionContainer == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The same root object is passed twice, as `rootView` and as `rootContainer`.
      return new LayoutMtsNavBarBinding((LinearLayout) rootView, backButton, leftLabel,
          profileContainer, profileImage, profileName, profilePhone, rightItemsContainer,
          rightLabel, rootContainer, searchView, subtitle, title, titleAction,
          titleActionContainer, titleContainer);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
