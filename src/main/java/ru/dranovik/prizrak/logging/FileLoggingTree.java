package ru.dranovik.prizrak.logging;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Appends every log line to files/logs/prizrak.log, which LogExporter attaches to support mails.
 * Once the file passes 512 KB it becomes prizrak.old.log, replacing the previous one.
 */
public class FileLoggingTree extends Timber.Tree {

    private static final long MAX_SIZE = 512 * 1024;
    private static final String LEVELS = "??VDIWEA";

    private final File dir;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public FileLoggingTree(Context context) {
        dir = new File(context.getFilesDir(), "logs");
    }

    @Override
    protected synchronized void log(int priority, String tag, String message, Throwable t) {
        File file = new File(dir, "prizrak.log");
        if (file.length() > MAX_SIZE) {
            file.renameTo(new File(dir, "prizrak.old.log"));
        }
        dir.mkdirs();
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(timeFormat.format(new Date()) + " " + LEVELS.charAt(priority) + "/"
                    + (tag != null ? tag + ": " : "") + message + "\n");
        } catch (IOException e) {
            // A log line that cannot be written is dropped; logging it would come back here.
        }
    }
}
