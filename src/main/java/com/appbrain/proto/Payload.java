/*
 * Holds a message of sixteen optional fields, each marked present by one bit of bitField0, and
 * writes it in protobuf wire format. String fields are typed Object so they can hold either a
 * String or a ByteString. Getters decode bytes to a String and cache it only when the bytes are
 * valid UTF-8, while the private xxxBytes helpers encode a String once and cache the ByteString
 * for sizing and writing. PayloadBuilder fills the package-private fields through buildPartial,
 * getSerializedSize memoizes the encoded length, and writeTo emits the present fields in ascending
 * field-number order.
 */
package com.appbrain.proto;

import com.appbrain.c.CodedOutput;
import com.appbrain.c.GeneratedMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.util.Collections;

public final class Payload extends GeneratedMessage
{
  /**
   * Shared instance whose fields hold the zero values set in the static block; its bitField0 stays
   * 0, so every hasX method returns false on it.
   */
  private static final Payload defaultInstance;
  /**
   * -1 means not yet computed and 1 means initialized; the shown code never stores 0.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Stays -1 until getSerializedSize first runs; after that the stored length is returned without
   * recomputing.
   */
  private int memoizedSerializedSize = -1;
  /**
   * Presence bits whose positions do not follow field numbers: for example 0x1 is name (field 9),
   * while 0x200 is url (field 1).
   */
  int bitField0;
  /**
   * Holds either a String or a ByteString; nameBytes and getName switch it between the two, and
   * the other Object fields work the same way.
   */
  Object name;
  ByteString token;
  ByteString signature;
  long timestamp;
  IntegrityLevel integrity;
  boolean enabled;
  Object description;
  boolean verified;
  boolean active;
  Object url;
  Object mimeType;
  Object encoding;
  Object label;
  Object tag;
  int count;
  Object extra;

  /**
   * Passes a byte marker to the GeneratedMessage constructor and is reached through Payload(char).
   */
  private Payload()
  {
    super((byte) 0);
  }

  // Used only for the default instance.
  private Payload(byte marker)
  {
  }

  // Used by the builder.
  Payload(char marker)
  {
    // Delegates so that builder-made instances go through the same super((byte) 0) call as
    // Payload().
    this();
  }

  /**
   * Each call returns a fresh builder with default values and no presence bits set.
   */
  public static PayloadBuilder newBuilder() { return new PayloadBuilder(); }

  /**
   * Encodes a String as UTF-8 on first use and stores the ByteString back in the field, so later
   * sizing and writing reuse it; a field that already holds bytes is returned as is.
   */
  private ByteString nameBytes() {
    Object object = this.name;
    if ((object instanceof String)) {
      ByteString bytes = ByteString.copyFromUtf8((String)object);
      this.name = bytes;
      return bytes;
    }
    return (ByteString)object;
  }

  /**
   * Same String-to-ByteString caching as nameBytes, applied to description; the helpers below
   * repeat it for their own fields.
   */
  private ByteString descriptionBytes()
  {
    Object object = this.description;
    if ((object instanceof String)) {
      ByteString bytes = ByteString.copyFromUtf8((String)object);
      this.description = bytes;
      return bytes;
    }
    return (ByteString)object;
  }

  private ByteString urlBytes()
  {
    Object object = this.url;
    if ((object instanceof String)) {
      ByteString bytes = ByteString.copyFromUtf8((String)object);
      this.url = bytes;
      return bytes;
    }
    return (ByteString)object;
  }

  private ByteString mimeTypeBytes()
  {
    Object object = this.mimeType;
    if ((object instanceof String)) {
      ByteString bytes = ByteString.copyFromUtf8((String)object);
      this.mimeType = bytes;
      return bytes;
    }
    return (ByteString)object;
  }

  private ByteString encodingBytes()
  {
    Object object = this.encoding;
    if ((object instanceof String)) {
      ByteString bytes = ByteString.copyFromUtf8((String)object);
      this.encoding = bytes;
      return bytes;
    }
    return (ByteString)object;
  }

  private ByteString labelBytes()
  {
    Object object = this.label;
    if ((object instanceof String)) {
      ByteString bytes = ByteString.copyFromUtf8((String)object);
      this.label = bytes;
      return bytes;
    }
    return (ByteString)object;
  }

  private ByteString tagBytes()
  {
    Object object = this.tag;
    if ((object instanceof String)) {
      ByteString bytes = ByteString.copyFromUtf8((String)object);
      this.tag = bytes;
      return bytes;
    }
    return (ByteString)object;
  }

  private ByteString extraBytes()
  {
    Object object = this.extra;
    if ((object instanceof String)) {
      ByteString bytes = ByteString.copyFromUtf8((String)object);
      this.extra = bytes;
      return bytes;
    }
    return (ByteString)object;
  }

  public static Payload getDefaultInstance()
  {
    return defaultInstance;
  }

  /**
   * Merges the bytes through the builder, builds without a check and then calls isInitialized
   * itself. A failure therefore surfaces as the checked InvalidProtocolBufferException, not the
   * unchecked exception that build throws.
   */
  public static Payload parseFrom(byte[] data) throws InvalidProtocolBufferException {
    PayloadBuilder builder = (PayloadBuilder) newBuilder().mergeFrom(data);
    Payload result = builder.buildPartial();
    if (result.isInitialized()) {
      return result;
    }
    // The empty list means no missing field names are reported.
    throw new UninitializedMessageException(Collections.emptyList()).asInvalidProtocolBufferException();
  }

  public final boolean hasName()
  {
    // Masks a single bit; for example, bitField0 0x201 masked with 0x1 gives 1, so name is
    // present.
    return (this.bitField0 & 0x1) == 1;
  }

  public final String getName()
  {
    // Returns a cached String directly; otherwise the field holds parsed bytes.
    Object object = this.name;
    if ((object instanceof String)) {
      return (String)object;
    }
    ByteString bytes = (ByteString)object;
    String value = bytes.toStringUtf8();
    // The decoded String is cached only when the bytes are valid UTF-8. Invalid input keeps its
    // raw bytes, so it is re-serialized unchanged, and each call decodes it again.
    if (Internal.isValidUtf8(bytes)) {
      this.name = value;
    }
    return value;
  }

  public final boolean hasToken() {
    return (this.bitField0 & 0x2) == 2;
  }

  public final ByteString getToken()
  {
    return this.token;
  }

  public final boolean hasSignature()
  {
    return (this.bitField0 & 0x4) == 4;
  }

  public final ByteString getSignature()
  {
    return this.signature;
  }

  public final boolean hasTimestamp()
  {
    return (this.bitField0 & 0x8) == 8;
  }

  public final long getTimestamp()
  {
    return this.timestamp;
  }

  public final boolean hasIntegrity()
  {
    // The mask 0x10 is compared with 16, its decimal value; every hasX method follows this
    // pattern.
    return (this.bitField0 & 0x10) == 16;
  }

  public final IntegrityLevel getIntegrity()
  {
    return this.integrity;
  }

  public final boolean hasEnabled()
  {
    return (this.bitField0 & 0x20) == 32;
  }

  public final boolean getEnabled()
  {
    return this.enabled;
  }

  public final boolean hasDescription()
  {
    return (this.bitField0 & 0x40) == 64;
  }

  /**
   * Same decode-and-cache rule as getName, applied to description.
   */
  public final String getDescription()
  {
    Object object = this.description;
    if ((object instanceof String)) {
      return (String)object;
    }
    ByteString bytes = (ByteString)object;
    String value = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes)) {
      this.description = value;
    }
    return value;
  }

  public final boolean hasVerified() {
    return (this.bitField0 & 0x80) == 128;
  }

  public final boolean getVerified()
  {
    return this.verified;
  }

  public final boolean hasActive()
  {
    return (this.bitField0 & 0x100) == 256;
  }

  public final boolean getActive()
  {
    return this.active;
  }

  public final boolean hasUrl()
  {
    return (this.bitField0 & 0x200) == 512;
  }

  public final String getUrl()
  {
    Object object = this.url;
    if ((object instanceof String)) {
      return (String)object;
    }
    ByteString bytes = (ByteString)object;
    String value = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes)) {
      this.url = value;
    }
    return value;
  }

  public final boolean hasMimeType() {
    return (this.bitField0 & 0x400) == 1024;
  }

  public final String getMimeType()
  {
    Object object = this.mimeType;
    if ((object instanceof String)) {
      return (String)object;
    }
    ByteString bytes = (ByteString)object;
    String value = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes)) {
      this.mimeType = value;
    }
    return value;
  }

  public final boolean hasEncoding() {
    return (this.bitField0 & 0x800) == 2048;
  }

  public final String getEncoding()
  {
    Object object = this.encoding;
    if ((object instanceof String)) {
      return (String)object;
    }
    ByteString bytes = (ByteString)object;
    String value = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes)) {
      this.encoding = value;
    }
    return value;
  }

  public final boolean hasLabel() {
    return (this.bitField0 & 0x1000) == 4096;
  }

  public final String getLabel()
  {
    Object object = this.label;
    if ((object instanceof String)) {
      return (String)object;
    }
    ByteString bytes = (ByteString)object;
    String value = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes)) {
      this.label = value;
    }
    return value;
  }

  public final boolean hasTag() {
    return (this.bitField0 & 0x2000) == 8192;
  }

  public final String getTag()
  {
    Object object = this.tag;
    if ((object instanceof String)) {
      return (String)object;
    }
    ByteString bytes = (ByteString)object;
    String value = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes)) {
      this.tag = value;
    }
    return value;
  }

  public final boolean hasCount() {
    return (this.bitField0 & 0x4000) == 16384;
  }

  public final int getCount()
  {
    return this.count;
  }

  public final boolean hasExtra() {
    return (this.bitField0 & 0x8000) == 32768;
  }

  public final String getExtra()
  {
    Object object = this.extra;
    if ((object instanceof String)) {
      return (String)object;
    }
    ByteString bytes = (ByteString)object;
    String value = bytes.toStringUtf8();
    if (Internal.isValidUtf8(bytes)) {
      this.extra = value;
    }
    return value;
  }

  /**
   * No field is checked. The first call records 1 and returns true, and later calls read that
   * stored answer.
   */
  public final boolean isInitialized() {
    byte state = this.memoizedIsInitialized;
    if (state == -1) {
      this.memoizedIsInitialized = 1;
      return true;
    }
    return state == 1;
  }

  @Override
  public final int getSerializedSize()
  {
    int memoized = this.memoizedSerializedSize;
    if (memoized != -1) {
      return memoized;
    }
    // The size is summed only over present fields, so a message with bitField0 0 has size 0.
    int size = 0;

    // Fields are sized in ascending field-number order, matching writeTo; url is field 1 but sits
    // under bit 0x200.
    if ((this.bitField0 & 0x200) == 512) {
      // As a side effect, urlBytes leaves the encoded form cached in url.
      size += CodedOutput.computeBytesSize(1, urlBytes());
    }

    if ((this.bitField0 & 0x400) == 1024) {
      size += CodedOutput.computeBytesSize(2, mimeTypeBytes());
    }

    if ((this.bitField0 & 0x800) == 2048) {
      size += CodedOutput.computeBytesSize(3, encodingBytes());
    }

    if ((this.bitField0 & 0x1000) == 4096) {
      size += CodedOutput.computeBytesSize(4, labelBytes());
    }

    if ((this.bitField0 & 0x2000) == 8192) {
      size += CodedOutput.computeBytesSize(5, tagBytes());
    }

    if ((this.bitField0 & 0x4000) == 16384) {
      size += CodedOutput.computeInt32Size(6, this.count);
    }

    if ((this.bitField0 & 0x8000) == 32768) {
      size += CodedOutput.computeBytesSize(7, extraBytes());
    }

    if ((this.bitField0 & 0x1) == 1) {
      size += CodedOutput.computeBytesSize(9, nameBytes());
    }

    if ((this.bitField0 & 0x2) == 2) {
      size += CodedOutput.computeBytesSize(10, this.token);
    }

    if ((this.bitField0 & 0x8) == 8) {
      size += CodedOutput.computeInt64Size(11, this.timestamp);
    }

    if ((this.bitField0 & 0x10) == 16) {
      // The enum is sized by its numeric value from getNumber.
      size += CodedOutput.computeEnumSize(12, this.integrity.getNumber());
    }

    if ((this.bitField0 & 0x20) == 32) {
      // Sized from the field number alone; the flag's value is not passed.
      size += CodedOutput.computeBoolSize(13);
    }

    if ((this.bitField0 & 0x40) == 64) {
      size += CodedOutput.computeBytesSize(14, descriptionBytes());
    }

    if ((this.bitField0 & 0x80) == 128) {
      size += CodedOutput.computeBoolSize(15);
    }

    // signature uses bit 0x4 but is field 16, so it is sized after field 15.
    if ((this.bitField0 & 0x4) == 4) {
      size += CodedOutput.computeBytesSize(16, this.signature);
    }

    if ((this.bitField0 & 0x100) == 256) {
      size += CodedOutput.computeBoolSize(17);
    }

    // Cached because writeTo calls this method again before writing.
    this.memoizedSerializedSize = size;
    return size;
  }

  /**
   * Returns a new builder preloaded with every field that this message marks present.
   */
  public final PayloadBuilder toBuilder() {
    return newBuilder().mergeFrom(this);
  }

  @Override
  public final void writeTo(CodedOutput output)
    throws IOException
  {
    // Called first so the size is memoized; on a first call this also leaves each present string
    // field holding its ByteString before it is written.
    getSerializedSize();
    // Writes in the same order that getSerializedSize sums, so the memoized length matches the
    // bytes produced.
    if ((this.bitField0 & 0x200) == 512) {
      output.writeBytes(1, urlBytes());
    }
    if ((this.bitField0 & 0x400) == 1024) {
      output.writeBytes(2, mimeTypeBytes());
    }
    if ((this.bitField0 & 0x800) == 2048) {
      output.writeBytes(3, encodingBytes());
    }
    if ((this.bitField0 & 0x1000) == 4096) {
      output.writeBytes(4, labelBytes());
    }
    if ((this.bitField0 & 0x2000) == 8192) {
      output.writeBytes(5, tagBytes());
    }
    if ((this.bitField0 & 0x4000) == 16384) {
      output.writeInt32(6, this.count);
    }
    if ((this.bitField0 & 0x8000) == 32768) {
      output.writeBytes(7, extraBytes());
    }
    if ((this.bitField0 & 0x1) == 1) {
      output.writeBytes(9, nameBytes());
    }
    if ((this.bitField0 & 0x2) == 2) {
      output.writeBytes(10, this.token);
    }
    if ((this.bitField0 & 0x8) == 8) {
      output.writeInt64(11, this.timestamp);
    }
    if ((this.bitField0 & 0x10) == 16) {
      output.writeEnum(12, this.integrity.getNumber());
    }
    if ((this.bitField0 & 0x20) == 32) {
      // Writes the stored flag value, which sizing did not need.
      output.writeBool(13, this.enabled);
    }
    if ((this.bitField0 & 0x40) == 64) {
      output.writeBytes(14, descriptionBytes());
    }
    if ((this.bitField0 & 0x80) == 128) {
      output.writeBool(15, this.verified);
    }
    if ((this.bitField0 & 0x4) == 4) {
      output.writeBytes(16, this.signature);
    }
    if ((this.bitField0 & 0x100) == 256)
      output.writeBool(17, this.active);
  }

  static
  {
    // Uses the byte constructor, which has no explicit super call, and leaves bitField0 at 0.
    Payload instance = new Payload((byte) 0);
    defaultInstance = instance;
    instance.name = "";
    instance.token = ByteString.EMPTY; instance.signature = ByteString.EMPTY; instance.timestamp = 0L; instance.integrity = IntegrityLevel.INTEGRITY_ONLY; instance.enabled = false; instance.description = ""; instance.verified = false; instance.active = false; instance.url = ""; instance.mimeType = ""; instance.encoding = ""; instance.label = ""; instance.tag = ""; instance.count = 0; instance.extra = "";
  }
}
