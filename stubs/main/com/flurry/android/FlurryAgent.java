// Stand-in for Flurry's analytics SDK (FlurryAgent.onEvent of 2011 is in no served release): logs each event name.
package com.flurry.android;

import android.util.Log;

public final class FlurryAgent
{
	public static void onEvent(String eventId)
	{
		Log.i("FlurryAgent", eventId);
	}
}
