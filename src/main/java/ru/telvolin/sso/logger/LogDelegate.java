/*
 * Sends each LogSink call to two outputs: the optional SDK SSOLogger read from SsoServiceLocator,
 * with the tag prefixed in brackets, and the wrapped LogSink2 through LogSink's static helpers.
 */
package ru.telvolin.sso.logger;

import ru.telvolin.sso.internal.LogSink;
import ru.telvolin.sso.internal.LogSink2;
import ru.telvolin.sso.internal.SsoServiceLocator;
import ru.telvolin.sso.network.tls.TLSProvider;

/**
 * [LogSink] implementation that writes messages to the SDK [SSOLogger], if one is set, and
 * forwards them to the wrapped [LogSink2].
 */
public final class LogDelegate implements LogSink {
  public final LogSink2 sink;

  public LogDelegate(LogSink2 sink) {
    this.sink = sink;
  }

  @Override
  public final void log(String tag, String message, String errorCode) {
    // A null message fails here with NullPointerException before either output is written.
    message.getClass();
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    SSOLogger logger = SsoServiceLocator.logger;
    if (logger != null) {
      // log goes out as Debug and logWithCause as Error; e.g. tag "net" with message "timeout"
      // becomes "[net] timeout".
      logger.log(new SSOLog.Debug("[" + tag + "] " + message, SSOLogCategory.SYSTEM));
    }
    LogSink.log(this.sink, tag, message, errorCode, 8);
  }

  @Override
  public final void logWithCause(String tag, String message, Throwable cause, String errorCode,
                                 SSOLogCategory category) {
    message.getClass();
    TLSProvider provider = SsoServiceLocator.tlsProvider;
    SSOLogger logger = SsoServiceLocator.logger;
    if (logger != null) {
      logger.log(new SSOLog.Error("[" + tag + "] " + message,
          category == null ? SSOLogCategory.SYSTEM : category, cause));
    }

    // The sink receives only tag, message and error code; the cause and category reach only the
    // SSOLogger.
    LogSink.logWithCause(this.sink, tag, message, null, errorCode, null, 20);
  }
}
