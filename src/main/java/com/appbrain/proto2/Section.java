package com.appbrain.proto2;

import com.appbrain.c.e;
import com.appbrain.c.h;
import com.appbrain.c.o;
import com.appbrain.c.p;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Section extends h
{
	private byte memoizedInit = -1;

	private int memoizedSize = -1;

	int bits;

	List entries;

	List children;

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

	public final List getEntries()
	{
		return this.entries;
	}

	public final int getEntriesCount()
	{
		return this.entries.size();
	}

	public final List getChildren()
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

	public static BatchBuilder newBuilder(Section prototype)
	{
		return newBuilder().mergeFrom(prototype);
	}

	public static BatchBuilder newBuilder()
	{
		return new BatchBuilder();
	}

	@Override
	public final p L()
	{
		return newBuilder().mergeFrom(this);
	}

	@Override
	public final int I()
	{
		int result = memoizedSize;
		if(result != -1)
		{
			return result;
		}

		result = 0;
		for(int i = 0; i < entries.size(); i++)
		{
			o element = (o) entries.get(i);
			result += e.b(1, element);
		}

		for(int i = 0; i < children.size(); i++)
		{
			o element = (o) children.get(i);
			result += e.b(2, element);
		}

		if((bits & 1) == 1)
		{
			boolean fieldValue = enabled;
			result += e.a(3);
		}

		if((bits & 2) == 2)
		{
			boolean fieldValue = visible;
			result += e.a(4);
		}

		return memoizedSize = result;
	}

	@Override
	public final void a(e output)
		throws IOException
	{
		I();

		for(int i = 0; i < entries.size(); i++)
		{
			o element = (o) entries.get(i);
			output.a(1, element);
		}

		for(int i = 0; i < children.size(); i++)
		{
			o element = (o) children.get(i);
			output.a(2, element);
		}

		if((bits & 1) == 1)
		{
			boolean fieldValue = enabled;
			output.a(3, fieldValue);
		}

		if((bits & 2) == 2)
		{
			boolean fieldValue = visible;
			output.a(4, fieldValue);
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

		DEFAULT_INSTANCE.entries = Collections.emptyList();
		DEFAULT_INSTANCE.children = Collections.emptyList();
		DEFAULT_INSTANCE.enabled = false;
		DEFAULT_INSTANCE.visible = false;
	}
}
