/*
 * Binds one account row in a list. The lambda handed to the base class fills a row view from an
 * AccountItem model: spinner or menu icon, badges, name and masked-number text, and the avatar. A
 * click passes the SSOAccount to onClick only while the row is neither in progress nor disabled.
 * onEvent and a new ViewHolderFactory go to the base class unchanged.
 */
package ru.telvolin.sso.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import ru.telvolin.sso.R;
import ru.telvolin.sso.data.SSOAccount;
import ru.telvolin.sso.view.avatar.SSOAvatar;

public final class AccountItemBinder extends AccountItemBase {

    public AccountItemBinder(
            @NonNull Function1<? super SSOAccount, Unit> onClick,
            @NonNull Function1<? super AccountItem, Unit> onEvent
    ) {
        // The layout id and this bind lambda go to the base class. The lambda looks up its views
        // by id on every call, so each id must exist in that layout.
        super(R.layout.sdk_sso_itm_acc_account, (Function2<View, AccountItem, Unit>) (view, model) -> {
            SSOAccount account = model.account;
            TextView phone = view.findViewById(R.id.sdkSsoUserPhone);
            TextView name = view.findViewById(R.id.sdkSsoUserName);
            SSOAvatar avatar = view.findViewById(R.id.sdkSsoProfileAvatar);
            ProgressBar progress = view.findViewById(R.id.sdkSsoProgress);
            AppCompatImageView threeDots = view.findViewById(R.id.sdkSsoThreeDots);
            ImageView badgePremium = view.findViewById(R.id.badgePremium);
            ImageView badgePay = view.findViewById(R.id.badgePay);
            View badgeContainer = view.findViewById(R.id.badgeContainer);
            Drawable indeterminate = progress.getIndeterminateDrawable();
            // The spinner's indeterminate drawable is tinted with the account progress colour on
            // every bind.
            SsoUtils.INSTANCE.tintDrawable(indeterminate, ContextCompat.getColor(view.getContext(), R.color.sso_account_progress));
            // Disabled rows look like rows in progress: spinner visible, three-dots icon hidden,
            // row not clickable, and the plain background instead of the selector, so no pressed
            // state shows.
            boolean isProgress = model.inProgress || model.disabled;
            progress.setVisibility(isProgress ? View.VISIBLE : View.GONE);
            threeDots.setVisibility(isProgress ? View.GONE : View.VISIBLE);
            view.setClickable(!isProgress);
            view.setBackgroundResource(isProgress ? R.drawable.sdk_sso_shape_bg_account_normal : R.drawable.sdk_sso_selector_bg_account);
            // The container shows when either badge applies, and each badge then toggles on its
            // own flag.
            badgeContainer.setVisibility(model.pay || model.premium ? View.VISIBLE : View.GONE);
            badgePremium.setVisibility(model.premium ? View.VISIBLE : View.GONE);
            badgePay.setVisibility(model.pay ? View.VISIBLE : View.GONE);
            avatar.setPremium(model.premium);
            // A model display name wins over the account name, and a blank result counts as no
            // name.
            String displayName = model.displayName;
            if (displayName == null) {
                displayName = account.getName();
            }
            // With a name, the masked number goes in the phone field under it. Without one, the
            // masked number moves into the name field and the phone field is cleared. Example:
            // display name null and account name "  " gives empty phone text and the masked number
            // as the name.
            if (displayName != null && !StringsKt.isBlank(displayName)) {
                phone.setText(MsisdnMaskKt.maskMsisdn(account, view.getContext()));
                name.setText(displayName);
            } else {
                phone.setText(null);
                name.setText(MsisdnMaskKt.maskMsisdn(account, view.getContext()));
            }
            // Each text view is hidden when its text is null or blank, so a cleared phone field
            // takes no space.
            CharSequence nameText = name.getText();
            name.setVisibility(nameText != null && !StringsKt.isBlank(nameText) ? View.VISIBLE : View.GONE);
            CharSequence phoneText = phone.getText();
            phone.setVisibility(phoneText != null && !StringsKt.isBlank(phoneText) ? View.VISIBLE : View.GONE);
            // The avatar is loaded only when a URL is present. Without one, a reused row drops the
            // previous account's picture and shows the gender placeholder again.
            if (model.avatarUrl != null) {
                AvatarConnector.loadAvatar(avatar, model.avatarUrl);
            } else {
                avatar.setAvatarPlaceholder(null);
                avatar.updateGenderAvatar();
            }
            // Besides setClickable, the listener checks the spinner's visibility at click time and
            // the model's disabled flag before passing the account captured at bind time to
            // onClick.
            view.setOnClickListener(v -> {
                if (progress.getVisibility() != View.VISIBLE && !model.disabled) {
                    onClick.invoke(account);
                }
            });
            return Unit.INSTANCE;
        }, onEvent, new ViewHolderFactory());
    }
}
