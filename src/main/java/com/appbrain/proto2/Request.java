/*
 * Holds an immutable request made of a nested ProtoRecord config, three strings, an Action type,
 * two int64 values, a bool and an int32, with one presence bit for each. String fields switch
 * between String and ByteString the same way as in Item. RequestBuilder creates instances through
 * the char constructor, and toBuilder, createBuilder and newBuilderFrom all copy the present
 * fields back through RequestBuilder.mergeFrom. writeTo caches the size first and then emits only
 * the set fields, in field-number order; field number 3 is not used.
 */
package com.appbrain.proto2;

import java.io.IOException;

public final class Request extends com.appbrain.c.GeneratedMessage {
  /**
   * Presence bits: 0x1 config, 0x2 key, 0x4 type, 0x8 startTime, 0x10 endTime, 0x20 label, 0x40
   * tag, 0x80 enabled, 0x100 count.
   */
  int flags;

  // Field 1 (message).
  ProtoRecord config;
  public boolean hasConfig() {
    return ((flags & 0x00000001) == 0x00000001);
  }
  /**
   * Returns the field even when hasConfig is false. For a built request that is the builder's
   * starting value, ProtoRecord's default instance.
   */
  public ProtoRecord getConfig() {
    return config;
  }

  // Field 2 (string).
  Object key;
  public boolean hasKey() {
    return ((flags & 0x00000002) == 0x00000002);
  }
  /**
   * Decodes and caches the same way as Item.getName: the String is stored back only when the bytes
   * are valid UTF-8.
   */
  public String getKey() {
    Object ref = key;
    if (ref instanceof String) {
      return (String) ref;
  } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        key = s;
      }
      return s;
    }
  }

  // Field 4 (enum).
  Action type;
  public boolean hasType() {
    return ((flags & 0x00000004) == 0x00000004);
  }
  /**
   * When the type was never set, this returns the builder's starting value, SELECT, and hasType
   * returns false.
   */
  public Action getType() {
    return type;
  }

  // Field 5 (int64).
  long startTime;
  public boolean hasStartTime() {
    return ((flags & 0x00000008) == 0x00000008);
  }
  /**
   * startTime and endTime are independent values; no code here relates the two or checks their
   * order.
   */
  public long getStartTime() {
    return startTime;
  }

  // Field 6 (int64).
  long endTime;
  public boolean hasEndTime() {
    return ((flags & 0x00000010) == 0x00000010);
  }
  public long getEndTime() {
    return endTime;
  }

  // Field 7 (string).
  Object label;
  public boolean hasLabel() {
    return ((flags & 0x00000020) == 0x00000020);
  }
  /**
   * Uses the same lazy decoding as getKey, for field 7.
   */
  public String getLabel() {
    Object ref = label;
    if (ref instanceof String) {
      return (String) ref;
  } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        label = s;
      }
      return s;
    }
  }

  // Field 8 (string).
  Object tag;
  public boolean hasTag() {
    return ((flags & 0x00000040) == 0x00000040);
  }
  /**
   * Uses the same lazy decoding as getKey, for field 8.
   */
  public String getTag() {
    Object ref = tag;
    if (ref instanceof String) {
      return (String) ref;
  } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        tag = s;
      }
      return s;
    }
  }

  // Field 9 (bool).
  boolean enabled;
  public boolean hasEnabled() {
    return ((flags & 0x00000080) == 0x00000080);
  }
  public boolean isEnabled() {
    return enabled;
  }

  // Field 10 (int32).
  int count;
  public boolean hasCount() {
    return ((flags & 0x00000100) == 0x00000100);
  }
  public int getCount() {
    return count;
  }

  private Request() {
    super((byte) 0);
  }

  // Used only for the default instance.
  private Request(byte unused) {}

  /**
   * Used by RequestBuilder.buildPartial; the char parameter only tells this overload apart from
   * the private byte one.
   */
  Request(char unused) {
    this();
  }

  /**
   * The static block fills in the defaults, including SELECT and ProtoRecord's default instance,
   * and leaves flags at 0.
   */
  private static final Request DEFAULT_INSTANCE = new Request((byte) 0);
  static {
    DEFAULT_INSTANCE.config = com.appbrain.proto2.ProtoRecord.getDefaultInstance();
    DEFAULT_INSTANCE.key = "";
    DEFAULT_INSTANCE.type = com.appbrain.proto2.Action.SELECT;
    DEFAULT_INSTANCE.startTime = 0L;
    DEFAULT_INSTANCE.endTime = 0L;
    DEFAULT_INSTANCE.label = "";
    DEFAULT_INSTANCE.tag = "";
    DEFAULT_INSTANCE.enabled = false;
    DEFAULT_INSTANCE.count = 0;
  }

  public static RequestBuilder newBuilder() {
    return new RequestBuilder();
  }

  public static Request getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Gives the same result as prototype.createBuilder(): a new builder holding only the prototype's
   * present fields.
   */
  public static RequestBuilder newBuilderFrom(Request prototype) {
    return new RequestBuilder().mergeFrom(prototype);
  }

  public final RequestBuilder createBuilder() {
    return new RequestBuilder().mergeFrom(this);
  }

  @Override
  public final com.appbrain.c.MessageBuilder toBuilder() {
    return createBuilder();
  }

  /**
   * Encodes the String to UTF-8 once and caches the ByteString in the field; getLabelBytes and
   * getTagBytes below work the same way.
   */
  private com.google.protobuf.ByteString getKeyBytes() {
    Object ref = key;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      key = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  private com.google.protobuf.ByteString getLabelBytes() {
    Object ref = label;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      label = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  private com.google.protobuf.ByteString getTagBytes() {
    Object ref = tag;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      tag = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Nothing is checked, config included, so after the first call this always returns true.
   */
  private byte memoizedIsInitialized = -1;
  public boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.appbrain.c.CodedOutput output)
                      throws IOException {
    // Fills the size cache and turns the string fields into ByteStrings before any bytes are
    // written.
    getSerializedSize();
    if (((flags & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, config);
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getKeyBytes());
    }
    if (((flags & 0x00000004) == 0x00000004)) {
      // Writes the enum's number, not its Java ordinal, so the value on the wire does not depend
      // on the order of the constants in Action.
      output.writeEnum(4, type.getNumber());
    }
    if (((flags & 0x00000008) == 0x00000008)) {
      output.writeInt64(5, startTime);
    }
    if (((flags & 0x00000010) == 0x00000010)) {
      output.writeInt64(6, endTime);
    }
    if (((flags & 0x00000020) == 0x00000020)) {
      output.writeBytes(7, getLabelBytes());
    }
    if (((flags & 0x00000040) == 0x00000040)) {
      output.writeBytes(8, getTagBytes());
    }
    if (((flags & 0x00000080) == 0x00000080)) {
      output.writeBool(9, enabled);
    }
    if (((flags & 0x00000100) == 0x00000100)) {
      output.writeInt32(10, count);
    }
  }

  /**
   * A value of -1 means not computed. Once computed, the value is returned even if the fields
   * change later.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((flags & 0x00000001) == 0x00000001)) {
      size += com.appbrain.c.CodedOutput.computeMessageSize(1, config);
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      size += com.appbrain.c.CodedOutput.computeBytesSize(2, getKeyBytes());
    }
    if (((flags & 0x00000004) == 0x00000004)) {
      // Measures the enum's number, matching what writeTo writes.
      size += com.appbrain.c.CodedOutput.computeEnumSize(4, type.getNumber());
    }
    if (((flags & 0x00000008) == 0x00000008)) {
      size += com.appbrain.c.CodedOutput.computeInt64Size(5, startTime);
    }
    if (((flags & 0x00000010) == 0x00000010)) {
      size += com.appbrain.c.CodedOutput.computeInt64Size(6, endTime);
    }
    if (((flags & 0x00000020) == 0x00000020)) {
      size += com.appbrain.c.CodedOutput.computeBytesSize(7, getLabelBytes());
    }
    if (((flags & 0x00000040) == 0x00000040)) {
      size += com.appbrain.c.CodedOutput.computeBytesSize(8, getTagBytes());
    }
    if (((flags & 0x00000080) == 0x00000080)) {
      size += com.appbrain.c.CodedOutput.computeBoolSize(9);
    }
    if (((flags & 0x00000100) == 0x00000100)) {
      size += com.appbrain.c.CodedOutput.computeInt32Size(10, count);
    }
    memoizedSerializedSize = size;
    return size;
  }

}
