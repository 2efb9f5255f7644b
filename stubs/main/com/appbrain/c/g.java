// Stand-in for the AppBrain runtime's ExtensionRegistryLite (com.appbrain.c is not served): the messages only pass it along.
package com.appbrain.c;

public final class g
{
	private static final g EMPTY = new g();

	public static g a()
	{
		return EMPTY;
	}
}
