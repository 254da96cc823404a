package com.meldetix.dootv;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened by MainActivity.doSeeMore; it shows its heading.
 */
public class MoreActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
	}
}
