/*
 * Starts Tv with different intents and checks the result. It must request landscape, show "OK"
 * followed by the channel number, and set a fixed path for each channel on the platform VideoView
 * and start it. Both a back press and the user-leave hint must finish the activity and kill its
 * own process.
 */
package com.meldetix.dootv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class TvTest {

	private static Tv start(Intent intent) {
		// setup() runs the lifecycle through resume, so the path and the start call have already
		// happened when the activity is returned.
		return Robolectric.buildActivity(Tv.class, intent).setup().get();
	}

	private static ShadowVideoView video(Tv tv) {
		return shadowOf((VideoView) tv.findViewById(R.id.videoView1));
	}

	@Test
	public void playsTheChannelsFixedAddress() {
		Tv tv = start(new Intent().putExtra("channel", 7));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, tv.getRequestedOrientation());
		assertEquals("OK7", ShadowToast.getTextOfLatestToast());
		assertEquals("http://edge.newone2up.swiftserve.com/live/live-one2hd/one2hd-mtg-ch72/playlist.m3u8",
				video(tv).getVideoPath());
		assertEquals(ShadowVideoView.START, video(tv).getCurrentVideoState());

		// With no extra a default path is used, while channel 27 ends with an empty path rather
		// than none.
		assertEquals("http://111.223.37.197/liveedge/thaitv3_512k/playlist.m3u8", video(start(new Intent())).getVideoPath());
		assertEquals("", video(start(new Intent().putExtra("channel", 27))).getVideoPath());
	}

	@Test
	public void leavingEndsTheProcess() {
		Tv tv = start(new Intent());
		tv.onBackPressed();
		// Back sets RESULT_OK before finishing.
		assertEquals(Activity.RESULT_OK, shadowOf(tv).getResultCode());
		assertTrue(tv.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

		// The killed-process record lasts for the whole test, so it is cleared here so that the
		// second check reflects onUserLeaveHint alone.
		ShadowProcess.clearKilledProcesses();
		tv = start(new Intent());
		tv.onUserLeaveHint();
		assertTrue(tv.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
