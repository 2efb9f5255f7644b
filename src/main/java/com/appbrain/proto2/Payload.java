/*
 * Immutable message holding an optional nested ProtoRecord, two optional booleans and a repeated
 * list of IntPair entries, with bits of flags recording which optional fields were set.
 * PayloadBuilder fills the package-private fields directly and hands the object out. The shared
 * default instance is populated once in the static block. getSerializedSize computes and caches
 * the encoded length, and writeTo first fills that cache, then emits the set fields in
 * field-number order 1 to 4, writing every rule entry under field 3.
 */
package com.appbrain.proto2;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Payload extends com.appbrain.c.GeneratedMessage {
  private Payload() {
    super((byte) 0);
  }

  /**
   * Used only to create the default instance, whose fields the static block then fills.
   */
  private Payload(byte unused) {}

  /**
   * Entry point for PayloadBuilder.buildPartial; it delegates to the no-argument constructor.
   */
  Payload(char unused) {
    this();
  }
  
  private static final Payload defaultInstance
      = new Payload((byte) 0);
  public static Payload getDefaultInstance() { return defaultInstance; }
  
static {
  // Gives the default instance a non-null config and an empty rules list so accessors never return
  // null; flags stays 0, so every has-method reports false.
  defaultInstance.config = ProtoRecord.getDefaultInstance();
  defaultInstance.enabled = false;
  defaultInstance.rules = Collections.emptyList();
  defaultInstance.active = false;
}
  
  ProtoRecord config;
  /**
   * Bit 0x1 marks config, 0x2 enabled and 0x4 active; rules has no bit and counts as present
   * whenever it is non-empty.
   */
  int flags;
  boolean enabled;
  List<IntPair> rules;
  boolean active;
  /**
   * -1 means not yet computed, 1 means initialized; once stored, later calls return the cached
   * answer.
   */
  private byte memoizedIsInitialized = -1;
  public boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    memoizedIsInitialized = 1;
    return true;
  }
  private int memoizedSerializedSize = -1;
    @Override
  public int getSerializedSize() {
    // -1 means not yet computed; once stored, the size is never recomputed, so fields must not
    // change after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((flags & 0x00000001) == 0x00000001)) {
      size += com.appbrain.c.CodedOutput
        .computeMessageSize(1, config);
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      size += com.appbrain.c.CodedOutput
        .computeBoolSize(2);
    }
    // Each rule adds its own tagged, length-prefixed entry, so an empty list adds nothing.
    for (int i = 0; i < rules.size(); i++) {
      size += com.appbrain.c.CodedOutput
        .computeMessageSize(3, rules.get(i));
    }
    if (((flags & 0x00000004) == 0x00000004)) {
      size += com.appbrain.c.CodedOutput
        .computeBoolSize(4);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
    @Override
  public com.appbrain.c.MessageBuilder toBuilder() {
    return PayloadBuilder.create().mergeFrom(this);
  }

    @Override
  public void writeTo(com.appbrain.c.CodedOutput output)
      throws IOException {
    // Fills the size cache before any bytes are written.
    getSerializedSize();
    if (((flags & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, config);
    }
    if (((flags & 0x00000002) == 0x00000002)) {
      output.writeBool(2, enabled);
    }
    for (int i = 0; i < rules.size(); i++) {
      output.writeMessage(3, rules.get(i));
    }
    if (((flags & 0x00000004) == 0x00000004)) {
      output.writeBool(4, active);
    }
  }

  public static PayloadBuilder newBuilder() { return PayloadBuilder.create(); }
  
  public ProtoRecord getConfig() { return config; }
  public boolean hasConfig() { return ((flags & 0x00000001) == 0x00000001); }
  public boolean getEnabled() { return enabled; }
  public boolean hasEnabled() { return ((flags & 0x00000002) == 0x00000002); }
  public boolean getActive() { return active; }
  public boolean hasActive() { return ((flags & 0x00000004) == 0x00000004); }
}
