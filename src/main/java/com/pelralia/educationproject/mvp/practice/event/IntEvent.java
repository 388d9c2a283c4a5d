/*
 * Wraps one int value that is set in the constructor and only read afterwards.
 */
package com.pelralia.educationproject.mvp.practice.event;

public class IntEvent {
    private int value;

    public IntEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
