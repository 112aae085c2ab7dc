/* Stand-in for the native ffmpeg library (libffmpeg.so, not had here). FFmpegKit loads it before
 * libffmpeginvoke.so; the work is done by the stand-in in ffmpeginvoke.c, so this one is empty. */
typedef int ffmpeg_stand_in;
