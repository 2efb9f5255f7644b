/*
 * Spawns power-ups on newly added blocks, keeps them in a list in the order they were added, and
 * recycles them through a pool. Each update first drops power-ups far behind the new block, then
 * may add one. Rendering is suppressed while a power-up is running.
 */
package com.bralerix.busjumpercore;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Pool;

import java.util.LinkedList;

/**
 * Manages adding, rendering and removing power ups to/from the game
 */
public class PowerupManager {
	private LinkedList<Powerup> powerups;
	private Pool<Powerup> pool;
	private boolean powerupRunning = false;
	private World world;
	
	public PowerupManager(final ResourceManager resourceManager, final World world) {
		this.world = world;
		powerups = new LinkedList<Powerup>();
		pool = new Pool<Powerup>() {
			@Override
			protected Powerup newObject() {
				return new Powerup(resourceManager, world);
			}
		};
	}
	
	/**
	 * A power-up appears only on blocks whose level is at least 3 away from zero, and then with a
	 * 25% chance each time.
	 */
	public void update(Block blockAdded) {
		// Should we remove some powerups?
		removePowerups(blockAdded);
		
		// Should we add some powerups?
		if (Math.abs(blockAdded.level) >= 3) {
			if (Math.random() <= 0.25) {
				addPowerup(blockAdded);
			}
		}
	}
	
	public void render(SpriteBatch spriteBatch) {
		// While a power-up is active, all pickups are hidden.
		if (!powerupRunning) {
			int n = powerups.size();
			for (int i = 0; i < n; i++) {
				Powerup p = powerups.get(i);
				p.render(spriteBatch);
			}
		}
	}
	
	private void addPowerup(Block block) {
		Powerup p = pool.obtain();
		setupRandomPowerup(p, block);
		powerups.add(p);
	}
	
	private void setupRandomPowerup(Powerup powerup, final Block block) {
		// Each branch draws a fresh random number, so the odds are 30% cow catcher, 70% × 60% =
		// 42% turbo, and then 14% each for ghost and max balls.
		if (Math.random() < 0.3f) {
			powerup.setup(block, Powerup.Type.COW_CATCHER);
		} else if (Math.random() < 0.6f) {
			powerup.setup(block, Powerup.Type.TURBO);
		} else if (Math.random() < 0.5f) {
			powerup.setup(block, Powerup.Type.GHOST);
		} else {
			powerup.setup(block, Powerup.Type.MAX_BALLS);
		}
	}
	
	private void removePowerups(Block blockAdded) {
		// Stops at the first power-up that is not far enough behind, relying on the list being
		// ordered by x; with a new block at x 2000, everything below 1200 is removed.
		while (powerups.size() > 0) {
			Powerup p = powerups.get(0);
			if (p.getX() < blockAdded.x - 800) {
				powerups.remove(0);
				// The body is destroyed before pooling; setup creates a new one when the object is
				// reused.
				world.destroyBody(p.getBody());
				pool.free(p);
			} else {
				break;
			}
		}
	}

	public void dispose() {
		int n = powerups.size();
		for (int i = 0; i < n; i++) {
			Powerup p = powerups.get(i);
			p.dispose();
		}
		powerups.clear();
		// Pooled powerups' bodies are destroyed already: dispose their shapes only
		n = pool.getFree();
		for (int i = 0; i < n; i++) {
			pool.obtain().shape.dispose();
		}
		pool.clear();
	}
	
	public void powerupRunning(boolean active) {
		powerupRunning = active;
	}
}
