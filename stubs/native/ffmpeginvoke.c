/* Stand-in for the native ffmpeg command-line library (libffmpeginvoke.so, not had here).
 * FFmpegKit.run(argv) hands its arguments to the plain Java stand-in
 * welrevel.ffmpegcldemo.FFmpegNativeStandIn.run(String[]) and returns its result. */
#include <jni.h>

JNIEXPORT jint JNICALL Java_welrevel_ffmpegcldemo_FFmpegKit_run(JNIEnv *env, jclass kit, jobjectArray argv) {
    jclass standIn = (*env)->FindClass(env, "welrevel/ffmpegcldemo/FFmpegNativeStandIn");
    if (standIn == NULL) return -1;
    jmethodID run = (*env)->GetStaticMethodID(env, standIn, "run", "([Ljava/lang/String;)I");
    if (run == NULL) return -1;
    return (*env)->CallStaticIntMethod(env, standIn, run, argv);
}
