/*
 * Each method only assembles an argument array; nothing here runs ffmpeg, checks paths or waits
 * for output. Every array carries -y, so an existing output file is overwritten without a prompt.
 */
package welrevel.ffmpegcldemo;

/**
 * ffmpeg 命令行参数，交给 FFmpegKit.execute 执行。第一个参数是程序名，最后一个是输出文件。
 */
public class ffmpegCommandCentre {

    /*
     * 动图/视频转 webp 动图，循环播放
     */
    public static String[] getWebp(String input, String output) {
        // -loop 0 repeats forever and -an drops any audio track.
        return new String[]{"ffmpeg", "-y", "-i", input, "-vcodec", "libwebp", "-loop", "0", "-an", output};
    }

    /*
     * 视频叠加水印图片，水印左上角放在 (x, y)，音频原样复制
     */
    public static String[] addImageMark(String imagePath, String videoPath, String output, int x, int y) {
        // The video is input 0 and the image is input 1, so overlay draws the image over the
        // video.
        return new String[]{"ffmpeg", "-y", "-i", videoPath, "-i", imagePath,
                "-filter_complex", "overlay=" + x + ":" + y, "-codec:a", "copy", output};
    }

    /*
     * 取视频开头 3 秒转 gif，每秒 10 帧，宽 320
     */
    public static String[] getGif(String videoPath, String gifPath) {
        // Placing -ss and -t before -i limits how much of the input is read; scale 320:-1 keeps
        // the aspect ratio.
        return new String[]{"ffmpeg", "-y", "-ss", "0", "-t", "3", "-i", videoPath,
                "-vf", "fps=10,scale=320:-1", gifPath};
    }

    /*
     * 压缩视频：H.264 crf 28，音频 AAC
     */
    public static String[] pressVideo(String input, String output) {
        return new String[]{"ffmpeg", "-y", "-i", input, "-vcodec", "libx264", "-crf", "28", "-preset", "veryfast",
                "-acodec", "aac", output};
    }
}
