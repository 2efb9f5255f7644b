// Stand-in for the AppBrain runtime's GeneratedMessageLite (com.appbrain.c is not served); hands the work on to protobuf-javalite.
package com.appbrain.c;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public abstract class GeneratedMessage implements Message
{
	protected GeneratedMessage()
	{
	}

	protected GeneratedMessage(byte unused)
	{
	}

	public final byte[] toByteArray()
	{
		byte[] result = new byte[getSerializedSize()];
		CodedOutputStream output = CodedOutputStream.newInstance(result);
		try
		{
			writeTo(new CodedOutput(output));
		}
		catch (IOException ex)
		{
			throw new IllegalStateException("Writing to a byte array threw an IOException", ex);
		}
		output.checkNoSpaceLeft();
		return result;
	}
}
