// Stand-in for the sign-in SDK's missing internal AccountItemBase (the account list's adapter base).
package ru.telvolin.sso.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.telvolin.sso.R;

/**
 * Inflates layoutRes for each account, binds it with bindCallback and sends the row's three-dots tap to onEvent.
 */
public abstract class AccountItemBase extends ListAdapter<AccountItem, RecyclerView.ViewHolder> {
    public final int layoutRes;
    public final Function2 bindCallback;
    public final Function1<? super AccountItem, Unit> onEvent;

    protected AccountItemBase(int layoutRes, Function2<View, AccountItem, Unit> bindCallback,
            Function1<? super AccountItem, Unit> onEvent, DiffUtil.ItemCallback<AccountItem> diffCallback) {
        super(diffCallback);
        this.layoutRes = layoutRes;
        this.bindCallback = bindCallback;
        this.onEvent = onEvent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AccountItem item = getItem(position);
        bindCallback.invoke(holder.itemView, item);
        View threeDots = holder.itemView.findViewById(R.id.sdkSsoThreeDots);
        if (threeDots != null) {
            threeDots.setOnClickListener(v -> onEvent.invoke(item));
        }
    }
}
