/*
 * Shows a portrait grid of channel images with a banner ad and a full-screen interstitial ad, and
 * turns a tapped image into a start of VideoViewBuffer carrying an int "channel" extra. onCreate
 * builds one AdRequest, which is reused by the banner, by the first interstitial load, and by the
 * later loads in onStart and onRestart. The interstitial's listener shows the ad each time a load
 * finishes. doTV and doSeeMore take the tapped View, which is the signature a layout's
 * android:onClick attribute calls. doTV maps the view id to a channel number; doSeeMore opens
 * MoreActivity.
 */
package com.meldetix.dootv;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	/**
	 * Built once in onCreate and passed to every loadAd call in this class, so onStart and
	 * onRestart rely on onCreate having set it first; Android's lifecycle always runs onCreate
	 * before them.
	 */
	AdRequest adRequest;
	/**
	 * Created and given its listener in onCreate; onStart and onRestart only call loadAd on this
	 * same instance, so the listener set once keeps showing each new load.
	 */
	InterstitialAd intAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		AdRequest.Builder adBuilder = new AdRequest.Builder();
		adRequest = adBuilder.build();
		
		AdView adView = this.findViewById(R.id.adView);
		// The banner is loaded only here, once per creation of the activity, and not again when
		// the screen restarts.
		adView.loadAd(adRequest);
		
		intAd = new InterstitialAd(this);
		intAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// An interstitial can only be shown once it has loaded, so each load in onCreate, onStart
		// and onRestart shows it from here.
		intAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				intAd.show();
			}
		});
		intAd.loadAd(adRequest);
		LinearLayout ln = this.findViewById(R.id.LinearLayout1);

	}

	@Override
	protected void onStart() {
		// Android calls onStart after onCreate and again after each onRestart, so this load runs
		// every time the screen becomes visible.
		intAd.loadAd(adRequest);
		super.onStart();
	}

	@Override
	protected void onRestart() {
		intAd.loadAd(adRequest);
		super.onRestart();
	}

	/**
	 * Reads the tapped view's id, stores the matching number under the "channel" key of an Intent
	 * for VideoViewBuffer, and starts it. VideoViewBuffer reads that key with a default of 3. For
	 * example, tapping imageView_tv7 puts 7, which the player sends to its server as "ch7".
	 */
	public void doTV(View v)
	{
		// This toast comes before the switch, so it appears on every tap, including a tap on a
		// view that no case matches.
		Toast.makeText(getApplicationContext(), "โปรดรอสักครู่...", Toast.LENGTH_LONG).show();
		Intent it = new Intent(this, VideoViewBuffer.class);
		// A switch on R.id values needs them to be compile-time constants, and Java requires every
		// case label to be distinct. If an id matches no case, no extra is added, the Intent is
		// still started, and the player falls back to its default of 3.
		switch (v.getId())
		{

		// The three TV3 variants (sd, hd, family) map to 0, 1 and 2, while plain imageView_tv3
		// maps to 3. Every other case passes the number that appears in its id.
		case R.id.imageView_tv3sd :
			it.putExtra("channel", 0);
			break;
		case R.id.imageView_tv3hd :
			it.putExtra("channel", 1);
			break;			
		case R.id.imageView_tv3family:
			it.putExtra("channel", 2);
			break;			
		case R.id.imageView_tv3:
			it.putExtra("channel", 3);
			break;

		case R.id.imageView_tv5:
			it.putExtra("channel", 5);
			break;
			
		case R.id.imageView_tv7:
			it.putExtra("channel", 7);
			break;
			
		case R.id.imageView_tv9:
			it.putExtra("channel", 9);
			break;
			
		case R.id.imageView_tv11:
			it.putExtra("channel", 11);
			break;
			
		case R.id.imageView_tv13:
			it.putExtra("channel", 13);
			break;
			
		case R.id.imageView_tv14:
			it.putExtra("channel", 14);
			break;
			
		case R.id.imageView_tv15:
			it.putExtra("channel", 15);
			break;
			
		case R.id.imageView_tv16:
			it.putExtra("channel", 16);
			break;
			
		case R.id.imageView_tv17:
			it.putExtra("channel", 17);
			break;
			
		case R.id.imageView_tv18:
			it.putExtra("channel", 18);
			break;
			
		case R.id.imageView_tv19:
			it.putExtra("channel", 19);
			break;
			
		case R.id.imageView_tv20:
			it.putExtra("channel", 20);
			break;
			
		case R.id.imageView_tv21:
			it.putExtra("channel", 21);
			break;
			
		case R.id.imageView_tv22:
			it.putExtra("channel", 22);
			break;

		// The cases are not in numeric order (27 comes before 23, and 73 and 74 come before 30).
		// Order has no effect because each case ends in break.
		case R.id.imageView_tv27:
			it.putExtra("channel", 27);
			break;
			
		case R.id.imageView_tv23:
			it.putExtra("channel", 23);
			break;
			
		case R.id.imageView_tv24:
			it.putExtra("channel", 24);
			break;
			
		case R.id.imageView_tv25:
			it.putExtra("channel", 25);
			break;
			
		case R.id.imageView_tv26:
			it.putExtra("channel", 26);
			break;
			
		case R.id.imageView_tv73:
			it.putExtra("channel", 73);
			break;
			
		case R.id.imageView_tv74:
			it.putExtra("channel", 74);
			break;
			
		case R.id.imageView_tv30:
			it.putExtra("channel", 30);
			break;
			
		case R.id.imageView_tv31:
			it.putExtra("channel", 31);
			break;
			
		case R.id.imageView_tv32:
			it.putExtra("channel", 32);
			break;
			
			
		case R.id.imageView_tv39:
			it.putExtra("channel", 39);
			break;
			
		case R.id.imageView_tv33:
			it.putExtra("channel", 33);
			break;
			
		case R.id.imageView_tv34:
			it.putExtra("channel", 34);
			break;
			
		case R.id.imageView_tv35:
			it.putExtra("channel", 35);
			break;
			
		case R.id.imageView_tv43:
			it.putExtra("channel", 43);
			break;
			
		case R.id.imageView_tv36:
			it.putExtra("channel", 36);
			break;
			
		case R.id.imageView_tv37:
			it.putExtra("channel", 37);
			break;
			
		case R.id.imageView_tv38:
			it.putExtra("channel", 38);
			break;
			
			
		case R.id.imageView_tv40:
			it.putExtra("channel", 40);
			break;
			
		case R.id.imageView_tv41:
			it.putExtra("channel", 41);
			break;
			
		case R.id.imageView_tv42:
			it.putExtra("channel", 42);
			break;
			
			
		case R.id.imageView_tv50:
			it.putExtra("channel", 50);
			break;
			
		case R.id.imageView_tv51:
			it.putExtra("channel", 51);
			break;
			
		case R.id.imageView_tv52:
			it.putExtra("channel", 52);
			break;
			
		case R.id.imageView_tv53:
			it.putExtra("channel", 53);
			break;
			
		case R.id.imageView_tv54:
			it.putExtra("channel", 54);
			break;
			
			
		case R.id.imageView_tv60:
			it.putExtra("channel", 60);
			break;
			
		case R.id.imageView_tv61:
			it.putExtra("channel", 61);
			break;
			
		case R.id.imageView_tv62:
			it.putExtra("channel", 62);
			break;
			
		case R.id.imageView_tv63:
			it.putExtra("channel", 63);
			break;
			
		case R.id.imageView_tv64:
			it.putExtra("channel", 64);
			break;
			
		case R.id.imageView_tv65:
			it.putExtra("channel", 65);
			break;
			
		case R.id.imageView_tv66:
			it.putExtra("channel", 66);
			break;
			
		case R.id.imageView_tv67:
			it.putExtra("channel", 67);
			break;
			
		case R.id.imageView_tv68:
			it.putExtra("channel", 68);
			break;
			
		case R.id.imageView_tv70:
			it.putExtra("channel", 70);
			break;
			
			
		case R.id.imageView_tv71:
			it.putExtra("channel", 71);
			break;
			
		case R.id.imageView_tv72:
			it.putExtra("channel", 72);
			break;
			
		case R.id.imageView_tv75:
			it.putExtra("channel", 75);
			break;
			
			
		case R.id.imageView_tv90:
			it.putExtra("channel", 90);
			break;
			
		case R.id.imageView_tv91:
			it.putExtra("channel", 91);
			break;
			
		case R.id.imageView_tv92:
			it.putExtra("channel", 92);
			break;
			
		case R.id.imageView_tv93:
			it.putExtra("channel", 93);
			break;
			
		case R.id.imageView_tv94:
			it.putExtra("channel", 94);
			break;
			
		case R.id.imageView_tv95:
			it.putExtra("channel", 95);
			break;
			
		case R.id.imageView_tv96:
			it.putExtra("channel", 96);
			break;
			
		case R.id.imageView_tv97:
			it.putExtra("channel", 97);
			break;
			
		case R.id.imageView_tv98:
			it.putExtra("channel", 98);
			break;
			
			
		case R.id.imageView_tv99:
			it.putExtra("channel", 99);
			break;
			
		case R.id.imageView_tv100:
			it.putExtra("channel", 100);
			break;
			
		case R.id.imageView_tv101:
			it.putExtra("channel",101);
			break;
			
			
		case R.id.imageView_tv110:
			it.putExtra("channel", 110);
			break;
			
		case R.id.imageView_tv111:
			it.putExtra("channel", 111);
			break;
			
		case R.id.imageView_tv112:
			it.putExtra("channel", 112);
			break;
			
		case R.id.imageView_tv113:
			it.putExtra("channel", 113);
			break;
			
		case R.id.imageView_tv114:
			it.putExtra("channel", 114);
			break;
			
		case R.id.imageView_tv115:
			it.putExtra("channel", 115);
			break;
			
		case R.id.imageView_tv116:
			it.putExtra("channel", 116);
			break;
			
		case R.id.imageView_tv117:
			it.putExtra("channel", 117);
			break;
			
		case R.id.imageView_tv118:
			it.putExtra("channel", 118);
			break;
			
			
		case R.id.imageView_tv119:
			it.putExtra("channel", 119);
			break;
			
		case R.id.imageView_tv120:
			it.putExtra("channel", 120);
			break;
			
		case R.id.imageView_tv121:
			it.putExtra("channel",121);
			break;
			
			
		case R.id.imageView_tv130:
			it.putExtra("channel", 130);
			break;
			
		case R.id.imageView_tv131:
			it.putExtra("channel", 131);
			break;
			
		case R.id.imageView_tv132:
			it.putExtra("channel", 132);
			break;
			
		case R.id.imageView_tv133:
			it.putExtra("channel", 133);
			break;
			
		case R.id.imageView_tv134:
			it.putExtra("channel", 134);
			break;
			
		case R.id.imageView_tv135:
			it.putExtra("channel", 135);
			break;
			
		case R.id.imageView_tv136:
			it.putExtra("channel", 136);
			break;
			
		case R.id.imageView_tv137:
			it.putExtra("channel", 137);
			break;
			
		case R.id.imageView_tv138:
			it.putExtra("channel", 138);
			break;
			
			
		case R.id.imageView_tv139:
			it.putExtra("channel", 139);
			break;
			
		case R.id.imageView_tv140:
			it.putExtra("channel", 140);
			break;
			
		case R.id.imageView_tv141:
			it.putExtra("channel",141);
			break;
			
			
		case R.id.imageView_tv142:
			it.putExtra("channel",142);
			break;
			
		case R.id.imageView_tv143:
			it.putExtra("channel",143);
			break;
			
		case R.id.imageView_tv144:
			it.putExtra("channel",144);
			break;
			
		case R.id.imageView_tv145:
			it.putExtra("channel",145);
			break;
		}		
		// Runs for any view id, so an unmatched view still opens the player with no channel extra.
		startActivity(it);
	}

	/**
	 * The tapped view is not read; every caller opens the same screen.
	 */
	public void doSeeMore(View v)
	{
		Intent itMore = new Intent(this, MoreActivity.class);
		startActivity(itMore);
	}
}
