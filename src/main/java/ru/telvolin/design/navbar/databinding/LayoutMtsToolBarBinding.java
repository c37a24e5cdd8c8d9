/*
 * Holds typed references to the views of the layout_mts_tool_bar layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind finds each required child by id and creates the binding once.
 * The fields are final, so a binding stays tied to the tree it was built from. If any required
 * child is missing from the tree, bind throws instead of returning a partial binding.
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

public final class LayoutMtsToolBarBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind also assigns this same object to
   * rootContainer, so both names refer to one view.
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

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Search searchView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AnimatedTextView titleAction;

  @NonNull
  public final FrameLayout titleActionContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleView;

  /**
   * Private so that instances come only from bind, after every child has been found and is
   * non-null.
   */
  private LayoutMtsToolBarBinding(@NonNull LinearLayout rootView, @NonNull IconButton backButton,
      @NonNull TextView leftLabel, @NonNull ConstraintLayout profileContainer,
      @NonNull RoundButton profileImage, @NonNull TextView profileName,
      @NonNull TextView profilePhone, @NonNull LinearLayout rightItemsContainer,
      @NonNull TextView rightLabel, @NonNull LinearLayout rootContainer, @NonNull Search searchView,
      @NonNull TextView subtitleView, @NonNull AnimatedTextView titleAction,
      @NonNull FrameLayout titleActionContainer, @NonNull LinearLayout titleContainer,
      @NonNull TextView titleView) {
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
    this.subtitleView = subtitleView;
    this.titleAction = titleAction;
    this.titleActionContainer = titleActionContainer;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and its layout_ attributes are not turned into layout
   * params, so the caller must size it and add getRoot() to a view group.
   */
  @NonNull
  public static LayoutMtsToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent build layout params for the
    // root from its layout attributes. The call still returns the layout's own root rather than
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_mts_tool_bar, parent, false);
    // parent is dereferenced when attachToParent is true, so in that case it must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsToolBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // holding the first required view that was not found. Views are checked in the listed order,
    // and later ones are not searched.
    missingId: {
      id = R.id.backButton;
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

      // The root itself serves as rootContainer without a lookup, so id is not changed here. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.searchView;
      Search searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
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

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast again for rootView,
      // giving the same object as rootContainer.
      return new LayoutMtsToolBarBinding((LinearLayout) rootView, backButton, leftLabel,
          profileContainer, profileImage, profileName, profilePhone, rightItemsContainer,
          rightLabel, rootContainer, searchView, subtitleView, titleAction, titleActionContainer,
          titleContainer, titleView);
    }
    // Turns the int id into its full resource name for the message. For example, if titleView is
    // absent, id still holds R.id.titleView, and the message ends with the name getResourceName
    // returns in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
