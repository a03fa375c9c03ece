package io.github.elvero.logging.enumeration;

import java.util.logging.Level;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The levels a logged method names, each with the java.util.logging level it is written at.
 */
@Getter
@RequiredArgsConstructor
public enum LogLevel {
    INFO(Level.INFO),
    DEBUG(Level.FINE),
    TRACE(Level.FINEST);

    private final Level level;
}
