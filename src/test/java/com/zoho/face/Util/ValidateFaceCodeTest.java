/*
 * Runs ValidateFaceCode.main on a folder holding a good template, a nested broken one and a
 * non-.face file, and also on a path that does not exist. It collects the SEVERE log messages
 * through a handler and checks the report for each kind of problem.
 */
package com.zoho.face.Util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ValidateFaceCodeTest {

    @Test
    void reportsSyntaxErrorsAndInvalidPaths(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("sub"));
        Files.writeString(dir.resolve("good.face"), "Hello {{ name | upper }}{% if a %}x{% endif %}");
        Files.writeString(dir.resolve("sub/bad.face"), "line one\n{% if a %}x");
        // Broken content in a file without the .face extension is reported as not a Face file, not
        // as a syntax error.
        Files.writeString(dir.resolve("notes.txt"), "{% if");
        List<String> severe = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                if (record.getLevel() == Level.SEVERE) {
                    severe.add(record.getMessage());
                }
            }
            public void flush() {}
            public void close() {}
        };
        // The handler goes on the validator's own logger and is removed in finally so it does not
        // collect messages from other tests.
        Logger logger = Logger.getLogger(ValidateFaceCode.class.getName());
        logger.addHandler(handler);
        try {
            ValidateFaceCode.main(dir.toString(), dir.resolve("missing.face").toString());
        } finally {
            logger.removeHandler(handler);
        }
        String report = severe.stream().collect(Collectors.joining("\n"));
        String bad = dir.resolve("sub/bad.face").toString();
        assertTrue(report.contains("Syntax error in  " + bad), report);
        assertTrue(report.contains("position: 2:"), report);
        assertTrue(report.contains("notes.txt is not a valid Face File"), report);
        assertTrue(report.contains("missing.face is not a valid path"), report);
        // Exactly one syntax error is reported, so good.face passes and notes.txt is never parsed
        // as a template.
        assertEquals(1, severe.stream().filter(line -> line.startsWith("Syntax error")).count(), report);
        // Calling main with no arguments throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ValidateFaceCode.main());
    }
}
