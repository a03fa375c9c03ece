package io.github.elvero.logging.util;

import io.github.elvero.logging.enumeration.LogLevel;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/**
 * Logs a method's entry and exit under the logger of the class named. The id that onEnter returns
 * is passed to onExit, so the exit pairs with its entry.
 */
public final class MethodLogUtil {
    private static final AtomicLong EXECUTION_IDS = new AtomicLong();

    private MethodLogUtil() {
    }

    public static long onEnter(LogLevel level, String className, String methodName, Object[] args) {
        long executionId = EXECUTION_IDS.incrementAndGet();
        // The message is built only when the level is loggable.
        Logger.getLogger(className).logp(level.getLevel(), className, methodName,
                () -> "enter #" + executionId + " args=" + Arrays.deepToString(args));
        return executionId;
    }

    public static void onExit(LogLevel level, String className, String methodName, Object[] args, Object result,
                              long executionId) {
        Logger.getLogger(className).logp(level.getLevel(), className, methodName,
                () -> "exit #" + executionId + " args=" + Arrays.deepToString(args) + " result=" + result);
    }
}
