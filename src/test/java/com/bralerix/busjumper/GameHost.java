package com.bralerix.busjumper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The desktop GL host: runs the ApplicationListener that the launcher activity created in an 800x480 window,
 * and moves Robolectric's clock (the game's SystemClock) by each frame's real time.
 */
public class GameHost implements ApplicationListener {
	/** Waits, frame after frame, until ready holds, then runs action. */
	public static class Step {
		final BooleanSupplier ready;
		final Runnable action;

		Step(BooleanSupplier ready, Runnable action) {
			this.ready = ready;
			this.action = action;
		}
	}

	private static final long STEP_LIMIT = 120_000_000_000L;
	private final ApplicationListener game;
	private final Step[] steps;
	private int next = 0;
	private long last;
	private long stepStart;

	private GameHost(ApplicationListener game, Step[] steps) {
		this.game = game;
		this.steps = steps;
	}

	public static Step when(BooleanSupplier ready, Runnable action) {
		return new Step(ready, action);
	}

	/** Puts before steps the two that end the splash: 5 s more of the clock, then frames until the game takes input. */
	public static Step[] afterSplash(ApplicationListener game, Step... steps) {
		Step[] all = new Step[steps.length + 2];
		all[0] = when(() -> true, () -> skip(Duration.ofSeconds(5)));
		all[1] = when(() -> Gdx.input.getInputProcessor() == game, () -> { });
		System.arraycopy(steps, 0, all, 2, steps.length);
		return all;
	}

	/** Runs the game until its window is closed. */
	public static void play(ApplicationListener game) {
		run(game, null);
	}

	/** Runs the game until each step has run, in order; a step that waits more than 120 s fails. */
	public static void run(ApplicationListener game, Step... steps) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Bus Jumper");
		config.setWindowedMode(800, 480);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new GameHost(game, steps), config);
	}

	/** Reads a private field: the state that the game shows on screen. */
	@SuppressWarnings("unchecked")
	public static <T> T read(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(name, e);
		}
	}

	/** Sets a private field: puts the game in a state that playing would take long to reach. */
	public static void write(Object owner, String name, Object value) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(name, e);
		}
	}

	/** Moves the game's clock on by more than the frames' real time. */
	public static void skip(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	@Override
	public void create() {
		game.create();
		last = stepStart = System.nanoTime();
	}

	@Override
	public void render() {
		long now = System.nanoTime();
		skip(Duration.ofNanos(now - last));
		last = now;
		game.render();
		if (steps == null) {
			return;
		}
		if (next < steps.length && steps[next].ready.getAsBoolean()) {
			steps[next++].action.run();
			stepStart = now;
		}
		if (next == steps.length) {
			Gdx.app.exit();
		} else if (now - stepStart > STEP_LIMIT) {
			throw new GdxRuntimeException("step " + next + " waited more than 120 s");
		}
	}

	@Override
	public void resize(int width, int height) {
		game.resize(width, height);
	}

	@Override
	public void pause() {
		game.pause();
	}

	@Override
	public void resume() {
		game.resume();
	}

	@Override
	public void dispose() {
		game.dispose();
	}
}
