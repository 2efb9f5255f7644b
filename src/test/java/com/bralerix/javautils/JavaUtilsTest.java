package com.bralerix.javautils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JavaUtilsTest
{
	@Test
	public void mtRepeatsItsSequenceForASeedAndStaysInRangeAcrossRefills()
	{
		MT first = new MT( 42 );
		MT second = new MT( 42 );
		MT other = new MT( 43 );
		boolean differs = false;
		for ( int i = 0; i < 2000; i++ )
		{
			int value = first.random();
			assertEquals( value, second.random() );
			differs |= value != other.random();
		}
		assertTrue( differs );

		MT mt = new MT( 7 );
		for ( int i = 0; i < 2000; i++ )
		{
			int value = mt.nextInt( 10 );
			assertTrue( value >= 0 && value < 10 );
			float f = mt.nextFloat();
			assertTrue( f >= 0 && f <= 1 );
		}
		// this seed's first word is Integer.MIN_VALUE, which has no positive negation
		assertEquals( 1f, new MT( 247775869193412L ).nextFloat(), 0f );
	}

	private static String append( int num )
	{
		StringBuilder sb = new StringBuilder( "Level " );
		StringUtils.appendInt( sb, num );
		return sb.toString();
	}

	@Test
	public void appendIntWritesEveryDigitAndSign()
	{
		assertEquals( "Level 0", append( 0 ) );
		assertEquals( "Level -37", append( -37 ) );
		assertEquals( "Level -2147483648", append( Integer.MIN_VALUE ) );
		assertEquals( "Level 2147483647", append( Integer.MAX_VALUE ) );
		assertEquals( "Level 1005", append( 1005 ) );
		assertEquals( "Level 1000", append( 1000 ) );
		assertEquals( "Level 999", append( 999 ) );
	}

	@Test
	public void nextIntOfNoRangeIsZero()
	{
		assertEquals( 0, MathUtils.nextInt( 0 ) );
		assertEquals( 0, MathUtils.nextInt( -5 ) );
	}
}
