package com.bralerix.busjumpercore;

import static com.bralerix.busjumper.GameHost.afterSplash;
import static com.bralerix.busjumper.GameHost.read;
import static com.bralerix.busjumper.GameHost.when;
import static com.bralerix.busjumper.GameHost.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
	private static final String THREE_JUMPS = "1225032";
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

	/**
	 * Puts the bus on the given level, as landing there after running on it does, until an update has moved the bus
	 * and kept it there: the bus lands on its block again every few updates, which sets the level back.
	 */
	private static BooleanSupplier reached(BusJumperGame game, int level) {
		float[] x = {Float.MAX_VALUE};
		return () -> {
			GameEngine engine = read(game, "engine");
			if (busX(game) > x[0] && (int) read(engine, "currentLevel") == level) {
				return true;
			}
			write(engine, "currentLevel", level);
			write(engine, "lastLevel", level);
			x[0] = busX(game);
			return false;
		};
	}

	@Test
	public void reachingLevelFiveSubmitsItOnce() {
		BusJumperGame game = (BusJumperGame) activity.getApplicationListener();
		GameHost.run(game, afterSplash(game,
				when(reached(game, 5), () -> {
					assertTrue(submitted().contains(LEVEL_FIVE));
					assertEquals(5, game.getMaxLevel());
					submitted().edit().clear().commit();
				}),
				when(reached(game, 6), () -> assertFalse(submitted().contains(LEVEL_FIVE)))));
	}

	@Test
	public void freeVersionNagsOnceForLockedOnesAndSubmitsNothing() {
		BusJumperGame game = (BusJumperGame) activity.getApplicationListener();
		GameHost.run(game, afterSplash(game,
				when(reached(game, 20), () -> assertEquals(20, game.getMaxLevel())),
				when(reached(game, 50), () -> assertEquals(50, game.getMaxLevel()))));
		assertFalse(submitted().contains(LEVEL_TWENTY));
		assertTrue(submitted().contains(LEVEL_FIVE));
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(NAG, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidVersionSubmitsLockedOnes() {
		BusJumperGame game = new BusJumperGame(activity, false);
		GameHost.run(game, afterSplash(game,
				when(reached(game, 20), () -> { })));
		assertTrue(submitted().contains(LEVEL_TWENTY));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void climbingThreeLevelsInARowSubmitsThreeJumps() {
		BusJumperGame game = (BusJumperGame) activity.getApplicationListener();
		// the level that the run of climbs began on, after the bus last fell, and the last level seen
		int[] levels = {0, 0};
		GameHost.run(game, afterSplash(game,
				when(() -> {
					GameEngine engine = read(game, "engine");
					int level = read(engine, "currentLevel");
					levels[0] = (level < levels[1]) ? level : levels[0];
					levels[1] = level;
					boolean landed = !(boolean) read(engine, "flying");
					Gdx.input.getInputProcessor().touchDown(400, 240, 0, Input.Buttons.LEFT);
					return landed && level - levels[0] >= 3;
				}, () -> assertTrue(submitted().contains(THREE_JUMPS)))));
	}
}
