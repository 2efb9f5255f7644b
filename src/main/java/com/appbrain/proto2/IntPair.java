/*
 * An immutable two-int message whose optional first and second values are written as protobuf
 * int32 fields 2 and 3. A presence bit in bits records which values were set. Instances come from
 * IntPairBuilder, or from the shared default instance, which has no bits set and both values zero.
 * The serialized size is computed once and cached, and writeTo emits only the fields whose bit is
 * set.
 */
package com.appbrain.proto2;

import com.appbrain.c.CodedOutput;
import com.appbrain.c.GeneratedMessage;
import com.appbrain.c.MessageBuilder;
import java.io.IOException;

public final class IntPair extends GeneratedMessage {
  private static final IntPair defaultInstance;
  /**
   * Presence mask: 0x1 marks first and 0x2 marks second; a value whose bit is clear counts as
   * absent even if it is nonzero.
   */
  int bits;
  int first;
  int second;
  private byte initialized = -1;
  private int serializedSize = -1;

  private IntPair() {
    super((byte) 0);
  }

  // Used only for the shared default instance.
  private IntPair(byte noInit) {}

  // Used by IntPairBuilder when building a message.
  IntPair(char fromBuilder) {
    this();
  }

  public static IntPair getDefaultInstance() {
    return defaultInstance;
  }

  public static IntPairBuilder newBuilder() {
    return new IntPairBuilder();
  }

  public final boolean hasFirst() {
    return (bits & 0x1) == 1;
  }

  public final int getFirst() {
    return first;
  }

  public final boolean hasSecond() {
    return (bits & 0x2) == 2;
  }

  public final int getSecond() {
    return second;
  }

  /**
   * No field is required, so the first call caches 1 and every call returns true.
   */
  public final boolean isInitialized() {
    boolean ok = true;
    byte b = initialized;
    if (b != -1) {
      ok = b == 1;
    } else {
      initialized = 1;
    }
    return ok;
  }

  @Override
  public final int getSerializedSize() {
    int size = serializedSize;
    if (size == -1) {
      size = 0;
      if ((bits & 0x1) == 1) {
        size += CodedOutput.computeInt32Size(2, first);
      }
      if ((bits & 0x2) == 2) {
        size += CodedOutput.computeInt32Size(3, second);
      }
      serializedSize = size;
    }
    return size;
  }

  @Override
  public final MessageBuilder toBuilder() {
    return new IntPairBuilder().mergeFrom(this);
  }

  @Override
  public final void writeTo(CodedOutput output) throws IOException {
    getSerializedSize();
    if ((bits & 0x1) == 1) {
      output.writeInt32(2, first);
    }
    if ((bits & 0x2) == 2) {
      output.writeInt32(3, second);
    }
  }

  static {
    defaultInstance = new IntPair((byte) 0);
    defaultInstance.first = 0;
    defaultInstance.second = 0;
  }
}
