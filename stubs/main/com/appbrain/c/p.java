// Stand-in for the AppBrain runtime's MessageLite.Builder (com.appbrain.c is not served).
package com.appbrain.c;

public interface p
{
	p b(d input, g registry);

	o g();
}
