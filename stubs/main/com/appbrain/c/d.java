// Stand-in for the AppBrain runtime's CodedInputStream (com.appbrain.c is not served); hands the work on to
// protobuf-javalite. The generated parse loops declare no checked exception, so read errors leave as
// UncheckedIOException and b.a(byte[]) turns them into InvalidProtocolBufferException.
package com.appbrain.c;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class d
{
	private interface Read<T>
	{
		T read() throws IOException;
	}

	private final CodedInputStream input;

	d(CodedInputStream input)
	{
		this.input = input;
	}

	private static <T> T read(Read<T> read)
	{
		try
		{
			return read.read();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public int a()
	{
		return read(input::readTag);
	}

	public boolean b(int tag)
	{
		return read(() -> input.skipField(tag));
	}

	public long b()
	{
		return read(input::readInt64);
	}

	public int c()
	{
		return read(input::readInt32);
	}

	public boolean d()
	{
		return read(input::readBool);
	}

	public ByteString f()
	{
		return read(input::readBytes);
	}

	public int g()
	{
		return read(input::readEnum);
	}

	public void a(p builder, ExtensionRegistryLite registry)
	{
		read(() -> {
			int oldLimit = input.pushLimit(input.readRawVarint32());
			builder.b(this, registry);
			input.checkLastTagWas(0);
			input.popLimit(oldLimit);
			return null;
		});
	}
}
