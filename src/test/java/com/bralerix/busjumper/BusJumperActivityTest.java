package com.bralerix.busjumper;

import static com.bralerix.busjumper.GameHost.read;
import static com.bralerix.busjumper.GameHost.when;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.bralerix.busjumpercore.AppRater;
import com.bralerix.busjumpercore.BusJumperGame;
import com.bralerix.busjumpercore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BusJumperActivityTest {
	private static final long FOUR_DAYS = 4L * 24 * 60 * 60 * 1000;

	private static BusJumperActivity launch() {
		return Robolectric.buildActivity(BusJumperActivity.class).setup().get();
	}

	private static SharedPreferences rater() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
	}

	private static boolean paused(BusJumperActivity activity) {
		return read(activity.getApplicationListener(), "paused");
	}

	private static void click(View view, String text) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
			view.performClick();
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				click(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	private static Dialog rateDialogAfterFiveLaunches(BusJumperActivity[] launched) {
		rater().edit().putLong("launch_count", 4).putLong("date_firstlaunch", System.currentTimeMillis() - FOUR_DAYS).commit();
		launched[0] = launch();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void startsTheGameWithItsStrings() {
		BusJumperActivity activity = launch();
		assertTrue(activity.getApplicationListener() instanceof BusJumperGame);
		assertEquals("Level", activity.getString(R.string.level));
		assertEquals("Speed", activity.getString(R.string.speed));
		assertEquals("Music", activity.getString(R.string.music));
		assertEquals("Sounds", activity.getString(R.string.sounds));
	}

	@Test
	public void splashEndsAfterFiveSecondsThenTakesInputAndPlaysMusic() {
		BusJumperGame game = (BusJumperGame) launch().getApplicationListener();
		boolean[] splashEnded = {false};
		GameHost.run(game,
				when(() -> true, () -> assertNull(read(game, "music"))),
				when(() -> true, () -> GameHost.skip(Duration.ofSeconds(5))),
				when(() -> Gdx.input.getInputProcessor() == game, () -> splashEnded[0] = true),
				when(() -> true, () -> assertTrue(((Music) read(game, "music")).isPlaying())));
		assertTrue(splashEnded[0]);
	}

	@Test
	public void rateDialogSureOpensTheStorePageAndResumes() {
		BusJumperActivity[] activity = new BusJumperActivity[1];
		Dialog dialog = rateDialogAfterFiveLaunches(activity);
		assertTrue(dialog.isShowing());
		assertTrue(paused(activity[0]));

		click(dialog.getWindow().getDecorView(), "Sure!");
		Intent intent = shadowOf(activity[0]).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.bralerix.busjumper", intent.getDataString());
		assertTrue(rater().getBoolean("dontshowagain", false));
		assertFalse(paused(activity[0]));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateDialogRemindMeLaterResetsTheCounters() {
		BusJumperActivity[] activity = new BusJumperActivity[1];
		click(rateDialogAfterFiveLaunches(activity).getWindow().getDecorView(), "Remind me later.");
		assertEquals(0, rater().getLong("launch_count", -1));
		assertTrue(rater().getLong("date_firstlaunch", 0) > System.currentTimeMillis() - FOUR_DAYS);
		assertFalse(paused(activity[0]));
	}

	@Test
	public void rateDialogLeftWithBackResumes() {
		BusJumperActivity[] activity = new BusJumperActivity[1];
		rateDialogAfterFiveLaunches(activity).onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(paused(activity[0]));
	}

	@Test
	public void rateDialogNoThanksStopsItForGood() {
		BusJumperActivity[] activity = new BusJumperActivity[1];
		click(rateDialogAfterFiveLaunches(activity).getWindow().getDecorView(), "No, thanks.");
		assertTrue(rater().getBoolean("dontshowagain", false));
		assertFalse(paused(activity[0]));

		Dialog shown = ShadowDialog.getLatestDialog();
		rater().edit().putLong("launch_count", 10).commit();
		launch();
		assertTrue(ShadowDialog.getLatestDialog() == shown);
	}

	@Test
	public void noRateDialogWithFewerLaunches() {
		rater().edit().putLong("launch_count", 2).putLong("date_firstlaunch", System.currentTimeMillis() - FOUR_DAYS).commit();
		BusJumperActivity activity = launch();
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(paused(activity));
		assertEquals(3, rater().getLong("launch_count", 0));
	}

	@Test(expected = GdxRuntimeException.class)
	public void appLaunchedBeforeSetupThrows() {
		BusJumperActivity activity = launch();
		AppRater.setup("", "");
		AppRater.appLaunched(activity, (BusJumperGame) activity.getApplicationListener());
	}
}
