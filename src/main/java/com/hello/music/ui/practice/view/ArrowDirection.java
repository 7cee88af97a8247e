/*
 * Where BubbleLayout draws its arrow: on the top edge at the set position, or centred on it.
 */
package com.hello.music.ui.practice.view;

public enum ArrowDirection {
    TOP,
    TOP_CENTER
}
