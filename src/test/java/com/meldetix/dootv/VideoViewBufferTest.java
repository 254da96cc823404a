/*
 * Runs VideoViewBuffer against ChannelServer, which is loaded from the catalog file and bound to
 * its fixed PORT before each test and stopped after it. The activity makes its request off the
 * main thread and posts the outcome back, so settle pumps the main looper until an address is set
 * on the buffer view or the NO_PATH toast appears. The tests cover channel 7 and the default
 * channel 3, a channel that is not in the catalog, a stopped server and a slow server. The last
 * one drives the buffering callbacks by hand and checks the progress views.
 */
package com.meldetix.dootv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ChannelServer;

/** Runs against the stand-in channel server on 127.0.0.1, started from stubs/server's catalog. */
@RunWith(RobolectricTestRunner.class)
public class VideoViewBufferTest {

	/**
	 * This must match the activity's failure toast exactly, because settle uses it as one of its
	 * two stop conditions.
	 */
	private static final String NO_PATH = "Please edit VideoBuffer Activity, and set path variable to your media file URL/path";

	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// The relative path is resolved against the working directory, so the tests must run from
		// the project root.
		server = ChannelServer.start(Paths.get("stubs/server/channels.txt"));
	}

	@After
	public void stopServer() {
		// stop(0) ends at once, so the next test can bind the same port.
		server.stop(0);
	}

	/** The request runs on its own thread; this runs what it posts back until the screen has an outcome. */
	private static VideoViewBuffer settle(VideoViewBuffer activity) throws InterruptedException {
		// The loop allows at most 500 rounds of 10 ms, about 5 s. If neither outcome appears it
		// returns anyway and the test's asserts then fail.
		for (int i = 0; i < 500 && address(activity) == null && !ShadowToast.showedToast(NO_PATH); i++) {
			Thread.sleep(10);
			// idle() runs what the request thread posted to the main looper, which is what sets
			// the address or shows the toast.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	private static VideoViewBuffer play(Intent intent) throws InterruptedException {
		return settle(Robolectric.buildActivity(VideoViewBuffer.class, intent).setup().get());
	}

	private static String address(VideoViewBuffer activity) {
		// The result stays null until the activity sets a URI, and the tests use that null to mean
		// no address was set.
		return shadowOf((VideoView) activity.findViewById(R.id.buffer)).getVideoURIString();
	}

	@Test
	public void playsTheAddressThatTheServerGives() throws Exception {
		VideoViewBuffer activity = play(new Intent().putExtra("channel", 7));
		// The catalog entry for ch7 must give type hls and this address.
		assertEquals("Type hls", ShadowToast.getTextOfLatestToast());
		assertEquals("http://127.0.0.1:8089/live/ch7.m3u8", address(activity));

		// With no extra the activity asks for ch3.
		assertEquals("http://127.0.0.1:8089/live/ch3.m3u8", address(play(new Intent())));
	}

	@Test
	public void unknownChannelOrServerDownSetsNoAddress() throws Exception {
		// ch9 is not in the catalog, so the server answers 404 and the activity falls back to the
		// failure toast.
		VideoViewBuffer activity = play(new Intent().putExtra("channel", 9));
		assertEquals(NO_PATH, ShadowToast.getTextOfLatestToast());
		assertNull(address(activity));

		server.stop(0);
		// Without this reset the toast left from the first half would end settle at once.
		ShadowToast.reset();
		activity = play(new Intent().putExtra("channel", 7));
		assertEquals(NO_PATH, ShadowToast.getTextOfLatestToast());
		assertNull(address(activity));
	}

	@Test
	public void slowServerLeavesTheScreenFree() throws Exception {
		server.stop(0);
		CountDownLatch reply = new CountDownLatch(1);
		// The replacement server holds every request until the latch opens, for 5 s at most, and
		// then answers 404 on any path.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", ChannelServer.PORT), 0);
		server.createContext("/", exchange -> {
			try {
				reply.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
			exchange.close();
		});
		server.start();

		VideoViewBuffer activity = Robolectric.buildActivity(VideoViewBuffer.class).setup().get();
		// setup() returns while the reply is still held, so no toast yet shows that the request
		// did not block the main thread.
		assertNull(ShadowToast.getLatestToast());
		reply.countDown();
		settle(activity);
		assertTrue(ShadowToast.showedToast(NO_PATH));
	}

	@Test
	public void showsBufferingProgress() throws Exception {
		VideoViewBuffer activity = play(new Intent().putExtra("channel", 7));
		VideoView video = activity.findViewById(R.id.buffer);
		View bar = activity.findViewById(R.id.probar);
		TextView download = activity.findViewById(R.id.download_rate);
		TextView load = activity.findViewById(R.id.load_rate);

		// The listener methods are called directly with a null player, since the view never calls
		// them itself.
		activity.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		assertTrue(video.isPlaying());
		assertEquals(View.GONE, bar.getVisibility());
		assertEquals(View.GONE, download.getVisibility());
		assertEquals(View.GONE, load.getVisibility());

		activity.onInfo(null, MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED, 256);
		// The rate is shown in kb/s and followed by two spaces.
		assertEquals("256kb/s  ", download.getText().toString());
		activity.onBufferingUpdate(null, 45);
		assertEquals("45%", load.getText().toString());

		// Buffering start pauses playback, shows the bar and both texts again, and clears the
		// texts.
		activity.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
		assertFalse(video.isPlaying());
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(View.VISIBLE, download.getVisibility());
		assertEquals(View.VISIBLE, load.getVisibility());
		assertEquals("", download.getText().toString());
		assertEquals("", load.getText().toString());
	}
}
