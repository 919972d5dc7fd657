/*
 * Finds and caches the name of the current process by reading the first line of its
 * /proc/<pid>/cmdline file. The pid and the name are kept in static fields, so after the first
 * successful read every later call returns the cached name without touching the file.
 */
package app.util;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Container for process related utils.
 */
public final class ProcessUtils {

    public static int pid = 0;
    public static String processName;

    /** Reads the current process name from /proc/&lt;pid&gt;/cmdline; null if it cannot be read. */
    public static String getProcessName() {
        if (processName == null) {
            if (pid == 0) {
                pid = android.os.Process.myPid();
            }
            if (pid > 0) {
                BufferedReader reader = null;
                try {
                    String fileName = "/proc/" + pid + "/cmdline";
                    // Disk reads are allowed on this thread only while the file is opened, and the
                    // old policy is put back in finally even if the open fails.
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        reader = new BufferedReader(new FileReader(fileName));
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                    String line = reader.readLine();
                    // At end of file readLine returns null. checkNotNull then throws
                    // NullPointerException, which the IOException catch does not stop.
                    Preconditions.checkNotNull(line);
                    processName = line.trim();
                } catch (IOException ignored) {
                } finally {
                    IoUtils.closeQuietly(reader);
                }
            }
        }
        // After an IOException the name stays null, so the next call tries to read the file again.
        return processName;
    }

}
