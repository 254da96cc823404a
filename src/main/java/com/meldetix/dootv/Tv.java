/*
 * A landscape player screen that reads an int "channel" extra (3 when the extra is absent), picks
 * a stream URL for it from a fixed chain of checks, and plays it in the framework VideoView under
 * a banner ad. A MediaController is bound to the view for user playback controls. Leaving with
 * Back, or by the user moving away from the screen, runs ClearSession, which sets an OK result and
 * then ends the whole app process.
 */
package com.meldetix.dootv;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Tv extends Activity {

	private VideoView video;
	private MediaController ctlr;
	Boolean bCheck = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tv);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		AdRequest.Builder adBuilder = new AdRequest.Builder();
		AdRequest adRequest = adBuilder.build();
		
		AdView adView = findViewById(R.id.adView);
		adView.loadAd(adRequest);
		
		// When the extra is absent, the default of 3 selects the first branch below.
		int ch = getIntent().getIntExtra("channel", 3);
				
		// Displays "OK" followed by the number, for example "OK7" for channel 7.
		Toast.makeText(this, "OK"+ch, Toast.LENGTH_SHORT).show();
		
		// Keeps its initial value for any channel with no branch below, for example 0, 1 or 2 (the
		// TV3 variants from the grid), 26, or any number above 52.
		String sLocalFile = "";

		// These are independent ifs rather than else-ifs, so every condition is tested. Because
		// the compared values are all different, at most one of them assigns. Several channels
		// share a URL: 3, 5 and 9 share one, as do 19 and 20, and 18 and 25.
		if(ch == 3)
			sLocalFile = "http://111.223.37.197/liveedge/thaitv3_512k/playlist.m3u8";
		if(ch == 5)
			sLocalFile = "http://111.223.37.197/liveedge/thaitv3_512k/playlist.m3u8";
		if(ch == 7)
			sLocalFile = "http://edge.newone2up.swiftserve.com/live/live-one2hd/one2hd-mtg-ch72/playlist.m3u8";
		if(ch == 9)
			sLocalFile = "http://111.223.37.197/liveedge/thaitv3_512k/playlist.m3u8";
		if(ch == 11)
			sLocalFile = "http://edge.newone2up.swiftserve.com/live/live-one2hd/one2hd-mtg-ch67/playlist.m3u8";
		if(ch == 13)
			sLocalFile = "http://tpbsedge.101g.net:8088/liveedge/tpbsmo1.stream/playlist.m3u8";
		if(ch == 14)
			sLocalFile = "http://202.44.53.116:1935/live/mp4:springnews.sdp/playlist.m3u8";
		if(ch == 15)
			sLocalFile = "http://110.164.192.112:1935/LiveStream/cartoonclub_live1.stream/playlist.m3u8";
		if(ch == 16)
			sLocalFile = "http://202.44.53.62:1935/live/dailynewstv.sdp/playlist.m3u8";
		if(ch == 17)
			sLocalFile = "http://edge.newone2up.swiftserve.com/live/live-one2hd/one2hd-mtg-ch60/playlist.m3u8";
		if(ch == 18)
			sLocalFile = "http://edge.newone2up.swiftserve.com/live/live-one2hd/one2hd-mtg-ch61/playlist.m3u8";
		if(ch == 19)
			sLocalFile = "http://202.75.23.37:8800/live/ch20/01.m3u8";
		if(ch == 20)
			sLocalFile = "http://202.75.23.37:8800/live/ch20/01.m3u8";
		if(ch == 21)
			sLocalFile = "http://202.75.23.33:8800/live/ch26/01.m3u8";
		if(ch == 22)
			sLocalFile = "http://202.75.23.37:8800/live/ch21/01.m3u8";
		if(ch == 23)
			sLocalFile = "http://live.iphone.redbull.de.edgesuite.net/iphone.m3u8";
		if(ch == 24)
			sLocalFile = "http://202.75.23.36:8800/live/ch44/01.m3u8";
		if(ch == 25)
			sLocalFile = "http://edge.newone2up.swiftserve.com/live/live-one2hd/one2hd-mtg-ch61/playlist.m3u8";
		if(ch == 30)
			sLocalFile = "http://202.75.23.35:8800/live/ch40/01.m3u8";
		if(ch == 31)
			sLocalFile = "http://202.75.23.35:8800/live/ch38/01.m3u8";
		if(ch == 32)
			sLocalFile = "http://202.75.23.35:8800/live/ch42/01.m3u8";
		if(ch == 33)
			sLocalFile = "http://202.75.23.37:8800/live/ch50/01.m3u8";
		if(ch == 40)
			sLocalFile = "http://202.75.23.34:8800/live/ch30/01.m3u8";
		if(ch == 41)
			sLocalFile = "http://202.75.23.34:8800/live/ch33/01.m3u8";
		if(ch == 42)
			sLocalFile = "http://202.75.23.34:8800/live/ch31/01.m3u8";
		if(ch == 50)
			sLocalFile = "http://202.75.23.36:8800/live/ch49/01.m3u8";
		if(ch == 51)
			sLocalFile = "http://edge.newone2up.swiftserve.com/live/live-one2hd/one2hd-mtg-ch71/playlist.m3u8";
		if(ch == 52)
			sLocalFile = "http://edge.newone2up.swiftserve.com/live/live-one2hd/one2hd-mtg-ch75/playlist.m3u8";

		video = findViewById(R.id.videoView1);
		video.setVideoPath(sLocalFile);
		video.start();

		// The binding runs both ways: setMediaPlayer gives the controller the view to drive, and
		// setMediaController lets the view show the controller when it is touched.
		ctlr = new MediaController(this);
		ctlr.setMediaPlayer(video);
		video.setMediaController(ctlr);
		video.requestFocus();
		
	}
	
	@Override
	public void onBackPressed() {
		ClearSession();
		super.onBackPressed();
	}

	@Override
	public void onUserLeaveHint() {
		// Android calls onUserLeaveHint when the user's own action, such as pressing Home, sends
		// the activity to the background.
		ClearSession();
		super.onUserLeaveHint();
	}
	
	private void ClearSession()
	{
		Intent intent = new Intent();
    	// An empty Intent with RESULT_OK is delivered only to a caller that started this screen
    	// with startActivityForResult.
    	setResult(RESULT_OK, intent);
    	// killProcess on this app's own pid ends the whole process, which takes down every
    	// activity and ad view in it, not only this screen.
    	int pid = android.os.Process.myPid();
    	android.os.Process.killProcess(pid);
    	finish();
	}
	
}
