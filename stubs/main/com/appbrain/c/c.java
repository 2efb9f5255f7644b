// Stand-in for the AppBrain runtime's ByteString (com.appbrain.c is not served); hands the work on to protobuf-javalite.
package com.appbrain.c;

import com.google.protobuf.ByteString;

public final class c
{
	public static final c a = new c(ByteString.EMPTY);

	final ByteString bytes;

	c(ByteString bytes)
	{
		this.bytes = bytes;
	}

	public static c a(String text)
	{
		return new c(ByteString.copyFromUtf8(text));
	}

	public String c()
	{
		return bytes.toStringUtf8();
	}
}
