/*
 * Contract for emitting a LogMessage; a write may fail with IOException or URISyntaxException.
 */
package ru.telvolin.profile.core.logger.writer;

import java.io.IOException;
import java.net.URISyntaxException;

import ru.telvolin.profile.core.logger.LogMessage;

public interface LogWriter {

    void write(LogMessage message) throws IOException, URISyntaxException;
}
