package com.bralerix.busjumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The play command: starts the launcher activity as Android does and shows its game in a window. */
@RunWith(RobolectricTestRunner.class)
public class PlayBusJumper {
	@Test
	public void play() {
		BusJumperActivity activity = Robolectric.buildActivity(BusJumperActivity.class).setup().get();
		GameHost.play(activity.getApplicationListener());
	}
}
