package com.pelralia.educationproject.adapter;

/**
 * Same rows as CourseSearchAdapter.
 */
public class ProductDefaultAdapter extends CourseSearchAdapter {
}
