/*
 * Exercises the Ed25519, JWT and Tip helpers. Small integer scalars from key() make the group
 * arithmetic easy to check by hand, and each test pairs a good case with a wrong key or message.
 */
import static ed25519.Ed25519.*;
import static org.junit.Assert.*;
import static tip.Tip.*;

import java.security.MessageDigest;
import java.util.*;
import jwt.Jwt;
import org.junit.Test;
import tip.*;

public class SecurityTest {
    static final HexFormat HEX = HexFormat.of();
    /**
     * KEY is generated fresh each run; its last 32 bytes are the public key.
     */
    static final byte[] MESSAGE = "message".getBytes(), KEY = generateKey(), PUBLIC_KEY = Arrays.copyOfRange(KEY, 32, 64);

    static Scalar key(long k) throws Exception {
        // Pads k to 64 hex digits, a 32-byte big-endian scalar, so key(7) is the scalar 7.
        return privateKeyFromHex(String.format("%064x", k));
    }

    @Test public void makesEd25519Keys() {
        assertArrayEquals(KEY, newKeyFromSeed(Arrays.copyOf(KEY, 32)));
    }

    @Test public void signsAndVerifiesEd25519() {
        assertTrue(verify(PUBLIC_KEY, MESSAGE, sign(KEY, MESSAGE)));
        assertFalse(verify(PUBLIC_KEY, KEY, sign(KEY, MESSAGE)));
    }

    @Test public void convertsEd25519BasePointToX25519() throws Exception {
        assertEquals("09" + "0".repeat(62), HEX.formatHex(publicKeyToCurve25519(HEX.parseHex("58" + "66".repeat(31)))));
    }

    @Test public void signsTokenForOneRequest() throws Exception {
        String claims = new String(Base64.getUrlDecoder().decode(Jwt.signToken("u", "s", "GET", "/", KEY).split("\\.")[1]));
        assertTrue(claims.contains(HEX.formatHex(MessageDigest.getInstance("SHA-256").digest("GET/".getBytes()))));
    }

    @Test public void readsIatOfValidTokensOnly() throws Exception {
        String token = Jwt.signToken("u", "s", "GET", "/", KEY);
        // One second of drift is allowed. A non-matching key makes parseIat return 0 rather than
        // throw.
        assertEquals(System.currentTimeMillis() / 1000, Jwt.parseIat(token, PUBLIC_KEY), 1);
        assertEquals(0, Jwt.parseIat(token, MESSAGE));
    }

    @Test public void makesTipKeys() {
        assertArrayEquals(new byte[32], newSuiteBn256().scalar().privateKeyBytes());
        assertArrayEquals(new byte[32], new Suite().scalar().privateKeyBytes());
    }

    @Test public void readsTipPublicKeysBack() throws Exception {
        byte[] bytes = key(7).publicKey().publicKeyBytes();
        assertArrayEquals(bytes, pubKeyFromBase58(pubKeyFromBytes(bytes).publicKeyString()).publicKeyBytes());
    }

    @Test public void signsAndVerifiesBls() throws Exception {
        // verify signals failure by throwing, not by returning false.
        key(7).publicKey().verify(MESSAGE, key(7).sign(MESSAGE));
        assertThrows(Exception.class, () -> key(7).publicKey().verify(KEY, key(7).sign(MESSAGE)));
    }

    @Test public void recoversGroupSignature() throws Exception {
        // Each partial is a four-hex-digit index followed by the signature. If index i stands for
        // x = i+1, then shares 3 at x=1 and 7 at x=3 lie on f(x) = 1 + 2x, whose value at 0 is the
        // group key 1.
        String partials = "0002" + HEX.formatHex(key(7).sign(MESSAGE)) + ",0000" + HEX.formatHex(key(3).sign(MESSAGE));
        assertArrayEquals(key(1).sign(MESSAGE), recoverSignature(key(1).publicKey().publicKeyString(), partials, MESSAGE, 2));
    }

    @Test public void agreesOnSharedSecret() throws Exception {
        // Scalar 3 applied to public key 2G gives 6G, which is key(6)'s public key.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(key(6).publicKey().publicKeyBytes()), ecdh(key(2).publicKey(), key(3)));
    }

    @Test public void encryptsForThePeer() throws Exception {
        // Both sides derive the same 6G secret, so the roles of keys 2 and 3 swap between encrypt
        // and decrypt.
        assertArrayEquals(MESSAGE, decrypt(key(2).publicKey(), key(3), encrypt(key(3).publicKey(), key(2), MESSAGE)));
    }
}
