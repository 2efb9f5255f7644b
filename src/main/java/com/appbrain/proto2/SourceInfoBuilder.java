/*
 * Gathers values for a SourceInfo from setters, from another SourceInfo, or from protobuf input,
 * and copies them into a new message in buildPartial. Every setter and every parsed field sets a
 * presence bit in bits, and buildPartial carries that bit over as the message's bits. When a
 * detail record is already present, a new one is merged into it rather than replacing it, both in
 * mergeFrom and when the stream repeats field 1.
 */
package com.appbrain.proto2;

import com.appbrain.c.AbstractMessageBuilder;
import com.appbrain.c.CodedInput;
import com.appbrain.c.GeneratedMessageBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.util.Collections;

public final class SourceInfoBuilder extends GeneratedMessageBuilder {
  /**
   * These start at the same values as SourceInfo's default instance, so a field that is never set
   * builds to its default.
   */
  private ProtoRecord detail = ProtoRecord.getDefaultInstance();
  private int score;
  private int rank;
  private SourceType source = SourceType.UNKNOWN_SOURCE;
  private int level;
  private boolean flag;
  private int bits;

  SourceInfoBuilder() {}

  public final SourceInfoBuilder setScore(int score) {
    bits |= 2;
    this.score = score;
    return this;
  }

  public final SourceInfoBuilder setRank(int rank) {
    bits |= 4;
    this.rank = rank;
    return this;
  }

  public final SourceInfoBuilder setLevel(int level) {
    bits |= 16;
    this.level = level;
    return this;
  }

  /**
   * Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
   */
  public final SourceInfoBuilder setSource(SourceType source) {
    if (source == null) {
      throw new NullPointerException();
    }
    bits |= 8;
    this.source = source;
    return this;
  }

  /**
   * Stores the result of builder.build() and marks detail present; the builder itself is not kept.
   */
  public final SourceInfoBuilder setDetail(ProtoRecordBuilder builder) {
    detail = builder.build();
    bits |= 1;
    return this;
  }

  public final SourceInfoBuilder setFlag(boolean flag) {
    bits |= 32;
    this.flag = flag;
    return this;
  }

  public final SourceInfoBuilder mergeFrom(SourceInfo other) {
    if (other != SourceInfo.getDefaultInstance()) {
      if (other.hasDetail()) {
        ProtoRecord protoRecord = other.getDetail();
        // Merges only when this builder already holds a detail other than the default; otherwise
        // the incoming record replaces it.
        if ((bits & 1) == 1 && detail != ProtoRecord.getDefaultInstance()) {
          detail = ProtoRecord.newBuilder(detail).mergeFrom(protoRecord).buildPartial();
        } else {
          detail = protoRecord;
        }
        bits |= 1;
      }
      if (other.hasScore()) {
        setScore(other.getScore());
      }
      if (other.hasRank()) {
        setRank(other.getRank());
      }
      if (other.hasSource()) {
        setSource(other.getSource());
      }
      if (other.hasLevel()) {
        setLevel(other.getLevel());
      }
      if (other.hasFlag()) {
        setFlag(other.getFlag());
      }
    }
    return this;
  }

  public final SourceInfo build() {
    SourceInfo r = buildPartial();
    if (!r.isInitialized()) {
      throw new UninitializedMessageException(Collections.emptyList());
    }
    return r;
  }

  /**
   * Every value is copied whether or not its bit is set, and presence comes only from bits: after
   * setRank(3) and setFlag(true), bits is 4|32 = 36.
   */
  private SourceInfo buildPartial() {
    SourceInfo sourceInfo = new SourceInfo('\0');
    int fromBits = bits;
    int toBits = 0;
    if ((fromBits & 0x1) == 1) {
      toBits = 1;
    }
    sourceInfo.detail = detail;
    if ((fromBits & 0x2) == 2) {
      toBits |= 2;
    }
    sourceInfo.score = score;
    if ((fromBits & 0x4) == 4) {
      toBits |= 4;
    }
    sourceInfo.rank = rank;
    if ((fromBits & 0x8) == 8) {
      toBits |= 8;
    }
    sourceInfo.source = source;
    if ((fromBits & 0x10) == 16) {
      toBits |= 16;
    }
    sourceInfo.level = level;
    if ((fromBits & 0x20) == 32) {
      toBits |= 32;
    }
    sourceInfo.flag = flag;
    sourceInfo.bits = toBits;
    return sourceInfo;
  }

  @Override
  public final AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  @Override
  public final GeneratedMessageBuilder clone() {
    return copy();
  }

  private SourceInfoBuilder copy() {
    return new SourceInfoBuilder().mergeFrom(buildPartial());
  }

  private SourceInfoBuilder mergeFromStream(CodedInput input, ExtensionRegistryLite extensionRegistry) {
    while (true) {
      int tag = input.readTag();
      // Tags are (field << 3) | wire type: 10 is field 1 as length-delimited, and 32 through 64
      // are fields 4 through 8 as varints. Tag 0 ends parsing, and unknown tags are skipped until
      // skipField returns false.
      switch (tag) {
        case 0:
          return this;
        default:
          if (!input.skipField(tag)) {
            return this;
          }
          continue;
        case 10:
          {
            ProtoRecordBuilder recordBuilder = ProtoRecord.newBuilder();
            // A repeated field 1 is merged into the detail read so far.
            if ((bits & 1) == 1) {
              recordBuilder.mergeFrom(detail);
            }
            input.readMessage(recordBuilder, extensionRegistry);
            ProtoRecord protoRecord = recordBuilder.buildPartial();
            if (protoRecord == null) {
              throw new NullPointerException();
            }
            detail = protoRecord;
            bits |= 1;
            break;
          }
        case 32:
          {
            bits |= 2;
            score = input.readInt32();
            break;
          }
        case 40:
          {
            bits |= 4;
            rank = input.readInt32();
            break;
          }
        case 48:
          {
            SourceType type = SourceType.forNumber(input.readEnum());
            // A number that forNumber does not map leaves source and its bit unchanged.
            if (type == null) {
              break;
            }
            bits |= 8;
            source = type;
            break;
          }
        case 56:
          {
            bits |= 16;
            level = input.readInt32();
            break;
          }
        case 64:
          {
            bits |= 32;
            flag = input.readBool();
            break;
          }
      }
    }
  }
}
