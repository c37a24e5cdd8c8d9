/*
 * Drives a RecyclerView that always shows exactly two rows. Row 0 uses the layout from
 * adapterConfig, and row 1 uses a fixed button layout. Row data comes from the items pair: the
 * first element feeds row 0 and the second feeds row 1. Binding tags the row, then does one of two
 * things. A DeleteAction is wired to the delete button. Anything else goes to
 * adapterConfig.bindCallback, and the three-dots button is wired to onAddAccount.
 */
package ru.telvolin.sso.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import ru.telvolin.sso.R;

/** Адаптер из двух элементов: аккаунт и кнопка удаления. */
public final class AccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Callback нажатия на кнопку с тремя точками. */
    @Nullable public Function0 onAddAccount;

    /**
     * The view type depends on position only: row 0 is CONTENT and every other position is HEADER,
     * which gets the button layout.
     */
    private static final int ITEM_TYPE_CONTENT = 0;
    private static final int ITEM_TYPE_HEADER = 1;

    @NonNull public final AccountItemBase adapterConfig;
    /**
     * Read at bind time, so a row shows a new value only when it is bound again.
     */
    @Nullable public Pair items;

    public AccountListAdapter(@NonNull AccountItemBase adapterConfig) {
        this.adapterConfig = adapterConfig;
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on items, so a null pair or a null element still
        // yields two rows that are left unbound.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return ITEM_TYPE_CONTENT;
        return ITEM_TYPE_HEADER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item;
        View view;
        Pair pair = this.items;
        if (pair != null) {
            // Position 0 takes getFirst() and any other position takes getSecond().
            item = position == 0 ? pair.getFirst() : pair.getSecond();
        } else {
            item = null;
        }
        // A missing item skips binding, so a recycled holder keeps whatever views and listeners it
        // already had.
        if (item != null) {
            // Marks the row with FALSE under the sdk_sso_adapter_tag key before binding.
            holder.itemView.setTag(R.string.sdk_sso_adapter_tag, Boolean.FALSE);
            view = holder.itemView;
            bindItem(item, view);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // HEADER rows (position 1) get the button layout, and CONTENT rows get the configured
        // layout.
        int layoutRes = viewType == ITEM_TYPE_HEADER ?
            R.layout.sdk_sso_itm_acc_button :
            this.adapterConfig.layoutRes;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new AccountViewHolder(inflater.inflate(layoutRes, parent, false));
    }

    /**
     * Throws ClassCastException if data is not a DeleteAction; bindItem registers this handler
     * only for DeleteAction items.
     */
    public static void onDeleteClick(Object data, View view) {
        ((DeleteAction) data).action.invoke();
    }

    public static void onMoreClick(AccountListAdapter adapter, View view) {
        // Read at click time, so a callback set after binding is still used; null makes the click
        // do nothing.
        Function0 callback = adapter.onAddAccount;
        if (callback != null) {
            callback.invoke();
        }
    }

    public void bindItem(@NonNull Object data, View view) {
        if (data instanceof DeleteAction) {
            // If the row has no btnSdkSsoDel view, the DeleteAction gets no listener.
            FrameLayout deleteButton = view.findViewById(R.id.btnSdkSsoDel);
            if (deleteButton != null) {
                deleteButton.setOnClickListener(v -> onDeleteClick(data, v));
                return;
            }
        } else {
            // A non-DeleteAction item goes to the configured bind callback first; then the
            // three-dots view, if present, gets its listener.
            this.adapterConfig.bindCallback.invoke(view, data);
            AppCompatImageView moreBtn = view.findViewById(R.id.sdkSsoThreeDots);
            if (moreBtn != null) {
                moreBtn.setOnClickListener(v -> onMoreClick(this, v));
            }
        }
    }
}
