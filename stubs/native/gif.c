/* Stand-in for android-gif-drawable's native decoder (libpl_droidsonroids_gif.so): the served AAR
 * only carries Android builds of it, which can't load on the JVM host. It reads a GIF's size, its
 * frames with their delays and its loop count, and steps through them as GifDrawable asks; it draws
 * no pixels (the bitmap stays blank). Only the natives that GifDrawable(Resources, id) reaches.
 * GifInfoHandle dup2s the resource's descriptor onto the one made here (under Robolectric through
 * the tests' start.ShadowLinuxWithDup2). */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <fcntl.h>

typedef struct { int fd; jlong offset; } Src;
typedef struct { int width, height, frames, loopCount, loop, index, completed; int delays[1024]; } Gif;

static int at(const Src *s, long pos) {
    unsigned char b;
    return pread(s->fd, &b, 1, s->offset + pos) == 1 ? b : -1;
}

static long skipSubBlocks(const Src *s, long pos) {
    int n;
    while ((n = at(s, pos)) > 0) pos += n + 1;
    return n < 0 ? -1 : pos + 1;
}

static jlong parse(JNIEnv *env, const Src *s) {
    if (at(s, 0) != 'G' || at(s, 1) != 'I' || at(s, 2) != 'F') {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/io/IOException"), "Not a GIF");
        return 0;
    }
    Gif *g = calloc(1, sizeof(Gif));
    g->width = at(s, 6) | at(s, 7) << 8;
    g->height = at(s, 8) | at(s, 9) << 8;
    g->index = -1;
    int flags = at(s, 10), delay = 100;
    long pos = 13 + ((flags & 0x80) ? 3 << ((flags & 7) + 1) : 0);
    for (int b; pos > 0 && (b = at(s, pos)) >= 0 && b != 0x3B;) {
        if (b == 0x21) {
            int label = at(s, pos + 1);
            if (label == 0xF9) delay = (at(s, pos + 4) | at(s, pos + 5) << 8) * 10;
            if (label == 0xFF && at(s, pos + 2) == 11) g->loopCount = at(s, pos + 16) | at(s, pos + 17) << 8;
            pos = skipSubBlocks(s, pos + 2);
        } else if (b == 0x2C) {
            int imageFlags = at(s, pos + 9);
            pos += 10 + ((imageFlags & 0x80) ? 3 << ((imageFlags & 7) + 1) : 0);
            if (g->frames < 1024) g->delays[g->frames++] = delay;
            delay = 100;
            pos = skipSubBlocks(s, pos + 1);
        } else break;
    }
    if (g->frames == 0) g->delays[g->frames++] = delay;
    return (jlong) (intptr_t) g;
}

#define GIF(name) Java_pl_droidsonroids_gif_GifInfoHandle_##name
#define G ((Gif *) (intptr_t) ptr)

/* A descriptor for GifInfoHandle to dup2 the source onto. */
JNIEXPORT jint JNICALL GIF(createTempNativeFileDescriptor)(JNIEnv *env, jclass c) {
    return open("/dev/null", O_RDONLY);
}

JNIEXPORT jlong JNICALL GIF(openNativeFileDescriptor)(JNIEnv *env, jclass c, jint fd, jlong offset) {
    Src s = {fd, offset};
    jlong ptr = parse(env, &s);
    close(fd);
    return ptr;
}

/* The delay before the next frame, or -1 once the last loop has ended. */
JNIEXPORT jlong JNICALL GIF(renderFrame)(JNIEnv *env, jclass c, jlong ptr, jobject bitmap) {
    if (G->completed) return -1;
    if (++G->index == G->frames) {
        G->index = 0;
        if (++G->loop == G->loopCount) {
            G->index = G->frames - 1;
            G->completed = 1;
            return -1;
        }
    }
    return G->delays[G->index];
}

JNIEXPORT jboolean JNICALL GIF(reset)(JNIEnv *env, jclass c, jlong ptr) {
    G->index = -1;
    G->loop = G->completed = 0;
    return JNI_TRUE;
}

JNIEXPORT void JNICALL GIF(free)(JNIEnv *env, jclass c, jlong ptr) { free(G); }
JNIEXPORT jint JNICALL GIF(getWidth)(JNIEnv *env, jclass c, jlong ptr) { return G->width; }
JNIEXPORT jint JNICALL GIF(getHeight)(JNIEnv *env, jclass c, jlong ptr) { return G->height; }
JNIEXPORT jint JNICALL GIF(getNumberOfFrames)(JNIEnv *env, jclass c, jlong ptr) { return G->frames; }
JNIEXPORT jint JNICALL GIF(getCurrentFrameIndex)(JNIEnv *env, jclass c, jlong ptr) { return G->index; }
JNIEXPORT jint JNICALL GIF(getCurrentLoop)(JNIEnv *env, jclass c, jlong ptr) { return G->loop; }
JNIEXPORT jint JNICALL GIF(getLoopCount)(JNIEnv *env, jclass c, jlong ptr) { return G->loopCount; }
JNIEXPORT jboolean JNICALL GIF(isOpaque)(JNIEnv *env, jclass c, jlong ptr) { return JNI_FALSE; }
