/*
 * An immutable message with six optional fields: a nested ProtoRecord (field 1), three int32
 * values (fields 4, 5 and 7), a SourceType enum (field 6) and a boolean (field 8). A bit in bits
 * records each field's presence. getSerializedSize and writeTo walk the same bits in ascending
 * field order, so the size that is counted matches what is written. Messages come from
 * SourceInfoBuilder. The shared default instance has no bits set and holds ProtoRecord's default,
 * zeros, UNKNOWN_SOURCE and false.
 */
package com.appbrain.proto2;

import com.appbrain.c.CodedOutput;
import com.appbrain.c.GeneratedMessage;
import com.appbrain.c.MessageBuilder;
import java.io.IOException;

public final class SourceInfo extends GeneratedMessage {
  private static final SourceInfo defaultInstance;
  /**
   * Presence mask: 0x1 detail, 0x2 score, 0x4 rank, 0x8 source, 0x10 level, 0x20 flag.
   */
  int bits;
  ProtoRecord detail;
  int score;
  int rank;
  SourceType source;
  int level;
  boolean flag;
  private byte initialized = -1;
  private int serializedSize = -1;

  private SourceInfo() {
    super((byte) 0);
  }

  // Used only for the shared default instance.
  private SourceInfo(byte noInit) {}

  // Used by SourceInfoBuilder when building a message.
  SourceInfo(char fromBuilder) {
    this();
  }

  public static SourceInfo getDefaultInstance() {
    return defaultInstance;
  }

  public static SourceInfoBuilder newBuilder() {
    return new SourceInfoBuilder();
  }

  public final boolean hasDetail() {
    return (bits & 0x1) == 1;
  }

  public final ProtoRecord getDetail() {
    return detail;
  }

  public final boolean hasScore() {
    return (bits & 0x2) == 2;
  }

  public final int getScore() {
    return score;
  }

  public final boolean hasRank() {
    return (bits & 0x4) == 4;
  }

  public final int getRank() {
    return rank;
  }

  public final boolean hasSource() {
    return (bits & 0x8) == 8;
  }

  public final SourceType getSource() {
    return source;
  }

  public final boolean hasLevel() {
    return (bits & 0x10) == 16;
  }

  public final int getLevel() {
    return level;
  }

  public final boolean hasFlag() {
    return (bits & 0x20) == 32;
  }

  public final boolean getFlag() {
    return flag;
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
        size += CodedOutput.computeMessageSize(1, detail);
      }
      if ((bits & 0x2) == 2) {
        size += CodedOutput.computeInt32Size(4, score);
      }
      if ((bits & 0x4) == 4) {
        size += CodedOutput.computeInt32Size(5, rank);
      }
      if ((bits & 0x8) == 8) {
        size += CodedOutput.computeEnumSize(6, source.getNumber());
      }
      if ((bits & 0x10) == 16) {
        size += CodedOutput.computeInt32Size(7, level);
      }
      if ((bits & 0x20) == 32) {
        size += CodedOutput.computeBoolSize(8);
      }
      serializedSize = size;
    }
    return size;
  }

  @Override
  public final MessageBuilder toBuilder() {
    return new SourceInfoBuilder().mergeFrom(this);
  }

  @Override
  public final void writeTo(CodedOutput output) throws IOException {
    // Fills the size cache before any field is written.
    getSerializedSize();
    if ((bits & 0x1) == 1) {
      output.writeMessage(1, detail);
    }
    if ((bits & 0x2) == 2) {
      output.writeInt32(4, score);
    }
    if ((bits & 0x4) == 4) {
      output.writeInt32(5, rank);
    }
    if ((bits & 0x8) == 8) {
      output.writeEnum(6, source.getNumber());
    }
    if ((bits & 0x10) == 16) {
      output.writeInt32(7, level);
    }
    if ((bits & 0x20) == 32) {
      output.writeBool(8, flag);
    }
  }

  static {
    defaultInstance = new SourceInfo((byte) 0);
    defaultInstance.detail = ProtoRecord.getDefaultInstance();
    defaultInstance.score = 0;
    defaultInstance.rank = 0;
    defaultInstance.source = com.appbrain.proto2.SourceType.UNKNOWN_SOURCE;
    defaultInstance.level = 0;
    defaultInstance.flag = false;
  }
}
