/*
 * Computes a file's MD5 digest as uppercase hexadecimal. It memory-maps the whole file read-only
 * and feeds the mapping to MessageDigest, and bytes2Hex, also callable alone, turns the digest
 * into text.
 */
package com.qualeza.latte.ec.message;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
  public static String getFileMD5(File file) {
    // A missing file, like an I/O or algorithm failure below, returns an empty string instead of
    // throwing.
    if (!file.exists()) {
      return "";
    }

    FileInputStream fileInputStream = null;
    try {
      MappedByteBuffer byteBuffer;
      fileInputStream = new FileInputStream(file);
      byteBuffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
      MessageDigest messageDigest = MessageDigest.getInstance("MD5");
      messageDigest.update(byteBuffer);
      return bytes2Hex(messageDigest.digest());
    } catch (NoSuchAlgorithmException | IOException e) {
      e.printStackTrace();
    } finally {
      if (fileInputStream != null) {
        try {
          fileInputStream.close();
        } catch (IOException ignored) {

        }
      }
    }
    return "";
  }

  public static String bytes2Hex(byte[] digest) {
    final char[] chars = new char[digest.length << 1];
    final char[] hexDigits = new char[]{
      '0', '1', '2', '3', '4', '5', '6', '7',
      '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
    int offset = 0;
    for (int i = 0; i < digest.length; i++) {
      // Each byte becomes two chars, high nibble first. The & 0xf drops the sign-extended bits, so
      // byte -1 (0xFF) gives 'F','F' and 0x0A gives '0','A'.
      chars[offset++] = hexDigits[digest[i] >>> 4 & 0xf];
      chars[offset++] = hexDigits[digest[i] & 0xf];
    }
    return new String(chars);
  }
}
