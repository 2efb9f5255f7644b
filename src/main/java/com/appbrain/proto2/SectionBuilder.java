/*
 * Collects two repeated Item lists and two bools for a Section, from wire input or from another
 * Section. The low flag bits 0x1 and 0x2 mark that entries or children is an ArrayList this
 * builder owns and may add to; 0x4 and 0x8 mark that enabled or visible is set. buildPartial hands
 * the lists to the Section as unmodifiable wrappers and clears the ownership bits, so the next add
 * copies the list first. It also moves the bool bits down to Section's 0x1 and 0x2.
 */
package com.appbrain.proto2;

/**
 * Builder for {@link Section}.
 */
public final class SectionBuilder extends com.appbrain.c.GeneratedMessageBuilder {

  /**
   * Bit layout: 0x1 and 0x2 mean the entries and children lists are owned and mutable; 0x4 and 0x8
   * mean enabled and visible are present.
   */
  private int flags;

  // Repeated field 1.
  private java.util.List<Item> entries =
    java.util.Collections.emptyList();

  // Repeated field 2.
  private java.util.List<Item> children =
    java.util.Collections.emptyList();

  SectionBuilder() {}

  private SectionBuilder copy() {
    return new SectionBuilder().mergeFrom(buildPartial());
  }

  /**
   * Tags: 10 (1<<3|2) adds to entries, 18 adds to children, 24 (3<<3|0) sets enabled, and 32 sets
   * visible. Each repeated occurrence appends one Item, in input order.
   */
  private SectionBuilder parseFields(com.appbrain.c.CodedInput input,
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
          ItemBuilder subBuilder = Item.newBuilder();
          // The nested Item is built with buildPartial, so it is not checked with isInitialized.
          input.readMessage(subBuilder, extensionRegistry);
          Item parsed = subBuilder.buildPartial();
          if (parsed == null) {
            throw new NullPointerException();
          }
          ensureEntriesMutable();
          entries.add(parsed);
          break;
        }
        case 18: {
          ItemBuilder subBuilder = Item.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          Item parsed = subBuilder.buildPartial();
          if (parsed == null) {
            throw new NullPointerException();
          }
          ensureChildrenMutable();
          children.add(parsed);
          break;
        }
        case 24: {
          flags |= 0x00000004;
          enabled = input.readBool();
          break;
        }
        case 32: {
          flags |= 0x00000008;
          visible = input.readBool();
          break;
        }
      }
    }
  }

  /**
   * Copies before the first write: when the list is shared (the empty default, another Section's
   * list, or one already handed out by buildPartial), it is copied into a new ArrayList and marked
   * as owned.
   */
  private void ensureEntriesMutable() {
    if ((flags & 0x00000001) != 0x00000001) {
      entries = new java.util.ArrayList<Item>(entries);
      flags |= 0x00000001;
     }
  }

  private void ensureChildrenMutable() {
    if ((flags & 0x00000002) != 0x00000002) {
      children = new java.util.ArrayList<Item>(children);
      flags |= 0x00000002;
     }
  }

  @Override
  public final com.appbrain.c.AbstractMessageBuilder mergeFrom(com.appbrain.c.CodedInput input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    return parseFields(input, extensionRegistry);
  }

  public final Section buildPartial() {
    Section result = new Section('\0');
    int from_bitField = flags;
    int to_bitField = 0;
    // Tests the current flags, not the snapshot, and clears ownership after wrapping. The Section
    // then holds an unmodifiable view that later builder adds cannot reach, because they copy
    // first.
    if ((flags & 0x00000001) == 0x00000001) {
      entries = java.util.Collections.unmodifiableList(entries);
      flags = (flags & ~0x00000001);
    }
    result.entries = entries;
    if ((flags & 0x00000002) == 0x00000002) {
      children = java.util.Collections.unmodifiableList(children);
      flags = (flags & ~0x00000002);
    }
    result.children = children;
    // Builder bit 0x4 for enabled becomes Section bit 0x1.
    if ((from_bitField & 0x00000004) == 0x00000004) {
      to_bitField |= 0x00000001;
    }
    result.enabled = enabled;
    // Builder bit 0x8 for visible becomes Section bit 0x2.
    if ((from_bitField & 0x00000008) == 0x00000008) {
      to_bitField |= 0x00000002;
    }
    result.visible = visible;
    result.bits = to_bitField;
    return result;
  }

  public final SectionBuilder mergeFrom(Section other) {
    if (other == Section.getDefaultInstance()) return this;
    if (!other.entries.isEmpty()) {
      if (entries.isEmpty()) {
        // Takes the other Section's list by reference without copying it. Clearing the ownership
        // bit makes a later add copy the list instead of changing the shared one.
        entries = other.entries;
        flags = (flags & ~0x00000001);
      } else {
        // When both lists have items, the other's items are appended after the existing ones, so
        // their order is kept.
        ensureEntriesMutable();
        entries.addAll(other.entries);
      }
    }
    if (!other.children.isEmpty()) {
      if (children.isEmpty()) {
        children = other.children;
        flags = (flags & ~0x00000002);
      } else {
        ensureChildrenMutable();
        children.addAll(other.children);
      }
    }
    if (other.hasEnabled()) {
      flags |= 0x00000004;
      enabled = other.isEnabled();
    }
    if (other.hasVisible()) {
      flags |= 0x00000008;
      visible = other.isVisible();
    }
    return this;
  }

  @Override
  public final com.appbrain.c.GeneratedMessageBuilder clone() {
    return copy();
  }

  @Override
  public final com.appbrain.c.Message build() {
    Section result = buildPartial();
    if (!result.isInitialized()) {
      throw new com.google.protobuf.UninitializedMessageException(java.util.Collections.emptyList());
    }
    return result;
  }
  // Field 3 (bool).
  private boolean enabled;

  // Field 4 (bool).
  private boolean visible;
}
