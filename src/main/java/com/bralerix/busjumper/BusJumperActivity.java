package com.bralerix.busjumper;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bralerix.androidutils.BaseActivity;
import com.bralerix.busjumpercore.AppRater;
import com.bralerix.busjumpercore.BusJumperGame;
import com.bralerix.busjumpercore.R;

public class BusJumperActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BusJumperGame game = new BusJumperGame(this, true);
		AppRater.setup(getString(R.string.app_name), getPackageName());
		initialize(game, new AndroidApplicationConfiguration());
		AppRater.appLaunched(this, game);
	}
}
