/*
 * Holds four implicitly static store name constants beside a get() returning a string.
 */
package com.bralerix.javautils;

public interface IStoreType
{
	String Google = "google";
	String Amazon = "amazon";
	String Nook = "nook";
	String Other = "other";

	public String get();
}
