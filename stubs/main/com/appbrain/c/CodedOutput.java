// Stand-in for the AppBrain runtime's CodedOutputStream (com.appbrain.c is not served); hands the work on to protobuf-javalite.
package com.appbrain.c;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class CodedOutput
{
	private final CodedOutputStream output;

	CodedOutput(CodedOutputStream output)
	{
		this.output = output;
	}

	public static int computeBoolSize(int field)
	{
		return CodedOutputStream.computeBoolSize(field, false);
	}

	public static int computeBytesSizeNoTag(ByteString value)
	{
		return CodedOutputStream.computeBytesSizeNoTag(value);
	}

	public static int computeInt64Size(int field, long value)
	{
		return CodedOutputStream.computeInt64Size(field, value);
	}

	public static int computeBytesSize(int field, ByteString value)
	{
		return CodedOutputStream.computeBytesSize(field, value);
	}

	public static int computeMessageSize(int field, Message message)
	{
		int size = message.getSerializedSize();
		return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
	}

	public static int computeInt32Size(int field, int value)
	{
		return CodedOutputStream.computeInt32Size(field, value);
	}

	public static int computeEnumSize(int field, int value)
	{
		return CodedOutputStream.computeEnumSize(field, value);
	}

	public void writeInt32(int field, int value) throws IOException
	{
		output.writeInt32(field, value);
	}

	public void writeInt64(int field, long value) throws IOException
	{
		output.writeInt64(field, value);
	}

	public void writeBool(int field, boolean value) throws IOException
	{
		output.writeBool(field, value);
	}

	public void writeBytes(int field, ByteString value) throws IOException
	{
		output.writeBytes(field, value);
	}

	public void writeMessage(int field, Message message) throws IOException
	{
		output.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
		output.writeUInt32NoTag(message.getSerializedSize());
		message.writeTo(this);
	}

	public void writeEnum(int field, int value) throws IOException
	{
		output.writeEnum(field, value);
	}
}
