/*
 * Keeps a list of course categories in a package-private field that starts as an empty ArrayList.
 */
package com.pelralia.educationproject.bean;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchEnty {
    List<CourseCategoryBean> categoryBeanList = new ArrayList<>();

    public CourseSearchEnty(List<CourseCategoryBean> categoryBeanList1) {
    }
}
