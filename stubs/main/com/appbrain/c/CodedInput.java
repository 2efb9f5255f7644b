// Stand-in for the AppBrain runtime's CodedInputStream (com.appbrain.c is not served); hands the work on to
// protobuf-javalite. The generated parse loops declare no checked exception, so read errors leave as
// UncheckedIOException and AbstractMessageBuilder.mergeFrom(byte[]) turns them into InvalidProtocolBufferException.
package com.appbrain.c;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class CodedInput
{
	private interface Read<T>
	{
		T read() throws IOException;
	}

	private final CodedInputStream input;

	CodedInput(CodedInputStream input)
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

	public int readTag()
	{
		return read(input::readTag);
	}

	public boolean skipField(int tag)
	{
		return read(() -> input.skipField(tag));
	}

	public long readInt64()
	{
		return read(input::readInt64);
	}

	public int readInt32()
	{
		return read(input::readInt32);
	}

	public boolean readBool()
	{
		return read(input::readBool);
	}

	public ByteString readBytes()
	{
		return read(input::readBytes);
	}

	public int readEnum()
	{
		return read(input::readEnum);
	}

	public void readMessage(MessageBuilder builder, ExtensionRegistryLite registry)
	{
		read(() -> {
			int oldLimit = input.pushLimit(input.readRawVarint32());
			builder.mergeFrom(this, registry);
			input.checkLastTagWas(0);
			input.popLimit(oldLimit);
			return null;
		});
	}
}
