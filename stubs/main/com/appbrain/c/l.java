// Stand-in for the AppBrain runtime's InvalidProtocolBufferException (com.appbrain.c is not served).
package com.appbrain.c;

import java.io.IOException;

public class l extends IOException
{
	public l(String message)
	{
		super(message);
	}
}
