/*
 * Binds the tab item layout to typed fields for its two badges and its label. inflate builds the
 * view tree and hands it to bind, which looks up each child in turn and either constructs the
 * binding or throws, naming the first id it could not find.
 */
package ru.telvolin.design.tablayout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.tablayout.R;

public final class MtsTabLayoutTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mtsCountBadge;

  @NonNull
  public final View mtsEmptyBadge;

  @NonNull
  public final TextView text1;

  private MtsTabLayoutTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mtsCountBadge, @NonNull View mtsEmptyBadge, @NonNull TextView text1) {
    this.rootView = rootView;
    this.mtsCountBadge = mtsCountBadge;
    this.mtsEmptyBadge = mtsEmptyBadge;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsTabLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtsTabLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView rather than the inflater, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mts_tab_layout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtsTabLayoutTabItemBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so if several children are missing only the earliest one is
    // reported.
    int id;
    missingId: {
      id = R.id.mtsCountBadge;
      TextView mtsCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (mtsCountBadge == null) {
        break missingId;
      }

      id = R.id.mtsEmptyBadge;
      View mtsEmptyBadge = ViewBindings.findChildViewById(rootView, id);
      if (mtsEmptyBadge == null) {
        break missingId;
      }

      // The label uses a platform id rather than one from this module, so a failure reports it
      // with the android package prefix.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root passes the child checks and then throws
      // ClassCastException here.
      return new MtsTabLayoutTabItemBinding((LinearLayout) rootView, mtsCountBadge, mtsEmptyBadge,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
