/*
 * Runs the app rather than asserting anything: it builds whichever activity the launcher intent
 * names, waits for the online list and icons, prints the visible view tree and saves a PNG of the
 * window to target/start.png. NATIVE graphics mode lets draw produce real pixels for the
 * screenshot.
 */
package com.misavio.weightmachinescannerprank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import cdn.CdnServer;

/** The app's start, no test: launches the launcher as a phone would and shows its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		CdnServer.start();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the launcher intent, so the run follows the manifest instead of
		// naming a screen.
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// The list and icons come on their own threads: wait for the last icon, 10 s at most.
		ImageView lastIcon = activity.findViewById(R.id.app3);
		for (int waited = 0; waited < 100 && !(lastIcon.getDrawable() instanceof BitmapDrawable); waited++) {
			Thread.sleep(100);
			// Sleeping lets Picasso's threads work, and idleFor then runs what they posted back to
			// the main looper.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		System.out.println(context.getClass().getName() + ", then " + activity.getClass().getName() + " shows:");
		View screen = activity.getWindow().getDecorView();
		print(screen, "  ");
		// Sized to the laid-out decor view; a zero width or height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start.png");
	}

	/**
	 * Prints a visible view and its subtree, two spaces deeper per level, and skips an INVISIBLE
	 * or GONE view together with all its children. TextViews show their text, e.g. TextView
	 * "Info".
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() == View.VISIBLE) {
			System.out.println(indent + view.getClass().getSimpleName()
					+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
			for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
