/*
 * Plays a channel with Vitamio's VideoView after asking a server which stream to use. onCreate
 * checks the Vitamio libraries and loads a banner ad. It then starts a background thread that
 * POSTs the form field channel=ch<N> to the URL in R.string.str_server and reads the "web" and
 * "type" fields of the JSON reply. Results go back to the UI thread through the Handler hd, which
 * sets the stream URI and the listeners. The activity is itself the info and buffering listener:
 * it pauses and shows progress views while buffering, resumes when buffering ends, and shows the
 * buffered percentage.
 */
package com.meldetix.dootv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

@SuppressLint("NewApi") public class VideoViewBuffer extends Activity implements MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener
{
	private String path;

	private VideoView mVideoView;

	private TextView downloadRateView, loadRateView;

	private ProgressBar pb;

	private Uri uri;

	AdView adView;
	AdRequest adRequest;
	
	/**
	 * Created when the activity object is built, which happens on the main thread, so it is bound
	 * to the main Looper and every post runs on the UI thread.
	 */
	Handler hd = new Handler();

	/**
	 * getCh stays null unless a 200 reply with a readable "web" field arrives; the UI runnable
	 * treats null as "no stream".
	 */
	String getCh,type,channel;
	ArrayList<NameValuePair> namevp;
	HttpClient httpclient;
	HttpResponse res;
	HttpPost hpost;
	HttpEntity ent;
	
	@Override
	public void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);

		// When checkVitamioLibs returns false, onCreate stops right after super.onCreate, so no
		// layout, ads, views or request are set up.
		if (!LibsChecker.checkVitamioLibs(this))
			return;
		
		// Lifts the thread policy's checks on the UI thread; the HTTP POST below runs on a thread of
		// its own.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.videobuffer);
		
		AdRequest.Builder adBuilder = new AdRequest.Builder();
		adRequest = adBuilder.build();
		
		adView = findViewById(R.id.adView);
		adView.loadAd(adRequest);
			
		mVideoView = findViewById(R.id.buffer);
		pb = findViewById(R.id.probar);

		downloadRateView = findViewById(R.id.download_rate);
		loadRateView = findViewById(R.id.load_rate);
		
		httpclient = new DefaultHttpClient();
		String url = getResources().getString(R.string.str_server);
		
		int ch = getIntent().getIntExtra("channel", 3);
		
		// For example, extra 7 gives "ch7", a missing extra gives "ch3", and the grid's TV3 SD
		// variant gives "ch0".
		channel = "ch"+ch;
				
		// The request runs on a thread of its own so that a slow server cannot hold up the screen;
		// what it finds is handed back to the UI thread through hd.
		new Thread(new Runnable() {
			public void run() {
				try {
			
					hpost = new HttpPost(url);
			
					namevp = new ArrayList<NameValuePair>();
					namevp.add(new BasicNameValuePair("channel", channel));
					// The form entity makes the POST body URL-encoded, for example channel=ch7.
					hpost.setEntity(new UrlEncodedFormEntity(namevp));
			
					res = httpclient.execute(hpost);
			
					// Only status 200 is read; any other status skips the parsing and leaves getCh
					// unset.
					if (res.getStatusLine().getStatusCode() == HttpStatus.SC_OK) 
					{
						ent = res.getEntity();
						if (ent != null) {
							InputStream input = ent.getContent();
							JSONObject json = new JSONObject(convertStreamToString(input));
							// getString throws JSONException when a key is missing, and the catch
							// below swallows it. If "web" is present but "type" is missing, getCh
							// is already set when the exception hits, so the stream still plays
							// but the Type toast is skipped.
							getCh = json.getString("web");
							type = json.getString("type");
							hd.post(new Runnable() {
								public void run() {
									Toast.makeText(getApplicationContext(), "Type " + type, Toast.LENGTH_SHORT).show();
								}
							});
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
		
				// This is posted after the try/catch, so it runs whether the request succeeded or
				// failed. The Handler runs posts in order, so any Type toast appears before this
				// runnable.
				hd.post(new Runnable() {
					public void run() {
							path = getCh;
			
						if (path == null || path.isEmpty()){
							// Tell the user to provide a media file URL.
							Toast.makeText(VideoViewBuffer.this, "Please edit VideoBuffer Activity, and set path" + " variable to your media file URL/path", Toast.LENGTH_LONG).show();
							return;
						}
						else
						{
			

							uri = Uri.parse(path);

							mVideoView.setVideoURI(uri);
							// Each time a path is set, a new controller is created and bound to
							// this activity.
							mVideoView.setMediaController(new MediaController(VideoViewBuffer.this));	
							mVideoView.requestFocus();
							mVideoView.setOnInfoListener(VideoViewBuffer.this);
							mVideoView.setOnBufferingUpdateListener(VideoViewBuffer.this);
							mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

								public void onPrepared(MediaPlayer mediaPlayer) {
									mediaPlayer.setPlaybackSpeed(1.0f);
								}
							});

						}
					}
				});
			}
		}).start();
	}

	/**
	 * BUFFERING_START pauses playback and shows the spinner and both rate views only if the video
	 * is currently playing. BUFFERING_END always restarts playback and hides those views.
	 * DOWNLOAD_RATE_CHANGED writes the rate, for example extra 350 gives "350kb/s  ". Every code
	 * returns true.
	 */
	public boolean onInfo(MediaPlayer mp, int what, int extra) 
	{
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			if (mVideoView.isPlaying()) {
				mVideoView.pause();
				pb.setVisibility(View.VISIBLE);
				// Clears both texts so values from an earlier stall don't show before fresh
				// updates arrive.
				downloadRateView.setText("");
				loadRateView.setText("");
				downloadRateView.setVisibility(View.VISIBLE);
				loadRateView.setVisibility(View.VISIBLE);

			}
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			mVideoView.start();
			pb.setVisibility(View.GONE);
			downloadRateView.setVisibility(View.GONE);
			loadRateView.setVisibility(View.GONE);
			break;
		case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
			downloadRateView.setText("" + extra + "kb/s" + "  ");
			break;
		}
		return true;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) 
	{
		// For example, 42 becomes "42%". The view is visible only between buffering start and end.
		loadRateView.setText(percent + "%");
	}

	/**
	 * Reads the stream line by line and appends '\n' after each line, so "{...}" comes back as
	 * "{...}\n", and JSONObject accepts trailing whitespace. On an IOException it returns whatever
	 * was read so far. The stream is closed in finally whether or not reading succeeded.
	 */
	private static String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {

				sb.append(line + '\n');
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	
}
