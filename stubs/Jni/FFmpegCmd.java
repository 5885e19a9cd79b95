/*
 * Stand-in for EpMedia's FFmpegCmd (native ffmpeg, not served by the registry). It hands the
 * command to the machine's ffmpeg program on a thread of its own and calls the listener back from
 * that thread: progress from ffmpeg's "time=" output against the expected duration, then success
 * or failure from its exit code.
 */
package Jni;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCmd {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public interface OnEditorListener {
        void onSuccess();

        void onFailure();

        void onProgress(float progress);
    }

    public static void exec(String[] cmd, long durationUs, OnEditorListener listener) {
        Thread thread = new Thread(() -> run(cmd, durationUs, listener), "ffmpeg");
        // A worker thread must not hold the process open.
        thread.setDaemon(true);
        thread.start();
    }

    private static void run(String[] cmd, long durationUs, OnEditorListener listener) {
        boolean ok;
        try {
            Process process = new ProcessBuilder(Arrays.asList(cmd)).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher m = TIME.matcher(line);
                    if (m.find() && durationUs > 0) {
                        double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                + Double.parseDouble(m.group(3));
                        listener.onProgress((float) Math.min(1.0, seconds * 1_000_000 / durationUs));
                    }
                }
            }
            ok = process.waitFor() == 0;
        } catch (Exception e) {
            ok = false;
        }
        if (ok) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
