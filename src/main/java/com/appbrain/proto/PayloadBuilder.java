/*
 * Accumulates field values and presence bits for a Payload from setters, from another Payload, or
 * from wire-format input, then copies them into a new Payload. Its fields mirror Payload's with
 * the same defaults and the same bit layout. String fields hold a String after setters or
 * mergeFrom(Payload) and a ByteString after parsing. buildPartial hands the current references to
 * the result, build adds the isInitialized check, and copy and clone snapshot the builder through
 * buildPartial and mergeFrom.
 */
package com.appbrain.proto;

import com.appbrain.c.AbstractMessageBuilder;
import com.appbrain.c.CodedInput;
import com.appbrain.c.GeneratedMessageBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.util.Collections;

public final class PayloadBuilder extends GeneratedMessageBuilder
{
  /**
   * Uses the same bit layout as Payload.bitField0, so buildPartial can carry each bit across one
   * for one.
   */
  private int bitField0;
  private Object name = "";
  private ByteString token = ByteString.EMPTY;
  private ByteString signature = ByteString.EMPTY;
  private long timestamp;
  private IntegrityLevel integrity = IntegrityLevel.INTEGRITY_ONLY;
  private boolean enabled;
  private Object description = "";
  private boolean verified;
  private boolean active;
  private Object url = "";
  private Object mimeType = "";
  private Object encoding = "";
  private Object label = "";
  private Object tag = "";
  private int count;
  private Object extra = "";

  PayloadBuilder()
  {
  }

  /**
   * Reads tags until tag 0 or until skipField returns false, then returns this. Each tag is the
   * field number shifted left by three, ORed with the wire type; for example, 74 = 9 << 3 | 2 is a
   * length-delimited field 9 (name).
   */
  private PayloadBuilder mergeFromStream(CodedInput input)
  {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        break;
      default:
        // Unknown tags are skipped; a false result ends the loop.
        if (!input.skipField(tag))
          break;
        continue;
      case 74:
        this.bitField0 |= 1;
        // Stored as raw bytes, with decoding left to Payload.getName; if the field repeats, the
        // later value overwrites the earlier one.
        this.name = input.readBytes();
        continue;
      case 82:
        this.bitField0 |= 2;
        this.token = input.readBytes();
        continue;
      // 88 = 11 << 3 | 0, a varint for field 11.
      case 88:
        this.bitField0 |= 8;
        this.timestamp = input.readInt64();
        continue;
      case 96:
        int value = input.readEnum();
        // Numbers with no IntegrityLevel constant are dropped, so neither the value nor the
        // presence bit changes.
        IntegrityLevel level = IntegrityLevel.valueOf(value);
        if (level == null) continue;
        this.bitField0 |= 16;
        this.integrity = level;
        continue;
      case 104:
        this.bitField0 |= 32;
        this.enabled = input.readBool();
        continue;
      case 114:
        this.bitField0 |= 64;
        this.description = input.readBytes();
        continue;
      case 120:
        this.bitField0 |= 128;
        this.verified = input.readBool();
        continue;
      // 130 = 16 << 3 | 2, field 16, which maps to bit 0x4.
      case 130:
        this.bitField0 |= 4;
        this.signature = input.readBytes();
        continue;
      case 136:
        this.bitField0 |= 256;
        this.active = input.readBool();
        continue;
      // 10 = 1 << 3 | 2, field 1 (url), which uses bit 0x200.
      case 10:
        this.bitField0 |= 512;
        this.url = input.readBytes();
        continue;
      case 18:
        this.bitField0 |= 1024;
        this.mimeType = input.readBytes();
        continue;
      case 26:
        this.bitField0 |= 2048;
        this.encoding = input.readBytes();
        continue;
      case 34:
        this.bitField0 |= 4096;
        this.label = input.readBytes();
        continue;
      case 42:
        this.bitField0 |= 8192;
        this.tag = input.readBytes();
        continue;
      // 48 = 6 << 3 | 0, the varint field 6.
      case 48:
        this.bitField0 |= 16384;
        this.count = input.readInt32();
        continue;
      case 58:
        this.bitField0 |= 32768;
        this.extra = input.readBytes();
        continue;
      }
      return this;
    }
  }

  /**
   * Copies every value whether or not its bit is set, so absent fields carry the builder's
   * defaults, and then copies the presence bits; for example, fromBits 0x201 gives toBits 0x201.
   */
  final Payload buildPartial()
  {
    // Starts with the name bit and clears it below when name is absent; the remaining bits are
    // ORed in one at a time.
    int toBits = 1;
    Payload result = new Payload('\0');
    int fromBits = this.bitField0;
    if ((fromBits & 0x1) != 1)
      toBits = 0;
    // References are shared with the builder, not copied.
    result.name = this.name;
    if ((fromBits & 0x2) == 2)
      toBits |= 2;
    result.token = this.token;
    if ((fromBits & 0x4) == 4)
      toBits |= 4;
    result.signature = this.signature;
    if ((fromBits & 0x8) == 8)
      toBits |= 8;
    result.timestamp = this.timestamp;
    if ((fromBits & 0x10) == 16)
      toBits |= 16;
    result.integrity = this.integrity;
    if ((fromBits & 0x20) == 32)
      toBits |= 32;
    result.enabled = this.enabled;
    if ((fromBits & 0x40) == 64)
      toBits |= 64;
    result.description = this.description;
    if ((fromBits & 0x80) == 128)
      toBits |= 128;
    result.verified = this.verified;
    if ((fromBits & 0x100) == 256)
      toBits |= 256;
    result.active = this.active;
    if ((fromBits & 0x200) == 512)
      toBits |= 512;
    result.url = this.url;
    if ((fromBits & 0x400) == 1024)
      toBits |= 1024;
    result.mimeType = this.mimeType;
    if ((fromBits & 0x800) == 2048)
      toBits |= 2048;
    result.encoding = this.encoding;
    if ((fromBits & 0x1000) == 4096)
      toBits |= 4096;
    result.label = this.label;
    if ((fromBits & 0x2000) == 8192)
      toBits |= 8192;
    result.tag = this.tag;
    if ((fromBits & 0x4000) == 16384)
      toBits |= 16384;
    result.count = this.count;
    if ((fromBits & 0x8000) == 32768)
      toBits |= 32768;
    result.extra = this.extra;
    result.bitField0 = toBits;
    return result;
  }

  /**
   * Overwrites each field that other marks present and sets its bit, while fields absent from
   * other keep the builder's current values. The identity test makes merging the default instance
   * do nothing.
   */
  public final PayloadBuilder mergeFrom(Payload other)
  {
    if ((other
      != Payload.getDefaultInstance())) {
      if (other.hasName()) {
        // Going through getName hands over a String, decoding other's bytes if needed.
        setName(other.getName());
      }
      if (other.hasToken()) {
        setToken(other.getToken());
      }
      if (other.hasSignature()) {
        // Performs the same null check as setToken, done inline.
        ByteString signatureValue = other.getSignature(); if (signatureValue == null) throw new NullPointerException();
        this.bitField0 |= 4;
        this.signature = signatureValue;
      }
      if (other.hasTimestamp()) {
        setTimestamp(other.getTimestamp());
      }
      if (other.hasIntegrity()) {
        setIntegrity(other.getIntegrity());
      }
      if (other.hasEnabled()) {
        this.bitField0 |= 32;
        this.enabled = other.getEnabled();
      }
      if (other.hasDescription()) {
        String descriptionValue = other.getDescription(); if (descriptionValue == null) throw new NullPointerException();
        this.bitField0 |= 64;
        this.description = descriptionValue;
      }
      if (other.hasVerified()) {
        this.bitField0 |= 128;
        this.verified = other.getVerified();
      }
      if (other.hasActive()) {
        this.bitField0 |= 256;
        this.active = other.getActive();
      }
      if (other.hasUrl()) {
        String urlValue = other.getUrl(); if (urlValue == null) throw new NullPointerException();
        this.bitField0 |= 512;
        this.url = urlValue;
      }
      if (other.hasMimeType()) {
        String mimeTypeValue = other.getMimeType(); if (mimeTypeValue == null) throw new NullPointerException();
        this.bitField0 |= 1024;
        this.mimeType = mimeTypeValue;
      }
      if (other.hasEncoding()) {
        String encodingValue = other.getEncoding(); if (encodingValue == null) throw new NullPointerException();
        this.bitField0 |= 2048;
        this.encoding = encodingValue;
      }
      if (other.hasLabel()) {
        String labelValue = other.getLabel(); if (labelValue == null) throw new NullPointerException();
        this.bitField0 |= 4096;
        this.label = labelValue;
      }
      if (other.hasTag()) {
        String tagValue = other.getTag(); if (tagValue == null) throw new NullPointerException();
        this.bitField0 |= 8192;
        this.tag = tagValue;
      }
      if (other.hasCount()) {
        this.bitField0 |= 16384;
        this.count = other.getCount();
      }
      if (other.hasExtra()) {
        String extraValue = other.getExtra(); if (extraValue == null) throw new NullPointerException();
        this.bitField0 |= 32768;
        this.extra = extraValue;
      }
    }
    return this;
  }

  public final PayloadBuilder setIntegrity(IntegrityLevel integrity)
  {
    if (integrity == null) throw new NullPointerException();
    this.bitField0 |= 16;
    this.integrity = integrity;

    return this;
  }

  public final PayloadBuilder clearIntegrity()
  {
    // -17 is ~0x10, which clears only the integrity bit.
    this.bitField0 &= -17;
    this.integrity = IntegrityLevel.INTEGRITY_ONLY;

    return this;
  }

  public final PayloadBuilder setToken(ByteString token)
  {
    if (token == null) throw new NullPointerException();
    this.bitField0 |= 2;
    this.token = token;

    return this;
  }

  public final PayloadBuilder clearTimestamp()
  {
    // -9 is ~0x8, which clears only the timestamp bit.
    this.bitField0 &= -9;
    this.timestamp = 0L;

    return this;
  }

  public final PayloadBuilder setTimestamp(long timestamp)
  {
    // Any long is accepted, including 0; the bit records presence, not a nonzero value.
    this.bitField0 |= 8;
    this.timestamp = timestamp;

    return this;
  }

  public final PayloadBuilder setName(String name)
  {
    if (name == null) throw new NullPointerException();
    this.bitField0 |= 1;
    this.name = name;

    return this;
  }

  /**
   * Throws UninitializedMessageException with no missing-field names when isInitialized is false.
   */
  public final Payload build()
  {
    Payload result = buildPartial();
    if (result.isInitialized()) {
      return result;
    }
    throw new UninitializedMessageException(Collections.emptyList());
  }

  /**
   * Snapshots the current state through buildPartial and merges it into a fresh builder. The
   * snapshot is a new object, never the default instance, so every present field is transferred.
   */
  public final PayloadBuilder copy() {
    return new PayloadBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final GeneratedMessageBuilder clone()
  {
    return copy();
  }

  @Override
  public final AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite registry)
  {
    // The extension registry is not used; only the tags listed in mergeFromStream are read into
    // fields.
    return mergeFromStream(input);
  }
}
