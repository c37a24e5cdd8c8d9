/*
 * Builds the SSO auth component. The Builder collects seven required values, checks that each was
 * set, and hands them with a new AuthModule to SsoAuthComponentImpl. The impl caches nothing:
 * every helper method constructs new objects, so each call to getSsoAuthFragmentFactory builds the
 * whole graph from InitSsoImpl up to SDKSSO. Only the builder inputs, such as context and
 * authCompletionListener, are shared across those builds.
 */
package ru.telvolin.estate.common.auth.di;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.internal.Preconditions;

import java.util.List;

import ru.telvolin.estate.common.auth.AuthListener;
import ru.telvolin.estate.common.auth.interactor.AuthorizeByUrlImpl;
import ru.telvolin.estate.common.auth.interactor.GetStoredAccountsImpl;
import ru.telvolin.estate.common.auth.interactor.InitSsoImpl;
import ru.telvolin.estate.common.auth.model.AuthScope;
import ru.telvolin.estate.common.auth.ui.AuthFeature;
import ru.telvolin.estate.common.auth.ui.SsoAuthFormListener;
import ru.telvolin.estate.common.auth.ui.SsoAuthFragmentFactory;
import ru.telvolin.sso.account.IdentityTokenRepository;
import ru.telvolin.sso.data.SSOSettings;
import ru.telvolin.sso.ssobox.SDKSSO;

public final class DaggerSsoAuthComponent {
  private DaggerSsoAuthComponent() {
  }

  @NonNull
  public static SsoAuthComponent.Builder builder() {
    return new Builder();
  }

  private static final class SsoAuthComponentImpl implements SsoAuthComponent {
    private final AuthModule authModule;


    private final Context context;


    /**
     * The array reference is stored as given and passed to each new InitSsoImpl, so later changes
     * the caller makes to the array would be seen there.
     */
    private final int[] sslCertificates;


    private final List<? extends AuthScope> authenticationScopes;


    private final String clientId;


    private final String redirectUrl;


    /**
     * Kept boxed because the Builder stores it as Integer; sDKSSO unboxes it when calling
     * AuthModule_SsoFactory.sso.
     */
    private final Integer sessionContainer;


    private final AuthListener authCompletionListener;


    private final SsoAuthComponentImpl ssoAuthComponentImpl = this;

    SsoAuthComponentImpl(AuthModule authModuleParam,
        Context contextParam,
        int[] sslCertificatesParam,
        List<? extends AuthScope> authenticationScopesParam,
        String clientIdParam,
        String redirectUrlParam,
        Integer sessionContainerParam,
        AuthListener authCompletionListenerParam) {
      this.authModule = authModuleParam;
      this.context = contextParam;
      this.sslCertificates = sslCertificatesParam;
      this.clientId = clientIdParam;
      this.redirectUrl = redirectUrlParam;
      this.authenticationScopes = authenticationScopesParam;
      this.sessionContainer = sessionContainerParam;


      this.authCompletionListener = authCompletionListenerParam;
    }

    @NonNull
    InitSsoImpl initSsoImpl() {
      // Called three times per authFeature: once directly, and once inside each of the two
      // repositories that authFeature builds, so one AuthFeature involves three separate
      // InitSsoImpl objects.
      return new InitSsoImpl(context, sslCertificates, clientId);
    }

    @NonNull
    IdentityTokenRepository identityTokenRepository() {
      return AuthModule_IdentityRepositoryFactory.identityRepository(authModule, initSsoImpl());
    }

    @NonNull
    SSOSettings sSOSettings() {
      return AuthModule_SsoSettingsFactory.ssoSettings(authModule, clientId, redirectUrl, authenticationScopes, context);
    }

    @NonNull
    GetStoredAccountsImpl getStoredAccountsImpl() {
      return new GetStoredAccountsImpl(identityTokenRepository());
    }

    @NonNull
    AuthFeature authFeature() {
      // Arguments evaluate left to right. Construction order is repository, settings, InitSsoImpl,
      // stored accounts (which wraps a second repository), AuthorizeByUrlImpl, and finally
      // dispatchers.
      return new AuthFeature(identityTokenRepository(), sSOSettings(), initSsoImpl(), getStoredAccountsImpl(), new AuthorizeByUrlImpl(), authCompletionListener, AuthModule_DispatchersFactory.dispatchers(authModule));
    }

    @NonNull
    SsoAuthFormListener ssoAuthFormListener() {
      return new SsoAuthFormListener(authFeature());
    }

    @NonNull
    SDKSSO sDKSSO() {
      return AuthModule_SsoFactory.sso(authModule, identityTokenRepository(), ssoAuthFormListener(), sSOSettings(), sessionContainer);
    }

    @Override
    @NonNull
    public SsoAuthFragmentFactory getSsoAuthFragmentFactory() {
      // Builds three distinct AuthFeature instances: one passed directly, one inside the listener
      // passed here, and one inside the listener that sDKSSO builds for the SDK.
      return new SsoAuthFragmentFactory(authFeature(), ssoAuthFormListener(), sDKSSO());
    }
  }

  private static final class Builder implements SsoAuthComponent.Builder {
    private Context context;

    private int[] sslCertificates;

    private List<? extends AuthScope> authenticationScopes;

    private String clientId;

    private String redirectUrl;

    private Integer sessionContainer;

    private AuthListener authCompletionListener;

    @Override
    @NonNull
    public Builder context(@NonNull Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    @NonNull
    public Builder sslCertificates(int... sslCertificates) {
      this.sslCertificates = Preconditions.checkNotNull(sslCertificates);
      return this;
    }

    @Override
    @NonNull
    public Builder authenticationScopes(
        @NonNull List<? extends AuthScope> authenticationScopes) {
      this.authenticationScopes = Preconditions.checkNotNull(authenticationScopes);
      return this;
    }

    @Override
    @NonNull
    public Builder clientId(@NonNull String clientId) {
      this.clientId = Preconditions.checkNotNull(clientId);
      return this;
    }

    @Override
    @NonNull
    public Builder redirectUrl(@NonNull String redirectUrl) {
      this.redirectUrl = Preconditions.checkNotNull(redirectUrl);
      return this;
    }

    @Override
    @NonNull
    public Builder sessionContainer(int sessionContainer) {
      // The int is autoboxed, so checkNotNull never fails here; the unset case is caught only by
      // the requirement check in build.
      this.sessionContainer = Preconditions.checkNotNull(sessionContainer);
      return this;
    }

    @Override
    @NonNull
    public Builder authCompletionListener(@NonNull AuthListener authCompletionListener) {
      this.authCompletionListener = Preconditions.checkNotNull(authCompletionListener);
      return this;
    }

    @Override
    @NonNull
    public SsoAuthComponent build() {
      // Each check throws IllegalStateException naming the type if its setter was never called.
      // The setters already reject null, so an unset value is the only case that fails.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(sslCertificates, int[].class);
      Preconditions.checkBuilderRequirement(authenticationScopes, List.class);
      Preconditions.checkBuilderRequirement(clientId, String.class);
      Preconditions.checkBuilderRequirement(redirectUrl, String.class);
      Preconditions.checkBuilderRequirement(sessionContainer, Integer.class);
      Preconditions.checkBuilderRequirement(authCompletionListener, AuthListener.class);
      // Each built component gets its own AuthModule instance, so nothing held by a module is
      // shared between components.
      return new SsoAuthComponentImpl(new AuthModule(), context, sslCertificates, authenticationScopes, clientId, redirectUrl, sessionContainer, authCompletionListener);
    }
  }
}
