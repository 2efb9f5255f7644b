package com.appbrain.proto2;

import com.appbrain.c.AbstractMessageBuilder;
import com.appbrain.c.CodedInput;
import com.appbrain.c.GeneratedMessageBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.util.Collections;

public final class SourceInfoBuilder extends GeneratedMessageBuilder {
  private ProtoRecord detail = ProtoRecord.getDefaultInstance();
  private int score;
  private int rank;
  private SourceType source = com.appbrain.proto2.SourceType.UNKNOWN_SOURCE;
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

  public final SourceInfoBuilder setSource(SourceType source) {
    if (source == null) {
      throw new NullPointerException();
    }
    bits |= 8;
    this.source = source;
    return this;
  }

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

  public final SourceInfoBuilder absorb(SourceInfo other_) {
    if (other_ != SourceInfo.getDefaultInstance()) {
      if (other_.hasDetail()) {
        ProtoRecord protoRecord = other_.getDetail();
        if ((bits & 1) == 1 && detail != ProtoRecord.getDefaultInstance()) {
          detail = ProtoRecord.newBuilder(detail).mergeFrom(protoRecord).buildPartial();
        } else {
          detail = protoRecord;
        }
        bits |= 1;
      }
      if (other_.hasScore()) {
        setScore(other_.getScore());
      }
      if (other_.hasRank()) {
        setRank(other_.getRank());
      }
      if (other_.hasSource()) {
        setSource(other_.getSource());
      }
      if (other_.hasLevel()) {
        setLevel(other_.getLevel());
      }
      if (other_.hasFlag()) {
        setFlag(other_.getFlag());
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

  private SourceInfo buildPartial() {
    SourceInfo sourceInfo = new SourceInfo('\0');
    int n = bits;
    int n2 = 0;
    if ((n & 0x1) == 1) {
      n2 = 0 | 1;
    }
    sourceInfo.detail = detail;
    if ((n & 0x2) == 2) {
      n2 |= 2;
    }
    sourceInfo.score = score;
    if ((n & 0x4) == 4) {
      n2 |= 4;
    }
    sourceInfo.rank = rank;
    if ((n & 0x8) == 8) {
      n2 |= 8;
    }
    sourceInfo.source = source;
    if ((n & 0x10) == 16) {
      n2 |= 16;
    }
    sourceInfo.level = level;
    if ((n & 0x20) == 32) {
      n2 |= 32;
    }
    sourceInfo.flag = flag;
    sourceInfo.bits = n2;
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
    return new SourceInfoBuilder().absorb(buildPartial());
  }

  private SourceInfoBuilder mergeFromStream(CodedInput input, ExtensionRegistryLite extensionRegistry) {
    while (true) {
      int tag = input.readTag();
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
