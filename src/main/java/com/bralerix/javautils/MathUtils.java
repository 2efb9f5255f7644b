/*
 * Static helpers over one shared Random; nextInt returns 0 instead of throwing when max is zero or
 * negative.
 */
package com.bralerix.javautils;

import java.util.Random;

public class MathUtils
{
	private static Random prng = new Random();
	
	public static float nextFloat()
	{
		return prng.nextFloat();
	}
	
	public static int nextInt( int max )
	{
		if ( max > 0 )
			return prng.nextInt( max );
		else
			return 0;
	}
}
