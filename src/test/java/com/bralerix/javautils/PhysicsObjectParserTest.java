package com.bralerix.javautils;

import static com.bralerix.busjumper.GameHost.when;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.bralerix.busjumper.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs inside a libGDX application (the desktop GL host), which gives Gdx.files and Box2D. */
@RunWith( RobolectricTestRunner.class )
public class PhysicsObjectParserTest
{
	private static void inApplication( Runnable test )
	{
		GameHost.run( new ApplicationAdapter() {}, when( () -> true, () -> {
			Box2D.init();
			test.run();
		} ) );
	}

	private static List< Vector2 > vertices( FixtureDef fixtureDef )
	{
		PolygonShape shape = (PolygonShape) fixtureDef.shape;
		List< Vector2 > vertices = new ArrayList< Vector2 >();
		for ( int i = 0; i < shape.getVertexCount(); i++ )
		{
			Vector2 vertex = new Vector2();
			shape.getVertex( i, vertex );
			vertices.add( vertex );
		}
		shape.dispose();
		return vertices;
	}

	private static void assertVertices( FixtureDef fixtureDef, Vector2... expected )
	{
		List< Vector2 > actual = vertices( fixtureDef );
		assertEquals( expected.length, actual.size() );
		assertTrue( actual.toString(), actual.containsAll( Arrays.asList( expected ) ) );
	}

	private static void assertThrows( Runnable call )
	{
		try
		{
			call.run();
			fail();
		}
		catch ( GdxRuntimeException expected )
		{
		}
	}

	@Test
	public void givesOneFixtureDefPerPolygonWithVerticesInMetres()
	{
		inApplication( () -> {
			PhysicsObjectParser parser = new PhysicsObjectParser();
			parser.parse( "physics/objects.xml" );

			FixtureDef[] bus = parser.getFixtureDefs( "bus" );
			assertEquals( 1, bus.length );
			assertVertices( bus[ 0 ], new Vector2( 0, 0 ), new Vector2( 12.8f, 0 ), new Vector2( 12.8f, 4 ), new Vector2( 0, 4 ) );

			FixtureDef[] ramp = parser.getFixtureDefs( "ramp" );
			assertEquals( 2, ramp.length );
			assertVertices( ramp[ 0 ], new Vector2( 0, 0 ), new Vector2( 3, 0 ), new Vector2( 3, 1.5f ) );
			assertVertices( ramp[ 1 ], new Vector2( 3, 0 ), new Vector2( 5, 0 ), new Vector2( 3, 1.5f ) );

			assertThrows( () -> parser.getFixtureDefs( "bridge" ) );
		} );
	}

	@Test
	public void missingOrBrokenFilesThrow()
	{
		inApplication( () -> {
			assertThrows( () -> new PhysicsObjectParser().parse( "physics/missing.xml" ) );
			assertThrows( () -> new PhysicsObjectParser().parse( "physics/broken.xml" ) );
		} );
	}
}
