/*
 * main hands the screen name to the test through the start.screen system property, as JUnitCore
 * creates the test itself, then turns the run's result into exit status 0 or 1. launch picks the
 * named launcher activity, runs it through setup and passes its root view to print, which walks
 * the view tree depth first.
 */
package com.example.life_tracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric: opens the launcher screen named on the command line through
 * the manifest's MAIN/LAUNCHER entry, as Android's launcher does, and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		System.setProperty("start.screen", args.length > 0 ? args[0] : "");
		Result result = new JUnitCore().run(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch() throws Exception {
		String screen = System.getProperty("start.screen");
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		StringBuilder screens = new StringBuilder();
		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
			String name = info.activityInfo.name;
			screens.append(' ').append(name.substring(name.lastIndexOf('.') + 1));
			// Matching the dot plus the name means Info picks com.example.Info but not
			// com.example.MoreInfo; if two entries matched, the first one listed would win.
			if (name.endsWith("." + screen)) {
				Intent intent = new Intent(launcher).setClassName(info.activityInfo.packageName, name);
				Activity activity = Robolectric.buildActivity(
						Class.forName(name).asSubclass(Activity.class), intent).setup().get();
				System.out.println("== " + screen);
				print(activity.getWindow().getDecorView());
				return;
			}
		}
		throw new IllegalArgumentException("No launcher screen '" + screen + "'; the screens are:" + screens);
	}

	private static void print(View view) {
		// isShown is false when the view or any ancestor is hidden, so a whole hidden subtree is
		// skipped.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
			System.out.println(Html.fromHtml(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data).toString().trim());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
