package io.vov.vitamio;

/**
 * Stand-in for Vitamio's player: a player is a renderer and is not rebuilt here. It holds the info
 * codes and listener types that the app uses; no stream is decoded.
 */
public class MediaPlayer {

	public static final int MEDIA_INFO_BUFFERING_START = 701;
	public static final int MEDIA_INFO_BUFFERING_END = 702;
	public static final int MEDIA_INFO_DOWNLOAD_RATE_CHANGED = 901;

	public interface OnInfoListener {
		boolean onInfo(MediaPlayer mp, int what, int extra);
	}

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(MediaPlayer mp, int percent);
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public void setPlaybackSpeed(float speed) {
	}
}
