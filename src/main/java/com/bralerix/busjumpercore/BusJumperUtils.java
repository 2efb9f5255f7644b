/*
 * Gives a pulsing alpha from uptime: during even seconds it falls from 1 to 0.25, during odd
 * seconds it rises from 0.25 to 1.
 */
package com.bralerix.busjumpercore;

import android.os.SystemClock;

/** 
 * Helper Utilities
 */
public class BusJumperUtils {
	
	private static long startTime = SystemClock.uptimeMillis();
	
	public static float getFadeUpDownAlpha() {
		long curTime = SystemClock.uptimeMillis() - startTime;
    	
		int cycle = (int) (curTime / 1000);
    	float ret = (curTime - (cycle * 1000)) / 1000.0f;    	
    	ret = ret * 0.75f;         	
		if (cycle %2 == 0) {
			ret = 1 - ret;
		}
		else {
			ret += 0.25f;
		}
		return ret;
	}

}
