/*
 * Builds the course ahead of the bus out of pooled Block objects. configure resets the list to one
 * starting block. Each update finds the highest block the bus is over and drops blocks far behind
 * it. It then adds a block one level above that block's right end, and a wider block two levels
 * below the block the bus stands on. The list is kept sorted by left edge, so removal can work
 * from its front.
 */
package com.bralerix.busjumpercore;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Pool;
import com.bralerix.javautils.MathUtils;

import java.util.LinkedList;

public class BlockManager 
{
	private LinkedList<Block> blocks;
	private Pool<Block> pool;
	
	private World world;
	
	public BlockManager(final ResourceManager resourceManager, final World world) 
	{ 
		this.world = world;
		blocks = new LinkedList<Block>();
		pool = new Pool<Block>() {
			@Override
            protected Block newObject() {
                return new Block(resourceManager, world);
            }
		};
	}

	public void configure()
	{
		blocks.clear();
		Block block = pool.obtain();
		block.init(0, 0, 160, 1);
		blocks.add(block);
	}
	
	public void render(SpriteBatch batch) 
	{
		for (int i = 0, n = blocks.size(); i < n; i++)
		{
			Block block = blocks.get(i);
			block.render(batch);
		}
	}
	
	/**
	 * If the bus gets on another block, create one above.  Remove blocks behind
	 * bus.
	 */
	public Block update(Vector2 pos, Vector2 vel)
	{
		// Start from the bus position
		float x = pos.x;
		// If no block is over the bus, new blocks are placed from the bus's own position and
		// level.
		int level = Block.yToLevel(pos.y);
		
		// Find first block over bus and delete behind bus
		Block blockOverBus = findTopBlockOver(pos);
		if (blockOverBus != null)
		{
			removeBlocks(blockOverBus);
			x = blockOverBus.right;
			level = blockOverBus.level;
		}

		// Check if above block needed
		Block blockAdded = null;
		float y = Block.levelToY(level + 1);
		if (!blockExistsAt(x, y))
		{
			// The bound is vel.x * 2, clamped to 0–300, and the draw is rounded down to a multiple
			// of 20 before adding 80. For example, vel.x 45 gives a bound of 90, and a draw of 57
			// gives 40 + 80 = 120.
			int width = MathUtils.nextInt((int) Math.min(Math.max((int) (vel.x * 2.0f), 0), 300))/20 * 20 + 80;
			Block block = pool.obtain();
			block.init(x, y, width, 1);
			addBlock(block);
			blockAdded = block;
		}
		
		// Check if below block needed
		Block underBusBlock = findBlockOn(pos);
		if (underBusBlock != null)
		{
			y = Block.levelToY(underBusBlock.level - 2);
			if (!blockExistsAt(x, y))
			{
				// For example, a draw of 65 gives 60 + 200 = 260.
				int width = MathUtils.nextInt(80)/20 * 20 + 200;
				Block block = pool.obtain();
				block.init(x, y, width, 1);
				addBlock(block);
			}
		}
		
		return blockAdded;
	}

	private boolean blockExistsAt(float x, float y)
	{
		boolean result = false;
		for (int i = 0, n = blocks.size(); i < n; i++)
		{
			Block curBlock = blocks.get(i);
			// Only an exact match of left edge and bottom counts, since new blocks are placed at a
			// computed right edge and level height.
			if (curBlock.x == x && curBlock.y == y)
			{
				result = true;
				break;
			}
		}
		return result;
	}
	
	private void addBlock(Block blockToAdd)
	{
		// Inserts before the first block whose left edge is not less than the new one, keeping the
		// list in ascending x.
		int n = blocks.size();
		if (n == 0)
		{
			blocks.add(blockToAdd);
		}
		else if (blocks.get(0).x >= blockToAdd.x)
		{
			blocks.add(0, blockToAdd);
		}
		else if (blocks.get(n-1).x <= blockToAdd.x)
		{
			blocks.add(n, blockToAdd);
		}
		else
		{
			for (int i = 0; i < n; i++)
			{
				Block block = blocks.get(i);
				if (blockToAdd.x <= block.x)
				{
					blocks.add(i, blockToAdd);
					break;
				}
			}
		}
	}
	
	private void removeBlocks(Block blockOverBus)
	{
		while (blocks.size() > 0)
		{
			Block firstBlock = blocks.get(0);
			// Because the list is sorted by x, the loop stops at the first block whose right edge
			// is within 800 units of the block over the bus.
			if ((firstBlock.right) < (blockOverBus.x - 800.0f))
			{
				blocks.remove(0);
				world.destroyBody(firstBlock.getBody());
				pool.free(firstBlock);
			}
			else
			{
				break;
			}
		}
	}
	
	private Block findTopBlockOver(Vector2 pos)
	{
		Block topBlock = null;
		
		for (int i = 0, n = blocks.size(); i < n; i++)
		{
			Block curBlock = blocks.get(i);
			if (curBlock.over(pos))
			{
				// Using <= lets a later block at the same height replace an earlier one.
				if (topBlock == null || topBlock.y <= curBlock.y)
				{
					topBlock = curBlock;
				}
			}
		}
		
		return topBlock;
	}
	
	private Block findBlockOn(Vector2 pos)
	{
		Block block = null;
		
		for (int i = 0, n = blocks.size(); i < n; i++)
		{
			Block curBlock = blocks.get(i);
			if (curBlock.on(pos))
			{
				block = curBlock;
				break;
			}
		}
		
		return block;
	}

	public void dispose()
	{
		for (int i = 0, n = blocks.size(); i < n; i++)
		{
			Block block = blocks.get(i);
			block.dispose();
		}
		blocks.clear();
		// Pooled blocks' bodies are destroyed already: dispose their shapes only
		for (int i = 0, n = pool.getFree(); i < n; i++)
		{
			pool.obtain().shape.dispose();
		}
		pool.clear();		
	}
}
