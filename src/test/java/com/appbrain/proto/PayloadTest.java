package com.appbrain.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appbrain.c.c;
import com.appbrain.c.l;

import org.junit.Test;

public class PayloadTest {
  private static Payload built() {
    return Payload.newBuilder()
        .setName("bus jumper")
        .setToken(c.a("token"))
        .setTimestamp(1234567890123L)
        .setIntegrity(IntegrityLevel.INTEGRITY_ONLY)
        .build();
  }

  @Test
  public void buildsSerialisesAndParsesBack() throws l {
    byte[] bytes = built().toByteArray();
    Payload parsed = Payload.parseFrom(bytes);
    assertTrue(parsed.hasName());
    assertEquals("bus jumper", parsed.getName());
    assertTrue(parsed.hasToken());
    assertEquals("token", parsed.getToken().c());
    assertTrue(parsed.hasTimestamp());
    assertEquals(1234567890123L, parsed.getTimestamp());
    assertTrue(parsed.hasIntegrity());
    assertEquals(IntegrityLevel.INTEGRITY_ONLY, parsed.getIntegrity());
    assertFalse(parsed.hasSignature());
    assertFalse(parsed.hasDescription());
    assertArrayEquals(bytes, parsed.toByteArray());
  }

  @Test
  public void unknownIntegrityNumberLeavesTheFieldUnset() throws l {
    // field 12 (integrity), varint 7: no such level
    Payload parsed = Payload.parseFrom(new byte[] {96, 7, 74, 1, 'x'});
    assertFalse(parsed.hasIntegrity());
    assertEquals(IntegrityLevel.INTEGRITY_ONLY, parsed.getIntegrity());
    assertEquals("x", parsed.getName());
  }
}
