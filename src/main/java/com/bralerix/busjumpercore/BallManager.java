/*
 * Keeps the balls in play. On each new block, update first drops balls left far behind, then may
 * add new ones on top of that block, taking their objects from a pool. The list stays in order of
 * creation, and removal only looks at its front. A max-balls flag, set by startMaxBallsMode and
 * cleared by disablePowerups, adds two extra balls per qualifying block.
 */
package com.bralerix.busjumpercore;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Pool;
import com.bralerix.javautils.MathUtils;

import java.util.LinkedList;

public class BallManager 
{
	private boolean maxBallsPowerup = false;
	
	private World world;
	private LinkedList<Ball> balls;
	private Pool<Ball> pool;

	private Vector2 ballPos;
	
	public BallManager(final ResourceManager resourceManager, final World world) 
	{ 
		this.world = world;
		balls = new LinkedList<Ball>();
		pool = new Pool<Ball>() {
			@Override
            protected Ball newObject() {
                return new Ball(resourceManager, world);
            }
		};
	}

	public void update(Block blockAdded) 
	{
		removeBalls(blockAdded);

		// Balls start once the level is 3 or more in size either way, so level -4 qualifies. The
		// second-ball check uses the signed level, so only levels above 8 can get a second ball.
		int level = Math.abs(blockAdded.level);
		if (level >= 3)
		{
			// Randomly add a ball once blocks reach level 3
			if (MathUtils.nextFloat() <= 0.5f)
			{
				addBall(blockAdded);
			}
			
			// Occasionally make two balls
			if ((blockAdded.level > 8) && (MathUtils.nextFloat() <= 0.5f))
			{
				addBall(blockAdded);
			}

			if (maxBallsPowerup)
			{
				addBall(blockAdded);
				addBall(blockAdded);
			}
		}
	}
	
	public void render(SpriteBatch batch) 
	{
		for (int i = 0, n = balls.size(); i < n; i++)
		{
			Ball ball = balls.get(i);
			ball.render(batch);
		}
	}
	
	private void addBall(Block block)
	{
		Ball ball = pool.obtain();			
		ball.setup(block);
		balls.add(ball);
	}
	/**
	 * Stops at the first ball that is not more than 800 units behind the block. A ball further
	 * back that sits later in the list therefore stays until the balls before it are removed.
	 */
	private void removeBalls(Block block) 
	{
		while (balls.size() > 0)
		{
			Ball ball = balls.get(0);
			ballPos = ball.getBody().getPosition();
			if (ballPos.x < (block.x - 800.0f))
			{
				balls.remove(0);
				world.destroyBody(ball.getBody());
				pool.free(ball);
			}
			else
			{
				break;
			}
		}
	}
	
	public void dispose()
	{
		for (int i = 0, n = balls.size(); i < n; i++)
		{
			Ball ball = balls.get(i);
			ball.dispose();
		}
		balls.clear();
		// Pooled balls' bodies are destroyed already: dispose their shapes only
		for (int i = 0, n = pool.getFree(); i < n; i++)
		{
			pool.obtain().shape.dispose();
		}
		pool.clear();
	}

	public void startMaxBallsMode() 
	{
		maxBallsPowerup = true;
	}

	public void disablePowerups() 
	{
		maxBallsPowerup = false;
	}	
}
