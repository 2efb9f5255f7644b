/*
 * Builder for Response that gathers an optional ProtoRecord, two repeated string lists and an
 * optional string label from setters, from another Response or from tagged input, then copies them
 * into a new Response in buildPartial. In flags, bit 0x1 marks config and 0x8 marks label, while
 * bits 0x2 and 0x4 mark names and tags as private LazyStringArrayList copies that may be changed.
 * Lists are shared copy-on-write: buildPartial wraps them as unmodifiable and clears their bits,
 * and mergeFrom may adopt another message's list, so each add goes through an ensure method that
 * copies first. names and tags feed the message's values and extraValues, and label feeds its
 * name.
 */
package com.appbrain.proto2;

public final class ResponseBuilder extends com.appbrain.c.GeneratedMessageBuilder {

  private ProtoRecord config = ProtoRecord.getDefaultInstance();
  private com.google.protobuf.LazyStringList names = com.google.protobuf.LazyStringArrayList.EMPTY;
  private com.google.protobuf.LazyStringList tags = com.google.protobuf.LazyStringArrayList.EMPTY;
  /**
   * Typed Object so it can hold either a String from setLabel or the raw value returned by
   * readBytes, stored without conversion.
   */
  private Object label = "";

  ResponseBuilder() {}

  static ResponseBuilder create() {
    return new ResponseBuilder();
  }

  /**
   * The snapshot freezes both lists, so the clone and this builder share them until one of them
   * adds and copies.
   */
  private ResponseBuilder copy() {
    return new ResponseBuilder().mergeFrom(buildPartial());
  }

  // Reads tagged fields until the end of input or a tag that ends the message.
  private ResponseBuilder readFrom(com.appbrain.c.CodedInput input,
                                      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      {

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
        // Tag 10 is field 1 length-delimited; 18, 26 and 34 are fields 2, 3 and 4, each
        // length-delimited.
        case 10: {
          ProtoRecordBuilder subBuilder = ProtoRecord.newBuilder();
          // A repeated field 1 merges into the config already held instead of replacing it.
          if (((flags & 0x00000001) == 0x00000001)) {
            subBuilder.mergeFrom(config);
          }
          input.readMessage(subBuilder, extensionRegistry);
          ProtoRecord parsed = subBuilder.buildPartial();
          if (parsed == null) { throw new NullPointerException(); }
          config = parsed;
          flags = (flags | 0x00000001);
          break;
        }
        case 18: {
          // Each occurrence of field 2 appends one name; field 3 does the same for tags.
          ensureNamesMutable();
          names.add(input.readBytes());
          break;
        }
        case 26: {
          ensureTagsMutable();
          tags.add(input.readBytes());
          break;
        }
        case 34: {
          flags = (flags | 0x00000008);
          // The raw bytes are stored as read; a later field 4 overwrites an earlier one.
          label = input.readBytes();
          break;
        }
      }
    }
  }

  private int flags;

  private Response buildPartial() {
    Response result = new Response('\0');
    int fromBitField0 = flags;
    int toBitField0 = 0;
    if (((fromBitField0 & 0x00000001) == 0x00000001)) {
      toBitField0 |= 0x00000001;
    }
    result.config = config;
    // Wrapping makes the list shared with the message unmodifiable; clearing bit 0x2 forces a copy
    // before this builder adds again.
    if (((flags & 0x00000002) == 0x00000002)) {
      names = new com.google.protobuf.UnmodifiableLazyStringList(names);
      flags = (flags & ~0x00000002);
    }
    result.values = names;
    if (((flags & 0x00000004) == 0x00000004)) {
      tags = new com.google.protobuf.UnmodifiableLazyStringList(tags);
      flags = (flags & ~0x00000004);
    }
    result.extraValues = tags;
    // Builder bit 0x8 for label becomes message bit 0x2.
    if (((fromBitField0 & 0x00000008) == 0x00000008)) {
      toBitField0 |= 0x00000002;
    }
    result.name = label;
    result.flags = toBitField0;
    return result;
  }

  /**
   * Builds the argument at once, so later changes to that builder do not reach this one.
   */
  public ResponseBuilder setConfig(ProtoRecordBuilder value) {
    config = value.build();
    flags = (flags | 0x00000001);
    return this;
  }

  public ResponseBuilder setLabel(String value) {
    // Null is rejected here, before any state changes.
    if (value == null) { throw new NullPointerException(); }
    flags = (flags | 0x00000008);
    label = value;
    return this;
  }

  public ResponseBuilder mergeFrom(Response other) {
    if (other == Response.getDefaultInstance()) return this;
    if (other.hasConfig()) {
      ProtoRecord value = other.getConfig();
      // A non-default config already held is merged with the incoming one; otherwise the incoming
      // config replaces it.
      if (((flags & 0x00000001) == 0x00000001) &&
          config !=
          ProtoRecord.getDefaultInstance()) {
        config =
            ProtoRecord.newBuilder(config).mergeFrom(value).buildPartial();
      } else {
        config = value;
      }
      flags = (flags | 0x00000001);
    }
    if (!other.values.isEmpty()) {
      // With no names of its own, the builder adopts the other list without copying and clears bit
      // 0x2, so the next add copies it. Otherwise it appends to its own copy; tags follow the same
      // rule with bit 0x4.
      if (names.isEmpty()) {
        names = other.values;
        flags = (flags & ~0x00000002);
      } else {
        ensureNamesMutable();
        names.addAll(other.values);
      }

    }
    if (!other.extraValues.isEmpty()) {
      if (tags.isEmpty()) {
        tags = other.extraValues;
        flags = (flags & ~0x00000004);
      } else {
        ensureTagsMutable();
        tags.addAll(other.extraValues);
      }

    }
    // Reuses setLabel, so bit 0x8 is set and a null name is rejected.
    if (other.hasName()) {
      setLabel(other.getName());
    }
    return this;
  }

  private void ensureNamesMutable() {
    // Copies unless bit 0x2 says the list is already this builder's own, so shared or frozen lists
    // are never changed in place.
    if (!((flags & 0x00000002) == 0x00000002)) {
      names = new com.google.protobuf.LazyStringArrayList(names);
      flags = (flags | 0x00000002);
    }
  }

  /**
   * Null is rejected before the list is copied or changed.
   */
  public ResponseBuilder addName(String value) {
    if (value == null) { throw new NullPointerException(); }
    ensureNamesMutable();
    names.add(value);
    return this;
  }

  private void ensureTagsMutable() {
    // Same copy-on-write rule as names, using bit 0x4.
    if (!((flags & 0x00000004) == 0x00000004)) {
      tags = new com.google.protobuf.LazyStringArrayList(tags);
      flags = (flags | 0x00000004);
    }
  }

  public ResponseBuilder addTag(String value) {
    if (value == null) { throw new NullPointerException(); }
    ensureTagsMutable();
    tags.add(value);
    return this;
  }

    @Override
  public com.appbrain.c.GeneratedMessageBuilder clone() {
      return copy();
  }

  
  @Override
  public com.appbrain.c.AbstractMessageBuilder mergeFrom(com.appbrain.c.CodedInput input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      return readFrom(input, extensionRegistry);
  }
  
  
  /**
   * Differs from buildPartial only by this check.
   */
  public Response build() {
    Response result = buildPartial();
    if (!result.isInitialized()) {
      throw new com.google.protobuf.UninitializedMessageException(java.util.Collections.emptyList());
    }
    return result;
  }
}
