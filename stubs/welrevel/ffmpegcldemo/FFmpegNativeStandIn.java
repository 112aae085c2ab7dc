// Stand-in for the native ffmpeg library (not had here), reached through stubs/native: runs an
// ffmpeg command line the plain way. A picture output (.gif, .webp, .png, .jpg) gets one still
// frame of the first input (a one-frame GIF for .gif); any other output gets a copy of the first
// input, without re-encoding, scaling or overlays. Returns 0 when the output was written, else 1.
package welrevel.ffmpegcldemo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FFmpegNativeStandIn {

    public static int run(String[] argv) {
        String input = null, output = argv[argv.length - 1];
        // Only the first -i is taken and every other option is ignored; ffmpeg opens each -i
        // input, as an overlay's second input needs, and honours the options.
        for (int i = 0; i + 1 < argv.length && input == null; i++) {
            if ("-i".equals(argv[i])) input = argv[i + 1];
        }
        String ext = output.substring(output.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        // An existing output is always overwritten here; ffmpeg asks first unless -y is given.
        try (OutputStream out = new FileOutputStream(output)) {
            if (input == null) throw new IOException("no input in the command");
            if (ext.equals("gif") || ext.equals("webp") || ext.equals("png") || ext.equals("jpg")) {
                Bitmap frame = frameOf(input);
                if (frame == null) throw new IOException("no picture in " + input);
                if (ext.equals("gif")) writeGif(frame, out);
                else frame.compress(ext.equals("webp") ? Bitmap.CompressFormat.WEBP
                        : ext.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, out);
            } else {
                // The bytes are copied unchanged, so input.mov written as out.mp4 stays a
                // QuickTime file; ffmpeg writes the container the extension names.
                try (InputStream in = new FileInputStream(input)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
            return 0;
        } catch (Exception e) {
            Log.e("FFmpegNativeStandIn", "command failed: " + String.join(" ", argv), e);
            return 1;
        }
    }

    /** The picture itself, or a video's first frame, at most 480 px on its long side. */
    private static Bitmap frameOf(String path) {
        Bitmap frame = BitmapFactory.decodeFile(path);
        if (frame == null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                frame = retriever.getFrameAtTime(0);
            } catch (RuntimeException e) {
                return null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        if (frame == null) return null;
        // ffmpeg keeps the frame's own size unless told to scale; here a 1920x1080 frame comes out
        // 480x270.
        float scale = Math.min(1f, 480f / Math.max(frame.getWidth(), frame.getHeight()));
        return scale < 1f ? Bitmap.createScaledBitmap(frame, Math.round(frame.getWidth() * scale),
                Math.round(frame.getHeight() * scale), true) : frame;
    }

    /**
     * One-frame GIF with the 216 web-safe colours. The LZW data is kept uncompressed: a clear code
     * every 250 pixels keeps every code 9 bits wide.
     */
    private static void writeGif(Bitmap frame, OutputStream out) throws IOException {
        int w = frame.getWidth(), h = frame.getHeight();
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        gif.write("GIF89a".getBytes("US-ASCII"));
        le16(gif, w);
        le16(gif, h);
        gif.write(0xF7); // global colour table of 256 entries
        gif.write(0);
        gif.write(0);
        for (int i = 0; i < 256; i++) {
            gif.write(i < 216 ? i / 36 * 51 : 0);
            gif.write(i < 216 ? i / 6 % 6 * 51 : 0);
            gif.write(i < 216 ? i % 6 * 51 : 0);
        }
        gif.write(0x2C);
        le16(gif, 0);
        le16(gif, 0);
        le16(gif, w);
        le16(gif, h);
        gif.write(0);
        gif.write(8); // LZW minimum code size
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int[] acc = new int[2];
        emit(data, acc, 256);
        for (int i = 0; i < pixels.length; i++) {
            if (i > 0 && i % 250 == 0) emit(data, acc, 256);
            int p = pixels[i];
            emit(data, acc, ((p >> 16 & 0xFF) + 25) / 51 * 36 + ((p >> 8 & 0xFF) + 25) / 51 * 6 + ((p & 0xFF) + 25) / 51);
        }
        emit(data, acc, 257);
        if (acc[1] > 0) data.write(acc[0] & 0xFF);
        byte[] lzw = data.toByteArray();
        for (int off = 0; off < lzw.length; off += 255) {
            int n = Math.min(255, lzw.length - off);
            gif.write(n);
            gif.write(lzw, off, n);
        }
        gif.write(0);
        gif.write(0x3B);
        gif.writeTo(out);
    }

    /** Appends a 9-bit code, least significant bit first; acc holds the pending bits and their count. */
    private static void emit(ByteArrayOutputStream data, int[] acc, int code) {
        acc[0] |= code << acc[1];
        acc[1] += 9;
        while (acc[1] >= 8) {
            data.write(acc[0] & 0xFF);
            acc[0] >>>= 8;
            acc[1] -= 8;
        }
    }

    private static void le16(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write(value >> 8 & 0xFF);
    }
}
