/*
 * Runs FFmpeg command-line arguments through the native run method, either blocking the caller's
 * thread or on an AsyncTask. The asynchronous path keeps its callback in a static field that the
 * native side reaches through onProgress. It reports onStart before the work and onEnd with run's
 * return value after it.
 */
package welrevel.ffmpegcldemo;

import android.os.AsyncTask;
import android.util.Log;

public class FFmpegKit {
    static {
        // Runs once when the class is first used, before any call to native run.
        System.loadLibrary("ffmpeg");
        System.loadLibrary("ffmpeginvoke");
    }


    public static int execute(String[] commands) {
        return run(commands);
    }

    public static void execute(String[] commands, KitInterface kitIntenrface) {
        // Stored before the task starts so native progress calls during run reach this callback;
        // each new call replaces the previous one.
        listener = kitIntenrface;
        new AsyncTask<String[], Integer, Integer>() {
            @Override
            protected void onPreExecute() {
                if (kitIntenrface != null) {
                    kitIntenrface.onStart();
                }
            }

            @Override
            protected Integer doInBackground(String[]... params) {
                return run(params[0]);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                Log.e("aaa", values[0] + "");
            }

            @Override
            protected void onPostExecute(Integer integer) {
                if (kitIntenrface != null) {
                    kitIntenrface.onEnd(integer);
                }
            }
        }.execute(commands);
    }

    private static KitInterface listener;

    /**
     * C回调Java方法，返回进度
     *
     * @param progress 进度
     */
    public static void onProgress(int progress) {
        //C层回调Java的方法，转发进度
        Log.d("AAA", "已执行时长:" + progress);
        if (listener != null) {
            Log.e("aaa", progress + "");
            listener.onProgress(progress);
        }
    }

    public interface KitInterface {
        void onStart();

        void onProgress(int progress);

        void onEnd(int result);
    }

    public static native int run(String[] argv);
}
