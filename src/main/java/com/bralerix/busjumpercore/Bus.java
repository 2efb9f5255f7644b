/*
 * The player's bus: a dynamic box body that is pushed forward every frame, can jump, rights itself
 * when it stays tilted, and shows three powerups. configure must run once a world exists, since
 * update, jump, render and the powerup methods all use the body it creates. Forces and the jump
 * impulse are scaled by the body's mass and recomputed whenever density or turbo changes.
 * shouldCollide lets the bus pass through balls while ghost mode is on.
 */
package com.bralerix.busjumpercore;

import static com.badlogic.gdx.math.MathUtils.radiansToDegrees;

import android.os.SystemClock;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.bralerix.javautils.MathUtils;

public class Bus 
{
	private static final float NORMAL_DENSITY = 1;
	private static final float COW_CATCHER_DENSITY = 1000;
	
	private static final float MIN_VELOCITY = 30.0f;
	private static final float ACCELERATION = 5.0f;
	private static final float IMPULSE = ACCELERATION * 12.0f;	
	
	private PolygonShape shape;
	private BodyDef bodyDef;
	private FixtureDef fixtureDef;
	private Body body;
	private long stuckStartTime;
	private float lastAngle;

	private Vector2 minVelocity = new Vector2();
	private Vector2 currentVelocity = new Vector2();
	private Vector2 initialForce = new Vector2();
	private Vector2 finalForce = new Vector2();
	private Vector2 bottomRight = new Vector2();
	private Vector2 back = new Vector2();
	private Vector2 impulse = new Vector2();
	private Vector2 position = new Vector2();
	
	private boolean cowCatcherPowerup = false;
	private boolean turboPowerup = false;
	private boolean ghostPowerup = false;

	private TextureRegion busTextureRegion;
	private TextureRegion cowCatcherTextureRegion;
	private long animationStartTime;
	private Animation<TextureRegion> flames;
	
	/**
	 * The flame frames are flipped horizontally, and the animation clock starts at construction.
	 */
	public Bus(ResourceManager resourceManager)
	{
		shape = new PolygonShape();
		bodyDef = new BodyDef();
		fixtureDef = new FixtureDef();
		
		TextureRegion bus = resourceManager.getGameTexture(ResourceManager.GameTextureId.BUS);
		busTextureRegion = new TextureRegion(bus, 0, 0, 128, 40);
		cowCatcherTextureRegion = resourceManager.getGameTexture(ResourceManager.GameTextureId.COWCATCHER);
		
		TextureRegion flame00 = resourceManager.getGameTexture(ResourceManager.GameTextureId.FLAME0);
		TextureRegion flame01 = resourceManager.getGameTexture(ResourceManager.GameTextureId.FLAME1);
		flame00.flip(true, false);
		flame01.flip(true, false);
		TextureRegion[] flameFrames = {flame00, flame01};
		flames = new Animation<TextureRegion>(0.1f, flameFrames);
		animationStartTime = SystemClock.uptimeMillis();
	}
	
	public void configure(World world)
	{
		// Half extents of 6.4 by 2 give a 12.8 by 4 box, the size at which render draws the 128 by
		// 40 texture.
		shape.setAsBox(6.4f, 2.0f);
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.x = 20.0f;
		bodyDef.position.y = 2.7f;
		body = world.createBody(bodyDef);
		
		fixtureDef.density = NORMAL_DENSITY;
		fixtureDef.shape = shape;
		fixtureDef.friction = 0.0f;		
		fixtureDef.restitution = 0.4f;
		fixtureDef.filter.categoryBits = 2;
		body.createFixture(fixtureDef);
		
		shape.dispose();
		
		setupParams();
	}
	
	/**
	 * Below minimum speed, the extra force is added to the steady one. With normal settings, the
	 * bus therefore gains 5 + 12.5 = 17.5 units/s² below a speed of 30, and 5 above it.
	 */
	public void update()
	{ 
		checkAngle();
		
		currentVelocity = body.getLinearVelocity();
		// Backward motion is cancelled, so the bus does not roll back.
		if (currentVelocity.x < 0)
		{
			currentVelocity.x = 0;
			body.setLinearVelocity(currentVelocity);
		}
		
		if (currentVelocity.x < minVelocity.x)
		{
			body.applyForce(initialForce, body.getWorldCenter(), true);
		}
		body.applyForce(finalForce, body.getWorldCenter(), true);
	}
	
	public void jump()
	{
		position.set(body.getWorldCenter());
		// Shifts the point forward by 0.05 times a random draw, so the jump is slightly off centre
		// and adds a little spin.
		position.x += MathUtils.nextFloat() * .05;
		
		body.applyLinearImpulse(impulse, position, true);
	}

	public void render(SpriteBatch batch)
	{
		position.set(body.getPosition());
		float angle = body.getAngle();

		float alpha = 1;
		if (ghostPowerup) alpha = BusJumperUtils.getFadeUpDownAlpha();
		batch.setColor(1, 1, 1, alpha);
		batch.draw(busTextureRegion,					// textureRegion
				   position.x - 6.4f, position.y-2,		// x, y
				   6.4f, 2,								// originX, originY
				   12.8f, 4,							// width, height
				   1, 1, 								// scaleX, scaleY
				   radiansToDegrees * angle); 			// rotation
		batch.setColor(Color.WHITE);
		
		if (cowCatcherPowerup)
		{	
			bottomRight.set(6.4f, -2);
			// The corner offset is turned with the body, so the cow catcher stays at the front
			// bottom edge when the bus tilts.
			bottomRight.rotate(radiansToDegrees * angle);
			bottomRight.add(position);

			batch.draw(cowCatcherTextureRegion,
				bottomRight.x, bottomRight.y,
				0, 0,
				1.6f, 1.6f,
				1, 1, 
				radiansToDegrees * angle);
		}

		if (turboPowerup)
		{
			back.set(-9.6f, -0.8f);
			back.rotate(radiansToDegrees * angle);
			back.add(position);

			// Seconds since construction. With 0.1 s per frame, looping, the flame switches
			// between its two frames ten times a second.
			float stateTime = (float) (SystemClock.uptimeMillis() - animationStartTime) / 1000.0f;
			batch.draw(flames.getKeyFrame(stateTime, true),
					back.x, back.y,
					0, 0,
					3.2f, 1.6f, 
					1, 1,
					radiansToDegrees * angle);
		}
	}

	public void startCowCatcherMode()
	{
		cowCatcherPowerup = true;
		// Density 1000 makes the bus far heavier than balls of density 1 to 3, while updateDensity
		// rescales the forces so the acceleration stays the same.
		updateDensity(COW_CATCHER_DENSITY);
	}
	
	public void startTurboMode()
	{
		turboPowerup = true;
		updateForces();
	}

	public void startGhostMode()
	{
		ghostPowerup = true;
	}

	public void disablePowerups() 
	{
		cowCatcherPowerup = false;
		turboPowerup = false;
		ghostPowerup = false;
		updateDensity(NORMAL_DENSITY);
	}

	public Body getBody()
	{
		return body;
	}
	
	/**
	 * A lastAngle of 0 means no tilt is being tracked. Once the bus leans by 0.1 radians or more,
	 * that angle and the time are recorded. If the bus stays within 0.1 of that angle for over a
	 * second, it is set upright. A change larger than 0.1, or a return to level, drops the
	 * tracking.
	 */
	private void checkAngle()
	{
		float currentAngle = Math.abs(body.getAngle());
		if (currentAngle < 0.1)
		{
			stuckStartTime = 0;
			lastAngle = 0;
		}
		else if (lastAngle != 0 && (Math.abs(currentAngle - lastAngle) > 0.1))
		{
			stuckStartTime = 0;
			lastAngle = 0;
		}
		else
		{
			if (lastAngle == 0)
			{
				stuckStartTime = SystemClock.uptimeMillis();
				lastAngle = currentAngle;
			}
			
			if ((Math.abs(currentAngle - lastAngle) < 0.1) && (SystemClock.uptimeMillis() - stuckStartTime > 1000))
			{
				body.setTransform(body.getPosition(), 0);
				stuckStartTime = 0;
				lastAngle = 0;
			}	
		}				
	}
	
	private void setupParams()
	{
		minVelocity.set(MIN_VELOCITY, 0);
		if (body.getLinearVelocity().x < minVelocity.x) 
		{
			body.setLinearVelocity(minVelocity);
		}
		
		updateForces();
	}
	
	private void updateForces()
	{		
		// At density 1, the 12.8 by 4 box has a mass of 51.2. That gives a steady force of 256, a
		// low-speed force of 640, and an upward impulse of 3072, which is a velocity change of 60.
		// Turbo multiplies both forces by 5 but leaves the impulse as it is.
		finalForce.set(ACCELERATION, 0).scl(body.getMass());
		initialForce.set(finalForce).scl(2.5f);
		impulse.set(0, IMPULSE * body.getMass());
		
		if (turboPowerup)
		{
			initialForce.scl(5.0f);
			finalForce.scl(5.0f);
		}
	}
	
	private void updateDensity(float density)
	{
		Fixture fixture = body.getFixtureList().get(0);
		fixture.setDensity(density);
		body.resetMassData();
		
		updateForces();
	}

	/**
	 * Called for a pair of fixtures; it returns false only for a bus and ball pair while ghost
	 * mode is on.
	 */
	public boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) 
	{
		// Disable collision between player (2) and balls (4) if ghost mode is on
		boolean shouldCollide = true;
		if (ghostPowerup && ((fixtureA.getFilterData().categoryBits == 2 &&
							  fixtureB.getFilterData().categoryBits == 4) ||
						    (fixtureA.getFilterData().categoryBits == 4 &&
						     fixtureB.getFilterData().categoryBits == 2)))
		{
			shouldCollide = false;
		}
		return shouldCollide;
	}
}
