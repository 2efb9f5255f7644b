package com.appbrain.proto2;

public enum Action {
  SELECT(0);

  private final int value;

  private Action(int value) {
    this.value = value;
  }

  public final int getNumber() {
    return value;
  }

  public static Action forNumber(int value) {
    switch (value) {
      case 0: return SELECT;
      default: return null;
    }
  }
}
