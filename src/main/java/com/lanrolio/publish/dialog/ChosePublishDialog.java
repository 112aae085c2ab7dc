/*
 * Shows a choice dialog for video, photo or close, built on the activity_publish1 layout. init
 * gives the binding a ChosePublishClick instance, and the binding calls its methods on each click;
 * the video and photo methods run an optional listener, and every method dismisses the dialog.
 * Build collects the two listeners and passes them in through private setters when create is
 * called.
 */
package com.lanrolio.publish.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanrolio.kexin.dialog.BaseDialog;
import com.lanrolio.publish.BR;
import com.lanrolio.publish.R;

public class ChosePublishDialog extends BaseDialog {

    clickLisenter videoClickLisenter;
    clickLisenter pictureClickLisenter;
    public ChosePublishDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_publish1;
    }

    @Override
    protected int layoutHeight() {
        return 0;
    }

    @Override
    protected void init() {
        // Passing the handler through setVariable with BR.click ends in the binding's setClick;
        // without it every click in the layout is ignored.
        viewdatabinding.setVariable(BR.click, new ChosePublishClick());

    }

    private void setVideoClickLisenter(clickLisenter videoClickLisenter) {
        this.videoClickLisenter = videoClickLisenter;
    }
    private void setPictureClickLisenter(clickLisenter pictureClickLisenter) {
        this.pictureClickLisenter = pictureClickLisenter;
    }

    /**
     * Non-static so each method reads this dialog's current listeners and can call its dismiss.
     */
    public class ChosePublishClick {
        public void selectVideo(){
            // A missing listener only skips the callback; the dialog still closes.
            if (videoClickLisenter != null)
            videoClickLisenter.onclick();
            dismiss();
        }
        public void selectPhoto(){
            if (pictureClickLisenter != null)
            pictureClickLisenter.onclick();
            dismiss();
        }
        public void close(){
            dismiss();
        }
    }
    public static class Build{
        Context context;

        clickLisenter videoClickLisenter;
        clickLisenter pictureClickLisenter;


        public Build(Context context) {
            this.context = context;
        }

        public Build setVideoClickLisenter(clickLisenter videoClickLisenter) {
            this.videoClickLisenter = videoClickLisenter;
            return this;
        }

        public Build setPictureClickLisenter(clickLisenter pictureClickLisenter) {
            this.pictureClickLisenter = pictureClickLisenter;
            return this;
        }

        public ChosePublishDialog create(){
            // Each call makes a new dialog; listeners never set on the builder stay null, which
            // the click handlers tolerate.
            ChosePublishDialog chosePublishDialog = new ChosePublishDialog(context);
            chosePublishDialog.setVideoClickLisenter(videoClickLisenter);
            chosePublishDialog.setPictureClickLisenter(pictureClickLisenter);
            chosePublishDialog.setCancelable(true);
            return chosePublishDialog;
        }
    }

    public interface clickLisenter{
        void onclick();
    }
}
