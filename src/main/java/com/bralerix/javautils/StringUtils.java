/*
 * Appends an int's decimal digits to a StringBuilder without creating an intermediate String.
 */
package com.bralerix.javautils;

public class StringUtils
{
	private final static String MaxNegative = "-2147483648";
	private final static String Minus = "-";
	private final static String[] Digits = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
	
	public static void appendInt( StringBuilder sb, int num )
	{
		// MIN_VALUE overflows when negated and log10(0) is undefined, so both get fixed text.
		if ( num == Integer.MIN_VALUE )
			sb.append( MaxNegative );
		else if ( num == 0 )
			sb.append( Digits[ num ] );
		else
		{
			if ( num < 0 )
			{
				sb.append( Minus );
				num = -num;
			}
			
			// Digit count and leading power: 305 gives places 3 and power 100, emitting 3, 0, 5.
			int places = (int)Math.floor( Math.log10( num ) );
			places++;
			int power = (int)Math.pow( 10.0d, places - 1 );
			
			for ( int i = places; i > 0; i-- )
			{
				int digit = num / power;
				int rem = num - ( digit * power );
				sb.append( Digits[ digit ] );
				num = rem;
				power /= 10;
			}
		}
	}
}
