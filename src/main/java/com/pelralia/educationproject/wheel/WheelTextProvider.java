package com.pelralia.educationproject.wheel;

/**
 * Provides the text shown for an object in a wheel.
 */
public interface WheelTextProvider {
    /**
     * @return The text to show
     */
    public String getWheelText();
}
