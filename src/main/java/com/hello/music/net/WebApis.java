/*
 * Holds only the main server base address, read like Apis.serverHead from music.server.
 */
package com.hello.music.net;

/**
 * <pre>
 *     @desc   H5网页
 * </pre>
 */
public interface WebApis {

    String serverHead = System.getProperty("music.server", "https://api.music.example/");

}
