/*
 * Checks the list paging helper, the null-text test, an RSA encrypt and decrypt round trip with
 * freshly generated keys, and the two local IP lookups.
 */
package com.ruoyi.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class UtilsTest
{
    @Test
    void pagesCutTheListAndPastTheEndIsEmpty()
    {
        List<Integer> items = IntStream.range(0, 25).boxed().collect(Collectors.toList());
        // Pages are 1-based: page 2 of size 10 over 0..24 gives items 10 to 19, and page 3 holds
        // the remaining five.
        assertEquals(Arrays.asList(10, 11, 12, 13, 14, 15, 16, 17, 18, 19), MyPageUtils.startPage(items, 2, 10));
        assertEquals(Arrays.asList(20, 21, 22, 23, 24), MyPageUtils.startPage(items, 3, 10));
        // Null page and size fall back to a first page of ten; a page past the end, or a null
        // list, gives an empty list, and a page covering the whole list returns the same list
        // object.
        assertEquals(10, MyPageUtils.startPage(items, null, null).size());
        assertTrue(MyPageUtils.startPage(items, 4, 10).isEmpty());
        assertSame(items, MyPageUtils.startPage(items, 1, 30));
        assertTrue(MyPageUtils.startPage(null, 1, 10).isEmpty());
    }

    @Test
    void emptyAndTheTextNullAreMissing()
    {
        assertTrue(ProcedureUtil.isNull(null));
        assertTrue(ProcedureUtil.isNull(""));
        // Only null, empty and the lower-case text null count as missing; a blank string and NULL
        // do not.
        assertTrue(ProcedureUtil.isNull("null"));
        assertFalse(ProcedureUtil.isNull(" "));
        assertFalse(ProcedureUtil.isNull("NULL"));
    }

    @Test
    void rsaRoundTripAndWrongKeyGivesNull() throws Exception
    {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String pub = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
        String pri = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
        RSAPublicKeyExample rsa = new RSAPublicKeyExample();

        String encrypted = rsa.encryptedData("order-42", pub);
        // encryptedData returns URL-encoded Base64, so it is decoded before decryptedData takes
        // it.
        String base64 = URLDecoder.decode(encrypted, StandardCharsets.UTF_8.name());
        assertEquals("order-42", rsa.decryptedData(base64, pri));

        // Failures come back as null, both when encrypting with a private-key string and when
        // decrypting with another pair's private key.
        assertNull(rsa.encryptedData("order-42", pri));
        generator.initialize(2048);
        String otherPri = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
        assertNull(rsa.decryptedData(base64, otherPri));
    }

    @Test
    void localAddressesParse() throws Exception
    {
        // Checks only that both lookups return text that resolves as an address, not which
        // interface it comes from.
        String ip = IPUtils.getIp();
        assertNotNull(ip);
        assertNotNull(InetAddress.getByName(ip));
        String ip2 = IPUtils.getIp2();
        assertNotNull(ip2);
        assertNotNull(InetAddress.getByName(ip2));
    }
}
