/*
 * A flat static platform in the physics world, plus the grid of levels used to place platforms:
 * height is split into steps of 12 units. init fills in the geometry and creates a new static box
 * body centred on the block, and render draws a thin stripe along it. on and over test a position
 * against the block's span and level, which the block manager uses to locate the bus.
 */
package com.bralerix.busjumpercore;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Block 
{
	/**
	 * Levels are floor(y / 12): y 30 gives level 2, and y -5 gives level -1.
	 */
	private static final int Y_STEP = 12;
	
	public float x;			// left edge of block
	public float y;			// bottom of block
	public float width;		// full width
	public float height;	// full height
	public int level;
	public float right;

	PolygonShape shape;
	private BodyDef bodyDef;
	private Body body;
	
	private Texture blockTexture;

	// Need to keep this around to destroy Body and Fixture.
	private World world;
	
	public Block(ResourceManager resourceManager, World world)
	{
		shape = new PolygonShape();
		bodyDef = new BodyDef();
		blockTexture = resourceManager.getStripeTexture();
		this.world = world;
	}
	
	/**
	 * Each call makes a new body, so any earlier body of this pooled block must already be
	 * destroyed.
	 */
	public void init(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		
		level = yToLevel(y);
		right = x + width;
		
		// Set properties of static body
		shape.setAsBox(width/2.0f, height/2.0f);
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.x = x + width/2.0f;
		bodyDef.position.y = y + height/2.0f;
		
		// Create body
		body = world.createBody(bodyDef);		
		body.createFixture(shape, 0.0f);
		body.setUserData(this);
	}
	
	public void render(SpriteBatch batch)
	{
		// Draws the stripe 4 units tall, centred on y, repeating the texture across width * 12.8
		// pixels; a width of 80 gives 1024.
		batch.draw(blockTexture, 
				x, y-2,					// x, y
				width, 4,				// width, height
				0, 0, 					// srcX, srcY
				(int) (width * 12.8f), 64, 	// srcWidth, srcHeight
				false, false);			// flipX, flipY
	}

	public boolean on(Vector2 pos)
	{
		return (pos.x >= x && pos.x <= x + width && (int) Math.floor(pos.y/Y_STEP) == level);
	}

	/**
	 * Uses plain division, so a position counts as over level 2 only once y + 1 exceeds 24. For
	 * example, y 23.5 is over, but y 23 is not.
	 */
	public boolean over(Vector2 pos)
	{
		return (pos.x >= x && pos.x <= x + width && (pos.y + 1)/Y_STEP > level);
	}

	public String toString()
	{
		return "[" + x + "," + y + ":" + width + "," + height + "]";
	}
	
	public boolean equals(final Object other) 
	{
		boolean result = false;
        if (other instanceof Block) 
        {
        	Block that = (Block) other;
            if ((this.x == that.x) && (this.y == that.y) &&
            	(this.width == that.width) && (this.height == that.height)) 
            {
            	result = true;
            }
        }
        return result;
    }

	public int hashCode() 
	{
		assert false : "hashCode not designed";
		return 42;
	}
	
	/**
	 * True only for a block with different geometry that starts at or past b's right edge.
	 */
	public boolean toRightOf(Block b)
	{
		return (!this.equals(b) && (this.x >= b.x + b.width));
	}
	
	public boolean higherThan(Block b)
	{
		return (this.y > b.y);
	}
	
	public static int yToLevel(float y)
	{
		return (int) Math.floor(y/Y_STEP);
	}
	
	public static float levelToY(int level)
	{
		return level * Y_STEP;
	}

	public Body getBody()
	{
		return body;
	}
	
	public void dispose()
	{
		shape.dispose();
		world.destroyBody(body);
	}
}
