/*
 * Holds the title-image size and duration as non-final statics that any caller can change.
 */
package welrevel.ffmpegcldemo.config;

public class videoSetting {

    // title图片的宽高
    public static int titlePicWidth = 200;
    public static int titlePicHeight = 100;

    public static int titleDuration = 3; // title图片时长

}
