/*
 * Collects log lines in a bounded in-memory queue shared by all callers; the level methods v, d,
 * i, w and e each format one line through add, and lastLogs copies the queue to a new temporary
 * file. Both add and lastLogs are synchronized on the class, so a file never holds a half-added
 * line.
 */
package com.belravan.client.sdk.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

import org.joda.time.DateTime;

/**
 * Keeps the latest SDK log lines in memory; lastLogs writes them to a file for an issue report.
 */
public class LoggerFile {

    private static final int MAX_LINES = 2000;
    private static final Deque<String> lines = new ArrayDeque<>();

    private static synchronized void add(String level, String tag, String message, Throwable t) {
        // Drops the oldest line once 2000 are held, so the queue stays at MAX_LINES and the 2001st
        // line evicts the first.
        if (lines.size() == MAX_LINES) {
            lines.removeFirst();
        }
        // The Throwable's stack trace, when given, follows on new lines inside the same entry, so
        // one entry can span several file lines.
        lines.addLast(DateTime.now() + " " + level + "/" + tag + " " + message + (t != null ? "\n" + Log.getStackTraceString(t) : ""));
    }

    public static void v(String tag, String message) {
        add("V", tag, message, null);
    }

    public static void d(String tag, String message) {
        add("D", tag, message, null);
    }

    public static void i(String tag, String message) {
        add("I", tag, message, null);
    }

    public static void w(String tag, String message) {
        add("W", tag, message, null);
    }

    public static void w(String tag, String message, Throwable t) {
        add("W", tag, message, t);
    }

    public static void e(String tag, String message) {
        add("E", tag, message, null);
    }

    public static void e(String tag, String message, Throwable t) {
        add("E", tag, message, t);
    }

    /**
     * The kept lines in a new temporary file, or null when there are none.
     */
    public static synchronized File lastLogs() throws IOException {
        if (lines.isEmpty()) {
            return null;
        }
        File file = File.createTempFile("sdk_logs", ".txt");
        try (Writer writer = new FileWriter(file)) {
            for (String line : lines) {
                writer.write(line);
                writer.write('\n');
            }
        }
        return file;
    }
}
