/*
 * Reads the log files whose names start with "prizrak" from the "logs" folder under the app's
 * private files directory. getLogsAsByteArray joins their bytes in the order File.list returns the
 * names, which is not guaranteed to be sorted. listLogFiles only logs each file's name and size.
 * If the folder is missing, both log a debug line, and getLogsAsByteArray returns an empty array.
 */
package ru.dranovik.prizrak.logging;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class LogExporter {

    // Concatenates the contents of all "prizrak*" files from the logs directory
    public static byte[] getLogsAsByteArray(Context ctx) {


        timber.log.Timber.d("getLogsAsByteArray start");


        // Create a ByteArrayOutputStream
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // The leading slash is still joined under the files directory, giving files/logs.
        File dir = new File(ctx.getFilesDir(),"/logs");
        // list() returns null when the folder does not exist or is not a directory.
        if(dir.list() != null) {
            for (String name : dir.list()) {
                if (name.startsWith("prizrak")) {
                    File logFile = new File(dir, name);
                    // An IOException on one file is logged and the loop goes on, so the result can
                    // lack that file while keeping the bytes already written.
                    try {
                        FileInputStream istream = new FileInputStream(logFile);
                        byte[] fileBytes = new byte[(int) istream.getChannel().size()];
                        istream.read(fileBytes);
                        byteStream.write(fileBytes);
                        timber.log.Timber.d("Log file: %s, size: %d", name, istream.getChannel().size());
                        istream.close();
                    } catch (IOException e) {
                        timber.log.Timber.e(e);
                    }
                }
            }
        }else{
            timber.log.Timber.d("dirFiles.list() in null");
        }


        timber.log.Timber.d("getLogsAsByteArray end");
        // Empty when no matching file exists or none could be read.
        return byteStream.toByteArray();
    }

    /**
     * Diagnostics only: opens each matching file just to read its size through the channel.
     */
    public static void listLogFiles(Context ctx){
        timber.log.Timber.d("List all log files start");
        File dir = new File(ctx.getFilesDir(),"/logs");
        if(dir.list() != null) {
            for (String name : dir.list()) {
                if (name.startsWith("prizrak")) {
                    File logFile = new File(dir, name);
                    try {
                        FileInputStream istream = new FileInputStream(logFile);

                        timber.log.Timber.d("Log file: %s, size: %d", name, istream.getChannel().size());
                        istream.close();
                    } catch (IOException e) {
                        timber.log.Timber.e(e);
                    }
                }
            }
        }else{
            timber.log.Timber.d("dirFiles.list() in null");
        }
        timber.log.Timber.d("List all log files end");
    }
}
