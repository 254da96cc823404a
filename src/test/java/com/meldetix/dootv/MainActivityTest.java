/*
 * Drives MainActivity under Robolectric, where setup() runs create, start and resume before each
 * test looks at the screen. One test checks that the layout is there, that portrait is requested,
 * and that a full lifecycle round trip runs. Another clicks channel images and reads the intent
 * that was started, which targets VideoViewBuffer with an int extra named "channel". The last one
 * follows the list's last entry into MoreActivity and checks its heading text.
 */
package com.meldetix.dootv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsInPortraitAndComesBack() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertNotNull(activity.findViewById(R.id.LinearLayout1));
		assertNotNull(activity.findViewById(R.id.imageView_tv145));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		// No assertion follows this line, so the test only fails if one of these lifecycle steps
		// throws.
		controller.pause().stop().restart().start().resume();
	}

	@Test
	public void pickingAChannelOpensThePlayerWithItsNumber() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.imageView_tv27).performClick();
		assertEquals("โปรดรอสักครู่...", ShadowToast.getTextOfLatestToast());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoViewBuffer.class.getName(), started.getComponent().getClassName());
		// The default of -1 tells a missing extra apart from channel 0, which the 3sd image sends
		// on the next click.
		assertEquals(27, started.getIntExtra("channel", -1));

		activity.findViewById(R.id.imageView_tv3sd).performClick();
		assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("channel", -1));

		// A bare View that is not in the layout makes doTV start the player without any channel
		// extra, so the check is on presence and not on a value.
		activity.doTV(new View(activity));
		assertFalse(shadowOf(activity).getNextStartedActivity().hasExtra("channel"));
	}

	@Test
	public void seeMoreOpensMoreActivity() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The list is found as the parent of a channel image, and its last child is taken to be
		// the see-more entry, so adding a view after that entry breaks this test.
		ViewGroup list = (ViewGroup) activity.findViewById(R.id.imageView_tv3sd).getParent();
		list.getChildAt(list.getChildCount() - 1).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoreActivity.class.getName(), started.getComponent().getClassName());

		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, started).setup().get();
		// The cast requires the root of activity_more to be a single TextView.
		TextView heading = (TextView) shadowOf(more).getContentView();
		assertEquals(more.getString(R.string.see_more), heading.getText().toString());
	}
}
