/*
 * Declares the callbacks that shared game code uses to reach platform services: in-app purchase
 * checks and consumption, achievements, scores and rank, normal and large ads, an offer wall,
 * dialogs and toasts, analytics events with string parameters, external links, sharing,
 * screen-change notices and the store type.
 */
package com.bralerix.javautils;

import java.util.Map;

public interface ActivityHandler
{
	public int hasAvailable( int id );
	public boolean hasPurchased( int id );
	public void consume( int id );
	public void showStore();
	public void submitAchievement( int id );
	public void submitScore( int score );
	public void launchHints();
	public void showScores();
	public void showAds( boolean visible );
	public void showLargeAds( boolean visible );
	public void showOfferWall();
	public void showDialog( String title, String message );
	public void showToast( String message, boolean longMessage );
	public void submitEvent( String id, Map<String, String> params );
	public void showUpgradeDialog();
	public void showPurchaseDialog();
	public void launchEmail();
	public void launchMarket();
	public void launchBlog();
	public void launchFacebook();
	public void launchTwitter();
	public void share();
	public void notifyScreenChange( Class<?> clazz );
	public void showPrivacy();
	public void setGlobalRank( int rank );
	public IStoreType getStoreType();
}
