/*
 * Holds typed references to the twelve required descendants of the bottom-sheet variant of the
 * modal page layout, whose root is a CoordinatorLayout. Compared with the modal page binding in
 * this package, it has no closeIconView or contentCard, and its contentView is a CardView rather
 * than a LinearLayout. Both inflate overloads inflate the layout resource and pass the root to
 * bind. bind checks each id in a fixed order and throws, naming the first one it cannot find,
 * before any binding is built.
 */
package ru.telvolin.design.modalpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;
import ru.telvolin.design.modalpage.R;

/**
 * Instances are built only inside bind. Once built, all twelve child references and the root are
 * fixed.
 */
public final class FragmentLayoutMtsModalPageBottomSheetBinding implements ViewBinding {
    /**
     * Holds the root after bind's cast, so the bottom-sheet layout must also use a
     * CoordinatorLayout at the top.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final IconButton backIcon;

    @NonNull
    public final FragmentContainerView container;

    /**
     * Unlike the field of the same name in the modal page binding, this contentView is a CardView.
     * A layout that put a LinearLayout under this id would fail the cast during bind.
     */
    @NonNull
    public final CardView contentView;

    @NonNull
    public final ImageView handle;

    @NonNull
    public final TextView header;

    @NonNull
    public final LinearLayout headersBlock;

    @NonNull
    public final FrameLayout navBar;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TextView subHeader;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout titlesBlock;

    /**
     * Assigns the already verified views to their final fields without further checks.
     */
    private FragmentLayoutMtsModalPageBottomSheetBinding(@NonNull CoordinatorLayout rootView,
            @NonNull IconButton backIcon, @NonNull FragmentContainerView container,
            @NonNull CardView contentView, @NonNull ImageView handle, @NonNull TextView header,
            @NonNull LinearLayout headersBlock, @NonNull FrameLayout navBar,
            @NonNull LinearLayout rootContainer, @NonNull TextView subHeader,
            @NonNull TextView subtitleView, @NonNull TextView titleView,
            @NonNull LinearLayout titlesBlock) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.container = container;
        this.contentView = contentView;
        this.handle = handle;
        this.header = header;
        this.headersBlock = headersBlock;
        this.navBar = navBar;
        this.rootContainer = rootContainer;
        this.subHeader = subHeader;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.titlesBlock = titlesBlock;
    }

    /**
     * Hands back the CoordinatorLayout root that bind received.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached inflation with a null parent. The root's layout_ attributes get no
     * parent to build layout params from.
     */
    @NonNull
    public static FragmentLayoutMtsModalPageBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, since attaching calls addView on it.
     */
    @NonNull
    public static FragmentLayoutMtsModalPageBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so this call returns the layout root itself.
        // That root is what bind expects to receive.
        View root = inflater.inflate(R.layout.fragment_layout_mts_modal_page_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The id search covers only descendants of rootView. The cast of rootView to CoordinatorLayout
     * happens only after the last lookup succeeds.
     */
    @NonNull
    public static FragmentLayoutMtsModalPageBottomSheetBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view so it can be reported by name.
        int id;
        // Any null lookup jumps out of this block to the error path, with id holding the id that
        // was just tried.
        missingId: {
            // Order here decides the error: with backIcon present but both container and navBar
            // missing, the message names container.
            id = R.id.backIcon;
            IconButton backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.contentView;
            CardView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.handle;
            ImageView handle = ViewBindings.findChildViewById(rootView, id);
            if (handle == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headersBlock;
            LinearLayout headersBlock = ViewBindings.findChildViewById(rootView, id);
            if (headersBlock == null) {
                break missingId;
            }

            id = R.id.navBar;
            FrameLayout navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.rootContainer;
            LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            id = R.id.subHeader;
            TextView subHeader = ViewBindings.findChildViewById(rootView, id);
            if (subHeader == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.titlesBlock;
            LinearLayout titlesBlock = ViewBindings.findChildViewById(rootView, id);
            if (titlesBlock == null) {
                break missingId;
            }

            // Every one of the twelve lookups succeeded, so the binding is created with no null
            // fields.
            return new FragmentLayoutMtsModalPageBottomSheetBinding((CoordinatorLayout) rootView, backIcon,
                    container, contentView, handle, header, headersBlock, navBar, rootContainer,
                    subHeader, subtitleView, titleView, titlesBlock);
        }
        // Resolves the failing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers either get a complete binding or an
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
