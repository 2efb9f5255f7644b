/*
 * Holds an immutable response with an optional ProtoRecord config, two repeated string lists and
 * an optional name. Presence bits exist only for config and name; a repeated field counts as
 * absent when its list is empty. Strings move between String and ByteString the same way as in
 * Item. writeTo fills the size cache first, then writes config, one field-2 entry for each element
 * of values, one field-3 entry for each element of extraValues, and finally name.
 */
package com.appbrain.proto2;

import java.io.IOException;

public final class Response extends com.appbrain.c.GeneratedMessage {
  /**
   * Presence bits: 0x1 config, 0x2 name. The two lists have no bits.
   */
  int flags;

  // Field 1 (message).
  ProtoRecord config;
  public boolean hasConfig() {
    return ((flags & 0x00000001) == 0x00000001);
  }
  public ProtoRecord getConfig() {
    return config;
  }

  // Repeated field 2 (string).
  com.google.protobuf.LazyStringList values;

  // Repeated field 3 (string).
  com.google.protobuf.LazyStringList extraValues;

  // Field 4 (string).
  Object name;
  public boolean hasName() {
    return ((flags & 0x00000002) == 0x00000002);
  }
  /**
   * Decodes the name and caches it only when the bytes are valid UTF-8, the same way as
   * Item.getName.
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

  private Response() {
    super((byte) 0);
  }

  // Used only for the default instance.
  private Response(byte unused) {}

  Response(char unused) {
    this();
  }

  /**
   * In the default instance both lists are LazyStringArrayList.EMPTY, the library's shared empty
   * list, so the default writes no repeated entries.
   */
  private static final Response DEFAULT_INSTANCE = new Response((byte) 0);
  static {
    DEFAULT_INSTANCE.config = com.appbrain.proto2.ProtoRecord.getDefaultInstance();
    DEFAULT_INSTANCE.values = com.google.protobuf.LazyStringArrayList.EMPTY;
    DEFAULT_INSTANCE.extraValues = com.google.protobuf.LazyStringArrayList.EMPTY;
    DEFAULT_INSTANCE.name = "";
  }

  public static ResponseBuilder newBuilder() {
    return new ResponseBuilder();
  }

  public static Response getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final com.appbrain.c.MessageBuilder toBuilder() {
    // ResponseBuilder.mergeFrom decides what is copied; the builder class itself is not shown
    // here.
    return new ResponseBuilder().mergeFrom(this);
  }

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

  /**
   * No field is checked, so after the first call this always returns true.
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
    getSerializedSize();
    if (((flags & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, config);
    }
    // The elements are written in list order; an empty list writes nothing, and field 2 comes
    // before field 3.
    for (int i = 0; i < values.size(); i++) {
      output.writeBytes(2, values.getByteString(i));
    }
    for (int i = 0; i < extraValues.size(); i++) {
      output.writeBytes(3, extraValues.getByteString(i));
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      output.writeBytes(4, getNameBytes());
    }
  }

  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((flags & 0x00000001) == 0x00000001)) {
      size += com.appbrain.c.CodedOutput.computeMessageSize(1, config);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < values.size(); i++) {
        // Adds each element's length prefix and data without its tag. The tags are added below as
        // one byte per element, because tags 18 (2<<3|2) and 26 (3<<3|2) each fit in a single
        // byte. Two elements therefore add 2 tag bytes.
        dataSize += com.appbrain.c.CodedOutput.computeBytesSizeNoTag(values.getByteString(i));
      }
      size += dataSize;
      size += 1 * values.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < extraValues.size(); i++) {
        // Measures extraValues the same way as values, with tag 26 counted as one byte per
        // element.
        dataSize += com.appbrain.c.CodedOutput.computeBytesSizeNoTag(extraValues.getByteString(i));
      }
      size += dataSize;
      size += 1 * extraValues.size();
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      size += com.appbrain.c.CodedOutput.computeBytesSize(4, getNameBytes());
    }
    // The size is cached and never recomputed, so the lists must not change after the first call.
    memoizedSerializedSize = size;
    return size;
  }

}
