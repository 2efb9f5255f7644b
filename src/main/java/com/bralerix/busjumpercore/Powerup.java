/*
 * A sensor pickup placed just above a block, drawn as a pulsing sprite and holding one of the
 * power-up types that apply() hands to the game engine. Instances are reused: setup() can run
 * again after the body has been destroyed, creating a new body from the same shape and
 * definitions.
 */
package com.bralerix.busjumpercore;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Represents a power up object in the game 
 */
public class Powerup {
	private Body body;
	private float x;
	private float y;
	private Type type;
	/**
	 * Package-visible so the manager can dispose the shape of pooled instances; the same shape is
	 * reused across setups.
	 */
	PolygonShape shape = new PolygonShape();
	private BodyDef bodyDef = new BodyDef();
	private FixtureDef fixtureDef = new FixtureDef();
	private Sprite sprite = new Sprite();
	public enum Type {COW_CATCHER, TURBO, GHOST, MAX_BALLS};
	private World world;
	private ResourceManager resourceManager;
	
	public Powerup(ResourceManager manager, World world) {
		this.resourceManager = manager;
		this.world = world;
	}
	
	public void setup(final Block block, Type type) {
		this.type = type;
		// Centred horizontally on the block and 10 units above its top; a block at x 100, width
		// 40, y 30 and height 20 gives (120, 60).
		x = block.x + block.width / 2.0f;
		y = block.y + block.height + 10;
		// Half-extents of 3.2 make a 6.4 square, which matches the sprite bounds set below.
		shape.setAsBox(3.2f, 3.2f);
		
		// Setup the body definition
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.x = x;
		bodyDef.position.y = y;
	       
        // Create the body
		body = world.createBody(bodyDef);
		
		// Create the fixture
        fixtureDef.shape = shape;
        // A sensor reports contacts without a collision response, and the user data lets code
        // holding the body get back to this Powerup.
        fixtureDef.isSensor = true;
        body.createFixture(fixtureDef);
        body.setUserData(this);
        
        // Setup the sprite drawable
        setupSprite();
        sprite.setBounds(x - 3.2f, y - 3.2f, 6.4f, 6.4f);
	}
	
	private void setupSprite() {
		TextureRegion region = null;
		
		if (type == Type.COW_CATCHER) 	{
			region = resourceManager.getGameTexture(ResourceManager.GameTextureId.COWCATCHER_POWERUP);
		} else if (type == Type.TURBO) {
			region = resourceManager.getGameTexture(ResourceManager.GameTextureId.TURBO_POWERUP);
		} else if (type == Type.GHOST) {
			region = resourceManager.getGameTexture(ResourceManager.GameTextureId.GHOST_POWERUP);
		} else if (type == Type.MAX_BALLS) {
			region = resourceManager.getGameTexture(ResourceManager.GameTextureId.MAXBALLS_POWERUP);
		} 
		
		sprite.setRegion(region);
	}
		
	public void render(SpriteBatch spriteBatch) {		
		// The same alpha both tints the sprite and modulates the draw.
		float alpha = BusJumperUtils.getFadeUpDownAlpha();
		sprite.setColor(1, 1, 1, alpha);
		sprite.draw(spriteBatch, alpha);
	}

	public float getX() {
		return x;
	}

	public void apply(GameEngine engine) {
		engine.startPowerup(type);
	}
	
	public Body getBody() {
		return body;
	}

	public void dispose() {
		shape.dispose();		
		world.destroyBody(body);
	}
}
