/*
 * Adds nothing to CourseSearchAdapter and binds rows exactly as it does.
 */
package com.pelralia.educationproject.adapter;

public class TeacherCourseListRightAdapter extends CourseSearchAdapter{
}
