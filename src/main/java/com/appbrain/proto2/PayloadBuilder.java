/*
 * Mutable builder that gathers Payload fields from setters, from another Payload or from tagged
 * input, then copies them into a new Payload in buildPartial. Its flags use bit 0x1 for config,
 * 0x2 for enabled and 0x8 for active, and bit 0x4 marks rules as a private ArrayList it may
 * change; buildPartial maps these to the message layout, where active is 0x4. The rules list is
 * shared copy-on-write: a merged or built list is handed over as is, and ensureRulesMutable copies
 * it before the next add.
 */
package com.appbrain.proto2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PayloadBuilder extends com.appbrain.c.GeneratedMessageBuilder {
  
  
  private ProtoRecord config = ProtoRecord.getDefaultInstance();
  /**
   * Builds the argument at once, so later changes to that builder do not reach this one.
   */
  public PayloadBuilder setConfig(ProtoRecordBuilder value) {
    config = value.build();
    flags = (flags | 0x00000001);
    return this;
  }

  private List<IntPair> rules = Collections.emptyList();
  public PayloadBuilder addRules(IntPairBuilder value) {
    ensureRulesMutable();
    rules.add(value.build());
    return this;
  }
  /**
   * While bit 0x4 is clear, rules may be the shared empty list, another message's list or a list
   * already frozen into a built Payload, so it is copied first; e.g. after build() then addRules,
   * the built message keeps only its old entries.
   */
  private void ensureRulesMutable() {
    if (!((flags & 0x00000004) == 0x00000004)) {
      rules = new ArrayList<IntPair>(rules);
      flags |= 0x00000004;
    }
  }

  
  private boolean enabled;
  
  private boolean active;
  
  private int flags;
  PayloadBuilder() {}
  
  static PayloadBuilder create() { return new PayloadBuilder(); }
  
  /**
   * buildPartial freezes rules, so the clone and this builder share one list until either adds to
   * it and copies.
   */
  private PayloadBuilder copy() {
    return new PayloadBuilder().mergeFrom(buildPartial());
  }

  // Reads tagged fields until the end of input or a tag that ends the message.
  private PayloadBuilder readFrom(com.appbrain.c.CodedInput input,
                                      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      {

    // Tags follow the protobuf wire format, field number shifted left three bits plus wire type:
    // 10 is field 1 length-delimited, 16 field 2 varint, 26 field 3 length-delimited and 32 field
    // 4 varint.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag yields 0 at end of input.
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; a false result from skipField ends this message.
          if (!input.skipField(tag)) {
            return this;
          }
          break;
        }
        case 10: {
          ProtoRecordBuilder subBuilder = ProtoRecord.newBuilder();
          // A repeated field 1 merges into the config already held rather than replacing it.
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
        case 16: {
          flags = (flags | 0x00000002);
          enabled = input.readBool();
          break;
        }
        case 26: {
          // Each occurrence of field 3 appends one rule.
          IntPairBuilder subBuilder = IntPair.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          IntPair parsed = subBuilder.buildPartial();
          if (parsed == null) { throw new NullPointerException(); }
          ensureRulesMutable();
          rules.add(parsed);
          break;
        }
        case 32: {
          // The builder uses bit 0x8 for active because 0x4 already marks rules as mutable.
          flags = (flags | 0x00000008);
          active = input.readBool();
          break;
        }
      }
    }
  }
  
  
  public PayloadBuilder mergeFrom(Payload other) {
    // The default instance has nothing set, so there is nothing to merge.
    if (other == Payload.getDefaultInstance()) return this;
    if (other.hasConfig()) {
      ProtoRecord value = other.getConfig();
      // A non-default config already held is merged field by field with the incoming one;
      // otherwise the incoming config replaces it.
      if (((flags & 0x00000001) == 0x00000001) &&
          config != ProtoRecord.getDefaultInstance()) {
        config =
            ProtoRecord.newBuilder(config).mergeFrom(value).buildPartial();
      } else {
        config = value;
      }
      flags = (flags | 0x00000001);
    }
    if (other.hasEnabled()) {
      flags = (flags | 0x00000002);
      enabled = other.getEnabled();
    }
    if (!other.rules.isEmpty()) {
      // With no rules of its own, the builder adopts the other list without copying and clears bit
      // 0x4, so the next add copies it. Otherwise it appends to its own copy.
      if (rules.isEmpty()) {
        rules = other.rules;
        flags = (flags & ~0x00000004);
      } else {
        ensureRulesMutable();
        rules.addAll(other.rules);
      }

    }
    if (other.hasActive()) {
      flags = (flags | 0x00000008);
      active = other.getActive();
    }
    return this;
  }

  public Payload build() {
    Payload result = buildPartial();
    // Differs from buildPartial only by this check.
    if (!result.isInitialized()) {
      throw new com.google.protobuf.UninitializedMessageException(Collections.emptyList());
    }
    return result;
  }
  
  private Payload buildPartial() {
    Payload result = new Payload('\0');
    int fromBitField0 = flags;
    int toBitField0 = 0;
    if (((fromBitField0 & 0x00000001) == 0x00000001)) {
      toBitField0 |= 0x00000001;
    }
    result.config = config;
    if (((fromBitField0 & 0x00000002) == 0x00000002)) {
      toBitField0 |= 0x00000002;
    }
    result.enabled = enabled;
    // Freezes the list and clears bit 0x4, so the message and builder share an unmodifiable list
    // and a later addRules copies it first.
    if (((flags & 0x00000004) == 0x00000004)) {
      rules = Collections.unmodifiableList(rules);
      flags = (flags & ~0x00000004);
    }
    result.rules = rules;
    // Builder bit 0x8 for active becomes message bit 0x4.
    if (((fromBitField0 & 0x00000008) == 0x00000008)) {
      toBitField0 |= 0x00000004;
    }
    result.active = active;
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
