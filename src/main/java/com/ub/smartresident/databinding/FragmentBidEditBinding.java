/*
 * Gives typed access to the views of the fragment_bid_edit layout. These are a photo-adding card
 * with a RecyclerView, a description card made of a CardView, texts and an arrow image, three
 * guidelines of the ConstraintLayout content, a scroll container, a send button and a progress
 * view. inflate hands the root, either unattached or added to the parent by hand, to bind. bind
 * resolves all sixteen children in a fixed order and builds the instance only when each one is
 * present. A missing id ends bind with a NullPointerException naming that id; a view of the wrong
 * class ends it with a ClassCastException.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Button;
import ru.telvolin.vdome.core.ui.custom.ProgressLayout;

/**
 * All fields are final and set once in the constructor; the instance only holds references and
 * adds no behaviour to the views.
 */
public final class FragmentBidEditBinding implements ViewBinding {
  /**
   * The root is cast to FrameLayout only in bind's constructor call, after all sixteen lookups
   * have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bidEditContentCardAddPhotoContainer;

  @NonNull
  public final RecyclerView bidEditContentCardAddPhotoRecycler;

  @NonNull
  public final TextView bidEditContentCardAddPhotoTitle;

  @NonNull
  public final LinearLayout bidEditContentCardDescription;

  /**
   * The description card's tappable part is bound as a CardView, not as a Button like
   * bidEditSendButton.
   */
  @NonNull
  public final CardView bidEditContentCardDescriptionButton;

  @NonNull
  public final TextView bidEditContentCardDescriptionDescriptionText;

  /**
   * This class sets no visibility on the description text or on this placeholder, so choosing
   * which of them shows is left to the caller or the layout.
   */
  @NonNull
  public final TextView bidEditContentCardDescriptionPlaceholder;

  @NonNull
  public final ImageView bidEditContentCardDescriptionRightArrow;

  @NonNull
  public final TextView bidEditContentCardDescriptionTitle;

  @NonNull
  public final ConstraintLayout bidEditContentContainer;

  /**
   * Guidelines are bound like any other view even though they draw nothing; through these fields
   * their positions can be changed at run time, for example with setGuidelineBegin.
   */
  @NonNull
  public final Guideline bidEditContentEndGuideline;

  @NonNull
  public final Guideline bidEditContentStartGuideline;

  @NonNull
  public final Guideline bidEditContentTopGuideline;

  @NonNull
  public final NestedScrollView bidEditScrollContainer;

  /**
   * This is ru.telvolin.design.Button, not android.widget.Button. The view in the layout must be of
   * this type, or the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final Button bidEditSendButton;

  @NonNull
  public final ProgressLayout componentProgressControl;

  /**
   * Private. The argument order must match bind's constructor call exactly: several parameters
   * share a type (four TextView, three Guideline), so a swapped pair would still compile.
   */
  private FragmentBidEditBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bidEditContentCardAddPhotoContainer,
      @NonNull RecyclerView bidEditContentCardAddPhotoRecycler,
      @NonNull TextView bidEditContentCardAddPhotoTitle,
      @NonNull LinearLayout bidEditContentCardDescription,
      @NonNull CardView bidEditContentCardDescriptionButton,
      @NonNull TextView bidEditContentCardDescriptionDescriptionText,
      @NonNull TextView bidEditContentCardDescriptionPlaceholder,
      @NonNull ImageView bidEditContentCardDescriptionRightArrow,
      @NonNull TextView bidEditContentCardDescriptionTitle,
      @NonNull ConstraintLayout bidEditContentContainer,
      @NonNull Guideline bidEditContentEndGuideline,
      @NonNull Guideline bidEditContentStartGuideline, @NonNull Guideline bidEditContentTopGuideline,
      @NonNull NestedScrollView bidEditScrollContainer, @NonNull Button bidEditSendButton,
      @NonNull ProgressLayout componentProgressControl) {
    this.rootView = rootView;
    this.bidEditContentCardAddPhotoContainer = bidEditContentCardAddPhotoContainer;
    this.bidEditContentCardAddPhotoRecycler = bidEditContentCardAddPhotoRecycler;
    this.bidEditContentCardAddPhotoTitle = bidEditContentCardAddPhotoTitle;
    this.bidEditContentCardDescription = bidEditContentCardDescription;
    this.bidEditContentCardDescriptionButton = bidEditContentCardDescriptionButton;
    this.bidEditContentCardDescriptionDescriptionText = bidEditContentCardDescriptionDescriptionText;
    this.bidEditContentCardDescriptionPlaceholder = bidEditContentCardDescriptionPlaceholder;
    this.bidEditContentCardDescriptionRightArrow = bidEditContentCardDescriptionRightArrow;
    this.bidEditContentCardDescriptionTitle = bidEditContentCardDescriptionTitle;
    this.bidEditContentContainer = bidEditContentContainer;
    this.bidEditContentEndGuideline = bidEditContentEndGuideline;
    this.bidEditContentStartGuideline = bidEditContentStartGuideline;
    this.bidEditContentTopGuideline = bidEditContentTopGuideline;
    this.bidEditScrollContainer = bidEditScrollContainer;
    this.bidEditSendButton = bidEditSendButton;
    this.componentProgressControl = componentProgressControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBidEditBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attach, so the root's layout_* attributes stay
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBidEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind gets the layout's root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_bid_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentBidEditBinding.bind(root);
  }

  /**
   * Expects a view inflated from fragment_bid_edit. Worked case: if only
   * bid_edit_content_top_guideline is absent, twelve lookups succeed, the thirteenth breaks out
   * with id set to that guideline, and the message names it.
   */
  @NonNull
  public static FragmentBidEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bid_edit_content_card_add_photo_container;
      LinearLayout bidEditContentCardAddPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidEditContentCardAddPhotoContainer == null) {
        break missingId;
      }

      id = R.id.bid_edit_content_card_add_photo_recycler;
      RecyclerView bidEditContentCardAddPhotoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bidEditContentCardAddPhotoRecycler == null) {
        break missingId;
      }

      id = R.id.bid_edit_content_card_add_photo_title;
      TextView bidEditContentCardAddPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidEditContentCardAddPhotoTitle == null) {
        break missingId;
      }

      id = R.id.bid_edit_content_card_description;
      LinearLayout bidEditContentCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (bidEditContentCardDescription == null) {
        break missingId;
      }

      id = R.id.bid_edit_content_card_description_button;
      CardView bidEditContentCardDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (bidEditContentCardDescriptionButton == null) {
        break missingId;
      }

      id = R.id.bid_edit_content_card_description_description_text;
      TextView bidEditContentCardDescriptionDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bidEditContentCardDescriptionDescriptionText == null) {
        break missingId;
      }

      id = R.id.bid_edit_content_card_description_placeholder;
      TextView bidEditContentCardDescriptionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bidEditContentCardDescriptionPlaceholder == null) {
        break missingId;
      }

      id = R.id.bid_edit_content_card_description_right_arrow;
      ImageView bidEditContentCardDescriptionRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (bidEditContentCardDescriptionRightArrow == null) {
        break missingId;
      }

      id = R.id.bid_edit_content_card_description_title;
      TextView bidEditContentCardDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidEditContentCardDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.bid_edit_content_container;
      ConstraintLayout bidEditContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidEditContentContainer == null) {
        break missingId;
      }

      // The three guidelines are looked up end, then start, then top; when more than one is
      // missing, this order decides which id gets reported.
      id = R.id.bid_edit_content_end_guideline;
      Guideline bidEditContentEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bidEditContentEndGuideline == null) {
        break missingId;
      }

      id = R.id.bid_edit_content_start_guideline;
      Guideline bidEditContentStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bidEditContentStartGuideline == null) {
        break missingId;
      }

      id = R.id.bid_edit_content_top_guideline;
      Guideline bidEditContentTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bidEditContentTopGuideline == null) {
        break missingId;
      }

      id = R.id.bid_edit_scroll_container;
      NestedScrollView bidEditScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidEditScrollContainer == null) {
        break missingId;
      }

      id = R.id.bid_edit_send_button;
      // The lookup returns whatever view carries this id. The cast to ru.telvolin.design.Button fails
      // here if the layout declares another button class.
      Button bidEditSendButton = ViewBindings.findChildViewById(rootView, id);
      if (bidEditSendButton == null) {
        break missingId;
      }

      id = R.id.component_progress_control;
      ProgressLayout componentProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (componentProgressControl == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the FrameLayout cast of the root is
      // the last check here that can fail.
      return new FragmentBidEditBinding((FrameLayout) rootView, bidEditContentCardAddPhotoContainer,
          bidEditContentCardAddPhotoRecycler, bidEditContentCardAddPhotoTitle,
          bidEditContentCardDescription, bidEditContentCardDescriptionButton,
          bidEditContentCardDescriptionDescriptionText, bidEditContentCardDescriptionPlaceholder,
          bidEditContentCardDescriptionRightArrow, bidEditContentCardDescriptionTitle,
          bidEditContentContainer, bidEditContentEndGuideline, bidEditContentStartGuideline,
          bidEditContentTopGuideline, bidEditScrollContainer, bidEditSendButton,
          componentProgressControl);
    }
    // Entered only by a break from the labelled block, with id holding the constant of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
