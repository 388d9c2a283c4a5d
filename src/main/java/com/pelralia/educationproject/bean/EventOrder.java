/*
 * Declares an empty class with no fields or methods.
 */
package com.pelralia.educationproject.bean;

public class EventOrder {
}
