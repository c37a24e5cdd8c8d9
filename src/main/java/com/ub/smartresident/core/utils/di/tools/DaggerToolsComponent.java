/*
 * Builds a ToolsComponent from a single Context. builder() returns a Builder; context(...) must be
 * given a non-null Context before build(), or build() throws. The component keeps that Context and
 * a new ToolsModule. applicationContext() returns the stored Context, and gson() delegates to the
 * module through ToolsModule_GsonFactory. The connectivity, clock and logger accessors construct a
 * new object on every call, because nothing is cached here.
 */
package com.ub.smartresident.core.utils.di.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.ub.smartresident.core.utils.ConnectivityManager;
import com.ub.smartresident.core.utils.ConnectivityManagerImpl;
import com.ub.smartresident.core.utils.GetNowMillis;
import com.ub.smartresident.core.utils.GetNowMillisImpl;
import com.ub.smartresident.core.utils.Logger;
import com.ub.smartresident.core.utils.LoggerImpl;

import dagger.internal.Preconditions;

public final class DaggerToolsComponent {
  private DaggerToolsComponent() {
  }

  public static ToolsComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ToolsComponent.Builder {
    private Context context;

    @Override
    public Builder context(Context context) {
      // A null Context is rejected at this call, so build() never sees a null that was passed in
      // explicitly.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public ToolsComponent build() {
      // Throws if context(...) was never called, so a component cannot exist without a Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new ToolsComponentImpl(new ToolsModule(), context);
    }
  }

  private static final class ToolsComponentImpl implements ToolsComponent {
    private final ToolsModule toolsModule;

    private final ToolsComponentImpl toolsComponentImpl = this;

    private final Context context;

    ToolsComponentImpl(ToolsModule toolsModuleParam, Context contextParam) {
      this.context = contextParam;
      this.toolsModule = toolsModuleParam;
    }

    /**
     * Each call wraps the stored Context in a new ConnectivityManagerImpl, so two callers never
     * share an instance.
     */
    ConnectivityManagerImpl connectivityManagerImpl() {
      return new ConnectivityManagerImpl(context);
    }

    @Override
    public Context applicationContext() {
      return context;
    }

    @Override
    public Gson gson() {
      return ToolsModule_GsonFactory.gson(toolsModule);
    }

    @Override
    public ConnectivityManager connectivityManager() {
      return connectivityManagerImpl();
    }

    @Override
    public GetNowMillis getNowMillis() {
      return new GetNowMillisImpl();
    }

    @Override
    public Logger logger() {
      return new LoggerImpl();
    }
  }
}
