/*
 * Holds only the main server base address, which is the same string as Apis.serverHead.
 */
package com.hello.music.net;

/**
 * <pre>
 *     @desc   H5网页
 * </pre>
 */
public interface WebApis {

    String serverHead = "https://api.music.example/";

}
