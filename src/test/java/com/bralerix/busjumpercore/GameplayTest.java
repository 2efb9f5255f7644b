package com.bralerix.busjumpercore;

import static com.bralerix.busjumper.GameHost.afterSplash;
import static com.bralerix.busjumper.GameHost.read;
import static com.bralerix.busjumper.GameHost.when;
import static com.bralerix.busjumper.GameHost.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bralerix.busjumper.BusJumperActivity;
import com.bralerix.busjumper.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/** The game's jobs, played through the launcher activity's game in the desktop GL host. */
@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
	private static final Duration POWERUP_TIME = Duration.ofMillis(20001);

	private BusJumperActivity activity;
	private BusJumperGame game;
	private RecordingBatch batch;

	/** Records what the game draws with its batch. */
	private static class RecordingBatch extends SpriteBatch {
		final Set<TextureRegion> regions = new HashSet<>();
		final Set<Texture> sprites = new HashSet<>();

		@Override
		public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
				float height, float scaleX, float scaleY, float rotation) {
			regions.add(region);
			super.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
		}

		@Override
		public void draw(Texture texture, float[] spriteVertices, int offset, int count) {
			sprites.add(texture);
			super.draw(texture, spriteVertices, offset, count);
		}
	}

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(BusJumperActivity.class).setup().get();
		game = (BusJumperGame) activity.getApplicationListener();
	}

	private GameEngine engine() {
		return read(game, "engine");
	}

	private Bus bus() {
		return read(engine(), "bus");
	}

	private Vector2 busAt() {
		return bus().getBody().getPosition();
	}

	private World world() {
		return read(engine(), "world");
	}

	private ResourceManager resources() {
		return read(engine(), "resourceManager");
	}

	private int level() {
		return read(engine(), "currentLevel");
	}

	private LinkedList<Block> blocks() {
		return read(read(engine(), "blockManager"), "blocks");
	}

	private LinkedList<Ball> balls() {
		return read(read(engine(), "ballManager"), "balls");
	}

	private static InputProcessor input() {
		return Gdx.input.getInputProcessor();
	}

	private boolean hasBlock(int level, float x) {
		return blocks().stream().anyMatch(b -> b.level == level && b.x == x);
	}

	private boolean touching(Body a, Body b) {
		for (Contact contact : world().getContactList()) {
			Body first = contact.getFixtureA().getBody();
			Body second = contact.getFixtureB().getBody();
			if (contact.isTouching() && (first == a && second == b || first == b && second == a)) {
				return true;
			}
		}
		return false;
	}

	/** A block of the given level that the test places itself, with no body. */
	private Block blockAt(float x, float y, float width, int level) {
		Block block = new Block(resources(), world());
		block.x = x;
		block.y = y;
		block.width = width;
		block.level = level;
		return block;
	}

	/** Sets a power-up on the bus: the next physics step makes them touch. */
	private void touchPowerup(Powerup.Type type) {
		new Powerup(resources(), world()).setup(blockAt(busAt().x - 1, busAt().y - 10, 2, 0), type);
	}

	private int ballsAbove(float y) {
		return (int) balls().stream().filter(b -> b.getBody().getPosition().y > y).count();
	}

	private Vector2 centre(Actor actor) {
		Stage stage = read(read(game, "ui"), "stage");
		return stage.stageToScreenCoordinates(actor.localToStageCoordinates(
				new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
	}

	private void tap(Actor actor) {
		Vector2 at = centre(actor);
		input().touchDown((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
		input().touchUp((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
	}

	/** Presses the actor, drags off it to the window's corner and lets go there. */
	private void dragOff(Actor actor) {
		Vector2 at = centre(actor);
		input().touchDown((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
		input().touchDragged(1, 1, 0);
		input().touchUp(1, 1, 0, Input.Buttons.LEFT);
	}

	private Table menu() {
		return read(read(game, "ui"), "root");
	}

	private boolean menuShown() {
		return read(read(game, "ui"), "menuShown");
	}

	private boolean paused() {
		return read(game, "paused");
	}

	@Test
	public void touchJumpsOnlyWhenLandedBlocksFollowTheBusAndLandingHigherRaisesTheLevel() {
		int[] seen = {0};
		GameHost.run(game, afterSplash(game,
				when(() -> blocks().size() >= 3, () -> {
					// the bus's block ends at 160: one block a level above and one two levels below start there
					assertTrue(hasBlock(1, 160));
					assertTrue(hasBlock(-2, 160));
					float before = bus().getBody().getLinearVelocity().y;
					input().touchDown(400, 240, 0, Input.Buttons.LEFT);
					float jumped = bus().getBody().getLinearVelocity().y;
					assertTrue(jumped - before > 50);
					input().touchDown(400, 240, 0, Input.Buttons.LEFT);
					assertEquals(jumped, bus().getBody().getLinearVelocity().y, 0.001f);
				}),
				when(() -> {
					int previous = seen[0];
					seen[0] = level();
					input().touchDown(400, 240, 0, Input.Buttons.LEFT);
					return seen[0] > previous;
				}, () -> GameHost.skip(Duration.ofSeconds(1))),
				when(() -> true, () -> assertEquals("Level " + level(), read(engine(), "statsDisplay").toString())),
				when(() -> blocks().getFirst().x > 0, () -> assertTrue(busAt().x > 160 + 800))));
	}

	@Test
	public void ballsComeFromLevelThreeAreDroppedBehindAndCrashAsTheSoundsSwitchSays() {
		Object first = new Object();
		float[] firstX = {0};
		Ball[] dropped = {null};
		int[] plays = {0};
		GameHost.run(game, afterSplash(game,
				when(() -> {
					if (blocks().stream().allMatch(b -> Math.abs(b.level) < 3)) {
						assertTrue(balls().isEmpty());
					}
					return !balls().isEmpty();
				}, () -> balls().getFirst().getBody().getFixtureList().first().setUserData(first)),
				when(() -> {
					// the world may hand a dropped ball's body on to the next ball, but clears its fixture's user data
					for (Ball ball : balls()) {
						if (ball.getBody().getFixtureList().first().getUserData() == first) {
							firstX[0] = ball.getBody().getPosition().x;
							return false;
						}
					}
					return true;
				}, () -> {
					// it rolls back at most 3 a second: the frame that dropped it may have moved it a few updates on
					assertTrue(blocks().stream().anyMatch(b -> b.x - 800 > firstX[0] - 3));
				}),
				when(() -> true, () -> {
					endPowerup();
					Sound[] sounds = read(engine(), "sounds");
					for (int i = 0; i < sounds.length; i++) {
						sounds[i].dispose();
						sounds[i] = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(),
								new Class<?>[] {Sound.class}, (proxy, method, args) -> {
									plays[0] += method.getName().equals("play") ? 1 : 0;
									return method.getReturnType() == long.class ? 0L : null;
								});
					}
				}),
				when(() -> roofClear(), () -> dropped[0] = putBallOnRoof()),
				when(() -> touching(bus().getBody(), dropped[0].getBody()), () -> {
					assertTrue(plays[0] > 0);
					game.setSounds(false);
					plays[0] = 0;
					// it sits on the roof, where it would knock the next one off
					dropped[0].dispose();
				}),
				when(() -> roofClear(), () -> dropped[0] = putBallOnRoof()),
				when(() -> touching(bus().getBody(), dropped[0].getBody()), () -> assertEquals(0, plays[0]))));
	}

	/**
	 * No ball of the game's is near the bus, where it could knock a dropped ball off, and no ghost power-up that
	 * the bus took from the game's own blocks lets it fall through.
	 */
	private boolean roofClear() {
		return !(boolean) read(bus(), "ghostPowerup")
				&& balls().stream().allMatch(b -> b.getBody().getPosition().dst(busAt()) > 30);
	}

	/**
	 * Puts a ball on the roof, touching it, so the next physics step begins their contact: a ball dropped from
	 * above falls with the bus while it is in the air, and a ghost power-up that the bus takes meanwhile lets it
	 * through.
	 */
	private Ball putBallOnRoof() {
		Ball ball = ballAbove();
		float radius = ball.getBody().getFixtureList().first().getShape().getRadius();
		ball.getBody().setTransform(bus().getBody().getWorldPoint(new Vector2(0, 2 + radius)), 0);
		ball.getBody().setLinearVelocity(bus().getBody().getLinearVelocity());
		return ball;
	}

	@Test
	public void powerupsStartTheirModesForTwentySecondsWhileNoOtherIsAddedOrDrawn() {
		Set<String> blocksSeen = new HashSet<>();
		int[] listed = {0};
		int[] known = {0};
		float[] mass = {0};
		Fixture[] ball = {null};
		GameHost.run(game, afterSplash(game,
				when(() -> level() <= -4, () -> {
					endPowerup();
					((SpriteBatch) read(game, "batch")).dispose();
					batch = new RecordingBatch();
					write(game, "batch", batch);
					addShownPowerup();
				}),
				// a power-up that the bus took on the way down, such as a cow catcher that weighs it, may still run
				when(() -> !(boolean) read(engine(), "powerupRunning"), () -> {
					assertTrue(batch.sprites.contains(gameAtlas()));
					// the icon is drawn on the area that takes it
					Powerup shown = powerups().getLast();
					Sprite icon = read(shown, "sprite");
					assertEquals(shown.getBody().getPosition().x, icon.getX() + icon.getWidth() / 2, 0.01f);
					assertEquals(shown.getBody().getPosition().y, icon.getY() + icon.getHeight() / 2, 0.01f);
					mass[0] = bus().getBody().getMass();
					touchPowerup(Powerup.Type.TURBO);
				}),
				when(() -> read(bus(), "turboPowerup"), () -> {
					// the manager took its last update before the turbo started
					listed[0] = powerups().size();
					blocks().forEach(b -> blocksSeen.add(b.toString()));
					known[0] = blocksSeen.size();
					assertEquals(5 * 5 * mass[0], ((Vector2) read(bus(), "finalForce")).x, 0.01f * mass[0]);
					batch.regions.clear();
					batch.sprites.clear();
					// a power-up hidden while this one runs is not taken
					touchPowerup(Powerup.Type.GHOST);
				}),
				when(() -> {
					// count the blocks held: a frame's second update forgets the block that its first one added
					for (Block block : blocks()) {
						if (Math.abs(block.level) >= 3) {
							blocksSeen.add(block.toString());
						}
					}
					// the turbo keeps the bus at its top speed, about 2 s a block: 8 fit well in its 20 s
					return blocksSeen.size() >= known[0] + 8;
				}, () -> {
					assertEquals(listed[0], powerups().size());
					assertFalse(read(bus(), "ghostPowerup"));
					assertTrue(batch.regions.contains(flame(0)) || batch.regions.contains(flame(1)));
					assertFalse(batch.sprites.contains(gameAtlas()));
					endPowerup();
				}),
				// a frame may run no update: wait until the one that ends the power-up
				when(() -> !(boolean) read(bus(), "turboPowerup"), () -> {
					assertEquals(5 * mass[0], ((Vector2) read(bus(), "finalForce")).x, 0.01f * mass[0]);
					// endPowerup took the first shown one out with the game's own
					addShownPowerup();
					batch.regions.clear();
					batch.sprites.clear();
				}),
				when(() -> true, () -> {
					assertFalse(batch.regions.contains(flame(0)) || batch.regions.contains(flame(1)));
					assertTrue(batch.sprites.contains(gameAtlas()));
					touchPowerup(Powerup.Type.COW_CATCHER);
				}),
				when(() -> read(bus(), "cowCatcherPowerup"), () -> {
					assertEquals(1000 * mass[0], bus().getBody().getMass(), mass[0]);
					endPowerup();
				}),
				when(() -> !(boolean) read(bus(), "cowCatcherPowerup"), () -> {
					assertEquals(mass[0], bus().getBody().getMass(), 0.01f * mass[0]);
					ball[0] = ballAbove().getBody().getFixtureList().first();
					assertTrue(engine().shouldCollide(bus().getBody().getFixtureList().first(), ball[0]));
					touchPowerup(Powerup.Type.GHOST);
				}),
				when(() -> read(bus(), "ghostPowerup"), () -> {
					assertFalse(engine().shouldCollide(bus().getBody().getFixtureList().first(), ball[0]));
					assertFalse(engine().shouldCollide(ball[0], bus().getBody().getFixtureList().first()));
					endPowerup();
				}),
				when(() -> !(boolean) read(bus(), "ghostPowerup"), () -> {
					assertTrue(engine().shouldCollide(bus().getBody().getFixtureList().first(), ball[0]));
					touchPowerup(Powerup.Type.MAX_BALLS);
				}),
				when(() -> read(read(engine(), "ballManager"), "maxBallsPowerup"), () -> {
					float y = busAt().y + 1000;
					((BallManager) read(engine(), "ballManager")).update(blockAt(busAt().x, y, 40, 5));
					assertTrue(ballsAbove(y) >= 2);
					endPowerup();
				}),
				when(() -> !(boolean) read(read(engine(), "ballManager"), "maxBallsPowerup"), () -> {
					float y = busAt().y + 2000;
					((BallManager) read(engine(), "ballManager")).update(blockAt(busAt().x, y, 40, 5));
					assertTrue(ballsAbove(y) <= 1);
				})));
	}

	/** A ball that the test places itself, out of the bus's way. */
	private Ball ballAbove() {
		Ball ball = new Ball(resources(), world());
		ball.setup(blockAt(busAt().x, busAt().y + 500, 10, 5));
		return ball;
	}

	/** A power-up that the manager holds, out of the bus's way. */
	private void addShownPowerup() {
		Powerup shown = new Powerup(resources(), world());
		shown.setup(blockAt(busAt().x, busAt().y + 500, 10, 0), Powerup.Type.GHOST);
		powerups().add(shown);
	}

	/**
	 * Makes the next update end the running power-up. The game's own power-ups go first: the bus would take one
	 * that it passes in the update that ends it or in the next, before the step after this one checks.
	 */
	private void endPowerup() {
		for (Powerup powerup : powerups()) {
			powerup.dispose();
		}
		powerups().clear();
		GameHost.skip(POWERUP_TIME);
	}

	private LinkedList<Powerup> powerups() {
		return read(read(engine(), "powerupManager"), "powerups");
	}

	private TextureRegion flame(int frame) {
		return resources().getGameTexture(frame == 0 ? ResourceManager.GameTextureId.FLAME0 : ResourceManager.GameTextureId.FLAME1);
	}

	private Texture gameAtlas() {
		return flame(0).getTexture();
	}

	@Test
	public void menuPausesSlidesInAndItsButtonsSwitchAndLink() {
		Music[] music = {null};
		GameHost.run(game, afterSplash(game,
				when(() -> read(game, "music") != null, () -> {
					music[0] = read(game, "music");
					input().keyDown(Input.Keys.MENU);
					assertTrue(paused());
					assertTrue(menuShown());
				}),
				when(() -> menu().getX() == 0, () -> input().keyDown(Input.Keys.BACK)),
				when(() -> !menuShown(), () -> {
					assertFalse(paused());
					input().keyDown(Input.Keys.MENU);
				}),
				when(() -> menu().getX() == 0, () -> input().keyDown(Input.Keys.MENU)),
				when(() -> !menuShown(), () -> {
					assertFalse(paused());
					input().keyDown(Input.Keys.MENU);
				}),
				when(() -> menu().getX() == 0, () -> {
					for (String name : new String[] {"market", "facebook", "twitter", "blog"}) {
						tap(menu().findActor(name));
						Intent intent = shadowOf(activity).getNextStartedActivity();
						assertEquals(Intent.ACTION_VIEW, intent.getAction());
						if (name.equals("market")) {
							assertEquals("market://details?id=com.bralerix.busjumper", intent.getDataString());
						}
					}
					// a press let go off its button runs nothing, not the last button's link again
					dragOff(menu().findActor("market"));
					assertNull(shadowOf(activity).getNextStartedActivity());
					assertTrue(paused());
					assertTrue(music[0].isPlaying());
					tap(menu().findActor("music"));
					assertFalse(game.getMusic());
					assertFalse(music[0].isPlaying());
					assertFalse(paused());
				}),
				when(() -> !menuShown(), () -> input().keyDown(Input.Keys.MENU)),
				when(() -> menu().getX() == 0, () -> {
					tap(menu().findActor("sounds"));
					assertFalse(game.getSounds());
					assertFalse(read(engine(), "soundsRunning"));
					assertFalse(paused());
				}),
				when(() -> !menuShown(), () -> { })));
	}
}
