/*
 * Builds FFmpeg jobs for four conversions (animated image to WebP, watermark overlay, video to
 * GIF, video compression) and reports their state to a caller's Handler. Each method derives a
 * timestamped output path and gets the argument array from ffmpegCommandCentre. It then submits a
 * task to ThreadPoolUtils that calls FFmpegKit.execute with a KitInterface whose callbacks post
 * Messages. The first three methods use ENCODEING on start and ENCODED on end, and the watermark
 * also posts 7 for progress; pressVideo uses 2, 10 and 1 instead. The Handler receives the output
 * path either directly as obj or inside a HashMap.
 */
package welrevel.ffmpegcldemo;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

public class VideoUtils {

    /**
     * Handler what codes shared by getWebpFile, addImagemark and getGif: 8 on start, 9 on
     * completion.
     */
    public static final int ENCODEING=8;
    public static final int ENCODED=9;

    /*
    * 动态图转webp格式
    * */
    public static void getWebpFile(File file, Handler mHandler){
        // The millisecond timestamp makes each call's output name differ from those of earlier
        // calls.
        String outputName = "output"+System.currentTimeMillis();
        String WebpFilePath = FileUtil.getPath()+"/"+outputName+".webp";
        // Arguments are built on the calling thread; only execution moves to the pool.
        String[] commands = ffmpegCommandCentre.getWebp(file.getPath(),WebpFilePath);
        /*
        * 单独创建线程
        * */
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                /*
                * 执行命令行操作
                * */
                FFmpegKit.execute(commands, new FFmpegKit.KitInterface() {
                    @Override
                    public void onStart() {
                        Log.d("FFmpegLog LOGCAT","FFmpeg 命令行开始执行了...");
                        Message message = new Message();
                        message.what = ENCODEING;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onProgress(int progress) {
                        Log.d("FFmpegLog LOGCAT","done comFFmpeg 命令行执行进度..."+progress);
                    }

                    @Override
                    public void onEnd(int result) {
                        Log.d("FFmpegLog LOGCAT","FFmpeg 命令行执行完成...");
                        /*
                        * 执行完毕Handler执行操作
                        * */
                        Message message = new Message();
                        message.what = ENCODED;
                        // Posted whatever run returned, with the WebP path string as obj; the
                        // result code itself is not forwarded.
                        message.obj = WebpFilePath;
                        mHandler.sendMessage(message);
                    }
                });
            }
        });

    }


    /*
    * 添加水印图片
    * 参数 视频文件路径、水印图片路径、x轴位置、Y轴位置
    * */
    public static void addImagemark(File video,String markImage,int x,int y,Handler mHandler){
        // Unlike the other methods, output goes to a keXin folder at the root of external storage,
        // created here if missing.
        File mediaStorageDir = new File(
                Environment.getExternalStorageDirectory(), "keXin");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }
        String outputName = "outVideo"+System.currentTimeMillis()+".mp4";
        String markedVideoPath = new File(mediaStorageDir, outputName).getPath();
        // The watermark image path comes first, then the input video, the output path and the x, y
        // offsets unchanged.
        String[] commands = ffmpegCommandCentre.addImageMark(markImage,video.getPath(),markedVideoPath,x,y);

        /*
        * 线程池
        * */
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                FFmpegKit.execute(commands, new FFmpegKit.KitInterface() {
                    @Override
                    public void onStart() {
                        Log.d("FFmpegLog LOGCAT","FFmpeg 命令行开始执行了...");
                        /*
                        * handler发送消息
                        * */
                        Message message = new Message();
                        message.what = ENCODEING;
                        mHandler.sendMessage(message);

                    }

                    @Override
                    public void onProgress(int progress) {
                        Log.d("FFmpegLog LOGCAT","done comFFmpeg 命令行执行进度..."+progress);
                        /*
                        * handler发送消息
                        * */
                        Message message = new Message();
                        message.obj = progress;
                        // Code 7, with the progress as a boxed Integer in obj, is posted only by
                        // this method in this class.
                        message.what = 7;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onEnd(int result) {
                        Log.d("FFmpegLog LOGCAT","FFmpeg 命令行执行完成...");
                        // Both inputs are deleted when result is 0, so neither can be used again
                        // after a successful call.
                        if (result == 0) {
                        if (video.exists()){
                            video.delete();
                        }
                        // markImage is a path string, so it is wrapped in a File for the delete.
                        File image = new File(markImage);
                        if (image.exists()){
                            image.delete();
                        }
                        }
                        /*
                        * handler发送消息
                        * */
                        Message message = new Message();
                        message.what = ENCODED;
                        HashMap hash = new HashMap();
                        hash.put("markPath",markedVideoPath);
                        // The output path travels inside a HashMap under the key markPath, so the
                        // receiver must read it by that key; it is sent even when result is
                        // non-zero.
                        message.obj = hash;
                        mHandler.sendMessage(message);

                    }
                });
            }
        });
    }




    /*
    * 视频转成gif图
    * */
    public static void getGif(File videoFile, Handler mHandler){
        String output = "output"+System.currentTimeMillis();
        // Final so the anonymous classes below can capture it.
        final String gifPath = FileUtil.getPath()+"/"+output+".gif";
        final String[] commands = ffmpegCommandCentre.getGif(videoFile.getPath(),gifPath);
        /*
         * 线程池
         * */
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                FFmpegKit.execute(commands, new FFmpegKit.KitInterface() {
                    @Override
                    public void onStart() {
                        Log.d("FFmpegLog LOGCAT","FFmpeg 命令行开始执行了...");
                        /*
                        * 发送ENCODEING状态
                        * */
                        Message message = new Message();
                        message.what = ENCODEING;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onProgress(int progress) {
                        Log.d("FFmpegLog LOGCAT","done comFFmpeg 命令行执行进度..."+progress);
                    }

                    @Override
                    public void onEnd(int result) {
                        Log.d("FFmpegLog LOGCAT","FFmpeg 命令行执行完成...");
                        /*
                        * 转码完成发送ENCODED状态
                        * */
                        Message message = new Message();
                        message.what = ENCODED;
                        HashMap hash = new HashMap();
                        hash.put("gifPath",gifPath);
                        // The GIF path is wrapped in a HashMap under gifPath, unlike getWebpFile,
                        // which sends the bare string.
                        message.obj = hash;
                        mHandler.sendMessage(message);
                    }
                });
            }
        });
    }

    /*
    * 压缩视频
    * */
    public static void pressVideo(File file, Handler mHandler){
        String output = "output"+System.currentTimeMillis();
        // Takes the input's extension from its last dot, so /sdcard/clip.mp4 gives .mp4 and the
        // output keeps the same container; a path with no dot makes lastIndexOf return -1 and
        // substring throw.
        String suffixName =file.getPath().substring(file.getPath().lastIndexOf("."),file.getPath().length());
        final String filePath = FileUtil.getPath()+"/"+output+suffixName;
        final String[] commands = ffmpegCommandCentre.pressVideo(file.getPath(),filePath);
        /*
         * 线程池
         * */
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                FFmpegKit.execute(commands, new FFmpegKit.KitInterface() {
                    @Override
                    public void onStart() {
                        Log.d("FFmpegLog LOGCAT","FFmpeg 命令行开始执行了...");
                        Message message = new Message();
                        // This method uses its own codes: 2 on start, 10 with the progress as obj,
                        // and 1 with the output path on completion.
                        message.what = 2;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onProgress(int progress) {
                        Log.d("FFmpegLog LOGCAT","done comFFmpeg 命令行执行进度..."+progress);
                        Message message = new Message();
                        message.what = 10;
                        message.obj = progress;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onEnd(int result) {
                        Log.d("FFmpegLog LOGCAT","FFmpeg 命令行执行完成...");
                        Message message = new Message();
                        // Completion is posted with the bare path string whatever run returned.
                        message.what = 1;
                        message.obj = filePath;
                        mHandler.sendMessage(message);
                    }
                });
            }
        });
    }
}
