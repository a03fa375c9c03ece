package io.github.elvero.logging.util;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reports a throw from a logged method under the logger of the class named; the caller rethrows it.
 */
public final class ExceptionUtil {
    private ExceptionUtil() {
    }

    public static void onException(String className, String methodName, Object[] args, Throwable throwable) {
        Logger.getLogger(className).logp(Level.SEVERE, className, methodName,
                "threw, args=" + Arrays.deepToString(args), throwable);
    }
}
