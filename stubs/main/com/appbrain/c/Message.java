// Stand-in for the AppBrain runtime's MessageLite (com.appbrain.c is not served).
package com.appbrain.c;

import java.io.IOException;

public interface Message
{
	int getSerializedSize();

	void writeTo(CodedOutput output) throws IOException;

	MessageBuilder toBuilder();
}
