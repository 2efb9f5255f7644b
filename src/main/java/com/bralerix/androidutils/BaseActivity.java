package com.bralerix.androidutils;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * Activity that hosts a libGDX game and opens the pages the game links to
 */
public class BaseActivity extends AndroidApplication
{
	private static final String MARKET_URL = "market://details?id=";
	private static final String SCORES_URL = "http://www.bralerix.com/busjumper/scores";
	private static final String FACEBOOK_URL = "http://www.facebook.com/bralerix";
	private static final String TWITTER_URL = "http://twitter.com/bralerix";
	private static final String BLOG_URL = "http://bralerix.blogspot.com";

	public void showScores()
	{
		launchUrl( SCORES_URL );
	}

	public void launchMarket()
	{
		launchUrl( MARKET_URL + getPackageName() );
	}

	public void launchFacebook()
	{
		launchUrl( FACEBOOK_URL );
	}

	public void launchTwitter()
	{
		launchUrl( TWITTER_URL );
	}

	public void launchBlog()
	{
		launchUrl( BLOG_URL );
	}

	/**
	 * The online achievements service is not rebuilt: the activity keeps each submitted id
	 */
	public void submitAchievement( int id )
	{
		getSharedPreferences( "achievements", MODE_PRIVATE ).edit().putBoolean( Integer.toString( id ), true ).commit();
	}

	public void showToast( final String message, final boolean longMessage )
	{
		runOnUiThread( new Runnable()
		{
			public void run()
			{
				Toast.makeText( BaseActivity.this, message, longMessage ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT ).show();
			}
		} );
	}

	private void launchUrl( String url )
	{
		startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
	}
}
