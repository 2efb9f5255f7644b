/*
 * Pseudo-random generator that keeps 624 ints. A java.util.Random fills them once, seeded or not.
 * Each time every entry has been handed out, the buffer is remixed in place. nextInt and nextFloat
 * both draw from random().
 */
package com.bralerix.javautils;

import java.util.Random;

public final class MT
{
	private int mt_index;
	private int mt_buffer[] = new int[624];
	
	public MT ()
	{ 
		Random generator = new Random();
		init( generator );
	}
    
	public MT( long seed )
	{
		Random generator = new Random();
		generator.setSeed( seed );

		init( generator );
	}
	
	public int random()
	{
		// After all 624 entries are used, the buffer is remixed in place. The two loops split
		// where the partner index i+397 would pass 623 and has to wrap.
		if ( mt_index == 624 ) 
		{
			mt_index = 0;
			int i = 0;
			for ( ; i < 227; i++ )
			{
				int s = ( mt_buffer[ i ] & 0x80000000 ) | ( mt_buffer[ i + 1 ] & 0x7FFFFFFF );
				mt_buffer[ i ] = mt_buffer[ i + 397 ] ^ ( s >>> 1 ) ^ ( ( s & 1 ) * -1727483681 );
			}
			for ( ; i < 623; i++ )
			{
				int s = ( mt_buffer[ i ] & 0x80000000 ) | ( mt_buffer[ i + 1 ] & 0x7FFFFFFF );
				mt_buffer[ i ] = mt_buffer[ i - 227 ] ^ ( s >>> 1 ) ^ ( ( s & 1 ) * -1727483681 );
			}
       
			int s = ( mt_buffer[ 623 ] & 0x80000000 ) | ( mt_buffer[ 0 ] & 0x7FFFFFFF );
			mt_buffer[ 623 ] = mt_buffer[ 396 ] ^ ( s >>> 1 ) ^ ( ( s & 1 ) * -1727483681 );
		}
		
		return mt_buffer [ mt_index++ ]; 
	}
	
	public int nextInt( int range ) 
	{ 
	  // A range of 0 throws ArithmeticException. For example, random() returning -7 with range 5
	  // gives -2, which is flipped to 2.
	  int ret = random() % range;
	  return ret < 0 ? ret *-1 : ret;
	}
	
	public float nextFloat()
	{
		float ret = random();
		if ( ret < 0 )
			ret *= -1;
		return ret/Integer.MAX_VALUE;
	}
	
	public float nextFloat( float range )
	{
		return nextFloat() * range;
	}
	
	private void init( Random generator )
	{
		for ( int i = 0; i < 624; i++ )
			mt_buffer[ i ] = generator.nextInt();
		
		mt_index = 0;
	}
}
