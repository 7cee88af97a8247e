/*
 * Plain data holder for one instrument: name, English name and index.
 */
package com.hello.music.ui.practice.entity;

public class Instrument {
    public String name;
    public String enName;
    public int index;
}
