/*
 * A country calling code offered for phone numbers.
 */
package com.hello.music.ui.login;

public class PrefixEntity {
    private String mobile_prefix;

    public String getMobile_prefix() {
        return mobile_prefix;
    }
}
