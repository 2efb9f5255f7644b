/*
 * A single bouncing ball. setup gives it a new dynamic body above a given block, with random size,
 * position, bounce and motion. render draws its texture to follow that body, and dispose frees the
 * shape and the body. The shape, body definition and fixture definition are kept and reused, so a
 * pooled Ball can be set up again after its body has been destroyed.
 */
package com.bralerix.busjumpercore;

import static com.badlogic.gdx.math.MathUtils.radiansToDegrees;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.bralerix.javautils.MathUtils;

public class Ball 
{
	CircleShape shape;
	private float radius;
	private BodyDef bodyDef;
	private FixtureDef fixtureDef;
	private World world;
	
	private Body body;
	private Vector2 vel = new Vector2();
	private Vector2 position = new Vector2();
	
	private TextureRegion ballTextureRegion;
	
	public Ball(ResourceManager resourceManager, World world)
	{		
		shape = new CircleShape();
		bodyDef = new BodyDef();
		fixtureDef = new FixtureDef();	
		this.world = world;
		
		ballTextureRegion = resourceManager.getBallTextureRegion();
	}

	/**
	 * Creates a new body on every call, so any previous body must already be destroyed. As an
	 * example, a draw of 0.5 gives a radius of 2 + 1 = 3. The ball starts over the block's width,
	 * up to 40 times a draw above the block's top.
	 */
	public void setup(Block block)
	{			
		radius = MathUtils.nextFloat() * 2 + 2;
		shape.setRadius(radius);
		
		// Set random position
		float x = block.x + MathUtils.nextFloat() * block.width;
		float y = block.y + block.height + MathUtils.nextFloat() * 40;
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.x = x;
		bodyDef.position.y = y;	
		body = world.createBody(bodyDef);

		fixtureDef.shape = shape;
		fixtureDef.friction = 0.0f;		
		fixtureDef.density = 1 + MathUtils.nextFloat() * 2;
		fixtureDef.restitution = 0.75f + MathUtils.nextFloat() * 0.25f;
		// Category 4 is the value Bus.shouldCollide checks to let the bus pass through balls in
		// ghost mode.
		fixtureDef.filter.categoryBits = 4;
		body.createFixture(fixtureDef);
		body.setUserData(this);
		
		// Set random velocity
		vel.set(MathUtils.nextFloat() * -3, 0);
		body.setLinearVelocity(vel);
		float a = MathUtils.nextFloat() * 3;
		body.setAngularVelocity(a);
	}
	
	public void render(SpriteBatch batch)
	{
		position.set(body.getPosition());
		float angle = body.getAngle();

		// The origin at (radius, radius) is the ball's centre, so the texture spins around the
		// body position.
		batch.draw(ballTextureRegion,										// texture
				position.x - radius, position.y - radius, radius, radius, 	// x, y, originX, originY
				radius * 2, radius * 2, 									// width, height
				1, 1, 														// scaleX, scaleY
				radiansToDegrees * angle); 									// rotation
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
