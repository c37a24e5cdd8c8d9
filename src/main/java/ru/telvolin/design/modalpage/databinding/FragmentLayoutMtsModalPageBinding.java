/*
 * Binds the modal page fragment layout, whose root is a CoordinatorLayout, and stores typed
 * references to its fourteen required descendants. These include two IconButton views, a
 * FragmentContainerView, and a CardView alongside a separate LinearLayout named contentView.
 * inflate builds the view tree from the layout resource, optionally attaches it to a parent, and
 * always finishes by calling bind. bind resolves each id in turn and constructs the binding only
 * if all are present; otherwise it throws, naming the first missing id. The bottom-sheet binding
 * in this package differs: it has no closeIconView or contentCard, and its contentView is a
 * CardView.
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
 * All fields are final and set only by the private constructor, which bind calls after its checks
 * pass.
 */
public final class FragmentLayoutMtsModalPageBinding implements ViewBinding {
    /**
     * bind casts the received view to CoordinatorLayout, so the top-level element of the layout
     * must be one.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final IconButton backIcon;

    @NonNull
    public final IconButton closeIconView;

    /**
     * Must be a FragmentContainerView in the layout. The cast from the generic lookup result
     * enforces that type at bind time.
     */
    @NonNull
    public final FragmentContainerView container;

    /**
     * Here the CardView is the contentCard and contentView is a LinearLayout. In the bottom-sheet
     * binding, contentView itself is the CardView, so code shared between the two cannot treat the
     * fields as the same type.
     */
    @NonNull
    public final CardView contentCard;

    @NonNull
    public final LinearLayout contentView;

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
     * Stores the fourteen views and the root exactly as given. No validation takes place here.
     */
    private FragmentLayoutMtsModalPageBinding(@NonNull CoordinatorLayout rootView,
            @NonNull IconButton backIcon, @NonNull IconButton closeIconView,
            @NonNull FragmentContainerView container, @NonNull CardView contentCard,
            @NonNull LinearLayout contentView, @NonNull ImageView handle, @NonNull TextView header,
            @NonNull LinearLayout headersBlock, @NonNull FrameLayout navBar,
            @NonNull LinearLayout rootContainer, @NonNull TextView subHeader,
            @NonNull TextView subtitleView, @NonNull TextView titleView,
            @NonNull LinearLayout titlesBlock) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.closeIconView = closeIconView;
        this.container = container;
        this.contentCard = contentCard;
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
     * Returns the root narrowed to CoordinatorLayout, the type bind cast it to.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. The caller is then responsible for placing
     * the returned root in a hierarchy.
     */
    @NonNull
    public static FragmentLayoutMtsModalPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since it is used for addView as well as
     * for layout params.
     */
    @NonNull
    public static FragmentLayoutMtsModalPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root and makes it return the layout
        // root instead of parent. bind must receive the layout root, and the attach step is done
        // separately below.
        View root = inflater.inflate(R.layout.fragment_layout_mts_modal_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks only among the descendants of rootView; rootView itself is not searched for these ids.
     * The root is cast only after every lookup has succeeded.
     */
    @NonNull
    public static FragmentLayoutMtsModalPageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view so it can be reported by name.
        int id;
        // Each failed lookup breaks out of this block with id still naming that view. Control then
        // reaches the resource-name lookup and the throw below.
        missingId: {
            // The fourteen ids are checked in alphabetical order. If both header and titleView
            // were missing, the error would name header, since it is checked first.
            id = R.id.backIcon;
            IconButton backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.closeIconView;
            IconButton closeIconView = ViewBindings.findChildViewById(rootView, id);
            if (closeIconView == null) {
                break missingId;
            }

            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.contentCard;
            CardView contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }

            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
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

            // Reached only when all fourteen lookups have returned a view of the expected type.
            return new FragmentLayoutMtsModalPageBinding((CoordinatorLayout) rootView, backIcon,
                    closeIconView, container, contentCard, contentView, handle, header,
                    headersBlock, navBar, rootContainer, subHeader, subtitleView, titleView,
                    titlesBlock);
        }
        // Converts the integer id into its full package:type/entry name so the error message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails as a whole with a NullPointerException. There is no partial binding with
        // null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
