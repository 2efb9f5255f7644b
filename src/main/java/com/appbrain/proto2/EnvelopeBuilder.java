/*
 * Builds Envelope messages by merging another Envelope or by reading field 1 from a protobuf
 * stream, and hands section plus bit 0 to the result in buildPartial. parseFrom calls create, then
 * a byte merge, then buildParsed, which reports an uninitialized result as
 * InvalidProtocolBufferException; build throws the unchecked UninitializedMessageException
 * instead.
 */
package com.appbrain.proto2;

import com.appbrain.c.AbstractMessageBuilder;
import com.appbrain.c.CodedInput;
import com.appbrain.c.GeneratedMessageBuilder;
import com.appbrain.c.Message;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.util.Collections;

public final class EnvelopeBuilder extends GeneratedMessageBuilder
{
	private int bits;

	private Section section;

	EnvelopeBuilder()
	{
		// Starts from the Section default, so section is already non-null before bit 0 is ever
		// set.
		this.section = Section.getDefaultInstance();
	}

	static Envelope buildParsed(EnvelopeBuilder builder)
		throws InvalidProtocolBufferException
	{
		Envelope result = builder.buildPartial();
		if(!result.isInitialized())
		{
			throw new UninitializedMessageException(Collections.emptyList()).asInvalidProtocolBufferException();
		}

		return result;
	}

	static EnvelopeBuilder create()
	{
		return new EnvelopeBuilder();
	}

	public final EnvelopeBuilder mergeFrom(Envelope prototype)
	{
		if(prototype != Envelope.getDefaultInstance())
		{
			if(prototype.hasSection())
			{
				Section newValue = prototype.getSection();

				// Merging happens only when a section was set and is not the shared default; a
				// first or default section is replaced by the incoming object itself, without
				// copying.
				if((this.bits & 1) == 1 && this.section != Section.getDefaultInstance())
				{
					this.section = Section.newBuilder(this.section).mergeFrom(newValue).buildPartial();
				}
				else
				{
					this.section = newValue;
				}

				this.bits |= 1;
			}
		}

		return this;
	}

	@Override
	public final AbstractMessageBuilder mergeFrom(CodedInput stream, ExtensionRegistryLite registry)
	{
		return mergeFromStream(stream, registry);
	}

	@Override
	public final GeneratedMessageBuilder clone()
	{
		return copy();
	}

	@Override
	public final Message build()
	{
		Envelope result = buildPartial();
		if(!result.isInitialized())
		{
			throw new UninitializedMessageException(Collections.emptyList());
		}

		return result;
	}

	// Reads tagged fields until the end of input or an unknown tag that cannot be skipped
	private EnvelopeBuilder mergeFromStream(CodedInput stream, ExtensionRegistryLite registry)
	{
		while(true)
		{
			int tag = stream.readTag();

			switch(tag)
			{
				case 0:
				{
					return this;
				}
				// Tag 10 is field 1 with wire type 2, a length-delimited nested message. A section
				// already read is merged into the sub-builder first, so repeated occurrences of
				// field 1 are merged together instead of the last one winning.
				case 10:
				{
					SectionBuilder subBuilder = Section.newBuilder();

					if((this.bits & 1) == 1)
					{
						subBuilder.mergeFrom(this.section);
					}

					stream.readMessage(subBuilder, registry);

					Section newValue = subBuilder.buildPartial();
					if(newValue == null)
					{
						throw new NullPointerException();
					}

					this.section = newValue;
					this.bits |= 1;

					break;
				}
				default:
				{
					if(!stream.skipField(tag))
					{
						return this;
					}

					break;
				}
			}
		}
	}

	private EnvelopeBuilder copy()
	{
		return new EnvelopeBuilder().mergeFrom(buildPartial());
	}

	final Envelope buildPartial()
	{
		Envelope result = new Envelope((char) 0);

		int newBits = 0;
		if((this.bits & 1) == 1)
		{
			newBits = 1;
		}

		// The section reference is shared, not copied, and bit 0 is the only presence bit carried
		// over.
		result.section = this.section;
		result.bits = newBits;

		return result;
	}
}
