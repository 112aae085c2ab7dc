/*
 * Renders text as a QR code bitmap and can stamp a logo in its centre. createQrCode encodes the
 * content with ZXing into a module matrix of exactly the requested size and paints it black on
 * white. createDefaultLogoCode builds on it and draws the logo over a copy. Both return null when
 * nothing can be encoded.
 */
package com.lanrolio.kexin.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class ZxUtils {

    /**
     * 生成黑白二维码；内容为空或生成失败时返回 null
     */
    public static Bitmap createQrCode(int width, int height, String content) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H is the highest error correction, which lets the code still be read when a centre
        // logo covers part of it. MARGIN 1 keeps a quiet zone one module wide.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row, so pixel (x, y) is at y * width + x. For example, x 5
            // on row 2 of a 300-wide code is index 605.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成二维码，logo 不为空时画在中间，边长为二维码宽度的 logoRatio 倍
     */
    public static Bitmap createDefaultLogoCode(Bitmap logo, float logoRatio, String content, int width, int height) {
        Bitmap qr = createQrCode(width, height, content);
        if (qr == null || logo == null) {
            return qr;
        }
        // A bitmap built from a pixel array is immutable, so a mutable copy is needed before a
        // Canvas can draw on it.
        Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
        // The side length uses width only, so the logo stays square. Width 300 with ratio 0.2
        // gives 60, placed at left 120 and top (height - 60) / 2.
        int size = (int) (width * logoRatio);
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        new Canvas(result).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        return result;
    }
}
