// Stand-in for youth banner 1.4 (not served): makes the ImageView of one banner page and loads an
// image (whatever was passed to Banner.setImages) into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
