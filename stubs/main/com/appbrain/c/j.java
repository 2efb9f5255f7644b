// Stand-in for the AppBrain runtime's UTF-8 check (com.appbrain.c is not served); hands the work on to protobuf-javalite.
package com.appbrain.c;

public final class j
{
	public static boolean a(c bytes)
	{
		return bytes.bytes.isValidUtf8();
	}
}
