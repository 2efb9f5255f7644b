package com.appbrain.proto2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class MessagesTest {
  private static ProtoRecordBuilder record() {
    return ProtoRecord.newBuilder()
        .setStartMillis(1000L)
        .setEndMillis(-2L)
        .setPackageName("com.bralerix.busjumper")
        .setScreenWidth(800)
        .setTimezone("UTC")
        .setLaunchCount(5)
        .setFlags(-1)
        .setExtraData("text/plain")
        .setPayload(ByteString.copyFromUtf8("payload"))
        .setSignature(ByteString.copyFromUtf8("signed"));
  }

  private static void assertRecord(ProtoRecord record) {
    assertEquals(1000L, record.getStartTime());
    assertEquals(-2L, record.getEndTime());
    assertEquals("com.bralerix.busjumper", record.getTitle());
    assertEquals(800, record.getPageCount());
    assertEquals("UTC", record.getLocale());
    assertEquals(5, record.getVersion());
    assertTrue(record.hasChecksum());
    assertEquals(-1, record.getChecksum());
    assertEquals("text/plain", record.getMimeType());
    assertEquals("payload", record.getExtraData().toStringUtf8());
    assertEquals("signed", record.getSignature().toStringUtf8());
    assertFalse(record.hasSummary());
    assertFalse(record.hasRank());
  }

  private static RequestBuilder request() {
    return Request.newBuilder()
        .setConfig(record())
        .setKey("key")
        .setType(Action.SELECT)
        .setStartTime(10L)
        .setEndTime(20L)
        .setLabel("label")
        .setTag("tag")
        .setEnabled(true)
        .setCount(3);
  }

  private interface Writer {
    void write(CodedOutputStream output) throws IOException;
  }

  /** Bytes that protobuf-javalite writes. */
  private static byte[] javalite(Writer writer) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream output = CodedOutputStream.newInstance(bytes);
    writer.write(output);
    output.flush();
    return bytes.toByteArray();
  }

  private static byte[] item(String name, byte[] value, boolean enabled) throws IOException {
    return javalite(output -> {
      output.writeString(1, name);
      output.writeBytes(2, ByteString.copyFrom(value));
      output.writeBool(4, enabled);
    });
  }

  @Test
  public void recordAndRequestParseBackThroughABuilder() throws InvalidProtocolBufferException {
    ProtoRecord record = ((ProtoRecordBuilder) ProtoRecord.newBuilder().mergeFrom(record().build().toByteArray())).build();
    assertRecord(record);

    byte[] bytes = request().build().toByteArray();
    Request parsed = ((RequestBuilder) Request.newBuilder().mergeFrom(bytes)).build();
    assertRecord(parsed.getConfig());
    assertEquals("key", parsed.getKey());
    assertTrue(parsed.hasType());
    assertEquals(Action.SELECT, parsed.getType());
    assertEquals(10L, parsed.getStartTime());
    assertEquals(20L, parsed.getEndTime());
    assertEquals("label", parsed.getLabel());
    assertEquals("tag", parsed.getTag());
    assertTrue(parsed.isEnabled());
    assertEquals(3, parsed.getCount());
    assertArrayEquals(bytes, parsed.toByteArray());
  }

  @Test
  public void resultHoldsARequestHoldingARecordAndMerges() throws InvalidProtocolBufferException {
    Result result = Result.newBuilder().setItem(request()).setEnabled(true).setCount(7).build();
    Result parsed = Result.parseFrom(result.toByteArray());
    assertTrue(parsed.hasItem());
    assertEquals("key", parsed.getItem().getKey());
    assertRecord(parsed.getItem().getConfig());
    assertTrue(parsed.getEnabled());
    assertEquals(7, parsed.getCount());

    Result other = Result.newBuilder()
        .setItem(Request.newBuilder().setConfig(ProtoRecord.newBuilder().setRegion("eu")).setCount(9))
        .build();
    Result merged = parsed.toBuilder().mergeFrom(other).build();
    assertEquals(9, merged.getItem().getCount());
    assertEquals("key", merged.getItem().getKey());
    assertEquals("eu", merged.getItem().getConfig().getRegion());
    assertEquals("UTC", merged.getItem().getConfig().getLocale());
    assertEquals(7, merged.getCount());
  }

  @Test
  public void envelopeReadsJavaliteBytesAndWritesThemBackTheSame() throws IOException {
    byte[] first = item("first", "one".getBytes("UTF-8"), true);
    byte[] second = item("second", new byte[] {(byte) 0xc3, 0x28}, false);
    byte[] section = javalite(output -> {
      output.writeByteArray(1, first);
      output.writeByteArray(1, second);
      output.writeByteArray(2, item("child", new byte[0], true));
      output.writeBool(3, true);
    });
    byte[] bytes = javalite(output -> output.writeByteArray(1, section));

    Envelope envelope = Envelope.parseFrom(bytes);
    assertTrue(envelope.hasSection());
    Section parsed = envelope.getSection();
    assertEquals(2, parsed.getEntriesCount());
    Item one = parsed.getEntries().get(0);
    assertEquals("first", one.getName());
    assertEquals("one", one.getValue());
    assertTrue(one.isEnabled());
    Item two = parsed.getEntries().get(1);
    assertEquals("second", two.getName());
    assertEquals("\ufffd(", two.getValue());
    assertTrue(two.hasEnabled());
    assertFalse(two.isEnabled());
    assertEquals(1, parsed.getChildrenCount());
    assertEquals("child", parsed.getChildren().get(0).getName());
    assertTrue(parsed.hasEnabled());
    assertTrue(parsed.isEnabled());
    assertFalse(parsed.hasVisible());
    assertArrayEquals(bytes, envelope.toByteArray());
  }

  @Test
  public void sourceInfoParsesBackAndSkipsUnknownEnumsAndFields() throws IOException {
    SourceInfo info = SourceInfo.newBuilder()
        .setDetail(record())
        .setScore(-5)
        .setRank(2)
        .setSource(SourceType.UNKNOWN_SOURCE)
        .setLevel(12)
        .setFlag(true)
        .build();
    byte[] bytes = info.toByteArray();
    SourceInfo parsed = ((SourceInfoBuilder) SourceInfo.newBuilder().mergeFrom(bytes)).build();
    assertRecord(parsed.getDetail());
    assertEquals(-5, parsed.getScore());
    assertEquals(2, parsed.getRank());
    assertTrue(parsed.hasSource());
    assertEquals(SourceType.UNKNOWN_SOURCE, parsed.getSource());
    assertEquals(12, parsed.getLevel());
    assertTrue(parsed.getFlag());
    assertArrayEquals(bytes, parsed.toByteArray());

    // field 6 (source) with a number that names no source type, then unknown fields 20 and 21
    byte[] unknown = javalite(output -> {
      output.writeInt32(4, 8);
      output.writeEnum(6, 99);
      output.writeString(20, "skipped");
      output.writeInt64(21, 1L << 40);
      output.writeInt32(5, 9);
    });
    SourceInfo skipped = ((SourceInfoBuilder) SourceInfo.newBuilder().mergeFrom(unknown)).build();
    assertFalse(skipped.hasSource());
    assertEquals(SourceType.UNKNOWN_SOURCE, skipped.getSource());
    assertEquals(8, skipped.getScore());
    assertEquals(9, skipped.getRank());
  }

  @Test
  public void payloadKeepsItsRules() throws InvalidProtocolBufferException {
    Payload payload = Payload.newBuilder()
        .setConfig(record())
        .addRules(IntPair.newBuilder().setFirst(1).setSecond(2))
        .addRules(IntPair.newBuilder().setFirst(-3))
        .build();
    Payload parsed = ((PayloadBuilder) Payload.newBuilder().mergeFrom(payload.toByteArray())).build();
    assertTrue(parsed.hasConfig());
    assertRecord(parsed.getConfig());
    assertEquals(2, parsed.rules.size());
    IntPair rule = parsed.rules.get(0);
    assertEquals(1, rule.getFirst());
    assertEquals(2, rule.getSecond());
    IntPair half = parsed.rules.get(1);
    assertEquals(-3, half.getFirst());
    assertFalse(half.hasSecond());
  }

  @Test
  public void responseKeepsItsNamesAndTags() throws InvalidProtocolBufferException {
    Response response = Response.newBuilder()
        .setConfig(record())
        .addName("a")
        .addName("b")
        .addTag("t")
        .setLabel("label")
        .build();
    byte[] bytes = response.toByteArray();
    Response parsed = ((ResponseBuilder) Response.newBuilder().mergeFrom(bytes)).build();
    assertRecord(parsed.getConfig());
    assertEquals(Arrays.asList("a", "b"), parsed.values);
    assertEquals(Arrays.asList("t"), parsed.extraValues);
    assertEquals("label", parsed.getName());
    assertArrayEquals(bytes, parsed.toByteArray());
  }

  @Test
  public void truncatedBytesAreInvalid() {
    byte[] bytes = Result.newBuilder().setItem(request()).build().toByteArray();
    for (int length : new int[] {1, bytes.length / 2, bytes.length - 1}) {
      try {
        Result.parseFrom(Arrays.copyOf(bytes, length));
        throw new AssertionError("parsed " + length + " of " + bytes.length + " bytes");
      } catch (InvalidProtocolBufferException expected) {
        // the invalid-bytes exception
      }
    }
  }
}
