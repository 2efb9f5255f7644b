/*
 * Declares lookup of a localized string by an integer identifier.
 */
package com.bralerix.javautils;

public interface LocalizedStringsHandler
{
	public String getLocalizedString( int id );
}
