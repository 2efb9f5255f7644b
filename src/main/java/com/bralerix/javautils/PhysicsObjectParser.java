/*
 * Loads collision outlines from an internal XML file into named assets and turns them into Box2D
 * fixture definitions on request. parse reads each asset element's polygon and vertex children
 * into Vector2 arrays, scaling coordinates down by 100, and stores them by name. getFixtureDefs
 * then looks an asset up and builds fresh PolygonShape fixtures from it, so parse must run first,
 * or the lookup fails with a GdxRuntimeException.
 */
package com.bralerix.javautils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.SerializationException;
import com.badlogic.gdx.utils.XmlReader;

import java.util.HashMap;
import java.util.Map;

public class PhysicsObjectParser
{
	private class Polygon
	{
		private Vector2[] vertices;

		public Polygon( final Vector2[] vertices )
		{
			this.vertices = vertices;
		}
	}

	private class Asset
	{
		private Polygon[] polygons;

		public Asset( final Polygon[] polygons )
		{
			this.polygons = polygons;
		}

		/**
		 * Each call allocates new PolygonShape objects that the caller then owns. Only the shape
		 * is set, so density, friction and the other fields keep their FixtureDef defaults.
		 */
		public FixtureDef[] getFixtureDefs()
		{
			final FixtureDef[] fixtureDefs = new FixtureDef[ polygons.length ];
			for ( int i = 0 ; i < polygons.length ; i++ )
			{
				PolygonShape shape = new PolygonShape();
				shape.set( polygons[ i ].vertices );
				FixtureDef fixtureDef = new FixtureDef();
				fixtureDef.shape = shape;
				fixtureDefs[ i ] = fixtureDef;
			}

			return fixtureDefs;
		}
	}

	private XmlReader.Element root;
	private XmlReader reader = new XmlReader();
	/**
	 * Keyed by each asset's name attribute. A repeated name, in one file or in a later parse,
	 * replaces the earlier asset, and parse never clears the map.
	 */
	private Map< String, Asset > assets = new HashMap< String, Asset>();

	public PhysicsObjectParser() {}

	public void parse( final String path )
	{
		try
		{
			root = reader.parse( Gdx.files.internal ( path ) );
		}
		catch ( final SerializationException e )
		{
			throw new GdxRuntimeException( "Could not parse physics objects file " + path );
		}

		Array< XmlReader.Element > fileAssets = root.getChildrenByName( "asset" );
		for ( XmlReader.Element asset : fileAssets )
		{
			Array< XmlReader.Element > polygons = asset.getChildrenByName( "polygon" );
			final Polygon[] polygonArray = new Polygon[ polygons.size ];

			for ( int i = 0 ; i < polygons.size ; i++ )
			{
				XmlReader.Element polygon = polygons.get( i );
				Array< XmlReader.Element > vertices = polygon.getChildrenByName( "vertex" );
				final Vector2[] vertexArray = new Vector2[ vertices.size ];
				for ( int j = 0 ; j < vertices.size ; j++ )
				{
					XmlReader.Element vertex = vertices.get( j );
					final float x = vertex.getFloat( "x" );
					final float y = vertex.getFloat( "y" );
					// File units are divided by 100: a vertex with x=250 and y=-40 becomes (2.5,
					// -0.4).
					vertexArray[ j ] = new Vector2( x / 100, y / 100 );
				}
				polygonArray[ i ] = new Polygon( vertexArray );
			}

			final Asset newAsset = new Asset( polygonArray );
			assets.put( asset.get( "name" ), newAsset );
		}
	}

	public FixtureDef[] getFixtureDefs( final String name )
	{
		final Asset asset = assets.get( name );
		if ( asset == null )
			throw new GdxRuntimeException( "No asset found matching name " + name );

		return asset.getFixtureDefs();
	}
}
