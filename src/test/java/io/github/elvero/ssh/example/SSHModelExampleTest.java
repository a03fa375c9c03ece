/*
 * Runs the example with standard output redirected to a buffer and checks three of the printed
 * result lines.
 */
package io.github.elvero.ssh.example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class SSHModelExampleTest {

    @Test
    void examplePrintsWhatTheQueriesFind() {
        PrintStream standardOut = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            SSHModelExample.main(new String[0]);
        } finally {
            // Restored in finally so a failing example does not leave output redirected for later
            // tests.
            System.setOut(standardOut);
        }
        String output = printed.toString();
        // The captured output is the failure message, so a miss shows everything printed.
        assertTrue(output.contains("stored users: [alice on [alpha.example.org, beta.example.org], bob on [alpha.example.org]]"), output);
        assertTrue(output.contains("users of a host on port 2222: [alice]"), output);
        assertTrue(output.contains("expect commands run by PasswdDialog: [passwd]"), output);
    }
}
