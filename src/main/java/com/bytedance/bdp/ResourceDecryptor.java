/*
 * Decrypts byte buffers with WhiteBoxCryptoKit under algorithm id 3. It can decrypt the whole
 * buffer, only the first 64 bytes, or the first 1024 bytes of each 8192-byte stride plus part of
 * the tail. The partial modes go through decryptRange, which copies the range out, decrypts it and
 * writes the result back into the same array. Helpers read little-endian ints, decode UTF-8, and
 * test whether a file name has a web-resource extension.
 */
package com.bytedance.bdp;

import com.bytedance.security.whiteboxcryptokit.WhiteBoxCryptoKit;

import java.nio.charset.StandardCharsets;

public class ResourceDecryptor {
  public static final Integer BLOCK_SIZE = 1024;
  public static final Integer BLOCK_COUNT = 8;
  public static final Integer HEAD_SIZE = 64;
  public static final Integer ALGORITHM_ID = 3;

  /**
   * Byte offset is least significant, so bytes 01 00 00 00 give 1. The masks stop sign extension,
   * and offset+3 must lie inside buf.
   */
  public static int readIntLE(byte[] buf, int offset) {
    return (buf[offset] & 0xff) |
            (((int)buf[offset + 1] & 0xff) << 8) |
            (((int)buf[offset + 2] & 0xff) << 16) |
            (((int)buf[offset + 3] & 0xff) << 24);
  }

  public static Boolean isWebResource(FileInfo2 file) {
    return file.getName().endsWith(".js") ||
           file.getName().endsWith(".json") ||
           file.getName().endsWith(".ttml") ||
           file.getName().endsWith(".wxml") ||
           file.getName().endsWith(".wxss") ||
           file.getName().endsWith(".ttss");
  }

  public static String toUtf8String(byte[] buf, int offset, int length) {
    return new String(buf, offset, length, StandardCharsets.UTF_8);
  }

  public static byte[] decryptRange(final byte[] buf, final int offset, final int length, byte[] key) {
    // A zero-length range returns buf untouched without calling the crypto kit.
    if (length == 0) {
      return buf;
    }
    byte[] block = new byte[length];
    System.arraycopy(buf, offset, block, 0, length);
    byte[] decryptedBlock = WhiteBoxCryptoKit.WBCKDecryptNaked(block, length, key, ALGORITHM_ID);
    // The decrypted output must hold at least length bytes, or this copy throws.
    System.arraycopy(decryptedBlock, 0, buf, offset, length);
    return buf;
  }

  public static byte[] decryptAll(byte[] buf, byte[] key) {
    // Unlike the other modes, this returns the kit's output instead of writing back into buf.
    return WhiteBoxCryptoKit.WBCKDecryptNaked(buf, buf.length, key, ALGORITHM_ID);
  }

  public static void decryptHead(byte[] buf, byte[] key) {
    int bufLen = buf.length;
    // Buffers shorter than 64 bytes are decrypted whole.
    decryptRange(buf, 0, bufLen >= HEAD_SIZE ? HEAD_SIZE : bufLen, key);
  }

  public static void decryptBlocks(byte[] buf, byte[] key) {
    int bufLen = buf.length;
    // The stride is 1024*8 = 8192 bytes, and only the first 1024 bytes of each full stride are
    // decrypted.
    for (int i = 0, length = bufLen / (BLOCK_SIZE * BLOCK_COUNT); i < length; i++) {
      decryptRange(buf, i * BLOCK_SIZE * BLOCK_COUNT, BLOCK_SIZE, key);
    }
    int remainder = bufLen % (BLOCK_SIZE * BLOCK_COUNT);
    // For bufLen 10000 the remainder is 1808, so bytes 8192–9215 are decrypted. For bufLen 8500
    // the remainder is 308, so bytes 8192–8499 are decrypted.
    if (remainder > BLOCK_SIZE) {
      decryptRange(buf, bufLen - remainder, BLOCK_SIZE, key);
    } else if (remainder != 0) {
      decryptRange(buf, bufLen - remainder, remainder, key);
    }
  }
}
