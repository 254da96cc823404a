package io.vov.vitamio.widget;

import android.content.Context;

/**
 * Stand-in for Vitamio's playback controls: the platform's MediaController.
 */
public class MediaController extends android.widget.MediaController {

	public MediaController(Context context) {
		super(context);
	}
}
