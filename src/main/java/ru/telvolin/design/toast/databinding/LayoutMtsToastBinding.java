/*
 * Binds the toast layout to typed fields: inflate creates the tree and bind resolves each required
 * child, returning a binding or throwing with the missing view's id. The root view is exposed
 * twice, through getRoot and through the container field.
 */
package ru.telvolin.design.toast.databinding;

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

import ru.telvolin.design.toast.R;

public final class LayoutMtsToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind takes it from rootView directly instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titlesBlock;

  private LayoutMtsToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull TextView title, @NonNull LinearLayout titlesBlock) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.message = message;
    this.title = title;
    this.titlesBlock = titlesBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater; a true value with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_mts_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done first and without a lookup, so a root of another type throws ClassCastException
      // before any child is checked, and id needs no value yet.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each id is stored before its search so that a break leaves it naming the view that was not
      // found.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlesBlock;
      LinearLayout titlesBlock = ViewBindings.findChildViewById(rootView, id);
      if (titlesBlock == null) {
        break missingId;
      }

      return new LayoutMtsToastBinding((ConstraintLayout) rootView, container, icon, message, title,
          titlesBlock);
    }
    // Reached only via break, when id is the resource id of the first child that returned null,
    // for example R.id.title if icon and message were found but title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
