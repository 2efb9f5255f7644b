/*
 * Assembles a ProtoRecord from 35 optional fields, which are set one by one through setters,
 * copied from another record in mergeFrom, or decoded from a protobuf stream in mergeFromStream.
 * Presence is tracked in two masks, presenceBits for the first 32 fields and extraBits for the
 * last three, and every path sets the same bit for a given field. buildPartial copies every value,
 * set or not, into the record's underscored fields and carries both masks across, while build also
 * rejects a record that reports itself uninitialized. Builder field names differ from the record
 * fields they fill, so packageName lands in title_ and flags in checksum_.
 */
package com.appbrain.proto2;

import com.appbrain.c.AbstractMessageBuilder;
import com.appbrain.c.CodedInput;
import com.appbrain.c.GeneratedMessageBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.util.Collections;

public final class ProtoRecordBuilder extends GeneratedMessageBuilder
{
	/**
	 * Bit n is set once the field at position n+1 in declaration order has been given: 1 for
	 * startMillis, up to 0x80000000 (the sign bit) for flags.
	 */
	private int presenceBits;

	/**
	 * Overflow mask for the three fields that don't fit in presenceBits: 1 for extraData, 2 for
	 * payload, 4 for signature; no other bits are ever set.
	 */
	private int extraBits;

	private long startMillis;

	private long endMillis;

	/**
	 * Typed Object because a setter stores a String while mergeFromStream stores the raw
	 * ByteString from readBytes; the same holds for every Object field below.
	 */
	private Object packageName;

	private Object adUnitId;

	private Object sessionId;

	private Object deviceModel;

	private Object locale;

	private Object countryCode;

	private Object carrier;

	private int screenWidth;

	private int screenHeight;

	private Object osVersion;

	private Object appVersion;

	private Object sdkVersion;

	private Object userAgent;

	private Object language;

	private Object region;

	private Object timezone;

	private int batteryLevel;

	private Object networkType;

	private int dpi;

	private int orientation;

	private int memoryMb;

	private int diskMb;

	private int cpuCores;

	private int batteryTemp;

	private int uptimeSec;

	private int sessionCount;

	private int installAgeDays;

	private int launchCount;

	private Object buildFingerprint;

	private int flags;

	private Object extraData;

	/**
	 * Declared ByteString, so unlike the Object fields these hold raw bytes whichever path filled
	 * them.
	 */
	private ByteString payload;

	private ByteString signature;

	/**
	 * Unset text and byte fields start empty rather than null, so buildPartial copies no null into
	 * the record from a field no one set; numeric fields start at Java's default 0.
	 */
	ProtoRecordBuilder()
	{
		this.packageName = "";
		this.adUnitId = "";
		this.sessionId = "";
		this.deviceModel = "";
		this.locale = "";
		this.countryCode = "";
		this.carrier = "";
		this.osVersion = "";
		this.appVersion = "";
		this.sdkVersion = "";
		this.userAgent = "";
		this.language = "";
		this.region = "";
		this.timezone = "";
		this.networkType = "";
		this.buildFingerprint = "";
		this.extraData = "";
		this.payload = ByteString.EMPTY;
		this.signature = ByteString.EMPTY;
	}

	static ProtoRecordBuilder create()
	{
		return new ProtoRecordBuilder();
	}

	public final ProtoRecordBuilder setStartMillis(long value)
	{
		// Setting 0 still sets bit 1, so an explicit zero stays distinguishable from an unset
		// field.
		this.presenceBits |= 1;
		this.startMillis = value;
		return this;
	}

	public final ProtoRecordBuilder setEndMillis(long value)
	{
		this.presenceBits |= 2;
		this.endMillis = value;
		return this;
	}

	public final ProtoRecordBuilder setPackageName(String value)
	{
		// String and ByteString setters reject null before touching presenceBits, so a failed call
		// leaves both the bit and the old value unchanged.
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 4;
		this.packageName = value;
		return this;
	}

	public final ProtoRecordBuilder setAdUnitId(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 8;
		this.adUnitId = value;
		return this;
	}

	public final ProtoRecordBuilder setSessionId(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 16;
		this.sessionId = value;
		return this;
	}

	public final ProtoRecordBuilder setDeviceModel(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 32;
		this.deviceModel = value;
		return this;
	}

	public final ProtoRecordBuilder setLocale(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 64;
		this.locale = value;
		return this;
	}

	public final ProtoRecordBuilder setCountryCode(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 128;
		this.countryCode = value;
		return this;
	}

	public final ProtoRecordBuilder setCarrier(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 256;
		this.carrier = value;
		return this;
	}

	public final ProtoRecordBuilder setScreenWidth(int value)
	{
		// 512 is bit 9, the tenth field; each setter's constant is double the one before it in
		// declaration order.
		this.presenceBits |= 512;
		this.screenWidth = value;
		return this;
	}

	public final ProtoRecordBuilder setScreenHeight(int value)
	{
		this.presenceBits |= 1024;
		this.screenHeight = value;
		return this;
	}

	public final ProtoRecordBuilder setOsVersion(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 2048;
		this.osVersion = value;
		return this;
	}

	public final ProtoRecordBuilder setAppVersion(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 4096;
		this.appVersion = value;
		return this;
	}

	public final ProtoRecordBuilder setSdkVersion(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 8192;
		this.sdkVersion = value;
		return this;
	}

	public final ProtoRecordBuilder setUserAgent(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 16384;
		this.userAgent = value;
		return this;
	}

	public final ProtoRecordBuilder setLanguage(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 32768;
		this.language = value;
		return this;
	}

	public final ProtoRecordBuilder setRegion(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 65536;
		this.region = value;
		return this;
	}

	public final ProtoRecordBuilder setTimezone(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 131072;
		this.timezone = value;
		return this;
	}

	public final ProtoRecordBuilder setBatteryLevel(int value)
	{
		this.presenceBits |= 262144;
		this.batteryLevel = value;
		return this;
	}

	public final ProtoRecordBuilder setNetworkType(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 524288;
		this.networkType = value;
		return this;
	}

	public final ProtoRecordBuilder setDpi(int value)
	{
		this.presenceBits |= 1048576;
		this.dpi = value;
		return this;
	}

	public final ProtoRecordBuilder setOrientation(int value)
	{
		this.presenceBits |= 2097152;
		this.orientation = value;
		return this;
	}

	public final ProtoRecordBuilder setMemoryMb(int value)
	{
		this.presenceBits |= 4194304;
		this.memoryMb = value;
		return this;
	}

	public final ProtoRecordBuilder setDiskMb(int value)
	{
		this.presenceBits |= 8388608;
		this.diskMb = value;
		return this;
	}

	public final ProtoRecordBuilder setCpuCores(int value)
	{
		this.presenceBits |= 16777216;
		this.cpuCores = value;
		return this;
	}

	public final ProtoRecordBuilder setBatteryTemp(int value)
	{
		this.presenceBits |= 33554432;
		this.batteryTemp = value;
		return this;
	}

	public final ProtoRecordBuilder setUptimeSec(int value)
	{
		this.presenceBits |= 67108864;
		this.uptimeSec = value;
		return this;
	}

	public final ProtoRecordBuilder setSessionCount(int value)
	{
		this.presenceBits |= 134217728;
		this.sessionCount = value;
		return this;
	}

	public final ProtoRecordBuilder setInstallAgeDays(int value)
	{
		this.presenceBits |= 268435456;
		this.installAgeDays = value;
		return this;
	}

	public final ProtoRecordBuilder setLaunchCount(int value)
	{
		this.presenceBits |= 536870912;
		this.launchCount = value;
		return this;
	}

	public final ProtoRecordBuilder setBuildFingerprint(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.presenceBits |= 1073741824;
		this.buildFingerprint = value;
		return this;
	}

	public final ProtoRecordBuilder setFlags(int value)
	{
		// 0x80000000 is bit 31, the sign bit, so presenceBits becomes negative once flags is set;
		// the equality checks in buildPartial still work for it.
		this.presenceBits |= 0x80000000;
		this.flags = value;
		return this;
	}

	public final ProtoRecordBuilder setExtraData(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		// extraData is the 33rd field, so it starts the second mask at bit 0.
		this.extraBits |= 1;
		this.extraData = value;
		return this;
	}

	public final ProtoRecordBuilder setPayload(ByteString value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.extraBits |= 2;
		this.payload = value;
		return this;
	}

	public final ProtoRecordBuilder setSignature(ByteString value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}

		this.extraBits |= 4;
		this.signature = value;
		return this;
	}

	@Override
	public final AbstractMessageBuilder mergeFrom(CodedInput stream, ExtensionRegistryLite registry)
	{
		return mergeFromStream(stream);
	}

	@Override
	public final GeneratedMessageBuilder clone()
	{
		// Copying goes through buildPartial and mergeFrom, so the clone gets each field the record
		// reports as present through its setter, and keeps constructor defaults for the rest.
		return copy();
	}

	public final ProtoRecordBuilder mergeFrom(ProtoRecord prototype)
	{
		// Only the shared default instance itself is skipped; an equal but distinct record still
		// goes through every check below.
		if(prototype != ProtoRecord.getDefaultInstance())
		{
			if(prototype.hasStartTime())
			{
				// Each present field is replayed through its setter, so it sets the same presence
				// bit a stream read or a direct call would, and a later merge overwrites earlier
				// values rather than combining them.
				setStartMillis(prototype.getStartTime());
			}

			if(prototype.hasEndTime())
			{
				setEndMillis(prototype.getEndTime());
			}

			if(prototype.hasTitle())
			{
				// The record's title feeds packageName, matching buildPartial, which writes
				// packageName into title_; the remaining pairs below follow the same one-to-one
				// mapping.
				setPackageName(prototype.getTitle());
			}

			if(prototype.hasSummary())
			{
				setAdUnitId(prototype.getSummary());
			}

			if(prototype.hasUrl())
			{
				setSessionId(prototype.getUrl());
			}

			if(prototype.hasLabel())
			{
				setDeviceModel(prototype.getLabel());
			}

			if(prototype.hasIconUrl())
			{
				setLocale(prototype.getIconUrl());
			}

			if(prototype.hasPackageName())
			{
				// The record's packageName feeds countryCode on this side, not setPackageName.
				setCountryCode(prototype.getPackageName());
			}

			if(prototype.hasCategory())
			{
				setCarrier(prototype.getCategory());
			}

			if(prototype.hasPageCount())
			{
				setScreenWidth(prototype.getPageCount());
			}

			if(prototype.hasRank())
			{
				setScreenHeight(prototype.getRank());
			}

			if(prototype.hasDescription())
			{
				setOsVersion(prototype.getDescription());
			}

			if(prototype.hasImageUrl())
			{
				setAppVersion(prototype.getImageUrl());
			}

			if(prototype.hasClickUrl())
			{
				setSdkVersion(prototype.getClickUrl());
			}

			if(prototype.hasTrackingUrl())
			{
				setUserAgent(prototype.getTrackingUrl());
			}

			if(prototype.hasToken())
			{
				setLanguage(prototype.getToken());
			}

			if(prototype.hasRegion())
			{
				setRegion(prototype.getRegion());
			}

			if(prototype.hasLocale())
			{
				setTimezone(prototype.getLocale());
			}

			if(prototype.hasPriority())
			{
				setBatteryLevel(prototype.getPriority());
			}

			if(prototype.hasExtra())
			{
				setNetworkType(prototype.getExtra());
			}

			if(prototype.hasScore())
			{
				setDpi(prototype.getScore());
			}

			if(prototype.hasWeight())
			{
				setOrientation(prototype.getWeight());
			}

			if(prototype.hasWidth())
			{
				setMemoryMb(prototype.getWidth());
			}

			if(prototype.hasHeight())
			{
				setDiskMb(prototype.getHeight());
			}

			if(prototype.hasDepth())
			{
				setCpuCores(prototype.getDepth());
			}

			if(prototype.hasCount())
			{
				setBatteryTemp(prototype.getCount());
			}

			if(prototype.hasRetries())
			{
				setUptimeSec(prototype.getRetries());
			}

			if(prototype.hasTimeoutMs())
			{
				setSessionCount(prototype.getTimeoutMs());
			}

			if(prototype.hasFlags())
			{
				setInstallAgeDays(prototype.getFlags());
			}

			if(prototype.hasVersion())
			{
				setLaunchCount(prototype.getVersion());
			}

			if(prototype.hasPayload())
			{
				// The record's payload here is text and goes to setBuildFingerprint, while the
				// ByteString extra data further down goes to setPayload.
				setBuildFingerprint(prototype.getPayload());
			}

			if(prototype.hasChecksum())
			{
				// The record's checksum refills flags, and with it the sign bit of presenceBits.
				setFlags(prototype.getChecksum());
			}

			if(prototype.hasMimeType())
			{
				// From here on the setters touch extraBits instead of presenceBits.
				setExtraData(prototype.getMimeType());
			}

			if(prototype.hasExtraData())
			{
				setPayload(prototype.getExtraData());
			}

			if(prototype.hasSignature())
			{
				setSignature(prototype.getSignature());
			}
		}

		return this;
	}

	// Reads tagged fields until the end of input or an unknown tag that cannot be skipped
	private ProtoRecordBuilder mergeFromStream(CodedInput stream)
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
				// Tags are the field number times 8 plus the wire type: 8 is field 1 as a varint.
				// A field number that appears again simply overwrites the earlier value.
				case 8:
				{
					this.presenceBits |= 1;
					this.startMillis = stream.readInt64();
					break;
				}
				case 16:
				{
					this.presenceBits |= 2;
					this.endMillis = stream.readInt64();
					break;
				}
				// 26 is field 3 with wire type 2; text arrives as raw bytes and is kept as a
				// ByteString, not decoded here.
				case 26:
				{
					this.presenceBits |= 4;
					this.packageName = stream.readBytes();
					break;
				}
				case 34:
				{
					this.presenceBits |= 8;
					this.adUnitId = stream.readBytes();
					break;
				}
				case 42:
				{
					this.presenceBits |= 16;
					this.sessionId = stream.readBytes();
					break;
				}
				case 50:
				{
					this.presenceBits |= 32;
					this.deviceModel = stream.readBytes();
					break;
				}
				case 58:
				{
					this.presenceBits |= 64;
					this.locale = stream.readBytes();
					break;
				}
				case 66:
				{
					this.presenceBits |= 128;
					this.countryCode = stream.readBytes();
					break;
				}
				case 74:
				{
					this.presenceBits |= 256;
					this.carrier = stream.readBytes();
					break;
				}
				// 80 is field 10, back to varints for the two screen sizes.
				case 80:
				{
					this.presenceBits |= 512;
					this.screenWidth = stream.readInt32();
					break;
				}
				case 88:
				{
					this.presenceBits |= 1024;
					this.screenHeight = stream.readInt32();
					break;
				}
				// 106 is field 13 (13 × 8 + 2); field 12 has no case, so its tag goes to the
				// default branch and is skipped.
				case 106:
				{
					this.presenceBits |= 2048;
					this.osVersion = stream.readBytes();
					break;
				}
				case 114:
				{
					this.presenceBits |= 4096;
					this.appVersion = stream.readBytes();
					break;
				}
				case 122:
				{
					this.presenceBits |= 8192;
					this.sdkVersion = stream.readBytes();
					break;
				}
				// 130 is field 16; tags from 128 up take two bytes on the wire, but readTag hands
				// them over as one int.
				case 130:
				{
					this.presenceBits |= 16384;
					this.userAgent = stream.readBytes();
					break;
				}
				// 162 is field 20; fields 17 to 19 likewise fall through to skipField.
				case 162:
				{
					this.presenceBits |= 32768;
					this.language = stream.readBytes();
					break;
				}
				case 170:
				{
					this.presenceBits |= 65536;
					this.region = stream.readBytes();
					break;
				}
				case 178:
				{
					this.presenceBits |= 131072;
					this.timezone = stream.readBytes();
					break;
				}
				case 184:
				{
					this.presenceBits |= 262144;
					this.batteryLevel = stream.readInt32();
					break;
				}
				// 202 is field 25, skipping field 24; 184 before it was field 23 as a varint.
				case 202:
				{
					this.presenceBits |= 524288;
					this.networkType = stream.readBytes();
					break;
				}
				case 208:
				{
					this.presenceBits |= 1048576;
					this.dpi = stream.readInt32();
					break;
				}
				case 216:
				{
					this.presenceBits |= 2097152;
					this.orientation = stream.readInt32();
					break;
				}
				case 224:
				{
					this.presenceBits |= 4194304;
					this.memoryMb = stream.readInt32();
					break;
				}
				case 232:
				{
					this.presenceBits |= 8388608;
					this.diskMb = stream.readInt32();
					break;
				}
				case 240:
				{
					this.presenceBits |= 16777216;
					this.cpuCores = stream.readInt32();
					break;
				}
				case 248:
				{
					this.presenceBits |= 33554432;
					this.batteryTemp = stream.readInt32();
					break;
				}
				// 256 is field 32; every varint case from 208 to 280 reads a 32-bit int, while
				// only fields 1 and 2 read 64-bit values.
				case 256:
				{
					this.presenceBits |= 67108864;
					this.uptimeSec = stream.readInt32();
					break;
				}
				case 264:
				{
					this.presenceBits |= 134217728;
					this.sessionCount = stream.readInt32();
					break;
				}
				case 272:
				{
					this.presenceBits |= 268435456;
					this.installAgeDays = stream.readInt32();
					break;
				}
				case 280:
				{
					this.presenceBits |= 536870912;
					this.launchCount = stream.readInt32();
					break;
				}
				// 290 is field 36 as length-delimited bytes, and 296 after it is field 37, a
				// varint for the sign-bit field.
				case 290:
				{
					this.presenceBits |= 1073741824;
					this.buildFingerprint = stream.readBytes();
					break;
				}
				case 296:
				{
					this.presenceBits |= 0x80000000;
					this.flags = stream.readInt32();
					break;
				}
				// 306, 314 and 322 are fields 38 to 40, whose bits live in extraBits.
				case 306:
				{
					this.extraBits |= 1;
					this.extraData = stream.readBytes();
					break;
				}
				case 314:
				{
					this.extraBits |= 2;
					this.payload = stream.readBytes();
					break;
				}
				case 322:
				{
					this.extraBits |= 4;
					this.signature = stream.readBytes();
					break;
				}
				default:
				{
					// Unknown tags are skipped rather than rejected, so input that carries extra
					// fields still loads its known ones.
					if(!stream.skipField(tag))
					{
						return this;
					}

					break;
				}
			}
		}
	}

	private ProtoRecordBuilder copy()
	{
		// A fresh builder is used, so the copy shares no mask state with this one; the field
		// objects themselves are shared.
		return new ProtoRecordBuilder().mergeFrom(buildPartial());
	}

	public final ProtoRecord build()
	{
		// Unlike buildPartial, build throws the unchecked UninitializedMessageException with an
		// empty list when the record's isInitialized returns false.
		ProtoRecord result = buildPartial();
		if(!result.isInitialized())
		{
			throw new UninitializedMessageException(Collections.emptyList());
		}

		return result;
	}

	public final ProtoRecord buildPartial()
	{
		ProtoRecord result = new ProtoRecord((char) 0);
		// Both masks are read once into locals; the record's masks are assigned only at the end,
		// after every value is copied.
		int oldPresenceBits = this.presenceBits;
		int oldExtraBits = this.extraBits;

		int newPresenceBits = 0;

		// Each check copies one bit, so after all 32 checks newPresenceBits equals presenceBits.
		// For example, with only startMillis and flags set, 0x80000001 becomes bitField0_
		// (-2147483647 as an int).
		if((oldPresenceBits & 1) == 1)
		{
			newPresenceBits |= 1;
		}

		// Values are copied whether or not their bit is set, so an unset field carries the
		// builder's default (empty text, empty bytes or 0) into the record.
		result.startTime_ = this.startMillis;

		if((oldPresenceBits & 2) == 2)
		{
			newPresenceBits |= 2;
		}

		result.endTime_ = this.endMillis;

		if((oldPresenceBits & 4) == 4)
		{
			newPresenceBits |= 4;
		}

		// The Object field is passed through as is, so the record may hold either a String or an
		// undecoded ByteString here.
		result.title_ = this.packageName;

		if((oldPresenceBits & 8) == 8)
		{
			newPresenceBits |= 8;
		}

		result.summary_ = this.adUnitId;

		if((oldPresenceBits & 16) == 16)
		{
			newPresenceBits |= 16;
		}

		result.url_ = this.sessionId;

		if((oldPresenceBits & 32) == 32)
		{
			newPresenceBits |= 32;
		}

		result.label_ = this.deviceModel;

		if((oldPresenceBits & 64) == 64)
		{
			newPresenceBits |= 64;
		}

		result.iconUrl_ = this.locale;

		if((oldPresenceBits & 128) == 128)
		{
			newPresenceBits |= 128;
		}

		result.packageName_ = this.countryCode;

		if((oldPresenceBits & 256) == 256)
		{
			newPresenceBits |= 256;
		}

		result.category_ = this.carrier;

		if((oldPresenceBits & 512) == 512)
		{
			newPresenceBits |= 512;
		}

		result.pageCount_ = this.screenWidth;

		if((oldPresenceBits & 1024) == 1024)
		{
			newPresenceBits |= 1024;
		}

		result.rank_ = this.screenHeight;

		if((oldPresenceBits & 2048) == 2048)
		{
			newPresenceBits |= 2048;
		}

		result.description_ = this.osVersion;

		if((oldPresenceBits & 4096) == 4096)
		{
			newPresenceBits |= 4096;
		}

		result.imageUrl_ = this.appVersion;

		if((oldPresenceBits & 8192) == 8192)
		{
			newPresenceBits |= 8192;
		}

		result.clickUrl_ = this.sdkVersion;

		if((oldPresenceBits & 16384) == 16384)
		{
			newPresenceBits |= 16384;
		}

		result.trackingUrl_ = this.userAgent;

		if((oldPresenceBits & 32768) == 32768)
		{
			newPresenceBits |= 32768;
		}

		result.token_ = this.language;

		if((oldPresenceBits & 65536) == 65536)
		{
			newPresenceBits |= 65536;
		}

		result.region_ = this.region;

		if((oldPresenceBits & 131072) == 131072)
		{
			newPresenceBits |= 131072;
		}

		result.locale_ = this.timezone;

		if((oldPresenceBits & 262144) == 262144)
		{
			newPresenceBits |= 262144;
		}

		result.priority_ = this.batteryLevel;

		if((oldPresenceBits & 524288) == 524288)
		{
			newPresenceBits |= 524288;
		}

		result.extra_ = this.networkType;

		if((oldPresenceBits & 1048576) == 1048576)
		{
			newPresenceBits |= 1048576;
		}

		result.score_ = this.dpi;

		if((oldPresenceBits & 2097152) == 2097152)
		{
			newPresenceBits |= 2097152;
		}

		result.weight_ = this.orientation;

		if((oldPresenceBits & 4194304) == 4194304)
		{
			newPresenceBits |= 4194304;
		}

		result.width_ = this.memoryMb;

		if((oldPresenceBits & 8388608) == 8388608)
		{
			newPresenceBits |= 8388608;
		}

		result.height_ = this.diskMb;

		if((oldPresenceBits & 16777216) == 16777216)
		{
			newPresenceBits |= 16777216;
		}

		result.depth_ = this.cpuCores;

		if((oldPresenceBits & 33554432) == 33554432)
		{
			newPresenceBits |= 33554432;
		}

		result.count_ = this.batteryTemp;

		if((oldPresenceBits & 67108864) == 67108864)
		{
			newPresenceBits |= 67108864;
		}

		result.retries_ = this.uptimeSec;

		if((oldPresenceBits & 134217728) == 134217728)
		{
			newPresenceBits |= 134217728;
		}

		result.timeoutMs_ = this.sessionCount;

		if((oldPresenceBits & 268435456) == 268435456)
		{
			newPresenceBits |= 268435456;
		}

		result.flags_ = this.installAgeDays;

		if((oldPresenceBits & 536870912) == 536870912)
		{
			newPresenceBits |= 536870912;
		}

		result.version_ = this.launchCount;

		if((oldPresenceBits & 1073741824) == 1073741824)
		{
			newPresenceBits |= 1073741824;
		}

		result.payload_ = this.buildFingerprint;

		// Equality still works for the sign bit: masking with 0x80000000 yields that same negative
		// int when the bit is set.
		if((oldPresenceBits & 0x80000000) == 0x80000000)
		{
			newPresenceBits |= 0x80000000;
		}

		result.checksum_ = this.flags;

		// Only bits 1, 2 and 4 can be set in extraBits, so newExtraBits ends up equal to it.
		int newExtraBits = 0;

		if((oldExtraBits & 1) == 1)
		{
			newExtraBits |= 1;
		}

		result.mimeType_ = this.extraData;

		if((oldExtraBits & 2) == 2)
		{
			newExtraBits |= 2;
		}

		result.extraData_ = this.payload;

		if((oldExtraBits & 4) == 4)
		{
			newExtraBits |= 4;
		}

		// References are shared with the record; later setter calls reassign this builder's fields
		// and leave a record already returned unchanged.
		result.signature_ = this.signature;

		// The masks are written last, and no builder state changes anywhere in this method, so
		// buildPartial can be called repeatedly.
		result.bitField0_ = newPresenceBits;
		result.bitField1_ = newExtraBits;

		return result;
	}
}
