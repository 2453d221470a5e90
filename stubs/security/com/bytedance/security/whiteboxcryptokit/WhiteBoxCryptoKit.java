// Stand-in for the white-box crypto kit. The real kit decrypts in a native library, which does not
// load on this JVM; this plain stand-in holds no keys or algorithms and decodes nothing: every call
// fails as the missing native library would.
package com.bytedance.security.whiteboxcryptokit;

public final class WhiteBoxCryptoKit {
    private WhiteBoxCryptoKit() {
    }

    public static byte[] WBCKDecryptNaked(byte[] data, int length, byte[] key, int algorithmId) {
        throw new UnsupportedOperationException("white-box decryption needs the native crypto library, which is not available");
    }
}
