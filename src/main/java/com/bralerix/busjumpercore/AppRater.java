/*
 * Decides on each launch whether to ask the player to rate the game, and shows that request as a
 * dialog. setup must run first to supply the title and package name. appLaunched then updates a
 * launch counter and a first-launch time in the "apprater" preferences and, once both thresholds
 * are met, opens the dialog through showRateDialog and pauses the game. The cancel action and each
 * of the three buttons unpause the game, and the buttons write the player's choice back through
 * the same preferences editor.
 */
package com.bralerix.busjumpercore;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.flurry.android.FlurryAgent;

public class AppRater 
{
	// Store page of the app
	private final static String URL = "https://play.google.com/store/apps/details?id=com.bralerix.busjumper";
	// App title to show to the user in the dialog
	private static String APP_TITLE = "";
	/**
	 * Empty until setup runs; appLaunched treats an empty title or package name as setup not
	 * having been called.
	 */
	private static String APP_PACKAGE_NAME = "";
	// The number of days that must have passed before showing the dialog
	// for first time.
	private final static int DAYS_UNTIL_PROMPT = 3;
	// # of launches that must have passed before showing the dialog for first
	// time.
	private final static int LAUNCHES_UNTIL_PROMPT = 5;

	public static void setup(String appTitle, String packageName) 
	{
		APP_TITLE = appTitle;
		APP_PACKAGE_NAME = packageName;
	}
	
	/**
	 * Each call counts as one launch, so it should run once per start of the game. After the
	 * player has agreed or declined, it returns at once without touching the counters.
	 */
	public static void appLaunched(final Context mContext, final BusJumperGame game) 
	{	
		if (APP_TITLE.equals("") || APP_PACKAGE_NAME.equals(""))
			throw new GdxRuntimeException("Must call setup before calling appLaunch");

		SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
		if (prefs.getBoolean("dontshowagain", false)) 
		{ 
			return ; 
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no launch has been recorded yet, so only the first call stores the current
		// time and later calls keep measuring from it.
		if (date_firstLaunch == 0L) 
		{
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}  
		
		// Wait at least n days before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT && 
			System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) 
		{
			// The dialog needs at least five launches and at least three days since the first
			// launch, that is 3 * 86,400,000 = 259,200,000 ms. For example, a fifth launch on day
			// two shows nothing, while a sixth launch on day four shows the dialog.
			showRateDialog(mContext, editor, game);
			game.pauseGame(true);
		}

		// showRateDialog returns as soon as the dialog is shown, so this commit stores the new
		// counter before any button is pressed; the buttons commit again later.
		editor.commit();
	}   

	/**
	 * editor may be null; the buttons then still open the store, unpause and close the dialog, but
	 * no choice is saved.
	 */
	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor, final BusJumperGame game)
	{

		final Dialog dialog = new Dialog(mContext);		
		dialog.setTitle("Rate " + APP_TITLE);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				game.pauseGame(false);
			}
		});

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		tv.setText("Looks like you enjoy playing " + APP_TITLE + 
				". Could you please take a moment to rate it? Thanks for your support!");
		tv.setWidth(400);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);
		
		Button b1 = new Button(mContext);
		b1.setText("Sure!");
		b1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FlurryAgent.onEvent("sure");
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}

				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
				game.pauseGame(false);
				dialog.dismiss();
			}
		});        
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText("Remind me later.");
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlurryAgent.onEvent("remind me later");
				if (editor != null) {
					// Restarting both the count and the first-launch time means another five
					// launches and three days must pass before the next prompt.
					editor.putLong("launch_count", 0);
					editor.putLong("date_firstlaunch", System.currentTimeMillis());
					editor.commit();
				}
				dialog.dismiss();
				game.pauseGame(false);
			}
		});
		ll.addView(b2);
		
		Button b3 = new Button(mContext);
		b3.setText("No, thanks.");
		b3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FlurryAgent.onEvent("no thanks");
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
				game.pauseGame(false);
			}
		});
		ll.addView(b3);

		dialog.setContentView(ll);        
		dialog.show();        
	}
}
