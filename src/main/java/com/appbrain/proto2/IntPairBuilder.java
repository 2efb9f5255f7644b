/*
 * Gathers values for an IntPair from setters, from another IntPair, or by parsing protobuf input,
 * then copies them into a new message. Each setter or parsed field sets its presence bit, so later
 * values overwrite earlier ones while bits only accumulate. build delegates to buildPartial and
 * then checks isInitialized.
 */
package com.appbrain.proto2;

import com.appbrain.c.AbstractMessageBuilder;
import com.appbrain.c.CodedInput;
import com.appbrain.c.GeneratedMessageBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.util.Collections;

public final class IntPairBuilder extends GeneratedMessageBuilder {
  private int bits;
  private int first;
  private int second;

  IntPairBuilder() {}

  public final IntPairBuilder setFirst(int first) {
    bits |= 1;
    this.first = first;
    return this;
  }

  public final IntPairBuilder setSecond(int second) {
    bits |= 2;
    this.second = second;
    return this;
  }

  /**
   * The shared default instance is skipped by identity; otherwise only the fields present in other
   * overwrite this builder's values.
   */
  public final IntPairBuilder mergeFrom(IntPair other) {
    if (other != IntPair.getDefaultInstance()) {
      if (other.hasFirst()) {
        setFirst(other.getFirst());
      }
      if (other.hasSecond()) {
        setSecond(other.getSecond());
      }
    }
    return this;
  }

  public final IntPair build() {
    IntPair r = buildPartial();
    if (!r.isInitialized()) {
      throw new UninitializedMessageException(Collections.emptyList());
    }
    return r;
  }

  /**
   * Values are copied whether or not they were set, and only bits decides presence: after
   * setSecond(5) alone, bits is 2, and first is copied as 0 but reported absent.
   */
  public final IntPair buildPartial() {
    IntPair intPair = new IntPair('\0');
    int fromBits = bits;
    int toBits = 0;
    if ((fromBits & 0x1) == 1) {
      toBits = 1;
    }
    intPair.first = first;
    if ((fromBits & 0x2) == 2) {
      toBits |= 2;
    }
    intPair.second = second;
    intPair.bits = toBits;
    return intPair;
  }

  @Override
  public final AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input);
  }

  @Override
  public final GeneratedMessageBuilder clone() {
    return copy();
  }

  private IntPairBuilder mergeFromStream(CodedInput input) {
    while (true) {
      int tag = input.readTag();
      // Each tag is the field number shifted left three bits plus the wire type: 16 = (2<<3)|0 for
      // first, 24 = (3<<3)|0 for second. Tag 0 ends parsing, and unknown tags are skipped until
      // skipField returns false.
      switch (tag) {
        case 0:
          return this;
        default:
          if (!input.skipField(tag)) {
            return this;
          }
          continue;
        case 16:
          {
            bits |= 1;
            first = input.readInt32();
            break;
          }
        case 24:
          {
            bits |= 2;
            second = input.readInt32();
            break;
          }
      }
    }
  }

  /**
   * Rebuilds through buildPartial into a fresh builder, which carries over every field whose bit
   * is set.
   */
  private IntPairBuilder copy() {
    return new IntPairBuilder().mergeFrom(buildPartial());
  }
}
