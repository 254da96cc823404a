package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.MediaPlayer;

/**
 * Stand-in for Vitamio's video view: the platform's VideoView keeps the address and the play
 * state. No stream is decoded, so the Vitamio listeners are taken and never called.
 */
public class VideoView extends android.widget.VideoView {

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
	}

	public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
	}
}
