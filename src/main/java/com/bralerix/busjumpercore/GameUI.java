/*
 * Runs a slide-in options menu drawn with a scene2d Stage over the game, and acts as an input
 * processor for it. configure() must run before anything else, because it builds the stage, the
 * styles, the shared click listener and the label strings that the other methods use. The MENU key
 * pauses the game and builds the menu, and a tween slides it in from the right; render advances
 * that tween each frame. Clicks are stored as a command string in buttonClicked, and touchUp reads
 * that string after the stage has handled the touch, then turns it into game settings or activity
 * calls. Hiding tweens the table off-screen, and render clears the stage once it has moved far
 * enough.
 */
package com.bralerix.busjumpercore;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Expo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.flurry.android.FlurryAgent;
import com.bralerix.androidutils.BaseActivity;

/**
 * GameUI class for managing the in-game user interface (menu, buttons, etc.)
 */
public class GameUI implements InputProcessor {
	private Stage stage;
	private Table root;
	/**
	 * Name of the control hit by the current touch, or empty when there is none; clickListener
	 * writes it during stage.touchUp and touchUp consumes and resets it.
	 */
	private String buttonClicked = "";
	/**
	 * Stays true during the hide animation until render sees the table off-screen, so drawing and
	 * tween updates go on until then.
	 */
	private boolean menuShown = false;
	private TextButton.TextButtonStyle emptyStyle;
	private CheckBox.CheckBoxStyle checkBoxStyle;
	private ClickListener clickListener;
	private BaseActivity baseActivity;
	private BusJumperGame game;
	private BitmapFont font;
	/**
	 * Screen size in pixels, captured in configure; used both for the viewport and to lay out and
	 * place the menu.
	 */
	private int width, height;
	private ResourceManager resourceManager;
	
	// Animation manager for menu
	private TweenManager manager;
	
	public GameUI(BusJumperGame game, ResourceManager resourceManager, BaseActivity baseActivity) {
		this.baseActivity = baseActivity; 
		this.game = game;
		this.resourceManager = resourceManager;
		// The accessor only drives a table's x position, so every tween started on root moves it
		// horizontally.
		Tween.registerAccessor(Table.class, new TableAccessor());
		manager = new TweenManager();
		font = resourceManager.getFont();
	}

	public void configure() {
		// Click listener anonymous class
		clickListener = new ClickListener() {
			// Turns a click into a command name: the two check boxes map to an on or off variant
			// from their checked state, and other named actors pass their name through. A null
			// event or an actor with no name leaves buttonClicked unchanged.
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (event != null) { 
					String buttonName = event.getListenerActor().getName();
					if (buttonName != null && !buttonName.equals("")) {
						if (buttonName.equals("music")) {
							if (((CheckBox)event.getListenerActor()).isChecked()) {
								buttonClicked = "musicOn";
							} else {
								buttonClicked = "musicOff";
							}
						} else if (buttonName.equals("sounds")) {
							if (((CheckBox)event.getListenerActor()).isChecked()) {
								buttonClicked = "soundsOn";
							} else {
								buttonClicked = "soundsOff";
							}
						} else {
							buttonClicked = buttonName;
						}
					}
				}
			}
		};
		
		// Button style with no background drawables; while pressed, its contents shift 2 pixels
		// right and 2 down to show the press.
		emptyStyle = new TextButton.TextButtonStyle();
		emptyStyle.font = font;	
		emptyStyle.fontColor = Color.WHITE;
		emptyStyle.downFontColor = Color.WHITE;
		emptyStyle.unpressedOffsetX = 0;
		emptyStyle.unpressedOffsetY = 0;
		emptyStyle.pressedOffsetX = 2;
		emptyStyle.pressedOffsetY = -2;
		
		checkBoxStyle = new CheckBox.CheckBoxStyle(
				new TextureRegionDrawable(resourceManager.getUITexture(ResourceManager.UITextureId.UNCHECKED)),
				new TextureRegionDrawable(resourceManager.getUITexture(ResourceManager.UITextureId.CHECKED)),
				font,
				Color.WHITE);

		// Labels are read from the Android string resources through the activity, using the ids in
		// R.
		musicString = baseActivity.getString(R.string.music);
		soundsString = baseActivity.getString(R.string.sounds);
		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();

		// An ExtendViewport whose world size equals the screen size starts at one stage unit per
		// pixel, which matches the pixel values used in createMenu.
		stage = new Stage(new ExtendViewport(width, height));
	}

	public void dispose() {
		stage.dispose();
	}
	
	/**
	 * Called every frame whether or not the menu is shown; the stage only holds actors while the
	 * menu exists.
	 */
	public void update(float timeStep) {
		stage.act(timeStep);
	}
	
	public void render(SpriteBatch batch) {
		if (menuShown) {
			// The tweens were started with a duration of 500, so the frame delta is converted to
			// milliseconds for them; a 0.016 s frame advances them by 16.
			manager.update((int)(Gdx.graphics.getDeltaTime() * 1000));
			stage.draw();
			
			// Menu hidden?
			if (root.getX() >= width * 1.5f) {
				// The hide tween targets 2 * width and the show tween starts at 1.2 * width, so
				// only a hiding menu passes the 1.5 * width mark; with width 800 the menu is torn
				// down once x reaches 1200 on its way to 1600.
				root.reset();
				stage.clear();
				menuShown = false;
				// Once the menu is gone, the back key goes to the system again.
				Gdx.input.setCatchBackKey(false);
			}
		}
	}
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return stage.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return stage.touchDragged(x, y, pointer);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// The stage fires clickListener during this call, so buttonClicked only has meaning right
		// after it.
		boolean touched = stage.touchUp(x, y, pointer, button);
		
		if (touched) {
			// Audio toggles apply the setting, resume the game and close the menu; the link
			// buttons below leave the game paused and the menu open.
			if (buttonClicked.equals("musicOn")) {
				FlurryAgent.onEvent("music on");
				game.setMusic(true);
				game.pauseGame(false);
				hideMenu();
			} else if (buttonClicked.equals("musicOff")) {
				FlurryAgent.onEvent("music off");
				game.setMusic(false);
				game.pauseGame(false);
				hideMenu();
			} else if (buttonClicked.equals("soundsOn")) {
				FlurryAgent.onEvent("sounds on");
				game.setSounds(true);
				game.pauseGame(false);
				hideMenu();
			} else if (buttonClicked.equals("soundsOff")) {
				FlurryAgent.onEvent("sounds off");
				game.setSounds(false);
				game.pauseGame(false);
				hideMenu();
			} else if (buttonClicked.equals("feint")) {
				FlurryAgent.onEvent("feint");
				baseActivity.showScores();
			} else if (buttonClicked.equals("market")) {
				FlurryAgent.onEvent("market");
				baseActivity.launchMarket();
			} else if (buttonClicked.equals("facebook")) {
				FlurryAgent.onEvent("facebook");
				baseActivity.launchFacebook();
			} else if (buttonClicked.equals("twitter")) {
				FlurryAgent.onEvent("twitter");
				baseActivity.launchTwitter();
			} else if (buttonClicked.equals("blog")) {
				FlurryAgent.onEvent("blog");
				baseActivity.launchBlog();
			} 
		}
		// Cleared after every touch so that a later touch cannot act on the same click again.
		buttonClicked = "";

		return touched;
	}

	@Override public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		boolean handled = false;
		
		// MENU toggles the menu and the pause state together. BACK only closes an open menu;
		// otherwise it returns false so the key passes on to the next handler. Every other key is
		// reported as handled.
		if (keycode == Input.Keys.MENU) {
			if (!menuShown) {
				game.pauseGame(true);
				showMenu();
			} else {
				game.pauseGame(false);
				hideMenu();
			}
		} else if (keycode == Input.Keys.BACK) {
			if (menuShown) {
				game.pauseGame(false);
				hideMenu();
			} else {
				return handled;
			}
		}
		
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		// Key releases and typed characters are reported as handled without any action.
		return true;
	}

	@Override
	public boolean keyTyped(char character) {
		return true;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * Create the menu
	 */
	private void createMenu() {
		// Add background
		final Image background = new Image(resourceManager.getUITexture(ResourceManager.UITextureId.MENUBACKGROUND));
		// The background covers the right half of the screen and, unlike root, is not animated.
		background.setWidth(width / 2);
		background.setHeight(height);
		background.setX(width / 2);
		background.setY(0);
		stage.addActor(background);
		
        // Create a table that fills the screen. Everything else will go inside this table.
        root = new Table();
        root.setWidth(width);
        root.setHeight(height);
        stage.addActor(root);
 
        // Add check boxes 
        final CheckBox music = new CheckBox(musicString, checkBoxStyle);
        music.addListener(clickListener);
        music.setChecked(game.getMusic());
        music.setName("music");
        final CheckBox sounds = new CheckBox(soundsString, checkBoxStyle);
        sounds.addListener(clickListener);
        sounds.setChecked(game.getSounds());
        sounds.setName("sounds");
        
        // Add quick link buttons
        final Button market = new Button(emptyStyle);
        market.addListener(clickListener);
        market.add(new Image(resourceManager.getUITexture(ResourceManager.UITextureId.MARKET)));
        market.setName("market");
        
        final Button facebook = new Button(emptyStyle);
        facebook.add(new Image(resourceManager.getUITexture(ResourceManager.UITextureId.FACEBOOK)));
        facebook.addListener(clickListener);
        facebook.setName("facebook");
        
        final Button twitter = new Button(emptyStyle);
        twitter.add(new Image(resourceManager.getUITexture(ResourceManager.UITextureId.TWITTER)));
        twitter.addListener(clickListener);
        twitter.setName("twitter");
        
        final Button blog = new Button(emptyStyle);
        blog.add(new Image(resourceManager.getUITexture(ResourceManager.UITextureId.FEED)));
        blog.addListener(clickListener);
        blog.setName("blog");

        // Create a table with the buttons
        root.align(Align.right).pad(20);
        // The check boxes and the market button each span three columns on their own rows, so the
        // three social buttons can share the last row.
        root.defaults().align(Align.bottom | Align.left).space(20);
        root.add(music).colspan(3).row();
        root.add(sounds).colspan(3).row();
        root.add(market).colspan(3).row();
        root.add(facebook);
        root.add(twitter);
        root.add(blog);
 
        // Move the root table off the right side of the screen 
        root.setX(width * 1.2f);
        
        // Slide it in through an animation
        Tween.to(root, 0, 500)
        .ease(Expo.OUT)
        .target(0)
        .start(manager);
	}
	
	/**
	 * Lets the tween engine read and write a table's x coordinate as a single value; the tween
	 * type is ignored, so any type moves x.
	 */
	private class TableAccessor implements TweenAccessor<Table> {

		@Override
		public int getValues(Table target, int tweenType, float[] returnValues) {
			returnValues[0] = target.getX();
			return 1;
		}

		@Override
		public void setValues(Table target, int tweenType, float[] newValues) {
			target.setX(newValues[0]);		
		}
	}
	
	/**
	 * Show the menu
	 */
	private void showMenu() {
		// A fresh set of actors is built on each show, because hiding clears the stage.
		createMenu();
		menuShown = true;
		// Catching BACK routes it to keyDown so that it closes the menu, instead of the system
		// handling it.
		Gdx.input.setCatchBackKey(true);
	}
	
	/**
	 * Hide the menu
	 */
	private void hideMenu() {
		// Expo.IN starts slowly and speeds up; render removes the table from the stage later, not
		// this method.
		Tween.to(root, 0, 500)
		.ease(Expo.IN)
		.target(width * 2)
		.start(manager);
	}
	
	// Strings
	private String musicString, soundsString;
}
