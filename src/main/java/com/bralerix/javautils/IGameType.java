/*
 * Declares a single boolean query, free(), for implementers to answer.
 */
package com.bralerix.javautils;

public interface IGameType
{
	public boolean free();
}
