package app.common.util.tools;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

/**
 * File and time helpers of the video screens.
 */
public final class CommonUtils {

    /**
     * Makes the folder when it is missing and returns a new, not yet existing mp4 file in it.
     */
    public static File createDirectory(String dir) {
        File folder = new File(dir);
        // The result is ignored because mkdirs also returns false for a folder that already
        // exists.
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".mp4");
        // On a name clash, a counter is added, e.g. <millis>_1.mp4, and the time is read again on
        // each try. Only a name is chosen; no file is created.
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, System.currentTimeMillis() + "_" + i + ".mp4");
        }
        return file;
    }

    /**
     * Milliseconds as HH:mm:ss, e.g. 90000 gives 00:01:30.
     */
    public static String formatTime(long millis) {
        // Truncates to whole seconds. Hours do not wrap, so 25 hours gives 25:00:00.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Copies the file into the folder under its own name, making the folder when it is missing.
     */
    public static boolean copyFile(String srcPath, String destDir) {
        File src = new File(srcPath);
        File folder = new File(destDir);
        folder.mkdirs();
        try {
            // Overwrites a same-named file in the folder. Any IOException, including a missing
            // source, gives false.
            Files.copy(src.toPath(), new File(folder, src.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * False for a null path, a missing file or a delete that fails.
     */
    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
