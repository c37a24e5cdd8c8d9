/*
 * Binds the activity_root_container layout, whose CoordinatorLayout root carries an AppBarLayout
 * with a MaterialToolbar and a custom header, a flat selection control, content frames, a
 * BottomNavigationView, a BlurView, a ProgressLayout and an ErrorInfoControl. inflate creates the
 * tree and passes it to bind, which resolves each child in turn and builds the binding only if
 * every one is present. The child fab_ll is exposed as its own FabTnpsBinding rather than as a
 * view, and the coordinator layout field is the root itself. A missing child is reported by the
 * resource name of the first absent id.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ub.smartresident.R;
import com.ub.smartresident.views.ErrorInfoControl;

import ru.telvolin.design.blur.BlurView;
import ru.telvolin.vdome.core.ui.custom.ProgressLayout;

public final class ActivityRootContainerBinding implements ViewBinding {
  /**
   * Корневое представление.
   */
  private final CoordinatorLayout rootView;

  /**
   * Required like every child below: if component_progress_control is not found, bind stops and no
   * binding is returned.
   */
  public final ProgressLayout componentProgressControl;

  /**
   * Holds a nested binding, not a view: bind wraps the view found under fab_ll with
   * FabTnpsBinding.bind, so the views inside it are reached through this object.
   */
  public final FabTnpsBinding fabLl;

  /**
   * phone_root and phone_root_image are each searched under the root on their own, so bind does
   * not check that the image sits inside this frame.
   */
  public final FrameLayout phoneRoot;

  public final ImageView phoneRootImage;

  /**
   * Application Bar.
   */
  public final AppBarLayout rootContainerAppBarLayout;

  /**
   * Only located and stored here; this class applies no blur settings to it.
   */
  public final BlurView rootContainerBlurView;

  /**
   * Navigation panel container.
   */
  public final FrameLayout rootContainerBottomNavigationContainer;

  /**
   * Navigation panel.
   */
  public final BottomNavigationView rootContainerBottomNavigationView;

  /**
   * Container with the application content.
   */
  public final ConstraintLayout rootContainerContent;

  /**
   * Container with the active application content.
   */
  public final FrameLayout rootContainerContentFrame;

  /**
   * Root application container.
   */
  public final CoordinatorLayout rootContainerCoordinatorLayout;

  /**
   * Overlay to display error information.
   */
  public final ErrorInfoControl rootContainerErrorInfoControl;

  /**
   * Application Toolbar.
   */
  public final MaterialToolbar rootContainerToolbar;

  /**
   * Extra toolbar container.
   */
  public final FrameLayout rootContainerToolbarExtra;

  /**
   * Custom header.
   */
  public final ConstraintLayout rootContainerToolbarLayout;

  public final FrameLayout rootContainerToolbarLayoutMenuAction;

  /**
   * Block for indent under status bar.
   */
  public final View rootContainerToolbarLayoutNavPaddingBlock;

  /**
   * Flat selection button.
   */
  public final LinearLayout rootContainerToolbarLayoutSelectFlat;

  /**
   * Chevron icon of the flat selection button.
   */
  public final ImageView rootContainerToolbarLayoutSelectFlatChevronIcon;

  /**
   * Flat selection button container.
   */
  public final ConstraintLayout rootContainerToolbarLayoutSelectFlatContainer;

  /**
   * The icon, subtitle and title of the flat selection button are separate fields, each found by
   * its own id rather than through rootContainerToolbarLayoutSelectFlat.
   */
  public final ImageView rootContainerToolbarLayoutSelectFlatIcon;

  public final TextView rootContainerToolbarLayoutSelectFlatSubtitle;

  public final TextView rootContainerToolbarLayoutSelectFlatTitle;

  /**
   * Distinct from rootContainerToolbarLayoutSelectFlatSubtitle; the two come from different ids
   * and can be set independently.
   */
  public final TextView rootContainerToolbarLayoutSubtitle;

  /**
   * Text held in custom header.
   */
  public final TextView rootContainerToolbarLayoutTitle;

  /**
   * Its id lacks the root_container prefix of its neighbours, but it is still searched under the
   * same root as the rest.
   */
  public final ImageView toolbarRightImage;

  /**
   * An ordinary TextView found by tv_vpn; nothing beyond storing it is done here.
   */
  public final TextView tvVpn;

  /**
   * Private, so instances come only from bind, where each view argument found by id has already
   * passed a null check.
   */
  private ActivityRootContainerBinding(CoordinatorLayout rootView,
      ProgressLayout componentProgressControl, FabTnpsBinding fabLl, FrameLayout phoneRoot,
      ImageView phoneRootImage, AppBarLayout rootContainerAppBarLayout,
      BlurView rootContainerBlurView, FrameLayout rootContainerBottomNavigationContainer,
      BottomNavigationView rootContainerBottomNavigationView,
      ConstraintLayout rootContainerContent, FrameLayout rootContainerContentFrame,
      CoordinatorLayout rootContainerCoordinatorLayout,
      ErrorInfoControl rootContainerErrorInfoControl, MaterialToolbar rootContainerToolbar,
      FrameLayout rootContainerToolbarExtra, ConstraintLayout rootContainerToolbarLayout,
      FrameLayout rootContainerToolbarLayoutMenuAction,
      View rootContainerToolbarLayoutNavPaddingBlock,
      LinearLayout rootContainerToolbarLayoutSelectFlat,
      ImageView rootContainerToolbarLayoutSelectFlatChevronIcon,
      ConstraintLayout rootContainerToolbarLayoutSelectFlatContainer,
      ImageView rootContainerToolbarLayoutSelectFlatIcon,
      TextView rootContainerToolbarLayoutSelectFlatSubtitle,
      TextView rootContainerToolbarLayoutSelectFlatTitle,
      TextView rootContainerToolbarLayoutSubtitle, TextView rootContainerToolbarLayoutTitle,
      ImageView toolbarRightImage, TextView tvVpn) {
    this.rootView = rootView;
    this.componentProgressControl = componentProgressControl;
    this.fabLl = fabLl;
    this.phoneRoot = phoneRoot;
    this.phoneRootImage = phoneRootImage;
    this.rootContainerAppBarLayout = rootContainerAppBarLayout;
    this.rootContainerBlurView = rootContainerBlurView;
    this.rootContainerBottomNavigationContainer = rootContainerBottomNavigationContainer;
    this.rootContainerBottomNavigationView = rootContainerBottomNavigationView;
    this.rootContainerContent = rootContainerContent;
    this.rootContainerContentFrame = rootContainerContentFrame;
    this.rootContainerCoordinatorLayout = rootContainerCoordinatorLayout;
    this.rootContainerErrorInfoControl = rootContainerErrorInfoControl;
    this.rootContainerToolbar = rootContainerToolbar;
    this.rootContainerToolbarExtra = rootContainerToolbarExtra;
    this.rootContainerToolbarLayout = rootContainerToolbarLayout;
    this.rootContainerToolbarLayoutMenuAction = rootContainerToolbarLayoutMenuAction;
    this.rootContainerToolbarLayoutNavPaddingBlock = rootContainerToolbarLayoutNavPaddingBlock;
    this.rootContainerToolbarLayoutSelectFlat = rootContainerToolbarLayoutSelectFlat;
    this.rootContainerToolbarLayoutSelectFlatChevronIcon = rootContainerToolbarLayoutSelectFlatChevronIcon;
    this.rootContainerToolbarLayoutSelectFlatContainer = rootContainerToolbarLayoutSelectFlatContainer;
    this.rootContainerToolbarLayoutSelectFlatIcon = rootContainerToolbarLayoutSelectFlatIcon;
    this.rootContainerToolbarLayoutSelectFlatSubtitle = rootContainerToolbarLayoutSelectFlatSubtitle;
    this.rootContainerToolbarLayoutSelectFlatTitle = rootContainerToolbarLayoutSelectFlatTitle;
    this.rootContainerToolbarLayoutSubtitle = rootContainerToolbarLayoutSubtitle;
    this.rootContainerToolbarLayoutTitle = rootContainerToolbarLayoutTitle;
    this.toolbarRightImage = toolbarRightImage;
    this.tvVpn = tvVpn;
  }

  /**
   * Returns the same object as rootContainerCoordinatorLayout, since bind derives both from the
   * root.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityRootContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it; the
   * one-argument overload passes null and false, which leaves the root detached.
   */
  public static ActivityRootContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False lets the parent supply layout parameters without attaching; attaching happens on the
    // next line only on request.
    View root = inflater.inflate(R.layout.activity_root_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump past the constructor call; because id is updated
   * before every lookup, the code after the block always knows which view was missing first.
   */
  public static ActivityRootContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.component_progress_control;
      ProgressLayout componentProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (componentProgressControl == null) {
        break missingId;
      }

      id = R.id.fab_ll;
      // Read as a plain View because it is handed to FabTnpsBinding.bind rather than stored; this
      // null check covers only the view with id fab_ll itself.
      View fabLl = ViewBindings.findChildViewById(rootView, id);
      if (fabLl == null) {
        break missingId;
      }
      // Runs while id still holds R.id.fab_ll; anything thrown by FabTnpsBinding.bind leaves this
      // method directly and never reaches the missing-id message below.
      FabTnpsBinding binding_fabLl = FabTnpsBinding.bind(fabLl);

      id = R.id.phone_root;
      FrameLayout phoneRoot = ViewBindings.findChildViewById(rootView, id);
      if (phoneRoot == null) {
        break missingId;
      }

      id = R.id.phone_root_image;
      ImageView phoneRootImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneRootImage == null) {
        break missingId;
      }

      id = R.id.root_container_app_bar_layout;
      AppBarLayout rootContainerAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerAppBarLayout == null) {
        break missingId;
      }

      id = R.id.root_container_blur_view;
      BlurView rootContainerBlurView = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerBlurView == null) {
        break missingId;
      }

      id = R.id.root_container_bottom_navigation_container;
      FrameLayout rootContainerBottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerBottomNavigationContainer == null) {
        break missingId;
      }

      // The navigation container and the navigation view are checked separately, so a layout that
      // keeps the container but drops the view still fails here.
      id = R.id.root_container_bottom_navigation_view;
      BottomNavigationView rootContainerBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.root_container_content;
      ConstraintLayout rootContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerContent == null) {
        break missingId;
      }

      id = R.id.root_container_content_frame;
      FrameLayout rootContainerContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerContentFrame == null) {
        break missingId;
      }

      // The coordinator layout is the root itself, so it needs no lookup and id is left unchanged;
      // a root of another type fails this cast with ClassCastException, not with the missing-view
      // message.
      CoordinatorLayout rootContainerCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.root_container_error_info_control;
      ErrorInfoControl rootContainerErrorInfoControl = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerErrorInfoControl == null) {
        break missingId;
      }

      id = R.id.root_container_toolbar;
      MaterialToolbar rootContainerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbar == null) {
        break missingId;
      }

      id = R.id.root_container_toolbar_extra;
      FrameLayout rootContainerToolbarExtra = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarExtra == null) {
        break missingId;
      }

      id = R.id.root_container_toolbar_layout;
      ConstraintLayout rootContainerToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarLayout == null) {
        break missingId;
      }

      id = R.id.root_container_toolbar_layout_menu_action;
      FrameLayout rootContainerToolbarLayoutMenuAction = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarLayoutMenuAction == null) {
        break missingId;
      }

      id = R.id.root_container_toolbar_layout_nav_padding_block;
      View rootContainerToolbarLayoutNavPaddingBlock = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarLayoutNavPaddingBlock == null) {
        break missingId;
      }

      id = R.id.root_container_toolbar_layout_select_flat;
      LinearLayout rootContainerToolbarLayoutSelectFlat = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarLayoutSelectFlat == null) {
        break missingId;
      }

      id = R.id.root_container_toolbar_layout_select_flat_chevron_icon;
      ImageView rootContainerToolbarLayoutSelectFlatChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarLayoutSelectFlatChevronIcon == null) {
        break missingId;
      }

      // select_flat and select_flat_container are different ids and both must exist; finding one
      // does not satisfy the other.
      id = R.id.root_container_toolbar_layout_select_flat_container;
      ConstraintLayout rootContainerToolbarLayoutSelectFlatContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarLayoutSelectFlatContainer == null) {
        break missingId;
      }

      id = R.id.root_container_toolbar_layout_select_flat_icon;
      ImageView rootContainerToolbarLayoutSelectFlatIcon = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarLayoutSelectFlatIcon == null) {
        break missingId;
      }

      id = R.id.root_container_toolbar_layout_select_flat_subtitle;
      TextView rootContainerToolbarLayoutSelectFlatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarLayoutSelectFlatSubtitle == null) {
        break missingId;
      }

      id = R.id.root_container_toolbar_layout_select_flat_title;
      TextView rootContainerToolbarLayoutSelectFlatTitle = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarLayoutSelectFlatTitle == null) {
        break missingId;
      }

      id = R.id.root_container_toolbar_layout_subtitle;
      TextView rootContainerToolbarLayoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarLayoutSubtitle == null) {
        break missingId;
      }

      id = R.id.root_container_toolbar_layout_title;
      TextView rootContainerToolbarLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rootContainerToolbarLayoutTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_right_image;
      ImageView toolbarRightImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightImage == null) {
        break missingId;
      }

      // Last lookup: the binding is built only after this one succeeds, so a layout missing only
      // tv_vpn still throws, naming tv_vpn.
      id = R.id.tv_vpn;
      TextView tvVpn = ViewBindings.findChildViewById(rootView, id);
      if (tvVpn == null) {
        break missingId;
      }

      // rootView is cast again here although rootContainerCoordinatorLayout already holds the same
      // cast value, so both fields point at one view.
      return new ActivityRootContainerBinding((CoordinatorLayout) rootView,
          componentProgressControl, binding_fabLl, phoneRoot, phoneRootImage,
          rootContainerAppBarLayout, rootContainerBlurView, rootContainerBottomNavigationContainer,
          rootContainerBottomNavigationView, rootContainerContent, rootContainerContentFrame,
          rootContainerCoordinatorLayout, rootContainerErrorInfoControl, rootContainerToolbar,
          rootContainerToolbarExtra, rootContainerToolbarLayout,
          rootContainerToolbarLayoutMenuAction, rootContainerToolbarLayoutNavPaddingBlock,
          rootContainerToolbarLayoutSelectFlat, rootContainerToolbarLayoutSelectFlatChevronIcon,
          rootContainerToolbarLayoutSelectFlatContainer, rootContainerToolbarLayoutSelectFlatIcon,
          rootContainerToolbarLayoutSelectFlatSubtitle, rootContainerToolbarLayoutSelectFlatTitle,
          rootContainerToolbarLayoutSubtitle, rootContainerToolbarLayoutTitle, toolbarRightImage,
          tvVpn);
    }
    // getResourceName turns the saved id into a name of the form package:id/name for the message,
    // and throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
