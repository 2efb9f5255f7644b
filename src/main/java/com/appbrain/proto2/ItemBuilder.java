/*
 * Collects name, value and enabled for an Item, either from wire input through
 * mergeFrom(CodedInput, ...) or from another Item through mergeFrom(Item), and marks each
 * collected field in flags. buildPartial copies every field and each presence bit into a new Item.
 * build also runs isInitialized, which always passes for Item. clone goes through buildPartial and
 * then mergeFrom, so it copies only the fields that are present.
 */
package com.appbrain.proto2;

/**
 * Builder for {@link Item}.
 */
public final class ItemBuilder extends com.appbrain.c.GeneratedMessageBuilder {

  /**
   * Uses the same bit layout as Item.flags: 0x1 name, 0x2 value, 0x4 enabled.
   */
  private int flags;

  // Field 1 (string).
  private Object name = "";

  // Field 2 (string).
  private Object value = "";

  // Field 4 (bool).
  private boolean enabled;

  ItemBuilder() {}

  private ItemBuilder copy() {
    return new ItemBuilder().mergeFrom(buildPartial());
  }

  /**
   * Reads tags until it gets 0 or skipField returns false. A tag is the field number shifted left
   * by 3, ORed with the wire type: 10 is 1<<3|2 (length-delimited field 1), and 32 is 4<<3|0
   * (varint field 4). Unknown tags are skipped and not kept. A field that appears twice keeps its
   * last value.
   */
  private ItemBuilder parseFields(com.appbrain.c.CodedInput input) {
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
          flags |= 0x00000001;
          // Keeps the raw bytes; Item.getName decodes them later.
          name = input.readBytes();
          break;
        }
        case 18: {
          flags |= 0x00000002;
          value = input.readBytes();
          break;
        }
        case 32: {
          flags |= 0x00000004;
          enabled = input.readBool();
          break;
        }
      }
    }
  }

  @Override
  public final com.appbrain.c.AbstractMessageBuilder mergeFrom(com.appbrain.c.CodedInput input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    return parseFields(input);
  }

  /**
   * Copies every field even when it is unset, but carries over only the presence bits that are
   * set. The builder keeps its own state, so it can go on being used afterwards.
   */
  public final Item buildPartial() {
    Item result = new Item('\0');
    int from_bitField = flags;
    int to_bitField = 0;
    if ((from_bitField & 0x00000001) == 0x00000001) {
      to_bitField |= 0x00000001;
    }
    result.name = name;
    if ((from_bitField & 0x00000002) == 0x00000002) {
      to_bitField |= 0x00000002;
    }
    result.value = value;
    if ((from_bitField & 0x00000004) == 0x00000004) {
      to_bitField |= 0x00000004;
    }
    result.enabled = enabled;
    result.flags = to_bitField;
    return result;
  }

  public final ItemBuilder mergeFrom(Item other) {
    // The identity check only skips the default instance. Any other message with no bits set also
    // leaves the builder unchanged.
    if (other == Item.getDefaultInstance()) return this;
    if (other.hasName()) {
      String s = other.getName();
      if (s == null) {
        throw new NullPointerException();
      }
      flags |= 0x00000001;
      // Stores the decoded String rather than the other message's bytes.
      name = s;
    }
    if (other.hasValue()) {
      String s = other.getValue();
      if (s == null) {
        throw new NullPointerException();
      }
      flags |= 0x00000002;
      value = s;
    }
    if (other.hasEnabled()) {
      flags |= 0x00000004;
      enabled = other.isEnabled();
    }
    return this;
  }

  @Override
  public final com.appbrain.c.GeneratedMessageBuilder clone() {
    return copy();
  }

  @Override
  public final com.appbrain.c.Message build() {
    Item result = buildPartial();
    if (!result.isInitialized()) {
      throw new com.google.protobuf.UninitializedMessageException(java.util.Collections.emptyList());
    }
    return result;
  }

}
