package com.bralerix.busjumpercore;

import static com.bralerix.busjumper.GameHost.afterSplash;
import static com.bralerix.busjumper.GameHost.read;
import static com.bralerix.busjumper.GameHost.when;
import static com.bralerix.busjumper.GameHost.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.bralerix.busjumper.BusJumperActivity;
import com.bralerix.busjumper.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
	private static final String LEVEL_FIVE = "1225072";
	private static final String LEVEL_TWENTY = "1225092";
	private static final String NAG = "This achievement is only available in the paid version";

	private BusJumperActivity activity;

	@Before
	public void launch() throws ReflectiveOperationException {
		// achievements count once per process
		Field achieved = GameEngine.class.getDeclaredField("achieved");
		achieved.setAccessible(true);
		Arrays.fill((boolean[]) achieved.get(null), false);
		activity = Robolectric.buildActivity(BusJumperActivity.class).setup().get();
	}

	private SharedPreferences submitted() {
		return activity.getSharedPreferences("achievements", 0);
	}

	private static float busX(BusJumperGame game) {
		return ((Bus) read(read(game, "engine"), "bus")).getBody().getPosition().x;
	}

	/** The bus runs on its first block: it has landed there. */
	private static boolean running(BusJumperGame game) {
		return busX(game) > 21;
	}

	/** Puts the bus on the given level, as landing there after running on it does. */
	private static void reach(BusJumperGame game, int level) {
		GameEngine engine = read(game, "engine");
		write(engine, "currentLevel", level);
		write(engine, "lastLevel", level);
	}

	@Test
	public void reachingLevelFiveSubmitsItOnce() {
		BusJumperGame game = (BusJumperGame) activity.getApplicationListener();
		float[] x = {0};
		GameHost.run(game, afterSplash(game,
				when(() -> running(game), () -> reach(game, 5)),
				when(() -> submitted().contains(LEVEL_FIVE), () -> {
					assertEquals(5, game.getMaxLevel());
					submitted().edit().clear().commit();
					reach(game, 6);
					x[0] = busX(game);
				}),
				// a frame may run no update: wait for one that moved the bus, and so checked the achievements
				when(() -> busX(game) > x[0], () -> assertFalse(submitted().contains(LEVEL_FIVE)))));
	}

	@Test
	public void freeVersionNagsOnceForLockedOnesAndSubmitsNothing() {
		BusJumperGame game = (BusJumperGame) activity.getApplicationListener();
		GameHost.run(game, afterSplash(game,
				when(() -> running(game), () -> reach(game, 20)),
				when(() -> game.getMaxLevel() == 20, () -> reach(game, 50)),
				when(() -> game.getMaxLevel() == 50, () -> { })));
		assertFalse(submitted().contains(LEVEL_TWENTY));
		assertTrue(submitted().contains(LEVEL_FIVE));
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(NAG, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidVersionSubmitsLockedOnes() {
		BusJumperGame game = new BusJumperGame(activity, false);
		GameHost.run(game, afterSplash(game,
				when(() -> running(game), () -> reach(game, 20)),
				when(() -> game.getMaxLevel() == 20, () -> { })));
		assertTrue(submitted().contains(LEVEL_TWENTY));
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
