// Stand-in for the AppBrain runtime's GeneratedMessageLite.Builder (com.appbrain.c is not served).
package com.appbrain.c;

public abstract class GeneratedMessageBuilder extends AbstractMessageBuilder
{
	public abstract GeneratedMessageBuilder clone();
}
