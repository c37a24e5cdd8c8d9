/*
 * Wires the profile feature: a builder collects five required inputs and build creates the
 * component, whose accessors assemble the object graph on demand. Each call of
 * getProfileFragmentFactory or getGetProfile constructs a new InitProfileImpl with a new token
 * source and logger, so nothing is shared between calls except the builder inputs.
 */
package ru.telvolin.vdome.resident.profile.di;

import android.content.Context;

import dagger.internal.Preconditions;

import ru.telvolin.resident.auth.interactor.RefreshToken;
import ru.telvolin.vdome.core.repositories.LocalRepository;
import ru.telvolin.vdome.resident.profile.interactor.GetProfile;
import ru.telvolin.vdome.resident.profile.interactor.GetProfileImpl;
import ru.telvolin.vdome.resident.profile.interactor.HandleTokenError;
import ru.telvolin.vdome.resident.profile.interactor.InitProfileImpl;
import ru.telvolin.vdome.resident.profile.ui.ProfileFragmentFactory;

public final class DaggerProfileComponent {
  private DaggerProfileComponent() {
  }

  public static ProfileComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once through checkNotNull and returns the builder for chaining; a
   * later call for the same input replaces the earlier value.
   */
  private static final class Builder implements ProfileComponent.Builder {
    private Context context;

    private LocalRepository localRepository;

    private HandleTokenError handleTokenError;

    private RefreshToken refreshSsoToken;

    private int[] sslCertificates;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder localRepository(LocalRepository localRepository) {
      this.localRepository = Preconditions.checkNotNull(localRepository);
      return this;
    }

    @Override
    public Builder handleTokenError(HandleTokenError handleTokenError) {
      this.handleTokenError = Preconditions.checkNotNull(handleTokenError);
      return this;
    }

    /**
     * The varargs array reference is stored as is, so changes the caller makes to it later reach
     * every InitProfileImpl built from this component.
     */
    @Override
    public Builder sslCertificates(int... sslCertificates) {
      this.sslCertificates = Preconditions.checkNotNull(sslCertificates);
      return this;
    }

    @Override
    public Builder refreshSsoToken(RefreshToken refreshSsoToken) {
      this.refreshSsoToken = Preconditions.checkNotNull(refreshSsoToken);
      return this;
    }

    @Override
    public ProfileComponent build() {
      // build fails if any of the five inputs was never set, so all setters must be called before
      // it; the checks run one after another and the first missing type stops the build.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(localRepository, LocalRepository.class);
      Preconditions.checkBuilderRequirement(handleTokenError, HandleTokenError.class);
      Preconditions.checkBuilderRequirement(sslCertificates, int[].class);
      Preconditions.checkBuilderRequirement(refreshSsoToken, RefreshToken.class);
      return new ProfileComponentImpl(context, localRepository, handleTokenError, sslCertificates, refreshSsoToken);
    }
  }

  private static final class ProfileComponentImpl implements ProfileComponent {
    private final ProfileComponentImpl profileComponentImpl = this;

    private final Context context;

    private final LocalRepository localRepository;

    private final int[] sslCertificates;

    private final RefreshToken refreshSsoToken;

    ProfileComponentImpl(Context contextParam, LocalRepository localRepositoryParam,
        HandleTokenError handleTokenErrorParam, int[] sslCertificatesParam,
        RefreshToken refreshSsoTokenParam) {

      this.context = contextParam;
      this.localRepository = localRepositoryParam;
      this.refreshSsoToken = refreshSsoTokenParam;
      this.sslCertificates = sslCertificatesParam;
    }

    /**
     * Builds the token source from the stored repository and refresh use case; a new one is made
     * for each initProfileImpl call.
     */
    InitProfileImpl.AccessTokenSourceImpl accessTokenSourceImpl() {
      return new InitProfileImpl.AccessTokenSourceImpl(localRepository, refreshSsoToken);
    }

    InitProfileImpl initProfileImpl() {
      return new InitProfileImpl(context, accessTokenSourceImpl(), sslCertificates,
          new InitProfileImpl.ProfileLogger());
    }

    /**
     * Wraps a fresh InitProfileImpl, which getGetProfile returns as the GetProfile.
     */
    GetProfileImpl getProfileImpl() {
      return new GetProfileImpl(initProfileImpl());
    }

    @Override
    public ProfileFragmentFactory getProfileFragmentFactory() {
      // Gets its own InitProfileImpl, separate from any used by a GetProfileImpl.
      return new ProfileFragmentFactory(initProfileImpl());
    }

    @Override
    public GetProfile getGetProfile() {
      return getProfileImpl();
    }
  }
}
