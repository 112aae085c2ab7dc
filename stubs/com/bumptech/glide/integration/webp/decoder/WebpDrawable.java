// Stand-in for the glide webp decoder integration (not served): a decoded WebP image. Only the
// first frame is kept here, so an animated WebP shows its first frame.
package com.bumptech.glide.integration.webp.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Extends BitmapDrawable here; the library's WebpDrawable extends Drawable directly.
 */
public class WebpDrawable extends BitmapDrawable {

    public WebpDrawable(Resources res, Bitmap firstFrame) {
        super(res, firstFrame);
    }

    public Bitmap getFirstFrame() {
        return getBitmap();
    }
}
