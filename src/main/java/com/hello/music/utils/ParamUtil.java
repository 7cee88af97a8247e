/*
 * Declares an empty class with no fields or methods.
 */
package com.hello.music.utils;

public class ParamUtil {
}
