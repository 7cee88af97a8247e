/*
 * Carries no data; the event type itself is the whole signal.
 */
package com.hello.music.ui.main.entity;

public class LogoutEvent {

}
