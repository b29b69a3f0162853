/*
 * Robolectric tests of the workout screens: each builds an activity through setup and reads back
 * the markup its WebViews received, and the jumping jack test follows the button's intent into the
 * video screen and checks what it plays.
 */
package com.example.life_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import project.life_tracker.R;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

	/**
	 * If the view never got loadDataWithBaseURL the shadow returns null and this throws
	 * NullPointerException, failing the test.
	 */
	private static String page(Activity activity, int id) {
		// The markup goes in as it is; loadData would read it as a URL, where the "#" of its
		// colours starts a fragment and cuts the text off.
		return shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void infoShowsTheProgrammeAndTheExerciseList() {
		Activity info = Robolectric.buildActivity(Info_Workout.class).setup().get();
		assertTrue(page(info, R.id.webview).contains("Total time for the entire program is 7 minutes."));
		// Checked as one string, this also fixes the order of the first two exercises and the <br>
		// between them.
		assertTrue(page(info, R.id.webview2).contains("1. Jumping Jacks<br>2. Push Ups"));
	}

	@Test
	public void disclaimerShowsItsText() {
		Activity disclaimer = Robolectric.buildActivity(Disclaimer_Workout.class).setup().get();
		assertTrue(page(disclaimer, R.id.webview).contains("consult a physician"));
	}

	@Test
	public void jumpingJackOpensTheVideoThatStartsPlaying() {
		Activity jack = Robolectric.buildActivity(Jumping_Jack.class).setup().get();
		assertTrue(page(jack, R.id.webview).contains("Stand with your feet together"));
		jack.findViewById(R.id.button1).performClick();
		// Robolectric records the intent instead of starting the screen; this takes the next one
		// off that record.
		Intent intent = shadowOf(jack).getNextStartedActivity();
		assertEquals(Video_Jumping_Jack.class.getName(), intent.getComponent().getClassName());

		Activity video = Robolectric.buildActivity(Video_Jumping_Jack.class, intent).setup().get();
		ShadowVideoView view = shadowOf((VideoView) video.findViewById(R.id.videoView1));
		assertEquals("android.resource://project.life_tracker/" + R.raw.jumping_jack,
				view.getVideoURIString());
		// START means start() was called on the view during setup, so the video plays without a
		// tap.
		assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
	}
}
