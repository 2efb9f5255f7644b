/*
 * Holds an immutable record with two optional strings and an optional bool, and records which of
 * them were set in the presence bits of flags. Each string field holds either a String or a
 * ByteString: getName and getValue decode bytes into text, and the private byte getters encode
 * text into bytes, each caching its result in the field. Instances come from
 * ItemBuilder.buildPartial through the package-private char constructor. writeTo calls
 * getSerializedSize first and then writes only the set fields, in field-number order.
 */
package com.appbrain.proto2;

import java.io.IOException;

/**
 * Message with a name, a value and an enabled flag.
 */
public final class Item extends com.appbrain.c.GeneratedMessage {
  /**
   * Presence bits: 0x1 name, 0x2 value, 0x4 enabled. ItemBuilder.buildPartial sets them, and the
   * has methods, writeTo and getSerializedSize read them.
   */
  int flags;

  // Field 1 (string).
  Object name;
  public boolean hasName() {
    return ((flags & 0x00000001) == 0x00000001);
  }
  /**
   * Decodes a ByteString as UTF-8, and caches the String back into the field only when the bytes
   * are valid UTF-8, so invalid bytes are decoded again on every call.
   */
  public String getName() {
    Object ref = name;
    if (ref instanceof String) {
      return (String) ref;
  } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        name = s;
      }
      return s;
    }
  }

  // Field 2 (string).
  Object value;
  public boolean hasValue() {
    return ((flags & 0x00000002) == 0x00000002);
  }
  /**
   * Works like getName, for field 2.
   */
  public String getValue() {
    Object ref = value;
    if (ref instanceof String) {
      return (String) ref;
  } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (com.google.protobuf.Internal.isValidUtf8(bs)) {
        value = s;
      }
      return s;
    }
  }

  // Field 4 (bool).
  boolean enabled;
  public boolean hasEnabled() {
    return ((flags & 0x00000004) == 0x00000004);
  }
  /**
   * Returns the stored value whether or not hasEnabled is true, so an unset flag reads as false.
   */
  public boolean isEnabled() {
    return enabled;
  }

  private Item() {
    super((byte) 0);
  }

  // Used only for the default instance.
  private Item(byte unused) {}

  /**
   * Used by ItemBuilder.buildPartial; the char parameter only tells this overload apart from the
   * byte one.
   */
  Item(char unused) {
    this();
  }

  /**
   * The static block fills in the default values but leaves flags at 0, so every has method on the
   * default instance returns false.
   */
  private static final Item DEFAULT_INSTANCE = new Item((byte) 0);
  static {
    DEFAULT_INSTANCE.name = "";
    DEFAULT_INSTANCE.value = "";
    DEFAULT_INSTANCE.enabled = false;
  }

  public static ItemBuilder newBuilder() {
    return new ItemBuilder();
  }

  public static Item getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final com.appbrain.c.MessageBuilder toBuilder() {
    // ItemBuilder.mergeFrom copies only the fields whose bits are set, so the new builder starts
    // with exactly this message's present fields.
    return new ItemBuilder().mergeFrom(this);
  }

  /**
   * Does the reverse of getName: it encodes the String once and stores the ByteString, so the
   * field's type depends on which getter ran last.
   */
  private com.google.protobuf.ByteString getNameBytes() {
    Object ref = name;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      name = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  private com.google.protobuf.ByteString getValueBytes() {
    Object ref = value;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      value = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Item has no required fields, so the first call stores 1 and every call returns true.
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
    // Computing the size first caches it and also turns both strings into ByteStrings through the
    // byte getters, which the writes below then reuse.
    getSerializedSize();
    if (((flags & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getNameBytes());
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getValueBytes());
    }
    if (((flags & 0x00000004) == 0x00000004)) {
      output.writeBool(4, enabled);
    }
  }

  /**
   * A value of -1 means not yet computed. The cache is never cleared, so it assumes the fields do
   * not change after the first call.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((flags & 0x00000001) == 0x00000001)) {
      size += com.appbrain.c.CodedOutput.computeBytesSize(1, getNameBytes());
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      size += com.appbrain.c.CodedOutput.computeBytesSize(2, getValueBytes());
    }
    if (((flags & 0x00000004) == 0x00000004)) {
      size += com.appbrain.c.CodedOutput.computeBoolSize(4);
    }
    memoizedSerializedSize = size;
    return size;
  }

}
