// Stand-in for the AppBrain runtime's CodedOutputStream (com.appbrain.c is not served); hands the work on to protobuf-javalite.
package com.appbrain.c;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class e
{
	private final CodedOutputStream output;

	e(CodedOutputStream output)
	{
		this.output = output;
	}

	public static int a(int field)
	{
		return CodedOutputStream.computeBoolSize(field, false);
	}

	public static int a(ByteString value)
	{
		return CodedOutputStream.computeBytesSizeNoTag(value);
	}

	public static int b(int field, long value)
	{
		return CodedOutputStream.computeInt64Size(field, value);
	}

	public static int b(int field, ByteString value)
	{
		return CodedOutputStream.computeBytesSize(field, value);
	}

	public static int b(int field, o message)
	{
		int size = message.I();
		return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
	}

	public static int c(int field, int value)
	{
		return CodedOutputStream.computeInt32Size(field, value);
	}

	public static int d(int field, int value)
	{
		return CodedOutputStream.computeEnumSize(field, value);
	}

	public void a(int field, int value) throws IOException
	{
		output.writeInt32(field, value);
	}

	public void a(int field, long value) throws IOException
	{
		output.writeInt64(field, value);
	}

	public void a(int field, boolean value) throws IOException
	{
		output.writeBool(field, value);
	}

	public void a(int field, ByteString value) throws IOException
	{
		output.writeBytes(field, value);
	}

	public void a(int field, o message) throws IOException
	{
		output.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
		output.writeUInt32NoTag(message.I());
		message.a(this);
	}

	public void b(int field, int value) throws IOException
	{
		output.writeEnum(field, value);
	}
}
