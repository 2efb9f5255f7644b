package com.bralerix.androidutils;

import android.content.Intent;
import android.net.Uri;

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

	private void launchUrl( String url )
	{
		startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
	}
}
