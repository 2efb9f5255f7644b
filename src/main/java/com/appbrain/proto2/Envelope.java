/*
 * Carries one optional nested Section as protobuf field 1, with its presence kept in bit 0 of
 * bits. EnvelopeBuilder fills section and bits through the char constructor, and parseFrom decodes
 * bytes through that builder. The size is cached in memoizedSize, and writeTo emits field 1 only
 * when the bit is set.
 */
package com.appbrain.proto2;

import com.appbrain.c.CodedOutput;
import com.appbrain.c.GeneratedMessage;
import com.appbrain.c.MessageBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Envelope extends GeneratedMessage
{
	private byte memoizedInit = -1;

	private int memoizedSize = -1;

	int bits;

	Section section;

	private static final Envelope DEFAULT_INSTANCE;

	public static Envelope getDefaultInstance()
	{
		return Envelope.DEFAULT_INSTANCE;
	}

	private Envelope()
	{
		super((byte) 0);
	}

	public final boolean hasSection()
	{
		return(this.bits & 1) == 1;
	}

	public final Section getSection()
	{
		return this.section;
	}

	public static Envelope parseFrom(byte[] input)
		throws InvalidProtocolBufferException
	{
		return EnvelopeBuilder.buildParsed((EnvelopeBuilder) EnvelopeBuilder.create().mergeFrom(input));
	}

	@Override
	public final MessageBuilder toBuilder()
	{
		return new EnvelopeBuilder().mergeFrom(this);
	}

	@Override
	public final int getSerializedSize()
	{
		int result = memoizedSize;
		if(result != -1)
		{
			return result;
		}

		result = 0;
		if((bits & 1) == 1)
		{
			result += CodedOutput.computeMessageSize(1, section);
		}

		return memoizedSize = result;
	}

	@Override
	public final void writeTo(CodedOutput output)
		throws IOException
	{
		// Run for its side effect of filling memoizedSize before any bytes are written; the
		// returned size is not used here.
		getSerializedSize();

		if((bits & 1) == 1)
		{
			output.writeMessage(1, section);
		}
	}

	public final boolean isInitialized()
	{
		byte cachedIsInitialized = this.memoizedInit;
		if(cachedIsInitialized != -1)
		{
			return cachedIsInitialized == 1;
		}

		this.memoizedInit = 1;
		return true;
	}

	Envelope(char unused0)
	{
		this();
	}

	private Envelope(byte unused0)
	{
	}

	static
	{
		// The default instance keeps bits at 0, so hasSection is false, yet section is the Section
		// default rather than null.
		DEFAULT_INSTANCE = new Envelope((byte) 0);

		DEFAULT_INSTANCE.section = Section.getDefaultInstance();
	}
}
