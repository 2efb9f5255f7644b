// Stand-in for the AppBrain runtime's MessageLite (com.appbrain.c is not served).
package com.appbrain.c;

import java.io.IOException;

public interface o
{
	int I();

	void a(e output) throws IOException;

	p L();
}
