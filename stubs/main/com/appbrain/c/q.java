// Stand-in for the AppBrain runtime's UninitializedMessageException (com.appbrain.c is not served).
package com.appbrain.c;

public class q extends RuntimeException
{
	public q()
	{
		super("Message was missing required fields.");
	}

	public l a()
	{
		return new l(getMessage());
	}
}
