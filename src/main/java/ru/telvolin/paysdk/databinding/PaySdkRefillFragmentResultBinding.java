/*
 * Holds typed references to the ten required child views of the pay_sdk_refill_fragment_result
 * layout. Instances come from inflate or from bind. inflate inflates the layout without attaching
 * it, optionally adds the root to the given parent, and then binds it. bind resolves each id in
 * field order and throws as soon as one is missing, so every public field of a returned binding is
 * non-null and fixed for its lifetime.
 */
package ru.telvolin.paysdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.paysdk.R;
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle;

public final class PaySdkRefillFragmentResultBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot. It must be a ConstraintLayout because bind casts it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button paySdkMtsPayButtonBottom;

    @NonNull
    public final LinearLayout paySdkMtsPayResultDescriptionContainer;

    @NonNull
    public final NestedScrollView paySdkMtsPayResultScrollView;

    @NonNull
    public final TextView paySdkMtsPayTextViewDescription;

    @NonNull
    public final TextView paySdkMtsPayTextViewDescription2;

    @NonNull
    public final TextView paySdkMtsPayTextViewSubTitle;

    @NonNull
    public final TextView paySdkMtsPayTextViewTitle;

    @NonNull
    public final LinearLayout paySdkRefillButtonContainer;

    @NonNull
    public final ImageView paySdkRefillImageViewResult;

    @NonNull
    public final PaySdkUIKitViewTitle paySdkRefillUiTitle;

    /**
     * Private; only bind calls it, after every lookup has succeeded.
     */
    private PaySdkRefillFragmentResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button paySdkMtsPayButtonBottom,
            @NonNull LinearLayout paySdkMtsPayResultDescriptionContainer,
            @NonNull NestedScrollView paySdkMtsPayResultScrollView,
            @NonNull TextView paySdkMtsPayTextViewDescription,
            @NonNull TextView paySdkMtsPayTextViewDescription2,
            @NonNull TextView paySdkMtsPayTextViewSubTitle,
            @NonNull TextView paySdkMtsPayTextViewTitle,
            @NonNull LinearLayout paySdkRefillButtonContainer,
            @NonNull ImageView paySdkRefillImageViewResult,
            @NonNull PaySdkUIKitViewTitle paySdkRefillUiTitle) {
        this.rootView = rootView;
        this.paySdkMtsPayButtonBottom = paySdkMtsPayButtonBottom;
        this.paySdkMtsPayResultDescriptionContainer = paySdkMtsPayResultDescriptionContainer;
        this.paySdkMtsPayResultScrollView = paySdkMtsPayResultScrollView;
        this.paySdkMtsPayTextViewDescription = paySdkMtsPayTextViewDescription;
        this.paySdkMtsPayTextViewDescription2 = paySdkMtsPayTextViewDescription2;
        this.paySdkMtsPayTextViewSubTitle = paySdkMtsPayTextViewSubTitle;
        this.paySdkMtsPayTextViewTitle = paySdkMtsPayTextViewTitle;
        this.paySdkRefillButtonContainer = paySdkRefillButtonContainer;
        this.paySdkRefillImageViewResult = paySdkRefillImageViewResult;
        this.paySdkRefillUiTitle = paySdkRefillUiTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays unattached.
     */
    @NonNull
    public static PaySdkRefillFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaySdkRefillFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // false is passed whatever attachToRoot says, so the inflater returns the layout root,
        // which bind needs, rather than parent.
        View root = inflater.inflate(R.layout.pay_sdk_refill_fragment_result, parent, false);
        // Attaching dereferences parent, so attachToRoot true needs a non-null parent.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaySdkRefillFragmentResultBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so leaving the block early keeps the id of the first
        // absent view. For example, if the first two views exist but the third does not, id holds
        // the scroll view's id and the exception names it.
        missingId: {
            id = R.id.paySdkMtsPayButtonBottom;
            Button paySdkMtsPayButtonBottom = ViewBindings.findChildViewById(rootView, id);
            if (paySdkMtsPayButtonBottom == null) {
                break missingId;
            }

            id = R.id.paySdkMtsPayResultDescriptionContainer;
            LinearLayout paySdkMtsPayResultDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (paySdkMtsPayResultDescriptionContainer == null) {
                break missingId;
            }

            id = R.id.paySdkMtsPayResultScrollView;
            NestedScrollView paySdkMtsPayResultScrollView = ViewBindings.findChildViewById(rootView, id);
            if (paySdkMtsPayResultScrollView == null) {
                break missingId;
            }

            id = R.id.paySdkMtsPayTextViewDescription;
            TextView paySdkMtsPayTextViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (paySdkMtsPayTextViewDescription == null) {
                break missingId;
            }

            id = R.id.paySdkMtsPayTextViewDescription2;
            TextView paySdkMtsPayTextViewDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (paySdkMtsPayTextViewDescription2 == null) {
                break missingId;
            }

            id = R.id.paySdkMtsPayTextViewSubTitle;
            TextView paySdkMtsPayTextViewSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (paySdkMtsPayTextViewSubTitle == null) {
                break missingId;
            }

            id = R.id.paySdkMtsPayTextViewTitle;
            TextView paySdkMtsPayTextViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (paySdkMtsPayTextViewTitle == null) {
                break missingId;
            }

            id = R.id.paySdkRefillButtonContainer;
            LinearLayout paySdkRefillButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillButtonContainer == null) {
                break missingId;
            }

            id = R.id.paySdkRefillImageViewResult;
            ImageView paySdkRefillImageViewResult = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillImageViewResult == null) {
                break missingId;
            }

            id = R.id.paySdkRefillUiTitle;
            // The same R.id constant is also used by the pay layout's binding. The search is
            // limited to rootView's descendants, so each binding finds the title inside its own
            // layout.
            PaySdkUIKitViewTitle paySdkRefillUiTitle = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiTitle == null) {
                break missingId;
            }

            // The cast of rootView comes last, after all ten children were found. A root of
            // another class then fails with ClassCastException.
            return new PaySdkRefillFragmentResultBinding((ConstraintLayout) rootView,
                    paySdkMtsPayButtonBottom, paySdkMtsPayResultDescriptionContainer,
                    paySdkMtsPayResultScrollView, paySdkMtsPayTextViewDescription,
                    paySdkMtsPayTextViewDescription2, paySdkMtsPayTextViewSubTitle,
                    paySdkMtsPayTextViewTitle, paySdkRefillButtonContainer,
                    paySdkRefillImageViewResult, paySdkRefillUiTitle);
        }
        // Converts the numeric id to its resource name for the exception message. The throw means
        // no partial binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
