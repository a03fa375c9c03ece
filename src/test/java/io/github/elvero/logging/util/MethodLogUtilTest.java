/*
 * Checks the method logging of the model classes by capturing each LogRecord their class loggers
 * publish. A handler is put on one class's logger before the call and taken off after it. The
 * first test reads the INFO entry and exit of a static factory and, with the logger opened to
 * every level, the constructor's TRACE lines between them. The second checks that a throw is
 * reported at SEVERE and passed on unchanged.
 */
package io.github.elvero.logging.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.elvero.shell.api.model.ShellCommand;
import io.github.elvero.ssh.api.model.command.QSSHCommand;
import io.github.elvero.ssh.api.model.command.SSHCommand;
import io.github.elvero.ssh.api.model.sftp.QSFTPTransfer;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class MethodLogUtilTest {
    private final List<LogRecord> records = new ArrayList<>();
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord logRecord) {
            records.add(logRecord);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    private Logger listen(String className) {
        Logger logger = Logger.getLogger(className);
        logger.addHandler(handler);
        // Keeps captured records off the parent handlers, so they reach only this list.
        logger.setUseParentHandlers(false);
        return logger;
    }

    @Test
    void factoryLogsEntryAndExitAtTheLevelItNames() {
        Logger logger = listen(QSFTPTransfer.class.getName());
        QSFTPTransfer parameter = QSFTPTransfer.parameter("transfer");
        // Loggers are shared JVM-wide by name, so the handler is taken off before asserting, or
        // later calls would keep adding records.
        logger.removeHandler(handler);

        // The constructor's TRACE lines stay hidden at the default level.
        assertEquals(2, records.size());
        LogRecord enter = records.get(0);
        LogRecord exit = records.get(1);
        assertEquals(Level.INFO, enter.getLevel());
        assertEquals("parameter", enter.getSourceMethodName());
        // Takes the execution id out of the entry message, e.g. "enter #7 args=[transfer]" gives
        // "#7"; the number depends on how many logged calls ran before, as the counter is shared.
        String id = enter.getMessage().replaceAll("enter (#\\d+) .*", "$1");
        assertEquals("enter " + id + " args=[transfer]", enter.getMessage());
        assertEquals("exit " + id + " args=[transfer] result=" + parameter, exit.getMessage());

        records.clear();
        Logger commandLogger = listen(QSSHCommand.class.getName());
        commandLogger.setLevel(Level.ALL);
        QSSHCommand.candidate("c");
        // A null level makes the logger inherit its parent's level again, so the ALL setting does
        // not reach later tests.
        commandLogger.setLevel(null);
        commandLogger.removeHandler(handler);
        assertEquals(List.of(Level.INFO, Level.FINEST, Level.FINEST, Level.INFO), records.stream().map(LogRecord::getLevel).toList());
        assertEquals(List.of("candidate", "<init>", "<init>", "candidate"), records.stream().map(LogRecord::getSourceMethodName).toList());
    }

    @Test
    void throwIsReportedAndRethrownUnchanged() {
        IllegalStateException failure = new IllegalStateException("no hash");
        SSHCommand command = new SSHCommand(null, null, new ShellCommand("uptime") {
            @Override
            public int hashCode() {
                throw failure;
            }
        });
        Logger logger = listen(SSHCommand.class.getName());
        assertSame(failure, assertThrows(IllegalStateException.class, command::hashCode));
        logger.removeHandler(handler);

        LogRecord report = records.get(records.size() - 1);
        assertEquals(Level.SEVERE, report.getLevel());
        assertEquals("hashCode", report.getSourceMethodName());
        assertSame(failure, report.getThrown());
        assertTrue(records.stream().noneMatch(r -> r.getMessage().startsWith("exit")));
    }
}
