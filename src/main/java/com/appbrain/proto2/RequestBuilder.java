/*
 * Collects Request fields through chained setters, wire parsing or merging from another Request,
 * and sets a presence bit for each field it fills. buildPartial copies everything into a new
 * Request, and build adds the isInitialized check. mergeFrom(Request) goes through the setters, so
 * each present field of the other message overwrites the one here. The exception is config, which
 * is merged into the existing config when one is already set.
 */
package com.appbrain.proto2;

public final class RequestBuilder extends com.appbrain.c.GeneratedMessageBuilder {

  /**
   * Uses the same bit layout as Request.flags, from 0x1 for config up to 0x100 for count.
   */
  private int flags;

  // Field 1 (message).
  private com.appbrain.proto2.ProtoRecord config = com.appbrain.proto2.ProtoRecord.getDefaultInstance();
  /**
   * Replaces any earlier config with the result of builderForValue.build() instead of merging into
   * it. An exception from build propagates before the presence bit is set.
   */
  public RequestBuilder setConfig(
      com.appbrain.proto2.ProtoRecordBuilder builderForValue) {
    config = builderForValue.build();
    flags |= 0x00000001;
    return this;
  }

  // Field 2 (string).
  private Object key = "";
  /**
   * The null check comes before the flag change, so a rejected call leaves the builder untouched;
   * setType, setLabel and setTag follow the same order.
   */
  public RequestBuilder setKey(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  flags |= 0x00000002;
    key = value;

    return this;
  }

  // Field 4 (enum).
  private com.appbrain.proto2.Action type = com.appbrain.proto2.Action.SELECT;
  public RequestBuilder setType(com.appbrain.proto2.Action value) {
    if (value == null) {
    throw new NullPointerException();
  }
  flags |= 0x00000004;
    type = value;

    return this;
  }

  // Field 5 (int64).
  private long startTime;
  /**
   * Any long is accepted, and setting the value also marks the field as present even when the
   * value is 0.
   */
  public RequestBuilder setStartTime(long value) {
    flags |= 0x00000008;
    startTime = value;

    return this;
  }

  // Field 6 (int64).
  private long endTime;
  public RequestBuilder setEndTime(long value) {
    flags |= 0x00000010;
    endTime = value;

    return this;
  }

  // Field 7 (string).
  private Object label = "";
  public RequestBuilder setLabel(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  flags |= 0x00000020;
    label = value;

    return this;
  }

  // Field 8 (string).
  private Object tag = "";
  public RequestBuilder setTag(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  flags |= 0x00000040;
    tag = value;

    return this;
  }

  // Field 9 (bool).
  private boolean enabled;
  public RequestBuilder setEnabled(boolean value) {
    flags |= 0x00000080;
    enabled = value;

    return this;
  }

  // Field 10 (int32).
  private int count;
  public RequestBuilder setCount(int value) {
    flags |= 0x00000100;
    count = value;

    return this;
  }

  RequestBuilder() {}

  /**
   * Only present fields survive the copy, because mergeFrom skips absent ones, and unset fields
   * keep their starting values.
   */
  private RequestBuilder copy() {
    return new RequestBuilder().mergeFrom(buildPartial());
  }

  /**
   * Tag map (field<<3|wire type): 10 config, 18 key, 32 type, 40 startTime, 48 endTime, 58 label
   * (7<<3|2), 66 tag, 72 enabled, 80 count. Parsing stops on tag 0 or when skipField returns
   * false. Unknown fields are dropped.
   */
  private RequestBuilder parseFields(com.appbrain.c.CodedInput input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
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
          // A second copy of field 1 in the input is merged into the config parsed earlier,
          // because the sub-builder starts from config only when its bit is already set.
          com.appbrain.proto2.ProtoRecordBuilder subBuilder = com.appbrain.proto2.ProtoRecord.newBuilder();
          if ((flags & 0x00000001) == 0x00000001) {
            subBuilder.mergeFrom(config);
          }
          input.readMessage(subBuilder, extensionRegistry);
          com.appbrain.proto2.ProtoRecord parsed = subBuilder.buildPartial();
          if (parsed == null) {
            throw new NullPointerException();
          }
          config = parsed;
          flags |= 0x00000001;
          break;
        }
        case 18: {
          flags |= 0x00000002;
          key = input.readBytes();
          break;
        }
        case 32: {
          // When forNumber returns null for a number it does not recognise, that value is dropped
          // and type and its bit stay as they were.
          int rawValue = input.readEnum();
          Action value = com.appbrain.proto2.Action.forNumber(rawValue);
          if (value != null) {
            flags |= 0x00000004;
            type = value;
          }
          break;
        }
        case 40: {
          flags |= 0x00000008;
          startTime = input.readInt64();
          break;
        }
        case 48: {
          flags |= 0x00000010;
          endTime = input.readInt64();
          break;
        }
        case 58: {
          flags |= 0x00000020;
          label = input.readBytes();
          break;
        }
        case 66: {
          flags |= 0x00000040;
          // The local variable tag hides the field of the same name here, so the field has to be
          // written as this.tag.
          this.tag = input.readBytes();
          break;
        }
        case 72: {
          flags |= 0x00000080;
          enabled = input.readBool();
          break;
        }
        case 80: {
          flags |= 0x00000100;
          count = input.readInt32();
          break;
        }
      }
    }
  }

  @Override
  public final com.appbrain.c.AbstractMessageBuilder mergeFrom(com.appbrain.c.CodedInput input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    return parseFields(input, extensionRegistry);
  }

  public final Request build() {
    Request result = buildPartial();
    if (!result.isInitialized()) {
      throw new com.google.protobuf.UninitializedMessageException(java.util.Collections.emptyList());
    }
    return result;
  }

  /**
   * The result shares the config reference and the string objects with the builder; the presence
   * bits map one to one.
   */
  public final Request buildPartial() {
    Request result = new Request('\0');
    int from_bitField = flags;
    int to_bitField = 0;
    if ((from_bitField & 0x00000001) == 0x00000001) {
      to_bitField |= 0x00000001;
    }
    result.config = config;
    if ((from_bitField & 0x00000002) == 0x00000002) {
      to_bitField |= 0x00000002;
    }
    result.key = key;
    if ((from_bitField & 0x00000004) == 0x00000004) {
      to_bitField |= 0x00000004;
    }
    result.type = type;
    if ((from_bitField & 0x00000008) == 0x00000008) {
      to_bitField |= 0x00000008;
    }
    result.startTime = startTime;
    if ((from_bitField & 0x00000010) == 0x00000010) {
      to_bitField |= 0x00000010;
    }
    result.endTime = endTime;
    if ((from_bitField & 0x00000020) == 0x00000020) {
      to_bitField |= 0x00000020;
    }
    result.label = label;
    if ((from_bitField & 0x00000040) == 0x00000040) {
      to_bitField |= 0x00000040;
    }
    result.tag = tag;
    if ((from_bitField & 0x00000080) == 0x00000080) {
      to_bitField |= 0x00000080;
    }
    result.enabled = enabled;
    if ((from_bitField & 0x00000100) == 0x00000100) {
      to_bitField |= 0x00000100;
    }
    result.count = count;
    result.flags = to_bitField;
    return result;
  }

  public final RequestBuilder mergeFrom(Request other) {
    // Returns at once only for the default instance itself; an empty non-default message goes
    // through every check and changes nothing.
    if (other == Request.getDefaultInstance()) return this;
    if (other.hasConfig()) {
      com.appbrain.proto2.ProtoRecord value = other.getConfig();
      // Merges field by field only when this builder already holds a config that it set and that
      // is not the default instance; otherwise it takes the other message's config reference as it
      // is.
      if ((flags & 0x00000001) == 0x00000001 && config != com.appbrain.proto2.ProtoRecord.getDefaultInstance()) {
        config =
          com.appbrain.proto2.ProtoRecord.newBuilder(config).mergeFrom(value).buildPartial();
      } else {
        config = value;
      }
      flags |= 0x00000001;
    }
    if (other.hasKey()) {
      // Passes the decoded String, so the builder stores text and not the other message's bytes.
      setKey(other.getKey());
    }
    if (other.hasType()) {
      setType(other.getType());
    }
    if (other.hasStartTime()) {
      setStartTime(other.getStartTime());
    }
    if (other.hasEndTime()) {
      setEndTime(other.getEndTime());
    }
    if (other.hasLabel()) {
      setLabel(other.getLabel());
    }
    if (other.hasTag()) {
      setTag(other.getTag());
    }
    if (other.hasEnabled()) {
      setEnabled(other.isEnabled());
    }
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    return this;
  }

  @Override
  public final com.appbrain.c.GeneratedMessageBuilder clone() {
    return copy();
  }

}
