// Stand-in for the AppBrain runtime's UnmodifiableLazyStringList (com.appbrain.c is not served); hands the work on to protobuf-javalite.
package com.appbrain.c;

import com.google.protobuf.UnmodifiableLazyStringList;

public class r extends UnmodifiableLazyStringList implements n
{
	public r(n list)
	{
		super(list);
	}
}
