/*
 * Customizes the JzvdStd video player. It uses its own layout and start/fullscreen icons, restarts
 * playback when a video finishes, and adds a mute button that toggles the STREAM_MUSIC volume
 * through the base class's mAudioManager. Clicks on the start and thumb views, and start-image
 * refreshes that reach state 4, are passed to an optional onJzvdAllClick listener set with
 * setClick. The mute toggle keeps the pre-mute volume in voiceNumber so the next toggle can
 * restore it.
 */
package com.example.goods.weight;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.example.goods.R;

public class CustomJzvd extends JzvdStd {
    /**
     * Optional listener; every use checks it for null, so leaving it unset just skips the
     * callbacks.
     */
    private onJzvdAllClick click;
    /**
     * Volume saved at the moment of muting through the no_voice button; it stays 0 until the first
     * such mute.
     */
    int voiceNumber;

    public CustomJzvd(Context context) {
        super(context);
    }

    public CustomJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_jdplay;
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        this.fullscreenButton.setImageResource(R.mipmap.js_full);
    }


    @Override
    public void init(Context context) {
        super.init(context);
        // Runs after super.init so the no_voice view from the layout can be found; routing its
        // clicks to this class is what lets onClick handle the mute toggle.
        this.findViewById(R.id.no_voice).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The base handling runs first, so changState receives the state as it stands after the
        // player has acted on the click.
        super.onClick(v);
        if (v.getId() == cn.jzvd.R.id.start) {
            if (click != null)
                click.changState(state);
        }else if (v.getId() == cn.jzvd.R.id.thumb){
            if (click!=null){
                click.UIChange();
            }
        }
           // Without an audio manager, both the icon refresh and the mute toggle are skipped.
           if (mAudioManager==null)return;
        // Every click, not only one on no_voice, resyncs the icon with the real volume, which may
        // have been changed elsewhere.
        if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)==0){
            ((ImageView)this.findViewById(R.id.no_voice)).setImageResource(R.mipmap.js_nv);
        }else{
            ((ImageView)this.findViewById(R.id.no_voice)).setImageResource(R.mipmap.js_hv);
        }
        if (v.getId() == R.id.no_voice){
            // toggle mute, remembering the previous volume
            if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)!=0){
                voiceNumber=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                ((ImageView)this.findViewById(R.id.no_voice)).setImageResource(R.mipmap.js_nv);
            }else{
                // Example: muting at volume 7 stores voiceNumber 7, and this branch restores 7. If
                // the stream was already 0 before any mute here, voiceNumber is still 0, so the
                // volume becomes 1 and unmuting is audible. Flags 0 changes the volume without
                // showing the system volume UI.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, voiceNumber==0?1:voiceNumber, 0);
                ((ImageView)this.findViewById(R.id.no_voice)).setImageResource(R.mipmap.js_hv);
            }
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Starting again right after completion makes the video loop.
        startVideo();

    }

    @Override
    public void updateStartImage() {
        // Only state 4 notifies the listener. The final else changes the icon but not startButton
        // visibility, so a button hidden by the state 7 branch stays hidden.
        if (state == 4) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.mipmap.js_pause);
            replayTextView.setVisibility(View.GONE);
            if (click!=null){
                click.UIChange();
            }
        } else if (state == 7) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == 6) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.mipmap.js_start);
            replayTextView.setVisibility(View.VISIBLE);
        } else {
            startButton.setImageResource(R.mipmap.js_start);
            replayTextView.setVisibility(View.GONE);
        }

    }
    public CustomJzvd.onJzvdAllClick getClick() {
        return click;
    }

    public void setClick(CustomJzvd.onJzvdAllClick click) {
        this.click = click;
    }

    /**
     * changState is called after a start-button click; UIChange is called after a thumb click or a
     * start-image refresh in state 4.
     */
    public interface onJzvdAllClick{
        void changState(int state);
        void UIChange();
    }
}
