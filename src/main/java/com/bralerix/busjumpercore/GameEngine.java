/*
 * Simulates and draws the game in a Box2D world with downward gravity holding the bus, blocks,
 * balls and power-ups. Each update() lets the block manager add a block near the bus and seeds
 * balls and, when no power-up is active, a power-up on it. It then steps the world, expires
 * power-ups after 20 seconds and checks achievements. As the world's contact listener it sets the
 * current level on landing, applies touched power-ups and plays crash sounds on balls. render()
 * draws a scrolling background, then the world through a camera that follows the bus, then a
 * screen-fixed level text and speed bar; configure() must run before update or render.
 */
package com.bralerix.busjumpercore;

import android.os.SystemClock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.bralerix.androidutils.BaseActivity;
import com.bralerix.javautils.MathUtils;
import com.bralerix.javautils.StringUtils;

public class GameEngine implements ContactListener, ContactFilter {
	
	/**
	 * The ordinals of the first fifteen constants index achievementIdNames, locked and achieved,
	 * so their order must match those arrays.
	 */
	private enum AchievementId {
		ONE_JUMP,
		THREE_JUMPS,
		FIVE_JUMPS,
		TEN_JUMPS,
		TWENTY_JUMPS,
		LEVEL_FIVE,
		LEVEL_TEN,
		LEVEL_TWENTY,
		LEVEL_FIFTY,
		LEVEL_HUNDRED,
		LEVEL_FIVE_HUNDRED,
		LEVEL_THOUSAND,
		LEVEL_TWO_THOUSAND,
		FIFTY_MPH,
		HUNDRED_MPH,
		INVALID
	};
	
	private static final String NAG = "This achievement is only available in the paid version";
	private Block blockAdded;	
	private int maxLevel = 0; //max level that achievement has been obtained for
	private int currentLevel = 0; //current level that user is on
	private String levelLabel;
	private String rankLabel;
	private String waitingLabel;
	private World world;
	private BlockManager blockManager;
	private BallManager ballManager;
	private PowerupManager powerupManager;
	private Bus bus;
	private static final float GRAVITY = -100.0f;	
	/**
	 * True from a jump until the bus lands on a block from above; it blocks further jumps and
	 * pauses the climb count.
	 */
	private boolean flying;	
	private Vector2 busPos;
	/**
	 * Level at the previous grounded step, used to measure how far the bus climbed.
	 */
	private int lastLevel = currentLevel;
	private int climbed = 0; //levels climbed in a row, since the bus last fell
	private ResourceManager resourceManager;
	private int todaysRank = -1;
	private long lastUpdate = 0;
	private long lastUpload = 0;
	private boolean newHighScore = false;
	private int todaysHighScore = 0;
	/**
	 * Fixed 800x480 screen coordinates used for the background and the HUD.
	 */
	private Matrix4 projection = new Matrix4();
	private Sound[] sounds;
	private boolean soundsRunning = true;
	private int lastMinutes = -1;
	private int textureIndex = 0;
	private final StringBuilder statsDisplay = new StringBuilder(256);	
	private BaseActivity baseActivity;	
	private Texture[] backgrounds;
	private TextureRegion speedBar;
	private GlyphLayout speedBounds;
	private BitmapFont font;
	private OrthographicCamera camera;
	private BitmapFontCache fontCache;
	private BitmapFontCache speedCache;
	private String speedLabel;
	private float speedY;
	private boolean powerupRunning;
	/**
	 * Zero until the first power-up, so the expiry check in update fires on every step before
	 * then.
	 */
	private long powerupStart;
	private static final int POWERUP_TIME = 20000;
	private static long startTime = SystemClock.uptimeMillis();
	private boolean free;
	private boolean nagShown = false;

	/**
	 * Entry i is parsed as an int and submitted for the achievement whose ordinal is i.
	 */
	private static final String[] achievementIdNames = new String[] {
		"1225022",
		"1225032",
		"1225042",
		"1225052",
		"1225062",
		"1225072",
		"1225082",
		"1225092",
		"1225102",
		"1225112",
		"1225122",
		"1225132",
		"1225142",
		"1225152",
		"1225162"
 	};
	
	/**
	 * When free is true, entries marked true are not submitted; a one-time toast is shown instead.
	 */
	private static final boolean[] locked = new boolean[] {
			false,
			false,
			false,
			true,
			true,
			false,
			false,
			true,
			true,
			true,
			true,
			true,
			true,
			false,
			true
	};

	/**
	 * Static, so it is shared by every engine instance for the life of the process and stops
	 * repeat submissions.
	 */
	private static final boolean[] achieved = new boolean[] {
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false,
		false
};	
	
	private static final int NUM_SOUNDS = 4;
	private static final int NUM_TEXTURES = 3;
	
	public GameEngine(ResourceManager manager, BaseActivity activity, boolean fr) {
		baseActivity = activity;
		free = fr;
		
		world = new World(new Vector2(0, GRAVITY), true);
		world.setContactListener(this);
		world.setContactFilter(this);
		blockManager = new BlockManager(manager, world);
		ballManager = new BallManager(manager, world);
		powerupManager = new PowerupManager(manager, world);
		resourceManager = manager;
		backgrounds = new Texture[NUM_TEXTURES];
		backgrounds[0] = new  Texture(Gdx.files.internal("images/cityscape.png"));
		backgrounds[1] = new  Texture(Gdx.files.internal("images/castle.png"));		
		backgrounds[2] = new  Texture(Gdx.files.internal("images/jungle.png"));
		// Repeat wrap lets drawBackground shift its source x with the bus position and still tile
		// horizontally.
		backgrounds[0].setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		backgrounds[1].setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		backgrounds[2].setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		speedBar = resourceManager.getGameTexture(ResourceManager.GameTextureId.SPEED);
		font = resourceManager.getFont();
		projection.setToOrtho2D(0, 0, 800, 480);
		// An 80x48 unit viewport, so one world unit spans 10 px of the 800x480 layout.
		camera = new OrthographicCamera(80, 48);
		sounds = new Sound[NUM_SOUNDS];
		// Loads crash1 to crash4 into indices 0 to 3.
		for (int i=1; i<=NUM_SOUNDS; i++) {
			sounds[i-1] = Gdx.audio.newSound(Gdx.files.internal("audio/crash" + i + ".wav"));
		}
		fontCache = new BitmapFontCache(font);
		speedCache = new BitmapFontCache(font);
	}
	
	public void configure() {
		bus = new Bus(resourceManager);				
		blockManager.configure();
		bus.configure(world);	
		levelLabel = baseActivity.getString(R.string.level);
		rankLabel = baseActivity.getString(R.string.rank);
		waitingLabel = baseActivity.getString(R.string.waiting);	
		speedLabel = baseActivity.getString(R.string.speed);	
		statsDisplay.setLength(0);
		statsDisplay.append(levelLabel);
		// Measures the level label so the speed line sits below it: speedY = 440 - label height -
		// 10.
		GlyphLayout bounds = fontCache.setText(statsDisplay, 20, 480 - 40);	
		speedY = 480 - 40 - bounds.height - 10;
		speedCache.setText(speedLabel, 20, speedY);
		speedBounds = speedCache.getLayouts().first();
	}	
	
	public void update(float elapsed) {
		bus.update();		
		// Returns the newly added block, or null when none was added this step.
		blockAdded = blockManager.update(bus.getBody().getPosition(), bus.getBody().getLinearVelocity());	
		if (blockAdded != null) {	
			if (powerupRunning == false) {
				powerupManager.update(blockAdded);
			}
			ballManager.update(blockAdded);
		}	
		// 8 velocity and 3 position iterations per step.
		world.step(elapsed, 8, 3);	
		// Once 20000 ms pass after the last startPowerup, every power-up effect is switched off
		// and new power-ups can spawn again.
		if (SystemClock.uptimeMillis() - powerupStart > POWERUP_TIME) {
			bus.disablePowerups();
			powerupManager.powerupRunning(false);
			ballManager.disablePowerups();
			powerupRunning = false;
		}
		processAchievements();
	}
	
	private void processAchievements() {
		reachLevel(5, AchievementId.LEVEL_FIVE);
		reachLevel(10, AchievementId.LEVEL_TEN);
		reachLevel(20, AchievementId.LEVEL_TWENTY);
		reachLevel(50, AchievementId.LEVEL_FIFTY);
		reachLevel(100, AchievementId.LEVEL_HUNDRED);
		reachLevel(500, AchievementId.LEVEL_FIVE_HUNDRED);
		reachLevel(1000, AchievementId.LEVEL_THOUSAND);
		reachLevel(2000, AchievementId.LEVEL_TWO_THOUSAND);
		if (flying == false) {
			// Example: grounded at level 3, landing on 5 adds 2 to climbed; landing on 2 resets it
			// to 0.
			climbed = (currentLevel < lastLevel) ? 0 : climbed + currentLevel - lastLevel;
			if (climbed >= 1) {
				achieve(AchievementId.ONE_JUMP);
			}
			if (climbed >= 3) {
				achieve(AchievementId.THREE_JUMPS);
			}
			if (climbed >= 5) {
				achieve(AchievementId.FIVE_JUMPS);
			}
			if (climbed >= 10) {
				achieve(AchievementId.TEN_JUMPS);
			}
			if (climbed >= 20) {
				achieve(AchievementId.TWENTY_JUMPS);
			}
			lastLevel = currentLevel;
		}
		// Horizontal velocity in world units per second, compared directly with 50 and 100.
		float speed = bus.getBody().getLinearVelocity().x;
		if (speed >= 50) {
			achieve(AchievementId.FIFTY_MPH);
		}
		if (speed >= 100) {
			achieve(AchievementId.HUNDRED_MPH);
		}
	}
	
	private void reachLevel(int level, AchievementId id) {
		// maxLevel only rises, and the calls run in ascending order, so jumping from 0 to level 12
		// awards 5, then 10, leaving maxLevel at 10; maxLevel advances even when achieve only
		// shows the toast.
		if (currentLevel >= level && level > maxLevel) {
			achieve(id);
			maxLevel = level;
		}
	}
	
	private void achieve(AchievementId id) {
		int index = id.ordinal();
		// Each achievement is handled once; the toast appears at most once per engine.
		if (achieved[index] == true) {
			return;
		}
		if (free == true && locked[index] == true) {
			if (nagShown == false) {
				baseActivity.showToast(NAG, true);
				nagShown = true;
			}
		}
		else {
			baseActivity.submitAchievement(Integer.parseInt(achievementIdNames[index]));
			achieved[index] = true;
		}
	}
	
	public void render(SpriteBatch batch) {
		// The minute count mod 3 changes every minute, which triggers a new background; adding 1
		// mod 3 forces a different index when the draw repeats the current one.
		int minutes = (int) ((SystemClock.uptimeMillis() - startTime) / 60000);		
		minutes = minutes % NUM_TEXTURES;
		if (minutes != lastMinutes) {
			int num = MathUtils.nextInt(NUM_TEXTURES);
			if (num == textureIndex) {
				num = (num + 1) % NUM_TEXTURES;				
			}
			textureIndex = num;
			lastMinutes = minutes;
		}
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		busPos = bus.getBody().getPosition();
		drawBackground(batch, textureIndex);
		// The camera sits 28 units ahead of and 12 above the bus, so the bus appears left of and
		// below centre.
		camera.position.x = busPos.x + 28;
		camera.position.y = busPos.y + 12;
		camera.update();
		batch.setProjectionMatrix(camera.combined);	
		batch.begin();		
		bus.render(batch);
		ballManager.render(batch);
		blockManager.render(batch);    
		powerupManager.render(batch);
		batch.end();
		// Switches back to screen coordinates for the HUD.
		batch.setProjectionMatrix(projection);
		batch.begin();
		renderText(batch);
		renderSpeedBar(batch);
		batch.end();
	}
	
	private void renderText(SpriteBatch batch){
		// The text and today's high score are refreshed at most once per second, so the high score
		// can lag the level by up to a second.
		if (SystemClock.uptimeMillis() - lastUpdate >= 1000) {
			if (currentLevel > todaysHighScore) {
				newHighScore = true;
				todaysHighScore = currentLevel;
			}
			statsDisplay.setLength(0);
			statsDisplay.append(levelLabel);
			statsDisplay.append(" ");
			StringUtils.appendInt(statsDisplay, currentLevel);
			fontCache.setText(statsDisplay, 20, 480 - 40);
			lastUpdate = SystemClock.uptimeMillis();
		}
		fontCache.draw(batch);
	}
	
	private void renderSpeedBar(SpriteBatch batch) {
		// The clamped speed is the bar width in pixels; a velocity of 63.7 draws 63 px, and
		// anything above 110 draws 110.
		int speed = (int) bus.getBody().getLinearVelocity().x;
		speed = Math.min(speed, 110);
		speed = Math.max(speed, 0);
		speedBar.setRegionWidth(speed);
		speedCache.draw(batch);
		// The bar starts 10 px past the right edge of the label, which begins at x 20, and is
		// lowered by the label's height.
		batch.draw(speedBar, 30+speedBounds.width, speedY - speedBounds.height);		
		
	}
	
	private void drawBackground(SpriteBatch batch, int index) {
		batch.setProjectionMatrix(projection);
		batch.begin();
		batch.disableBlending();				
		// A 400x240 source region starting at the bus x is stretched to 800x480, so the background
		// moves one texel per world unit; blending is off because the image overwrites the whole
		// screen.
		batch.draw(backgrounds[index], 0, 0, 800, 480, (int)busPos.x, 0, 400, 240, false, false);  
		batch.enableBlending();
		batch.end();
	}

	@Override
	public void beginContact(Contact contact) {
		// Finds the body that touched the bus; contacts that don't involve the bus are ignored.
		Body b = null;
		if (contact.getFixtureA().getBody() == bus.getBody()) {
			b = contact.getFixtureB().getBody();
		}
		else if (contact.getFixtureB().getBody() == bus.getBody()) {
			b = contact.getFixtureA().getBody();
		}
		if (b != null) {
			// Power-ups touched while one is already running are not applied.
			if (b.getUserData() instanceof Powerup && powerupRunning == false) {
				Powerup powerup = (Powerup)b.getUserData();
				powerup.apply(this);
			}
			// Counts as a landing only if the bus centre is above the block centre; side hits
			// change neither level nor flying.
			if (b.getUserData() instanceof Block && bus.getBody().getPosition().y > b.getPosition().y) {
				currentLevel = ((Block)b.getUserData()).level;
				flying = false;
			}
			if (soundsRunning == true && b.getUserData() instanceof Ball) {	
				sounds[MathUtils.nextInt(NUM_SOUNDS)].play();
			}
		}		
	}

	@Override
	public void endContact(Contact contact) {
	}

	/**
	 * Always reports the touch as handled; a jump happens only while grounded.
	 */
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (flying == false) {
			bus.jump();
			flying = true;
		}
		return true;
	}
	
	public void setMaxLevel(int milestone) {
		maxLevel = milestone;
	}
	
	public int getMaxLevel() {
		return maxLevel;
	}

	public void dispose() {
		blockManager.dispose();
		ballManager.dispose();
		powerupManager.dispose();
		world.dispose();
		for (int i=0; i<NUM_SOUNDS; i++) {
			sounds[i].dispose();
		}
		for (int i=0; i<NUM_TEXTURES; i++) {
			backgrounds[i].dispose();
		}
	}

	public void startPowerup(Powerup.Type powerup) {
		if (powerup == Powerup.Type.COW_CATCHER) {
			bus.startCowCatcherMode();
		}
		else if (powerup == Powerup.Type.TURBO) {
			bus.startTurboMode();
		}
		else if (powerup == Powerup.Type.GHOST) {
			bus.startGhostMode();
		}
		else if (powerup == Powerup.Type.MAX_BALLS) {
			ballManager.startMaxBallsMode();
		}		
		powerupManager.powerupRunning(true);
		powerupRunning = true;
		// Restarts the 20 second expiry window checked in update.
		powerupStart = SystemClock.uptimeMillis();
	}

	@Override
	public boolean shouldCollide(Fixture first, Fixture second) {
		// The bus decides every fixture pair, including those that don't involve it.
		return bus.shouldCollide(first, second);
	}
	
	public void setTodaysRank(int rank) {
		todaysRank = rank;
	}
	
	public int getTodaysHighScore() {
		return todaysHighScore;
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {		
	}
	
	public void setSounds(boolean sounds){
		soundsRunning = sounds;
	}
}
