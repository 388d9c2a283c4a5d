/*
 * Adds no methods to TeacherListMvp's teacher-list view; SearchContentView extends it.
 */
package com.pelralia.educationproject.module.home.contract;

import com.pelralia.educationproject.mvp.home.contract.TeacherListMvp;

public class TeacherListContract {

    public interface TeacherListView extends TeacherListMvp.TeacherListView {
    }
}
