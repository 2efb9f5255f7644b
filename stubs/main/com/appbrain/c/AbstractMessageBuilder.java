// Stand-in for the AppBrain runtime's AbstractMessageLite.Builder (com.appbrain.c is not served); hands the work on to protobuf-javalite.
package com.appbrain.c;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.UncheckedIOException;

public abstract class AbstractMessageBuilder implements MessageBuilder
{
	public abstract AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite registry);

	public abstract AbstractMessageBuilder clone();

	public final AbstractMessageBuilder mergeFrom(byte[] data) throws InvalidProtocolBufferException
	{
		CodedInputStream input = CodedInputStream.newInstance(data);
		try
		{
			mergeFrom(new CodedInput(input), ExtensionRegistryLite.getEmptyRegistry());
			input.checkLastTagWas(0);
		}
		catch (UncheckedIOException e)
		{
			throw new InvalidProtocolBufferException(e.getCause().getMessage());
		}
		catch (IOException e)
		{
			throw new InvalidProtocolBufferException(e.getMessage());
		}
		return this;
	}
}
