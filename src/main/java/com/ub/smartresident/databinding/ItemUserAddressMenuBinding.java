/*
 * Ties the item_user_address_menu layout to typed references for its LinearLayout root, a chevron
 * ImageView and a subtitle TextView. Both inflate overloads end in bind, and callers that already
 * hold the view can call bind directly. bind finds each child by id and passes them to the private
 * constructor, so an instance exists only once every required view has been found.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class ItemUserAddressMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required child. bind fails before construction if no view with this id exists under the root.
   */
  @NonNull
  public final ImageView rootContainerToolbarLayoutSelectFlatChevronIcon;

  @NonNull
  public final TextView rootContainerToolbarLayoutSelectFlatSubtitle;

  private ItemUserAddressMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rootContainerToolbarLayoutSelectFlatChevronIcon,
      @NonNull TextView rootContainerToolbarLayoutSelectFlatSubtitle) {
    this.rootView = rootView;
    this.rootContainerToolbarLayoutSelectFlatChevronIcon = rootContainerToolbarLayoutSelectFlatChevronIcon;
    this.rootContainerToolbarLayoutSelectFlatSubtitle = rootContainerToolbarLayoutSelectFlatSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAddressMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAddressMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. Attaching happens separately just below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_user_address_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAddressMenuBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up. A break therefore leaves it naming the first missing view in
    // this order: the chevron is checked before the subtitle.
    missingId: {
      id = R.id.root_container_toolbar_layout_select_flat_chevron_icon;
      ImageView rootContainerToolbarLayoutSelectFlatChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarLayoutSelectFlatChevronIcon == null) {
        break missingId;
      }

      id = R.id.root_container_toolbar_layout_select_flat_subtitle;
      TextView rootContainerToolbarLayoutSelectFlatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarLayoutSelectFlatSubtitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemUserAddressMenuBinding((LinearLayout) rootView,
          rootContainerToolbarLayoutSelectFlatChevronIcon, rootContainerToolbarLayoutSelectFlatSubtitle);
    }
    // getResourceName turns the int id into the <package>:id/<name> form, for example ending in
    // id/root_container_toolbar_layout_select_flat_subtitle, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
