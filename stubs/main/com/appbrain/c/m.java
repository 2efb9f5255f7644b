// Stand-in for the AppBrain runtime's LazyStringArrayList (com.appbrain.c is not served); hands the work on to protobuf-javalite.
package com.appbrain.c;

import com.google.protobuf.LazyStringArrayList;

public class m extends LazyStringArrayList implements n
{
	public static final n a = new r(new m());

	private m()
	{
	}

	public m(n from)
	{
		super(from);
	}
}
