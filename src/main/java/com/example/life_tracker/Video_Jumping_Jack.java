/*
 * Shows a video from the app's raw resources with play controls and starts playback as soon as the
 * activity is created.
 */
package com.example.life_tracker;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import project.life_tracker.R;

//This is the jumping jack video activity java class.
public class Video_Jumping_Jack extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_jumping_jack);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setLogo(R.drawable.icon_jumping_jack);
		getSupportActionBar().setDisplayUseLogoEnabled(true);

		VideoView video = (VideoView) findViewById(R.id.videoView1);
		video.setMediaController(new MediaController(this));
		// The android.resource URI names the package and the raw resource id, so the video is read
		// from the app's own resources.
		video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.jumping_jack));
		video.start();
	}
}
