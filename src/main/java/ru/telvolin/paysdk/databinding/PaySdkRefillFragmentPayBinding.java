/*
 * Holds typed references to the twenty-three required child views of the
 * pay_sdk_refill_fragment_pay layout, so callers reach them without repeated id lookups. There are
 * two ways to get an instance: either inflate overload inflates the layout and passes its root to
 * bind, or a caller calls bind directly on a root that was already inflated. bind looks up each
 * child by id in a fixed order and throws on the first one that is absent. So a binding that is
 * returned has every public field set, and those fields never change afterwards. getRoot returns
 * the same root view that bind received.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.paysdk.R;
import ru.telvolin.paysdkuikit.PaySdkUIKitAutoPaymentView;
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextAmountInputView;
import ru.telvolin.paysdkuikit.PaySdkUIKitEmptyView;
import ru.telvolin.paysdkuikit.PaySdkUIKitInputCardView;
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle;

public final class PaySdkRefillFragmentPayBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reached only through getRoot. bind casts it to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout paySdkAmountContainer;

    @NonNull
    public final TextView paySdkAmountTextView;

    @NonNull
    public final TextView paySdkAmountTextViewDescription;

    @NonNull
    public final PaySdkUIKitAutoPaymentView paySdkAutoPaymentView;

    @NonNull
    public final TextView paySdkCreateTokenDescription;

    /**
     * A ConstraintLayout helper that lines up against the edge of the views it references. It is
     * still a View with an id, so bind requires it like any other child.
     */
    @NonNull
    public final Barrier paySdkMtsPayAmountBarrier;

    @NonNull
    public final TextView paySdkMtsPayChangeService;

    @NonNull
    public final TextView paySdkMtsPayUiTitlePayDescription;

    @NonNull
    public final PaySdkUIKitEmptyView paySdkRefillEmptyView;

    @NonNull
    public final PaySdkUIKitInputCardView paySdkRefillInputCardView;

    @NonNull
    public final TextView paySdkRefillPaymentToolsHeader;

    @NonNull
    public final ProgressBar paySdkRefillProgressBar;

    @NonNull
    public final PaySdkUIKitEditTextAmountInputView paySdkRefillUiAmountView;

    @NonNull
    public final Button paySdkRefillUiAnotherMethods;

    @NonNull
    public final ConstraintLayout paySdkRefillUiBottomButtonPayContainer;

    @NonNull
    public final Button paySdkRefillUiButtonPay;

    @NonNull
    public final ImageView paySdkRefillUiImageViewCheck;

    @NonNull
    public final RecyclerView paySdkRefillUiPaymentToolsRecyclerVew;

    @NonNull
    public final RecyclerView paySdkRefillUiPreparedAmountRecyclerView;

    @NonNull
    public final NestedScrollView paySdkRefillUiScrollView;

    @NonNull
    public final TextView paySdkRefillUiTextViewAgreement;

    @NonNull
    public final PaySdkUIKitViewTitle paySdkRefillUiTitle;

    /**
     * A ConstraintLayout distinct from rootView. findChildViewById searches rootView's descendants
     * and does not match rootView itself, so this id has to sit on a child element.
     */
    @NonNull
    public final ConstraintLayout paySdkRootContainer;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found. The constructor only stores the references and does no checks of its own.
     */
    private PaySdkRefillFragmentPayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout paySdkAmountContainer, @NonNull TextView paySdkAmountTextView,
            @NonNull TextView paySdkAmountTextViewDescription,
            @NonNull PaySdkUIKitAutoPaymentView paySdkAutoPaymentView,
            @NonNull TextView paySdkCreateTokenDescription,
            @NonNull Barrier paySdkMtsPayAmountBarrier, @NonNull TextView paySdkMtsPayChangeService,
            @NonNull TextView paySdkMtsPayUiTitlePayDescription,
            @NonNull PaySdkUIKitEmptyView paySdkRefillEmptyView,
            @NonNull PaySdkUIKitInputCardView paySdkRefillInputCardView,
            @NonNull TextView paySdkRefillPaymentToolsHeader,
            @NonNull ProgressBar paySdkRefillProgressBar,
            @NonNull PaySdkUIKitEditTextAmountInputView paySdkRefillUiAmountView,
            @NonNull Button paySdkRefillUiAnotherMethods,
            @NonNull ConstraintLayout paySdkRefillUiBottomButtonPayContainer,
            @NonNull Button paySdkRefillUiButtonPay, @NonNull ImageView paySdkRefillUiImageViewCheck,
            @NonNull RecyclerView paySdkRefillUiPaymentToolsRecyclerVew,
            @NonNull RecyclerView paySdkRefillUiPreparedAmountRecyclerView,
            @NonNull NestedScrollView paySdkRefillUiScrollView,
            @NonNull TextView paySdkRefillUiTextViewAgreement,
            @NonNull PaySdkUIKitViewTitle paySdkRefillUiTitle,
            @NonNull ConstraintLayout paySdkRootContainer) {
        this.rootView = rootView;
        this.paySdkAmountContainer = paySdkAmountContainer;
        this.paySdkAmountTextView = paySdkAmountTextView;
        this.paySdkAmountTextViewDescription = paySdkAmountTextViewDescription;
        this.paySdkAutoPaymentView = paySdkAutoPaymentView;
        this.paySdkCreateTokenDescription = paySdkCreateTokenDescription;
        this.paySdkMtsPayAmountBarrier = paySdkMtsPayAmountBarrier;
        this.paySdkMtsPayChangeService = paySdkMtsPayChangeService;
        this.paySdkMtsPayUiTitlePayDescription = paySdkMtsPayUiTitlePayDescription;
        this.paySdkRefillEmptyView = paySdkRefillEmptyView;
        this.paySdkRefillInputCardView = paySdkRefillInputCardView;
        this.paySdkRefillPaymentToolsHeader = paySdkRefillPaymentToolsHeader;
        this.paySdkRefillProgressBar = paySdkRefillProgressBar;
        this.paySdkRefillUiAmountView = paySdkRefillUiAmountView;
        this.paySdkRefillUiAnotherMethods = paySdkRefillUiAnotherMethods;
        this.paySdkRefillUiBottomButtonPayContainer = paySdkRefillUiBottomButtonPayContainer;
        this.paySdkRefillUiButtonPay = paySdkRefillUiButtonPay;
        this.paySdkRefillUiImageViewCheck = paySdkRefillUiImageViewCheck;
        this.paySdkRefillUiPaymentToolsRecyclerVew = paySdkRefillUiPaymentToolsRecyclerVew;
        this.paySdkRefillUiPreparedAmountRecyclerView = paySdkRefillUiPreparedAmountRecyclerView;
        this.paySdkRefillUiScrollView = paySdkRefillUiScrollView;
        this.paySdkRefillUiTextViewAgreement = paySdkRefillUiTextViewAgreement;
        this.paySdkRefillUiTitle = paySdkRefillUiTitle;
        this.paySdkRootContainer = paySdkRootContainer;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers can use
     * constraint-specific APIs on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Form with no parent: the root gets no parent layout params and is not attached anywhere.
     */
    @NonNull
    public static PaySdkRefillFragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it supplies the layout params for the inflated root. attachToRoot
     * decides only whether the root is then added to parent.
     */
    @NonNull
    public static PaySdkRefillFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // false is passed even when the caller asks to attach. With true, LayoutInflater would
        // return the parent instead of the layout root, and bind needs the root. Attaching is done
        // by hand just below.
        View root = inflater.inflate(R.layout.pay_sdk_refill_fragment_pay, parent, false);
        // parent is dereferenced here, so a caller passing attachToRoot true must also pass a
        // non-null parent.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry all the required ids, so a root inflated elsewhere
     * can be bound as well as one from inflate.
     */
    @NonNull
    public static PaySdkRefillFragmentPayBinding bind(@NonNull View rootView) {
        // Holds the id most recently looked up. When the labeled block is left early, it therefore
        // names the first view that was absent.
        int id;
        // Lookups run in field order, and each break missingId skips the constructor and falls
        // through to the throw below. For example, if paySdkAmountContainer is found but
        // paySdkAmountTextView is not, id equals R.id.paySdkAmountTextView at the break and the
        // exception names that resource.
        missingId: {
            id = R.id.paySdkAmountContainer;
            // findChildViewById returns the type of the assignment target. A view with the right
            // id but the wrong class therefore fails with ClassCastException at this assignment,
            // not with the missing-view message.
            ConstraintLayout paySdkAmountContainer = ViewBindings.findChildViewById(rootView, id);
            if (paySdkAmountContainer == null) {
                break missingId;
            }

            id = R.id.paySdkAmountTextView;
            TextView paySdkAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (paySdkAmountTextView == null) {
                break missingId;
            }

            id = R.id.paySdkAmountTextViewDescription;
            TextView paySdkAmountTextViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (paySdkAmountTextViewDescription == null) {
                break missingId;
            }

            id = R.id.paySdkAutoPaymentView;
            PaySdkUIKitAutoPaymentView paySdkAutoPaymentView = ViewBindings.findChildViewById(rootView, id);
            if (paySdkAutoPaymentView == null) {
                break missingId;
            }

            id = R.id.paySdkCreateTokenDescription;
            TextView paySdkCreateTokenDescription = ViewBindings.findChildViewById(rootView, id);
            if (paySdkCreateTokenDescription == null) {
                break missingId;
            }

            id = R.id.paySdkMtsPayAmountBarrier;
            Barrier paySdkMtsPayAmountBarrier = ViewBindings.findChildViewById(rootView, id);
            if (paySdkMtsPayAmountBarrier == null) {
                break missingId;
            }

            id = R.id.paySdkMtsPayChangeService;
            TextView paySdkMtsPayChangeService = ViewBindings.findChildViewById(rootView, id);
            if (paySdkMtsPayChangeService == null) {
                break missingId;
            }

            id = R.id.paySdkMtsPayUiTitlePayDescription;
            TextView paySdkMtsPayUiTitlePayDescription = ViewBindings.findChildViewById(rootView, id);
            if (paySdkMtsPayUiTitlePayDescription == null) {
                break missingId;
            }

            id = R.id.paySdkRefillEmptyView;
            PaySdkUIKitEmptyView paySdkRefillEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillEmptyView == null) {
                break missingId;
            }

            id = R.id.paySdkRefillInputCardView;
            PaySdkUIKitInputCardView paySdkRefillInputCardView = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillInputCardView == null) {
                break missingId;
            }

            id = R.id.paySdkRefillPaymentToolsHeader;
            TextView paySdkRefillPaymentToolsHeader = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillPaymentToolsHeader == null) {
                break missingId;
            }

            id = R.id.paySdkRefillProgressBar;
            ProgressBar paySdkRefillProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillProgressBar == null) {
                break missingId;
            }

            id = R.id.paySdkRefillUiAmountView;
            PaySdkUIKitEditTextAmountInputView paySdkRefillUiAmountView = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiAmountView == null) {
                break missingId;
            }

            id = R.id.paySdkRefillUiAnotherMethods;
            Button paySdkRefillUiAnotherMethods = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiAnotherMethods == null) {
                break missingId;
            }

            id = R.id.paySdkRefillUiBottomButtonPayContainer;
            ConstraintLayout paySdkRefillUiBottomButtonPayContainer = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiBottomButtonPayContainer == null) {
                break missingId;
            }

            id = R.id.paySdkRefillUiButtonPay;
            Button paySdkRefillUiButtonPay = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiButtonPay == null) {
                break missingId;
            }

            id = R.id.paySdkRefillUiImageViewCheck;
            ImageView paySdkRefillUiImageViewCheck = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiImageViewCheck == null) {
                break missingId;
            }

            id = R.id.paySdkRefillUiPaymentToolsRecyclerVew;
            RecyclerView paySdkRefillUiPaymentToolsRecyclerVew = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiPaymentToolsRecyclerVew == null) {
                break missingId;
            }

            id = R.id.paySdkRefillUiPreparedAmountRecyclerView;
            RecyclerView paySdkRefillUiPreparedAmountRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiPreparedAmountRecyclerView == null) {
                break missingId;
            }

            id = R.id.paySdkRefillUiScrollView;
            NestedScrollView paySdkRefillUiScrollView = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiScrollView == null) {
                break missingId;
            }

            id = R.id.paySdkRefillUiTextViewAgreement;
            TextView paySdkRefillUiTextViewAgreement = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiTextViewAgreement == null) {
                break missingId;
            }

            id = R.id.paySdkRefillUiTitle;
            PaySdkUIKitViewTitle paySdkRefillUiTitle = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRefillUiTitle == null) {
                break missingId;
            }

            id = R.id.paySdkRootContainer;
            ConstraintLayout paySdkRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (paySdkRootContainer == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeeded. The cast of rootView happens
            // here, last, so a root that is not a ConstraintLayout raises ClassCastException only
            // after every child was found.
            return new PaySdkRefillFragmentPayBinding((ConstraintLayout) rootView,
                    paySdkAmountContainer, paySdkAmountTextView, paySdkAmountTextViewDescription,
                    paySdkAutoPaymentView, paySdkCreateTokenDescription,
                    paySdkMtsPayAmountBarrier, paySdkMtsPayChangeService,
                    paySdkMtsPayUiTitlePayDescription, paySdkRefillEmptyView,
                    paySdkRefillInputCardView, paySdkRefillPaymentToolsHeader,
                    paySdkRefillProgressBar, paySdkRefillUiAmountView, paySdkRefillUiAnotherMethods,
                    paySdkRefillUiBottomButtonPayContainer, paySdkRefillUiButtonPay,
                    paySdkRefillUiImageViewCheck, paySdkRefillUiPaymentToolsRecyclerVew,
                    paySdkRefillUiPreparedAmountRecyclerView, paySdkRefillUiScrollView,
                    paySdkRefillUiTextViewAgreement, paySdkRefillUiTitle, paySdkRootContainer);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported by throwing, so no partly filled binding ever reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
