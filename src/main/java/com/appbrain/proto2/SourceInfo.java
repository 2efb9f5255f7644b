package com.appbrain.proto2;

import com.appbrain.c.e;
import com.appbrain.c.h;
import com.appbrain.c.p;
import java.io.IOException;

public final class SourceInfo extends h {
  private static final SourceInfo defaultInstance;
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
  public final int I() {
    int size = serializedSize;
    if (size == -1) {
      size = 0;
      if ((bits & 0x1) == 1) {
        size += e.b(1, detail);
      }
      if ((bits & 0x2) == 2) {
        size += e.c(4, score);
      }
      if ((bits & 0x4) == 4) {
        size += e.c(5, rank);
      }
      if ((bits & 0x8) == 8) {
        size += e.d(6, source.getNumber());
      }
      if ((bits & 0x10) == 16) {
        size += e.c(7, level);
      }
      if ((bits & 0x20) == 32) {
        size += e.a(8);
      }
      serializedSize = size;
    }
    return size;
  }

  @Override
  public final p L() {
    return new SourceInfoBuilder().absorb(this);
  }

  @Override
  public final void a(e output) throws IOException {
    I();
    if ((bits & 0x1) == 1) {
      output.a(1, detail);
    }
    if ((bits & 0x2) == 2) {
      output.a(4, score);
    }
    if ((bits & 0x4) == 4) {
      output.a(5, rank);
    }
    if ((bits & 0x8) == 8) {
      output.b(6, source.getNumber());
    }
    if ((bits & 0x10) == 16) {
      output.a(7, level);
    }
    if ((bits & 0x20) == 32) {
      output.a(8, flag);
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
