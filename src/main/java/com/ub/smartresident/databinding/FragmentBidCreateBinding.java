/*
 * Binds the views of the fragment_bid_create layout, whose root is a FrameLayout, to typed fields.
 * Both inflate overloads inflate the layout and pass its root to bind. bind resolves the nine
 * required children by id, in order, and calls the private constructor only after all of them are
 * found; otherwise it throws NullPointerException naming the first missing id. Unlike
 * FragmentBidBinding, it has no included sub-layouts and does not expose the root as a named
 * field.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ub.smartresident.R;

import ru.telvolin.vdome.core.ui.custom.ProgressLayout;

/**
 * All fields are final and assigned once, so the binding keeps the same view references for its
 * whole life.
 */
public final class FragmentBidCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bidCreateContentCardAddPhotoContainer;

  @NonNull
  public final RecyclerView bidCreateContentCardAddPhotoRecycler;

  @NonNull
  public final TextView bidCreateContentCardAddPhotoTitle;

  @NonNull
  public final LinearLayout bidCreateContentContainer;

  /**
   * This is the TextInputLayout wrapper, not the text field itself; the inner EditText is reached
   * through getEditText(), as it is for bidCreateType.
   */
  @NonNull
  public final TextInputLayout bidCreateContentDescription;

  @NonNull
  public final Button bidCreateCreateButton;

  @NonNull
  public final NestedScrollView bidCreateScrollContainer;

  @NonNull
  public final TextInputLayout bidCreateType;

  @NonNull
  public final ProgressLayout componentProgressControl;

  /**
   * Private; bind is its only caller and passes only non-null views that have already been cast.
   */
  private FragmentBidCreateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bidCreateContentCardAddPhotoContainer,
      @NonNull RecyclerView bidCreateContentCardAddPhotoRecycler,
      @NonNull TextView bidCreateContentCardAddPhotoTitle,
      @NonNull LinearLayout bidCreateContentContainer,
      @NonNull TextInputLayout bidCreateContentDescription, @NonNull Button bidCreateCreateButton,
      @NonNull NestedScrollView bidCreateScrollContainer, @NonNull TextInputLayout bidCreateType,
      @NonNull ProgressLayout componentProgressControl) {
    this.rootView = rootView;
    this.bidCreateContentCardAddPhotoContainer = bidCreateContentCardAddPhotoContainer;
    this.bidCreateContentCardAddPhotoRecycler = bidCreateContentCardAddPhotoRecycler;
    this.bidCreateContentCardAddPhotoTitle = bidCreateContentCardAddPhotoTitle;
    this.bidCreateContentContainer = bidCreateContentContainer;
    this.bidCreateContentDescription = bidCreateContentDescription;
    this.bidCreateCreateButton = bidCreateCreateButton;
    this.bidCreateScrollContainer = bidCreateScrollContainer;
    this.bidCreateType = bidCreateType;
    this.componentProgressControl = componentProgressControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBidCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_* attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBidCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind always receives the layout root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_bid_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentBidCreateBinding.bind(root);
  }

  /**
   * Expects a view inflated from fragment_bid_create. Each lookup sets id before it runs, so if
   * only bid_create_type is absent, the seven earlier views resolve and the message names
   * bid_create_type.
   */
  @NonNull
  public static FragmentBidCreateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bid_create_content_card_add_photo_container;
      LinearLayout bidCreateContentCardAddPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidCreateContentCardAddPhotoContainer == null) {
        break missingId;
      }

      id = R.id.bid_create_content_card_add_photo_recycler;
      RecyclerView bidCreateContentCardAddPhotoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bidCreateContentCardAddPhotoRecycler == null) {
        break missingId;
      }

      id = R.id.bid_create_content_card_add_photo_title;
      TextView bidCreateContentCardAddPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidCreateContentCardAddPhotoTitle == null) {
        break missingId;
      }

      id = R.id.bid_create_content_container;
      LinearLayout bidCreateContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidCreateContentContainer == null) {
        break missingId;
      }

      id = R.id.bid_create_content_description;
      TextInputLayout bidCreateContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (bidCreateContentDescription == null) {
        break missingId;
      }

      id = R.id.bid_create_create_button;
      Button bidCreateCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (bidCreateCreateButton == null) {
        break missingId;
      }

      id = R.id.bid_create_scroll_container;
      NestedScrollView bidCreateScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidCreateScrollContainer == null) {
        break missingId;
      }

      id = R.id.bid_create_type;
      TextInputLayout bidCreateType = ViewBindings.findChildViewById(rootView, id);
      if (bidCreateType == null) {
        break missingId;
      }

      // The same id constant is also resolved in FragmentBidBinding and FragmentBidEditBinding;
      // here it must be a ProgressLayout somewhere under this root.
      id = R.id.component_progress_control;
      ProgressLayout componentProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (componentProgressControl == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a FrameLayout passes all
      // the lookups and then throws ClassCastException here.
      return new FragmentBidCreateBinding((FrameLayout) rootView,
          bidCreateContentCardAddPhotoContainer, bidCreateContentCardAddPhotoRecycler,
          bidCreateContentCardAddPhotoTitle, bidCreateContentContainer, bidCreateContentDescription,
          bidCreateCreateButton, bidCreateScrollContainer, bidCreateType, componentProgressControl);
    }
    // Only reached by a break; the message uses the full resource name of the id that was being
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
