// Stand-in for the AppBrain runtime's LazyStringList (com.appbrain.c is not served); hands the work on to protobuf-javalite.
package com.appbrain.c;

import com.google.protobuf.LazyStringList;

public interface n extends LazyStringList
{
	default c a(int index)
	{
		return new c(getByteString(index));
	}

	default void a(c bytes)
	{
		add(bytes.bytes);
	}
}
