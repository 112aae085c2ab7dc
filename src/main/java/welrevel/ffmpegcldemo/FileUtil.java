/*
 * Resolves keXin/ffmpeg under the external storage root, creating it when absent, and appends the
 * slash itself because File.getPath drops trailing separators.
 */
package welrevel.ffmpegcldemo;

import android.os.Environment;

import java.io.File;

/**
 * 视频处理的输出目录：外部存储下的 keXin/ffmpeg，不存在时创建。
 * 返回的路径以 "/" 结尾，调用方可以直接拼文件名。
 */
public class FileUtil {
    public static String getPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "keXin/ffmpeg");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + "/";
    }
}
