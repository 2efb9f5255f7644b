// Stand-in for the AppBrain runtime's MessageLite.Builder (com.appbrain.c is not served).
package com.appbrain.c;

import com.google.protobuf.ExtensionRegistryLite;

public interface MessageBuilder
{
	MessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite registry);

	Message build();
}
