package com.appbrain.proto2;

public enum SourceType {
  UNKNOWN_SOURCE(0);

  private final int value;

  private SourceType(int value) {
    this.value = value;
  }

  public final int getNumber() {
    return value;
  }

  public static SourceType forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_SOURCE;
      default: return null;
    }
  }
}
