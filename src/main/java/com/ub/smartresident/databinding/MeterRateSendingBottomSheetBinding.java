/*
 * Binds the views of a meter-rate bottom sheet whose ids fall into groups: an alert with a
 * message, an input-fields section with a meter header and a list, a loading frame, a
 * no-meter-to-send group, a no-meters placeholder, plus several numbered images and texts. inflate
 * builds the layout detached, adds it to a parent when asked, and hands the root to bind. bind
 * resolves 27 children by id in a fixed order and reuses the root itself for rateSendingRoot. It
 * then passes everything to the private constructor, so each of the 28 public fields is non-null
 * once a binding exists. If any id has no match, bind throws instead of returning a partial
 * binding.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

public final class MeterRateSendingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, this is final and set once from bind's lookup of the id with the
   * same name; nothing else in this class reads or changes it.
   */
  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rateSendingAlert and its message text are separate required lookups, so the layout must
   * contain both for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout rateSendingAlert;

  @NonNull
  public final TextView rateSendingAlertMessage;

  /**
   * The ten fields whose ids start with rate_sending_input_fields_layout, including the meter
   * icon, info, name and unit texts, are all required by bind.
   */
  @NonNull
  public final LinearLayout rateSendingInputFieldsLayout;

  @NonNull
  public final ImageView rateSendingInputFieldsLayoutClose;

  @NonNull
  public final AppCompatButton rateSendingInputFieldsLayoutGoNext;

  @NonNull
  public final LinearLayout rateSendingInputFieldsLayoutList;

  @NonNull
  public final ConstraintLayout rateSendingInputFieldsLayoutMeter;

  @NonNull
  public final ImageView rateSendingInputFieldsLayoutMeterIcon;

  @NonNull
  public final TextView rateSendingInputFieldsLayoutMeterInfo;

  @NonNull
  public final TextView rateSendingInputFieldsLayoutMeterName;

  @NonNull
  public final TextView rateSendingInputFieldsLayoutMeterUnit;

  @NonNull
  public final AppCompatButton rateSendingInputFieldsLayoutSendRates;

  @NonNull
  public final FrameLayout rateSendingLoading;

  @NonNull
  public final ConstraintLayout rateSendingNoMeterToSend;

  @NonNull
  public final ImageView rateSendingNoMeterToSendClose;

  /**
   * This is an AppCompatButton alongside the ImageView rateSendingNoMeterToSendClose. The two have
   * distinct ids, and both must be present.
   */
  @NonNull
  public final AppCompatButton rateSendingNoMeterToSendClose2;

  @NonNull
  public final ConstraintLayout rateSendingNoMetersPlaceholder;

  /**
   * This is the platform Button, while the other buttons in this class are AppCompatButton. Its
   * lookup is typed to match, so a view of an unrelated class under this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final Button rateSendingNoMetersPlaceholderCallToMc;

  @NonNull
  public final ImageView rateSendingNoMetersPlaceholderClose;

  /**
   * This is the same object as rootView; bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final FrameLayout rateSendingRoot;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView9;

  /**
   * The constructor is private, so instances only come from bind, which guarantees every argument
   * was found. The argument order must match bind's call exactly, because neighbours share types
   * (four TextViews at the end, several ImageViews at the start), and a swap would still compile
   * but wire the wrong views.
   */
  private MeterRateSendingBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView18, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rateSendingAlert, @NonNull TextView rateSendingAlertMessage,
      @NonNull LinearLayout rateSendingInputFieldsLayout,
      @NonNull ImageView rateSendingInputFieldsLayoutClose,
      @NonNull AppCompatButton rateSendingInputFieldsLayoutGoNext,
      @NonNull LinearLayout rateSendingInputFieldsLayoutList,
      @NonNull ConstraintLayout rateSendingInputFieldsLayoutMeter,
      @NonNull ImageView rateSendingInputFieldsLayoutMeterIcon,
      @NonNull TextView rateSendingInputFieldsLayoutMeterInfo,
      @NonNull TextView rateSendingInputFieldsLayoutMeterName,
      @NonNull TextView rateSendingInputFieldsLayoutMeterUnit,
      @NonNull AppCompatButton rateSendingInputFieldsLayoutSendRates,
      @NonNull FrameLayout rateSendingLoading, @NonNull ConstraintLayout rateSendingNoMeterToSend,
      @NonNull ImageView rateSendingNoMeterToSendClose,
      @NonNull AppCompatButton rateSendingNoMeterToSendClose2,
      @NonNull ConstraintLayout rateSendingNoMetersPlaceholder,
      @NonNull Button rateSendingNoMetersPlaceholderCallToMc,
      @NonNull ImageView rateSendingNoMetersPlaceholderClose,
      @NonNull FrameLayout rateSendingRoot, @NonNull TextView textView2,
      @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.imageView18 = imageView18;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.progressBar = progressBar;
    this.rateSendingAlert = rateSendingAlert;
    this.rateSendingAlertMessage = rateSendingAlertMessage;
    this.rateSendingInputFieldsLayout = rateSendingInputFieldsLayout;
    this.rateSendingInputFieldsLayoutClose = rateSendingInputFieldsLayoutClose;
    this.rateSendingInputFieldsLayoutGoNext = rateSendingInputFieldsLayoutGoNext;
    this.rateSendingInputFieldsLayoutList = rateSendingInputFieldsLayoutList;
    this.rateSendingInputFieldsLayoutMeter = rateSendingInputFieldsLayoutMeter;
    this.rateSendingInputFieldsLayoutMeterIcon = rateSendingInputFieldsLayoutMeterIcon;
    this.rateSendingInputFieldsLayoutMeterInfo = rateSendingInputFieldsLayoutMeterInfo;
    this.rateSendingInputFieldsLayoutMeterName = rateSendingInputFieldsLayoutMeterName;
    this.rateSendingInputFieldsLayoutMeterUnit = rateSendingInputFieldsLayoutMeterUnit;
    this.rateSendingInputFieldsLayoutSendRates = rateSendingInputFieldsLayoutSendRates;
    this.rateSendingLoading = rateSendingLoading;
    this.rateSendingNoMeterToSend = rateSendingNoMeterToSend;
    this.rateSendingNoMeterToSendClose = rateSendingNoMeterToSendClose;
    this.rateSendingNoMeterToSendClose2 = rateSendingNoMeterToSendClose2;
    this.rateSendingNoMetersPlaceholder = rateSendingNoMetersPlaceholder;
    this.rateSendingNoMetersPlaceholderCallToMc = rateSendingNoMetersPlaceholderCallToMc;
    this.rateSendingNoMetersPlaceholderClose = rateSendingNoMetersPlaceholderClose;
    this.rateSendingRoot = rateSendingRoot;
    this.textView2 = textView2;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout as rateSendingRoot.
    return rootView;
  }

  @NonNull
  public static MeterRateSendingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container against which to resolve the
    // root's layout attributes. Callers that need them use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeterRateSendingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters
    // without adding the view. The addView below attaches it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.meter_rate_sending_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeterRateSendingBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so a break leaves id pointing at the first view
    // not found. For example, if rate_sending_loading is absent, the 16 lookups before it succeed,
    // the 17th breaks, the message names rate_sending_loading, and the remaining lookups are never
    // tried.
    missingId: {
      id = R.id.imageView18;
      // findChildViewById returns null rather than throwing when no view carries the id, and the
      // break relies on that.
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate_sending_alert;
      ConstraintLayout rateSendingAlert = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingAlert == null) {
        break missingId;
      }

      id = R.id.rate_sending_alert_message;
      TextView rateSendingAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingAlertMessage == null) {
        break missingId;
      }

      id = R.id.rate_sending_input_fields_layout;
      LinearLayout rateSendingInputFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingInputFieldsLayout == null) {
        break missingId;
      }

      id = R.id.rate_sending_input_fields_layout_close;
      ImageView rateSendingInputFieldsLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingInputFieldsLayoutClose == null) {
        break missingId;
      }

      id = R.id.rate_sending_input_fields_layout_go_next;
      AppCompatButton rateSendingInputFieldsLayoutGoNext = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingInputFieldsLayoutGoNext == null) {
        break missingId;
      }

      id = R.id.rate_sending_input_fields_layout_list;
      LinearLayout rateSendingInputFieldsLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingInputFieldsLayoutList == null) {
        break missingId;
      }

      id = R.id.rate_sending_input_fields_layout_meter;
      ConstraintLayout rateSendingInputFieldsLayoutMeter = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingInputFieldsLayoutMeter == null) {
        break missingId;
      }

      id = R.id.rate_sending_input_fields_layout_meter_icon;
      ImageView rateSendingInputFieldsLayoutMeterIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingInputFieldsLayoutMeterIcon == null) {
        break missingId;
      }

      id = R.id.rate_sending_input_fields_layout_meter_info;
      TextView rateSendingInputFieldsLayoutMeterInfo = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingInputFieldsLayoutMeterInfo == null) {
        break missingId;
      }

      id = R.id.rate_sending_input_fields_layout_meter_name;
      TextView rateSendingInputFieldsLayoutMeterName = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingInputFieldsLayoutMeterName == null) {
        break missingId;
      }

      id = R.id.rate_sending_input_fields_layout_meter_unit;
      TextView rateSendingInputFieldsLayoutMeterUnit = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingInputFieldsLayoutMeterUnit == null) {
        break missingId;
      }

      id = R.id.rate_sending_input_fields_layout_send_rates;
      AppCompatButton rateSendingInputFieldsLayoutSendRates = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingInputFieldsLayoutSendRates == null) {
        break missingId;
      }

      id = R.id.rate_sending_loading;
      FrameLayout rateSendingLoading = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingLoading == null) {
        break missingId;
      }

      id = R.id.rate_sending_no_meter_to_send;
      ConstraintLayout rateSendingNoMeterToSend = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingNoMeterToSend == null) {
        break missingId;
      }

      id = R.id.rate_sending_no_meter_to_send_close;
      ImageView rateSendingNoMeterToSendClose = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingNoMeterToSendClose == null) {
        break missingId;
      }

      id = R.id.rate_sending_no_meter_to_send_close_2;
      AppCompatButton rateSendingNoMeterToSendClose2 = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingNoMeterToSendClose2 == null) {
        break missingId;
      }

      id = R.id.rate_sending_no_meters_placeholder;
      ConstraintLayout rateSendingNoMetersPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingNoMetersPlaceholder == null) {
        break missingId;
      }

      id = R.id.rate_sending_no_meters_placeholder_call_to_mc;
      // The inferred generic type decides the cast applied to the result. Here it is
      // android.widget.Button, unlike the AppCompatButton lookups around it.
      Button rateSendingNoMetersPlaceholderCallToMc = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingNoMetersPlaceholderCallToMc == null) {
        break missingId;
      }

      id = R.id.rate_sending_no_meters_placeholder_close;
      ImageView rateSendingNoMetersPlaceholderClose = ViewBindings.findChildViewById(rootView, id);
      if (rateSendingNoMetersPlaceholderClose == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for, so this value and the constructor's
      // first argument are the same FrameLayout. A root of another class throws ClassCastException
      // here rather than a missing-view error.
      FrameLayout rateSendingRoot = (FrameLayout) rootView;

      // After the root, lookups resume with the four numbered TextViews, in the same order the
      // constructor takes them.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // This is reached only when all 27 lookups succeeded, so none of the arguments is null.
      return new MeterRateSendingBottomSheetBinding((FrameLayout) rootView, imageView18, imageView7,
          imageView8, progressBar, rateSendingAlert, rateSendingAlertMessage,
          rateSendingInputFieldsLayout, rateSendingInputFieldsLayoutClose,
          rateSendingInputFieldsLayoutGoNext, rateSendingInputFieldsLayoutList,
          rateSendingInputFieldsLayoutMeter, rateSendingInputFieldsLayoutMeterIcon,
          rateSendingInputFieldsLayoutMeterInfo, rateSendingInputFieldsLayoutMeterName,
          rateSendingInputFieldsLayoutMeterUnit, rateSendingInputFieldsLayoutSendRates,
          rateSendingLoading, rateSendingNoMeterToSend, rateSendingNoMeterToSendClose,
          rateSendingNoMeterToSendClose2, rateSendingNoMetersPlaceholder,
          rateSendingNoMetersPlaceholderCallToMc, rateSendingNoMetersPlaceholderClose,
          rateSendingRoot, textView2, textView25, textView26, textView9);
    }
    // Converts the numeric id left by the failed step into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, which keeps its @NonNull return promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
