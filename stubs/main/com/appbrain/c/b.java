// Stand-in for the AppBrain runtime's AbstractMessageLite.Builder (com.appbrain.c is not served); hands the work on to protobuf-javalite.
package com.appbrain.c;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class b implements p
{
	public abstract b a(d input, g registry);

	public abstract b f();

	public final b a(byte[] data) throws l
	{
		CodedInputStream input = CodedInputStream.newInstance(data);
		try
		{
			a(new d(input), g.a());
			input.checkLastTagWas(0);
		}
		catch (UncheckedIOException e)
		{
			throw new l(e.getCause().getMessage());
		}
		catch (IOException e)
		{
			throw new l(e.getMessage());
		}
		return this;
	}
}
