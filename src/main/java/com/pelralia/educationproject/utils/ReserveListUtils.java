package com.pelralia.educationproject.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelralia.educationproject.bean.TeacherConsultReserveBean;

import java.util.List;

public class ReserveListUtils {
    /**
     * A deep copy, so changing the copies leaves the originals as they were.
     */
    public static List<TeacherConsultReserveBean> copyList(List<TeacherConsultReserveBean> list) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(list), new TypeToken<List<TeacherConsultReserveBean>>() {
        }.getType());
    }
}
