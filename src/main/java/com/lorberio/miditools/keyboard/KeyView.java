package com.lorberio.miditools.keyboard;

/**
 * Declares one method for marking the key with a given code as pressed or released, along with its
 * velocity.
 */
public interface KeyView {

    /***
     * @param code: key's code
     * @param isPress: true if key should be pressed, else false
     * @param velocity: if key should be pressed, this param is key pressed force
     */
    void setKeyShouldPress(int code, boolean isPress, int velocity);

}
