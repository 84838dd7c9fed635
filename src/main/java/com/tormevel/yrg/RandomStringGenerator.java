/*
 * Builds a string of the given length, each character drawn independently and uniformly by
 * SecureRandom from the 62 digits and ASCII letters.
 */
package com.tormevel.yrg;

import java.security.SecureRandom;
import java.util.Random;

public class RandomStringGenerator {
    private static final String CHARACTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static String generateRandomString(int length) {
        // A length of 0 returns an empty string. A negative length throws from the StringBuilder
        // constructor.
        StringBuilder sb = new StringBuilder(length);
        Random random = new SecureRandom();
        for (int i = 0; i < length; i++) {
            int index = random.nextInt(CHARACTERS.length());
            char randomChar = CHARACTERS.charAt(index);
            sb.append(randomChar);
        }
        return sb.toString();
    }
}
