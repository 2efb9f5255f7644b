/*
 * Runs the game as a libGDX application: it shows a splash image for at least five seconds, and
 * until the frame rate reaches 30 fps, then starts looping music and drives GameEngine and GameUI
 * with fixed 1/60 s steps. Input goes to the UI first and reaches the engine only for touch-down.
 * It reaches the engine there only when the UI declines it and the game isn't paused. Max level,
 * music and sound settings may arrive before create(); they are kept in fields, pushed into the
 * engine during create(), and applied live once `configured` is set.
 */
package com.bralerix.busjumpercore;

import android.os.SystemClock;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bralerix.androidutils.BaseActivity;

public class BusJumperGame implements ApplicationListener, InputProcessor {
	private SpriteBatch batch;
	private boolean loading;
	private long startTime;
	private GameEngine engine;
	private GameUI ui;
	private Texture splashTexture;
	private int width, height;
	/**
	 * Real time in seconds not yet consumed by fixed steps; the remainder carries over to the next
	 * frame.
	 */
	private float accumulator = 0;
	private static final float TIME_STEP = 1/60f;
	private ResourceManager resourceManager;
	/**
	 * Copied into the engine only inside create(), so it must be set before create() runs to take
	 * effect.
	 */
	private int maxLevel = 0;
	private Music music = null;
	private boolean musicRunning = true;
	private boolean soundsRunning = true;
	private BaseActivity baseActivity;
	private boolean musicInitialized;
	private boolean free;
	private boolean paused = false;
	/**
	 * Set as the last step of create(); setMusic and setSounds use it to tell whether the engine
	 * exists yet.
	 */
	private boolean configured = false;

	public BusJumperGame(BaseActivity ba, boolean fr) {
		baseActivity = ba;
		free = fr;
	}

	@Override
	public void create() {
		resourceManager = new ResourceManager();
		engine = new GameEngine(resourceManager, baseActivity, free);
		// The engine receives the stored max level and sound setting before configure(), so values
		// set before create() are not lost.
		engine.setMaxLevel(maxLevel);
		engine.setSounds(soundsRunning);
		engine.configure();
		ui = new GameUI(this, resourceManager, baseActivity);
		ui.configure();
		batch = new SpriteBatch();
		loading = true;
		musicInitialized = false;
		// Start of the splash; render compares uptime against it for the 5000 ms minimum.
		startTime = SystemClock.uptimeMillis();
		splashTexture = new  Texture(Gdx.files.internal("images/splash.png"));
        splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();
		configured = true;
	}

	@Override
	public void dispose() {
		batch.dispose();
		splashTexture.dispose();
		resourceManager.dispose();
		engine.dispose();
		ui.dispose();
		if (music != null) {
			music.dispose();
		}
	}

	@Override
	public void pause() {		
	}

	@Override
	public void render () {
		if (loading == false) {
			if (musicInitialized == false) {
				// the splash was drawn for the last time in the frame before
				splashTexture.dispose();
				music = Gdx.audio.newMusic(Gdx.files.internal("audio/The_Entertainer_-_Scott_Joplin.ogg"));
				music.setLooping(true);
				if (musicRunning == true) {
					music.play();
				}
				musicInitialized = true;
			}
			// Fixed-step loop: with a 0.04 s frame, two 1/60 s steps consume about 0.0333 s and
			// about 0.0067 s waits for the next frame; the UI keeps updating while paused.
			accumulator += Gdx.graphics.getDeltaTime();			
			while (accumulator >= TIME_STEP) {
				if (paused == false) {
					engine.update(TIME_STEP);
				}
				ui.update(TIME_STEP);
				accumulator -= TIME_STEP;
			}			
			engine.render(batch);
			ui.render(batch);
		}
		else {
			// Input is installed only when the splash ends, so touches during the splash reach
			// neither the UI nor the engine; catching the menu key makes it arrive in keyDown.
			if (SystemClock.uptimeMillis() - startTime > 5000 && Gdx.graphics.getFramesPerSecond() >= 30) {
                loading = false;
				Gdx.input.setInputProcessor(this);
				Gdx.input.setCatchMenuKey(true);
            }
			batch.begin();
			// The 800x480 source region of the splash is stretched to the full screen size
			// captured in create().
			batch.draw(splashTexture, 0, 0, width, height, 0, 0, 800, 480, false, false);
			batch.end();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}
	
	@Override
	public boolean keyDown(int keycode) {
		Gdx.app.log("xxx", "key down " + keycode);
		return ui.keyDown(keycode);
	}

	@Override
	public boolean keyTyped(char character) {
		return ui.keyTyped(character);
	}

	@Override
	public boolean keyUp(int keycode) {
		return ui.keyUp(keycode);
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// While paused, any touch the UI declines is still reported as handled, so the bus cannot
		// jump.
		boolean handled = ui.touchDown(x, y, pointer, button);
		if (handled == true || paused == true) {
			return true;
		}
		return engine.touchDown(x, y, pointer, button);

	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return ui.touchDragged(x, y, pointer);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return ui.touchUp(x, y, pointer, button);
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
	
	public void setMaxLevel(int milestone) {
		maxLevel = milestone;
	}
	
	public int getMaxLevel() {
		// Returns -1 before create() has built the engine.
		return (engine != null) ? engine.getMaxLevel(): -1;
	}
	
	public void pauseGame(boolean pause) {
		paused = pause;
	}
	
	public void setMusic(boolean musicRun) {
		// music is only created once the splash screen is done
		if (configured == true && music != null) {
			// Only a change of state starts or stops playback; the field below still records the
			// choice for render, which creates the music later.
			if (musicRunning == true && musicRun == false) {
				music.stop();
			}
			else if (musicRunning == false && musicRun == true) {
				music.play();
			}
		}
		musicRunning = musicRun;
	}
	
	public boolean getMusic() {
		return musicRunning;
	}
	
	public void setTodaysRank(int rank) {
		// Requires create() to have run, since the engine is used directly.
		engine.setTodaysRank(rank);
	}
	
	public int getTodaysHighScore() {
		return (engine != null) ? engine.getTodaysHighScore(): 0;
	}
	
	public void setSounds(boolean soundsRun) {
		// Before create() the value is only stored, and create() hands it to the engine.
		if (configured == true) {
			engine.setSounds(soundsRun);
		}
		soundsRunning = soundsRun;
	}
	
	public boolean getSounds() {
		return soundsRunning;
	}
}
