/*
 * Binds one row of an accounts list. The row holds a progress bar, three TextViews and two
 * ImageViews, each exposed as a public final field. The inflate overloads inflate the row layout
 * and pass its root to bind. bind looks up the six children by ID in a fixed order and constructs
 * the binding only when all are found. If one is missing, bind throws a NullPointerException with
 * that child's resource name. The root is cast to ConstraintLayout, and that same object is what
 * getRoot returns.
 */
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.paysdk.R;

public final class PaySdkRefillRecyclerAccountsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar paySdkMtsPayAccountItemProgressBar;

  @NonNull
  public final TextView paySdkMtsPayMasterAccount;

  @NonNull
  public final ImageView paySdkMtsPayRightImageView;

  @NonNull
  public final ImageView paySdkRefillImageViewSourceLogo;

  @NonNull
  public final TextView paySdkRefillTextViewTitle;

  @NonNull
  public final TextView paySdkTextViewSubTitle;

  /**
   * Private constructor; every argument has been null-checked in bind before it gets here.
   */
  private PaySdkRefillRecyclerAccountsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar paySdkMtsPayAccountItemProgressBar,
      @NonNull TextView paySdkMtsPayMasterAccount, @NonNull ImageView paySdkMtsPayRightImageView,
      @NonNull ImageView paySdkRefillImageViewSourceLogo,
      @NonNull TextView paySdkRefillTextViewTitle, @NonNull TextView paySdkTextViewSubTitle) {
    this.rootView = rootView;
    this.paySdkMtsPayAccountItemProgressBar = paySdkMtsPayAccountItemProgressBar;
    this.paySdkMtsPayMasterAccount = paySdkMtsPayMasterAccount;
    this.paySdkMtsPayRightImageView = paySdkMtsPayRightImageView;
    this.paySdkRefillImageViewSourceLogo = paySdkRefillImageViewSourceLogo;
    this.paySdkRefillTextViewTitle = paySdkRefillTextViewTitle;
    this.paySdkTextViewSubTitle = paySdkTextViewSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySdkRefillRecyclerAccountsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root layout params come only from the layout itself
    // and it is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySdkRefillRecyclerAccountsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. A non-null parent then provides layout params
    // without the row being added to it, and addView below runs only when asked. attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.pay_sdk_refill_recycler_accounts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySdkRefillRecyclerAccountsItemBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so it always holds the ID whose lookup just ran.
    int id;
    // Any null result breaks out of this block to the shared error path below, and the constructor
    // runs only when all six lookups have passed.
    missingId: {
      // The progress bar is resolved first, so if it and any later view are both missing, the
      // error reports the progress bar.
      id = R.id.paySdkMtsPayAccountItemProgressBar;
      ProgressBar paySdkMtsPayAccountItemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayAccountItemProgressBar == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayMasterAccount;
      TextView paySdkMtsPayMasterAccount = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayMasterAccount == null) {
        break missingId;
      }

      id = R.id.paySdkMtsPayRightImageView;
      ImageView paySdkMtsPayRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (paySdkMtsPayRightImageView == null) {
        break missingId;
      }

      id = R.id.paySdkRefillImageViewSourceLogo;
      ImageView paySdkRefillImageViewSourceLogo = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillImageViewSourceLogo == null) {
        break missingId;
      }

      id = R.id.paySdkRefillTextViewTitle;
      TextView paySdkRefillTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkRefillTextViewTitle == null) {
        break missingId;
      }

      id = R.id.paySdkTextViewSubTitle;
      TextView paySdkTextViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySdkTextViewSubTitle == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout this cast throws ClassCastException, even though
      // every child was found.
      return new PaySdkRefillRecyclerAccountsItemBinding((ConstraintLayout) rootView,
          paySdkMtsPayAccountItemProgressBar, paySdkMtsPayMasterAccount, paySdkMtsPayRightImageView,
          paySdkRefillImageViewSourceLogo, paySdkRefillTextViewTitle, paySdkTextViewSubTitle);
    }
    // Example: if the first five lookups succeed and the subtitle TextView is absent, id holds
    // R.id.paySdkTextViewSubTitle, and the message carries its qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
