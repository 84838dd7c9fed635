/*
 * Stand-in for Scanner (com.shouzhong:Scanner), which no registry here serves.
 * One recognised code: its text.
 */
package com.shouzhong.scanner;

public class Result {

    public String data;
}
