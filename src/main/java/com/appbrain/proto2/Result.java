/*
 * Immutable message with an optional nested Request, an optional boolean and an optional int32
 * count; flags bits 0x1, 0x2 and 0x4 record which were set. ResultBuilder fills the
 * package-private fields, and parseFrom reads a byte array through a fresh builder and turns it
 * into a Result via buildParsed. getSerializedSize caches the encoded length, and writeTo fills
 * that cache before emitting the set fields in order 1 to 3.
 */
package com.appbrain.proto2;

import java.io.IOException;

public final class Result extends com.appbrain.c.GeneratedMessage implements ResultOrBuilder {
  private Result() {
    super((byte) 0);
  }

  /**
   * Used only for the default instance, whose fields the static block fills.
   */
  private Result(byte unused) {}

  /**
   * Entry point for ResultBuilder.buildPartial; it delegates to the no-argument constructor.
   */
  Result(char unused) {
    this();
  }
  
  private static final Result defaultInstance
      = new Result((byte) 0);
  public static Result getDefaultInstance() { return defaultInstance; }
  
static {
  // Gives the default instance a non-null item; flags stays 0, so every has-method reports false.
  defaultInstance.item = Request.getDefaultInstance();
  defaultInstance.enabled = false;
  defaultInstance.count = 0;
}
  
  Request item;
  int flags;
  boolean enabled;
  int count;
  /**
   * -1 means not yet computed; the first call caches 1 and returns true.
   */
  private byte memoizedIsInitialized = -1;
  public boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  /**
   * -1 means not yet computed; once stored, the size is reused, so fields must not change after
   * the first call.
   */
  private int memoizedSerializedSize = -1;
    @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((flags & 0x00000001) == 0x00000001)) {
      size += com.appbrain.c.CodedOutput
        .computeMessageSize(1, item);
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      size += com.appbrain.c.CodedOutput
        .computeBoolSize(2);
    }
    if (((flags & 0x00000004) == 0x00000004)) {
      // A varint's size depends on the value: 1 takes one byte, a negative count takes ten.
      size += com.appbrain.c.CodedOutput
        .computeInt32Size(3, count);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
    @Override
  public void writeTo(com.appbrain.c.CodedOutput output)
      throws IOException {
    // Fills the size cache before any bytes are written.
    getSerializedSize();
    if (((flags & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, item);
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      output.writeBool(2, enabled);
    }
    if (((flags & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, count);
    }
  }
  
  public static Result parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // A failed parse or initialization check surfaces as InvalidProtocolBufferException through
    // buildParsed.
    return ResultBuilder.buildParsed((ResultBuilder) ResultBuilder.create().mergeFrom(data));
  }
  
  public static ResultBuilder newBuilder() { return ResultBuilder.create(); }
  public ResultBuilder toBuilder() { return ResultBuilder.create().mergeFrom(this); }
  
    @Override
  public Request getItem() { return item; }
  public boolean hasItem() { return ((flags & 0x00000001) == 0x00000001); }
  public boolean getEnabled() { return enabled; }
  public boolean hasEnabled() { return ((flags & 0x00000002) == 0x00000002); }
    @Override
  public int getCount() { return count; }
  public boolean hasCount() { return ((flags & 0x00000004) == 0x00000004); }
}
