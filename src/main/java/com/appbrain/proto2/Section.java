/*
 * Holds two repeated Item lists, entries (field 1) and children (field 2), and two optional
 * booleans, enabled (field 3, bit 0) and visible (field 4, bit 1). getSerializedSize and writeTo
 * visit the fields in the same order, and the size is cached in memoizedSize after the first call.
 * The default instance has empty lists and both flags unset.
 */
package com.appbrain.proto2;

import com.appbrain.c.CodedOutput;
import com.appbrain.c.GeneratedMessage;
import com.appbrain.c.MessageBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Section extends GeneratedMessage
{
	private byte memoizedInit = -1;

	private int memoizedSize = -1;

	/**
	 * Bit 0 marks enabled as set and bit 1 marks visible; the boolean values alone can't tell
	 * false from absent.
	 */
	int bits;

	List<Item> entries;

	List<Item> children;

	boolean enabled;

	boolean visible;

	private static final Section DEFAULT_INSTANCE;

	public static Section getDefaultInstance()
	{
		return Section.DEFAULT_INSTANCE;
	}

	private Section()
	{
		super((byte) 0);
	}

	public final List<Item> getEntries()
	{
		return this.entries;
	}

	public final int getEntriesCount()
	{
		return this.entries.size();
	}

	public final List<Item> getChildren()
	{
		return this.children;
	}

	public final int getChildrenCount()
	{
		return this.children.size();
	}

	public final boolean hasEnabled()
	{
		return(this.bits & 1) == 1;
	}

	public final boolean isEnabled()
	{
		return this.enabled;
	}

	public final boolean hasVisible()
	{
		return(this.bits & 2) == 2;
	}

	public final boolean isVisible()
	{
		return this.visible;
	}

	public static SectionBuilder newBuilder(Section prototype)
	{
		return newBuilder().mergeFrom(prototype);
	}

	public static SectionBuilder newBuilder()
	{
		return new SectionBuilder();
	}

	@Override
	public final MessageBuilder toBuilder()
	{
		return newBuilder().mergeFrom(this);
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
		// Each list element counts as its own field-1 or field-2 message, in the order writeTo
		// emits them; with no items and both bits set, the total is computeBoolSize(3) +
		// computeBoolSize(4).
		for(int i = 0; i < entries.size(); i++)
		{
			result += CodedOutput.computeMessageSize(1, entries.get(i));
		}

		for(int i = 0; i < children.size(); i++)
		{
			result += CodedOutput.computeMessageSize(2, children.get(i));
		}

		if((bits & 1) == 1)
		{
			// Only the field number is passed, since a bool's encoded size doesn't depend on its
			// value.
			result += CodedOutput.computeBoolSize(3);
		}

		if((bits & 2) == 2)
		{
			result += CodedOutput.computeBoolSize(4);
		}

		return memoizedSize = result;
	}

	@Override
	public final void writeTo(CodedOutput output)
		throws IOException
	{
		// Fills memoizedSize before writing; the returned value is discarded.
		getSerializedSize();

		for(int i = 0; i < entries.size(); i++)
		{
			output.writeMessage(1, entries.get(i));
		}

		for(int i = 0; i < children.size(); i++)
		{
			output.writeMessage(2, children.get(i));
		}

		if((bits & 1) == 1)
		{
			output.writeBool(3, enabled);
		}

		if((bits & 2) == 2)
		{
			output.writeBool(4, visible);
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

	Section(char unused0)
	{
		this();
	}

	private Section(byte unused0)
	{
	}

	static
	{
		DEFAULT_INSTANCE = new Section((byte) 0);

		// Empty lists keep getEntriesCount and getChildrenCount at 0 on the default instance
		// instead of failing on null.
		DEFAULT_INSTANCE.entries = Collections.emptyList();
		DEFAULT_INSTANCE.children = Collections.emptyList();
		DEFAULT_INSTANCE.enabled = false;
		DEFAULT_INSTANCE.visible = false;
	}
}
