/*
 * Builder for Result that collects an optional Request, an optional boolean and an optional count
 * from setters, from another Result or from tagged input, then copies them into a new Result in
 * buildPartial. Its flags bits match the message's one for one (0x1 item, 0x2 enabled, 0x4 count),
 * so buildPartial copies each set bit straight across. As a ResultOrBuilder it also exposes the
 * item and count being built.
 */
package com.appbrain.proto2;

public final class ResultBuilder extends com.appbrain.c.GeneratedMessageBuilder
   implements ResultOrBuilder {
  
  ResultBuilder() {}
  
  
  private Request item = Request.getDefaultInstance();
  
    @Override
  public Request getItem() { return item; }
  /**
   * Builds the argument at once, so later changes to that builder do not reach this one.
   */
  public ResultBuilder setItem(RequestBuilder value) {
    item = value.build();
    flags = (flags | 0x00000001);
    return this;
  }

  public ResultBuilder setEnabled(boolean value) {
    flags = (flags | 0x00000002);
    enabled = value;
    return this;
  }

  
  public ResultBuilder setCount(int value) {
    flags = (flags | 0x00000004);
    count = value;
    return this;
  }

    @Override
  public int getCount() { return count; }

  private boolean enabled;

  private int count;

  private int flags;

  /**
   * Like build, but the failure is rethrown as InvalidProtocolBufferException, which parseFrom
   * declares.
   */
  static Result buildParsed(ResultBuilder builder) throws com.google.protobuf.InvalidProtocolBufferException {
    Result result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw new com.google.protobuf.UninitializedMessageException(java.util.Collections.emptyList()).asInvalidProtocolBufferException();
    }
    return result;
  }

  static ResultBuilder create() { return new ResultBuilder(); }
  
  private ResultBuilder copy() {
    // There are no lists here, so the snapshot shares only immutable values with this builder.
    return new ResultBuilder().mergeFrom(buildPartial());
  }

  // Reads tagged fields until the end of input or a tag that ends the message.
  private ResultBuilder readFrom(com.appbrain.c.CodedInput input,
                                      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      {

    // Tag 10 is field 1 length-delimited, 16 field 2 varint and 24 field 3 varint; readTag yields
    // 0 at end of input.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 10: {
          RequestBuilder subBuilder = Request.newBuilder();
          // A repeated field 1 merges into the item already held instead of replacing it.
          if (((flags & 0x00000001) == 0x00000001)) {
            subBuilder.mergeFrom(item);
          }
          input.readMessage(subBuilder, extensionRegistry);
          Request parsed = subBuilder.buildPartial();
          if (parsed == null) { throw new NullPointerException(); }
          item = parsed;
          flags = (flags | 0x00000001);
          break;
        }
        case 16: {
          // Going through the setter also sets bit 0x2; a repeated field keeps the last value.
          setEnabled(input.readBool());
          break;
        }
        case 24: {
          setCount(input.readInt32());
          break;
        }
      }
    }
  }
  
  
  public ResultBuilder mergeFrom(Result other) {
    if (other == Result.getDefaultInstance()) return this;
    if (other.hasItem()) {
      Request value = other.getItem();
      // A non-default item already held is merged field by field with the incoming one; otherwise
      // the incoming item replaces it.
      if (((flags & 0x00000001) == 0x00000001) &&
          item != Request.getDefaultInstance()) {
        item =
            Request.newBuilderFrom(item).mergeFrom(value).buildPartial();
      } else {
        item = value;
      }
      flags = (flags | 0x00000001);
    }
    if (other.hasEnabled()) {
      setEnabled(other.getEnabled());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    return this;
  }

  public Result build() {
    Result result = buildPartial();
    if (!result.isInitialized()) {
      throw new com.google.protobuf.UninitializedMessageException(java.util.Collections.emptyList());
    }
    return result;
  }
  
  /**
   * Package-private so buildParsed can call it.
   */
  Result buildPartial() {
    Result result = new Result('\0');
    int fromBitField0 = flags;
    int toBitField0 = 0;
    if (((fromBitField0 & 0x00000001) == 0x00000001)) {
      toBitField0 |= 0x00000001;
    }
    result.item = item;
    if (((fromBitField0 & 0x00000002) == 0x00000002)) {
      toBitField0 |= 0x00000002;
    }
    result.enabled = enabled;
    if (((fromBitField0 & 0x00000004) == 0x00000004)) {
      toBitField0 |= 0x00000004;
    }
    result.count = count;
    result.flags = toBitField0;
    return result;
  }
  
  
  @Override
  public com.appbrain.c.AbstractMessageBuilder mergeFrom(com.appbrain.c.CodedInput input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      return readFrom(input, extensionRegistry);
  }
  
    @Override
  public com.appbrain.c.GeneratedMessageBuilder clone() {
    return copy();
  }
}
