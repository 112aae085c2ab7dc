/*
 * Holds pixel sizes for the screen, recording and camera as non-final statics, so any code can
 * overwrite these process-wide values at runtime.
 */
package welrevel.ffmpegcldemo.config;

public class deviceInfo {
    // 屏幕宽高
    public static int screenWidth = 1280;
    public static int screenHeight = 720;

    // 录制的宽高
    public static int recodeWidth = 640;
    public static int recodeHeight = 360;

    // 摄像头宽高
    public static int cameraWidth = 640;
    public static int cameraHeight = 360;
}
