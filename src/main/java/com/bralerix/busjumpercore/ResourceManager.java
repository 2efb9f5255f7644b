/*
 * Loads the font, the game and UI texture atlases and a repeating bridge texture once, at
 * construction, and hands them out by enum. Region arrays are filled in the same order as the name
 * arrays, so each lookup indexes by the enum constant's ordinal. Adding a constant therefore means
 * adding its name at the same position. dispose() releases everything loaded here.
 */
package com.bralerix.busjumpercore;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.bralerix.javautils.MathUtils;

/**
 * Resource manager for finding resources. 
 */
public class ResourceManager {
	/**
	 * The subset of game textures that getBallTextureRegion picks from, all taken from the game
	 * atlas.
	 */
	private static final GameTextureId[] ballTextures =  {
		GameTextureId.BASKETBALL, 
		GameTextureId.BASEBALL, 
		GameTextureId.PUMPKIN, 
		GameTextureId.MUSHROOM,
		GameTextureId.BURGER, 
		GameTextureId.STRAWBERRY, 
		GameTextureId.EARTH,
		GameTextureId.SHORTS,
		GameTextureId.PHONE,
		GameTextureId.LADYBUG,
		GameTextureId.SMILE,
		GameTextureId.CAT};
    /**
     * Twelve, with the entries listed above.
     */
    private static final int numBallTextures = ballTextures.length; 
    
	public enum GameTextureId {
    		BUS,
    		COWCATCHER,
    		COWCATCHER_POWERUP,
    		TURBO_POWERUP,
    		GHOST_POWERUP,
    		MAXBALLS_POWERUP,
    		BASKETBALL,
    		BASEBALL,
    		PUMPKIN,
    		MUSHROOM,
    		BURGER,
    		STRAWBERRY,
    		EARTH,
    		SHORTS,
    		PHONE,
    		LADYBUG,
    		SMILE,
    		CAT,
    		SPEED,
    		FLAME0,
    		FLAME1,
    		LAST_ID};
    
    public enum UITextureId {
    		FEINT,
    		MARKET,
    		MENUBACKGROUND,
    		AMAZON,
    		NOOK,
    		CHECKED,
    		UNCHECKED,
    		FACEBOOK,
    		TWITTER,
    		FEED,
    		LAST_ID};

    // Region names in enum order; the trailing empty name matches LAST_ID
    private static final String[] names = {"bus", "cowcatcher", "cowcatcherpowerup", "turbopowerup", "ghostpowerup",
    		"maxballspowerup", "basketball", "baseball", "pumpkin", "mushroom", "burger", "strawberry", "earth",
    		"shorts", "phone", "ladybug", "smile", "cat", "speed", "flame0", "flame1", ""};
    private static final String[] uiNames = {"feint", "market", "menubackground", "amazon", "nook", "checked",
    		"unchecked", "facebook", "twitter", "feed", ""};
    
	private BitmapFont font;
    private TextureAtlas atlas;
    private TextureRegion[] textureRegions;
    private TextureAtlas uiAtlas;
    private TextureRegion[] uiTextureRegions;
    private Texture bridgeTexture;

    public ResourceManager() {
    TextureRegion fontRegion;
    
    Texture fontTexture = new Texture(Gdx.files.internal("fonts/busJumper.png"));
    // Linear filtering smooths the glyphs when the font is scaled.
    fontTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    fontRegion = new TextureRegion(fontTexture);
    // The font is built around an explicitly supplied region instead of loading its own page
    // texture.
    font = new BitmapFont(Gdx.files.internal("fonts/busJumper.fnt"), fontRegion, false);
    	
	atlas = new TextureAtlas(Gdx.files.internal("images/game/pack"));
	textureRegions = new TextureRegion[names.length];
	
	for(int i = 0; i < names.length; i++){
            String name = names[i];
            // findRegion gives null for a name missing from the atlas, which would only show when
            // that id is requested.
            textureRegions[i] = atlas.findRegion(name);
    }
	
	uiAtlas = new TextureAtlas(Gdx.files.internal("images/ui/pack"));
	uiTextureRegions = new TextureRegion[uiNames.length];
	
	for (int i = 0; i < uiNames.length; i++) {
            String name = uiNames[i];
            uiTextureRegions[i] = uiAtlas.findRegion(name);
	}
	
	bridgeTexture = new Texture(Gdx.files.internal("images/bridge.png"));
	// Repeat wrapping lets texture coordinates beyond 0 to 1 tile the image.
	bridgeTexture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
    }

   public TextureRegion getGameTexture(GameTextureId nameEnum){
            // Ordinal indexing, so GameTextureId.BUS maps to the region loaded for "bus", the
            // first name.
            return textureRegions[nameEnum.ordinal()];
    }
   
   public TextureRegion getUITexture(UITextureId nameEnum){
       return uiTextureRegions[nameEnum.ordinal()];
   }

   public void dispose() {
	   atlas.dispose();
   	   uiAtlas.dispose();
   	   font.dispose();
   	   // A BitmapFont given its region does not own that texture, so the texture is freed
   	   // separately here.
   	   font.getRegion().getTexture().dispose();
   	   bridgeTexture.dispose();
   }

   /**
    * Get a random ball texture region
    * @return TextureRegion ball texture region
    */
   public TextureRegion getBallTextureRegion() {
	   // Expects nextInt to return an index from 0 to numBallTextures - 1; the chosen ball id is
	   // then mapped through its ordinal, as in getGameTexture.
	   int random = MathUtils.nextInt(numBallTextures);
	   return textureRegions[ballTextures[random].ordinal()];
   }
   
   /**
    * Get the font
    * @return BitmapFont font
    */
   public BitmapFont getFont() {
	   return font;
   }
   
   /**
    * Get the bridge texture
    * @return Texture bridge texture
    */
   public Texture getStripeTexture() {
	   return bridgeTexture;
   }
}
