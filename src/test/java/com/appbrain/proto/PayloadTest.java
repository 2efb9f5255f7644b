package com.appbrain.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

public class PayloadTest {
  private static Payload built() {
    return Payload.newBuilder()
        .setName("bus jumper")
        .setToken(ByteString.copyFromUtf8("token"))
        .setTimestamp(1234567890123L)
        .setIntegrity(IntegrityLevel.INTEGRITY_ONLY)
        .build();
  }

  @Test
  public void buildsSerialisesAndParsesBack() throws InvalidProtocolBufferException {
    byte[] bytes = built().toByteArray();
    Payload parsed = Payload.parseFrom(bytes);
    assertTrue(parsed.hasName());
    assertEquals("bus jumper", parsed.getName());
    assertTrue(parsed.hasToken());
    assertEquals("token", parsed.getToken().toStringUtf8());
    assertTrue(parsed.hasTimestamp());
    assertEquals(1234567890123L, parsed.getTimestamp());
    assertTrue(parsed.hasIntegrity());
    assertEquals(IntegrityLevel.INTEGRITY_ONLY, parsed.getIntegrity());
    assertFalse(parsed.hasSignature());
    assertFalse(parsed.hasDescription());
    assertArrayEquals(bytes, parsed.toByteArray());
  }

  @Test
  public void unknownIntegrityNumberLeavesTheFieldUnset() throws InvalidProtocolBufferException {
    // field 12 (integrity), varint 7: no such level
    Payload parsed = Payload.parseFrom(new byte[] {96, 7, 74, 1, 'x'});
    assertFalse(parsed.hasIntegrity());
    assertEquals(IntegrityLevel.INTEGRITY_ONLY, parsed.getIntegrity());
    assertEquals("x", parsed.getName());
  }
}
