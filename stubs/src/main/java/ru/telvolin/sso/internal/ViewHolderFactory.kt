// Stand-in for the sign-in SDK's missing internal ViewHolderFactory (the account list's diff callback).
package ru.telvolin.sso.internal

import androidx.recyclerview.widget.DiffUtil

/** Rows are the same account when their tokens match; their content when every field matches. */
class ViewHolderFactory : DiffUtil.ItemCallback<AccountItem>() {
    override fun areItemsTheSame(oldItem: AccountItem, newItem: AccountItem) = oldItem.account.token == newItem.account.token

    override fun areContentsTheSame(oldItem: AccountItem, newItem: AccountItem) = oldItem == newItem
}
