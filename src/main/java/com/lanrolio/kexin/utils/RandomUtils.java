/*
 * Builds random strings by drawing each character uniformly from 62 digits and letters with
 * SecureRandom.
 */
package com.lanrolio.kexin.utils;

import java.security.SecureRandom;

/**
 * 随机字符串
 */
public class RandomUtils {

    private static final String NUMBERS_AND_LETTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 由数字和大小写字母组成的随机串
     */
    public static String getRandomNumbersAndLetters(int length) {
        // Length 0 gives an empty string, and a negative length makes the StringBuilder
        // constructor throw.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(NUMBERS_AND_LETTERS.charAt(RANDOM.nextInt(NUMBERS_AND_LETTERS.length())));
        }
        return sb.toString();
    }
}
