// Stand-in for ToolsFinal's cn.finalteam.toolsfinal.io.FileUtils (not served): file helpers.
package cn.finalteam.toolsfinal.io;

public class FileUtils {

    private static final long ONE_KB = 1024;
    private static final long ONE_MB = ONE_KB * 1024;
    private static final long ONE_GB = ONE_MB * 1024;

    /**
     * Size in whole units, rounded down: "3 GB", "12 MB", "5 KB" or "100 bytes".
     */
    public static String byteCountToDisplaySize(long size) {
        if (size / ONE_GB > 0) {
            return size / ONE_GB + " GB";
        } else if (size / ONE_MB > 0) {
            return size / ONE_MB + " MB";
        } else if (size / ONE_KB > 0) {
            return size / ONE_KB + " KB";
        }
        return size + " bytes";
    }
}
