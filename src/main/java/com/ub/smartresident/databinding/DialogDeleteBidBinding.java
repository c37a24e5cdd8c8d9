/*
 * Binds the dialog_delete_bid layout, giving typed fields for an ImageView, a TextView, a Button,
 * a CardView, a nested LinearLayout, an EditText and five RadioButtons under a LinearLayout root.
 * Either inflate overload builds the tree and hands its root to bind, which checks the eleven ids
 * in sequence and throws NullPointerException naming the first one missing. Because the
 * constructor is private and only bind calls it, every instance has all eleven views set.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class DialogDeleteBidBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView dialogButtonCancel;

  /**
   * Uses android.widget.Button, whereas dialogButtonCancel is typed as a TextView.
   */
  @NonNull
  public final Button dialogButtonOk;

  @NonNull
  public final CardView dialogCard;

  @NonNull
  public final LinearLayout dialogLl;

  @NonNull
  public final EditText etBidMessage;

  /**
   * rb1 to rb5 are bound from ids rb_1 to rb_5; this class sets no state on them.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  /**
   * Argument order must match the call at the end of bind, which passes the eleven found views in
   * the same order as the fields.
   */
  private DialogDeleteBidBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeDialog,
      @NonNull TextView dialogButtonCancel, @NonNull Button dialogButtonOk,
      @NonNull CardView dialogCard, @NonNull LinearLayout dialogLl, @NonNull EditText etBidMessage,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioButton rb4, @NonNull RadioButton rb5) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonOk = dialogButtonOk;
    this.dialogCard = dialogCard;
    this.dialogLl = dialogLl;
    this.etBidMessage = etBidMessage;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only; the root is attached by the addView below, never by the
    // inflater.
    View root = inflater.inflate(R.layout.dialog_delete_bid, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBidBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.dialog_button_cancel;
      TextView dialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_button_ok;
      Button dialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonOk == null) {
        break missingId;
      }

      id = R.id.dialog_card;
      CardView dialogCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogCard == null) {
        break missingId;
      }

      id = R.id.dialog_ll;
      LinearLayout dialogLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogLl == null) {
        break missingId;
      }

      id = R.id.et_bid_message;
      EditText etBidMessage = ViewBindings.findChildViewById(rootView, id);
      if (etBidMessage == null) {
        break missingId;
      }

      // The five radio buttons are checked last, so a tree lacking both et_bid_message and rb_1
      // reports et_bid_message.
      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      RadioButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      // Reached after all eleven lookups succeed; the cast then requires the root to be a
      // LinearLayout, otherwise ClassCastException.
      return new DialogDeleteBidBinding((LinearLayout) rootView, closeDialog, dialogButtonCancel,
          dialogButtonOk, dialogCard, dialogLl, etBidMessage, rb1, rb2, rb3, rb4, rb5);
    }
    // For example, with only rb_5 absent, the ten earlier checks pass and id holds R.id.rb_5, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
