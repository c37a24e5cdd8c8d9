/*
 * Gives typed, non-null access to the views of the activity_call layout. The inflate() overloads
 * inflate that layout, attaching it to a parent when asked, and then hand the root to bind().
 * bind() looks up thirty-four child views by id, in a fixed order, and stops at the first one that
 * is absent. It then throws a NullPointerException naming that id, so a binding object exists only
 * when every view was found. The finished object is immutable: every view reference is final and
 * set once through the private constructor.
 */
package com.ub.smartresident.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.call.R;

/**
 * Implements androidx ViewBinding, so callers can treat it generically through getRoot(). The
 * typed fields below let code reach the views without calling findViewById itself.
 */
public final class ActivityCallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). bind() casts the passed view to LinearLayout,
   * so the layout's top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names follow the layout ids, so answer_btn becomes answerBtn. Because bind() refuses
   * to build the object when any id is missing, each public field is guaranteed non-null.
   */
  @NonNull
  public final ConstraintLayout activityCallLayout;

  @NonNull
  public final ImageButton answerBtn;

  @NonNull
  public final TextView answerBtnHint;

  @NonNull
  public final Button btnPermission;

  @NonNull
  public final LinearLayout buttonsLl;

  @NonNull
  public final ProgressBar callDoorLoading;

  @NonNull
  public final ImageView camLogo;

  @NonNull
  public final TextView declineBtnHint;

  @NonNull
  public final ImageButton declineCallBtn;

  @NonNull
  public final LinearLayout declineCallBtnLl;

  @NonNull
  public final RelativeLayout errorStub;

  /**
   * A ConstraintLayout positioning helper with no visible content. It is still a required lookup,
   * so removing it from the layout makes bind() fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView ignoreBtnHint;

  @NonNull
  public final ImageButton ignoreCallBtn;

  @NonNull
  public final LinearLayout ignoreCallBtnLl;

  @NonNull
  public final ImageView imResize;

  @NonNull
  public final ImageButton muteBtn;

  @NonNull
  public final TextView muteBtnHint;

  @NonNull
  public final LinearLayout muteBtnLl;

  @NonNull
  public final LinearLayout permissionsWindow;

  @NonNull
  public final ProgressBar progressDoor;

  @NonNull
  public final LinearLayout progressWindow;

  @NonNull
  public final LinearLayout qualityNotification;

  /**
   * This id and rtspToolbar are written in camelCase in the layout (R.id.rtspPlayer1), unlike the
   * snake_case ids elsewhere, so the field keeps that spelling exactly.
   */
  @NonNull
  public final LinearLayout rtspPlayer1;

  /**
   * Typed as the platform android.widget.Toolbar. If the layout uses a different Toolbar class
   * under this id, the assignment in bind() fails with a ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final Toolbar rtspToolbar;

  @NonNull
  public final ImageButton speakerBtn;

  @NonNull
  public final TextView speakerBtnHint;

  @NonNull
  public final LinearLayout speakerBtnLl;

  @NonNull
  public final ImageView swipeBtn;

  @NonNull
  public final LinearLayout swipeBtnLl;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarTitleSub;

  @NonNull
  public final TextView tvPermissionsDescription;

  @NonNull
  public final TextView tvPermissionsTitle;

  /**
   * Private, so bind() is the only way to obtain an instance, and that happens only after every
   * lookup has succeeded.
   */
  private ActivityCallBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout activityCallLayout, @NonNull ImageButton answerBtn,
      @NonNull TextView answerBtnHint, @NonNull Button btnPermission,
      @NonNull LinearLayout buttonsLl, @NonNull ProgressBar callDoorLoading,
      @NonNull ImageView camLogo, @NonNull TextView declineBtnHint,
      @NonNull ImageButton declineCallBtn, @NonNull LinearLayout declineCallBtnLl,
      @NonNull RelativeLayout errorStub, @NonNull Guideline guideline,
      @NonNull TextView ignoreBtnHint, @NonNull ImageButton ignoreCallBtn,
      @NonNull LinearLayout ignoreCallBtnLl, @NonNull ImageView imResize,
      @NonNull ImageButton muteBtn, @NonNull TextView muteBtnHint, @NonNull LinearLayout muteBtnLl,
      @NonNull LinearLayout permissionsWindow, @NonNull ProgressBar progressDoor,
      @NonNull LinearLayout progressWindow, @NonNull LinearLayout qualityNotification,
      @NonNull LinearLayout rtspPlayer1, @NonNull Toolbar rtspToolbar,
      @NonNull ImageButton speakerBtn, @NonNull TextView speakerBtnHint,
      @NonNull LinearLayout speakerBtnLl, @NonNull ImageView swipeBtn,
      @NonNull LinearLayout swipeBtnLl, @NonNull TextView toolbarTitle,
      @NonNull TextView toolbarTitleSub, @NonNull TextView tvPermissionsDescription,
      @NonNull TextView tvPermissionsTitle) {
    this.rootView = rootView;
    this.activityCallLayout = activityCallLayout;
    this.answerBtn = answerBtn;
    this.answerBtnHint = answerBtnHint;
    this.btnPermission = btnPermission;
    this.buttonsLl = buttonsLl;
    this.callDoorLoading = callDoorLoading;
    this.camLogo = camLogo;
    this.declineBtnHint = declineBtnHint;
    this.declineCallBtn = declineCallBtn;
    this.declineCallBtnLl = declineCallBtnLl;
    this.errorStub = errorStub;
    this.guideline = guideline;
    this.ignoreBtnHint = ignoreBtnHint;
    this.ignoreCallBtn = ignoreCallBtn;
    this.ignoreCallBtnLl = ignoreCallBtnLl;
    this.imResize = imResize;
    this.muteBtn = muteBtn;
    this.muteBtnHint = muteBtnHint;
    this.muteBtnLl = muteBtnLl;
    this.permissionsWindow = permissionsWindow;
    this.progressDoor = progressDoor;
    this.progressWindow = progressWindow;
    this.qualityNotification = qualityNotification;
    this.rtspPlayer1 = rtspPlayer1;
    this.rtspToolbar = rtspToolbar;
    this.speakerBtn = speakerBtn;
    this.speakerBtnHint = speakerBtnHint;
    this.speakerBtnLl = speakerBtnLl;
    this.swipeBtn = swipeBtn;
    this.swipeBtnLl = swipeBtnLl;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleSub = toolbarTitleSub;
    this.tvPermissionsDescription = tvPermissionsDescription;
    this.tvPermissionsTitle = tvPermissionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind(), typed as LinearLayout because of the cast
    // there.
    return rootView;
  }

  /**
   * Convenience overload for inflating without any parent.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root element's layout_* attributes
    // against any container. Callers that need those attributes should use the three-argument
    // overload with a parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise the addView call below throws
   * a NullPointerException.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attaching. This way root is the
    // layout's own top view rather than the parent, and supplying the parent still lets the
    // inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      // Attaches manually after inflation, so the result is the same as inflating with
      // attachToRoot true, but root still refers to the LinearLayout that bind() expects.
      parent.addView(root);
    }
    // Whether inflated fresh or attached, the view tree goes through the same lookups, so a broken
    // layout fails here in the same way.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere, as long as it is the activity_call
   * root or an equivalent tree containing all thirty-four ids.
   */
  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was
    // missing, and the error message is built from it.
    int id;
    // A labeled block used as an early exit. The first null lookup breaks out, and the remaining
    // ids are skipped, so only the first missing view is ever reported. For example, if answer_btn
    // and mute_btn were both absent, only answer_btn would appear in the exception.
    missingId: {
      id = R.id.activity_call_layout;
      // ViewBindings.findChildViewById searches among rootView's descendants. The generic return
      // type is inferred from the local variable, so a view of the wrong class fails with a
      // ClassCastException at this assignment.
      ConstraintLayout activityCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityCallLayout == null) {
        break missingId;
      }

      id = R.id.answer_btn;
      ImageButton answerBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerBtn == null) {
        break missingId;
      }

      id = R.id.answer_btn_hint;
      TextView answerBtnHint = ViewBindings.findChildViewById(rootView, id);
      if (answerBtnHint == null) {
        break missingId;
      }

      id = R.id.btn_permission;
      Button btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.buttons_ll;
      LinearLayout buttonsLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLl == null) {
        break missingId;
      }

      id = R.id.call_door_loading;
      ProgressBar callDoorLoading = ViewBindings.findChildViewById(rootView, id);
      if (callDoorLoading == null) {
        break missingId;
      }

      id = R.id.cam_logo;
      ImageView camLogo = ViewBindings.findChildViewById(rootView, id);
      if (camLogo == null) {
        break missingId;
      }

      id = R.id.decline_btn_hint;
      TextView declineBtnHint = ViewBindings.findChildViewById(rootView, id);
      if (declineBtnHint == null) {
        break missingId;
      }

      id = R.id.decline_call_btn;
      ImageButton declineCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineCallBtn == null) {
        break missingId;
      }

      id = R.id.decline_call_btn_ll;
      LinearLayout declineCallBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (declineCallBtnLl == null) {
        break missingId;
      }

      id = R.id.error_stub;
      RelativeLayout errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ignore_btn_hint;
      TextView ignoreBtnHint = ViewBindings.findChildViewById(rootView, id);
      if (ignoreBtnHint == null) {
        break missingId;
      }

      id = R.id.ignore_call_btn;
      ImageButton ignoreCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (ignoreCallBtn == null) {
        break missingId;
      }

      id = R.id.ignore_call_btn_ll;
      LinearLayout ignoreCallBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (ignoreCallBtnLl == null) {
        break missingId;
      }

      id = R.id.im_resize;
      ImageView imResize = ViewBindings.findChildViewById(rootView, id);
      if (imResize == null) {
        break missingId;
      }

      id = R.id.mute_btn;
      ImageButton muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }

      id = R.id.mute_btn_hint;
      TextView muteBtnHint = ViewBindings.findChildViewById(rootView, id);
      if (muteBtnHint == null) {
        break missingId;
      }

      id = R.id.mute_btn_ll;
      LinearLayout muteBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (muteBtnLl == null) {
        break missingId;
      }

      id = R.id.permissions_window;
      LinearLayout permissionsWindow = ViewBindings.findChildViewById(rootView, id);
      if (permissionsWindow == null) {
        break missingId;
      }

      id = R.id.progress_door;
      ProgressBar progressDoor = ViewBindings.findChildViewById(rootView, id);
      if (progressDoor == null) {
        break missingId;
      }

      id = R.id.progress_window;
      LinearLayout progressWindow = ViewBindings.findChildViewById(rootView, id);
      if (progressWindow == null) {
        break missingId;
      }

      id = R.id.quality_notification;
      LinearLayout qualityNotification = ViewBindings.findChildViewById(rootView, id);
      if (qualityNotification == null) {
        break missingId;
      }

      id = R.id.rtspPlayer1;
      LinearLayout rtspPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (rtspPlayer1 == null) {
        break missingId;
      }

      id = R.id.rtspToolbar;
      Toolbar rtspToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rtspToolbar == null) {
        break missingId;
      }

      id = R.id.speaker_btn;
      ImageButton speakerBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakerBtn == null) {
        break missingId;
      }

      id = R.id.speaker_btn_hint;
      TextView speakerBtnHint = ViewBindings.findChildViewById(rootView, id);
      if (speakerBtnHint == null) {
        break missingId;
      }

      id = R.id.speaker_btn_ll;
      LinearLayout speakerBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (speakerBtnLl == null) {
        break missingId;
      }

      id = R.id.swipe_btn;
      ImageView swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      id = R.id.swipe_btn_ll;
      LinearLayout swipeBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtnLl == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_sub;
      TextView toolbarTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleSub == null) {
        break missingId;
      }

      id = R.id.tv_permissions_description;
      TextView tvPermissionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionsDescription == null) {
        break missingId;
      }

      id = R.id.tv_permissions_title;
      TextView tvPermissionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionsTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned a view. The cast of rootView happens
      // last, so a wrongly typed root is detected only after every child view was found.
      return new ActivityCallBinding((LinearLayout) rootView, activityCallLayout, answerBtn,
          answerBtnHint, btnPermission, buttonsLl, callDoorLoading, camLogo, declineBtnHint,
          declineCallBtn, declineCallBtnLl, errorStub, guideline, ignoreBtnHint, ignoreCallBtn,
          ignoreCallBtnLl, imResize, muteBtn, muteBtnHint, muteBtnLl, permissionsWindow,
          progressDoor, progressWindow, qualityNotification, rtspPlayer1, rtspToolbar, speakerBtn,
          speakerBtnHint, speakerBtnLl, swipeBtn, swipeBtnLl, toolbarTitle, toolbarTitleSub,
          tvPermissionsDescription, tvPermissionsTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable
    // "package:id/name" string, so the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding, and
    // none of the binding's own non-null guarantees can be violated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
