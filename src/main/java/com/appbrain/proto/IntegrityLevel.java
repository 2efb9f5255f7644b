package com.appbrain.proto;

public enum IntegrityLevel
{
  INTEGRITY_ONLY(0);

  private final int value;

  private IntegrityLevel(int value)
  {
    this.value = value;
  }

  public final int getNumber()
  {
    return this.value;
  }

  public static IntegrityLevel valueOf(int value)
  {
    switch (value) {
    case 0:
      return INTEGRITY_ONLY;
    default:
      return null;
    }
  }
}
