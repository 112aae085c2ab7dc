/*
 * Loads a bitmap from a file path or a raw resource, downsampled toward a requested size and then
 * stretched horizontally. Each loader opens its source twice. A bounds-only decode yields the
 * source dimensions, calculateInSampleSize turns them into a power-of-two factor, and a second
 * stream is decoded in RGB_565 at that factor. When both requested dimensions are positive, the
 * decoded bitmap is scaled along x only so its width-to-height ratio matches the request;
 * otherwise it is returned as decoded. An IOException from opening or closing a stream yields
 * null.
 */
package welrevel.ffmpegcldemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class imageLoader {
    public static Bitmap returnBitMapLocal(String path,int width,int height){
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Fills only outWidth and outHeight; no pixel memory is allocated for this pass.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream,null,options);
            int inSampleSize=1;
            if (width>0&&height>0){
                inSampleSize = calculateInSampleSize(options,width,height);
                if (inSampleSize<1){
                    inSampleSize = 1;
                }
            }
            // The bounds pass consumed the stream, so it is closed and a fresh one is opened for
            // the real decode.
            inputStream.close();
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            // RGB_565 stores two bytes per pixel with no alpha channel, half the memory of
            // ARGB_8888.
            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            decodeOptions.inPurgeable = true;
            decodeOptions.inInputShareable = true;
            decodeOptions.inJustDecodeBounds = false;
            // A factor of 2 decodes every second pixel in each direction, so a 4000x3000 file
            // becomes 2000x1500.
            decodeOptions.inSampleSize = inSampleSize;
            inputStream = new FileInputStream(path);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream,null,decodeOptions);

            try {
                // If decoding failed, bitmap is null and getWidth throws; the empty catch then
                // falls through and null is returned.
                int bitMapWidth = bitmap.getWidth();
                int bitMapHeight = bitmap.getHeight();
                if (bitMapWidth>0&&bitMapHeight>0){
                    if (width>0&&height>0){
                        // Height is kept and width becomes height*width/height. For a 400x300
                        // bitmap with a 200x100 target, newWidth = 300*200/100 = 600 and scaleX = 1.5,
                        // giving 600x300.
                        float heightTimesWidth = ((float) bitmap.getHeight())*width;
                        float newWidth = heightTimesWidth/height;
                        float scaleX = newWidth/bitmap.getWidth();
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleX,1);
                        // filter true smooths the horizontal stretch; the stream is closed before
                        // the new bitmap is returned.
                        Bitmap result=Bitmap.createBitmap(
                                bitmap,0,0,bitMapWidth,bitMapHeight,matrix,true);
                        inputStream.close();
                        return result;
                    }
                }

            }catch (Exception e){

            }
            inputStream.close();
            return bitmap;

        }catch (IOException e){
            e.printStackTrace();
            return null;

        }
    }

    /**
     * Same two-pass flow as returnBitMapLocal, reopening the raw resource by id for each pass.
     */
    public static Bitmap returnBitMapLib(Context context,int rawId,int w,int h){
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(rawId);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream,null,options);
            int inSamplesize = 1;
            if (w>0&&h>0){
                inSamplesize = calculateInSampleSize(options,w,h);
                if (inSamplesize<1){
                    inSamplesize = 1;
                }

            }
            inputStream.close();
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            decodeOptions.inPurgeable = true;
            decodeOptions.inInputShareable = true;
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize = inSamplesize;
            inputStream = context.getResources().openRawResource(rawId);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream,null,decodeOptions);
            try {
                int bitmapWidth = bitmap.getWidth();
                int bitMapHeight = bitmap.getHeight();
                if (bitmapWidth>0&&bitMapHeight>0){
                    if (w>0&&h>0){
                        float heightTimesWidth = ((float) bitmap.getHeight())*w;
                        float newWidth = heightTimesWidth/h;
                        float scaleX = newWidth/bitmap.getWidth();
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleX,1);
                        Bitmap resultBitMap = Bitmap.createBitmap(
                                bitmap,0,0,bitmapWidth,bitMapHeight,matrix,true);
                        inputStream.close();
                        return resultBitMap;
                    }
                }
            }catch (Exception e){

            }
            inputStream.close();
            return bitmap;
        }catch (IOException e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Doubles the factor while both half-dimensions divided by it still exceed the target. For a
     * 4000x3000 source and a 1000x750 target, the halves are 2000x1500. At 1 both exceed, so the
     * factor becomes 2; at 2, 1500/2 = 750 is not above 750, so 2 is returned. A source that
     * exceeds the target in neither dimension returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int width, int height){
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int inSamplesize = 1;
        if (outHeight>height||outWidth>width){
            int halfHeight = outHeight/2;
            int halfWidth = outWidth/2;
            while ((halfHeight/inSamplesize)>height&&(halfWidth/inSamplesize)>width){
                inSamplesize *=2;
            }
        }
        return inSamplesize;
    }
}
