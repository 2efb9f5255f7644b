package com.appbrain.proto2;

public interface ResultOrBuilder {
  Request getItem();

  int getCount();
}
