/*
 * Wraps the right-hand icon cell layout, whose root is a single ImageView that serves as both the
 * root and the iconRight field. inflate builds the view, optionally adds it to a parent, then bind
 * casts the root into the binding.
 */
package ru.telvolin.design.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cell.R;

public final class MtsCellIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iconRight;

  private MtsCellIconBinding(@NonNull ImageView rootView, @NonNull ImageView iconRight) {
    this.rootView = rootView;
    this.iconRight = iconRight;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsCellIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated view gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtsCellIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mts_cell_icon, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtsCellIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ImageView.
    ImageView iconRight = (ImageView) rootView;

    return new MtsCellIconBinding((ImageView) rootView, iconRight);
  }
}
