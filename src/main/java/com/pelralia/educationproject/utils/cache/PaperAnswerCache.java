/*
 * Deletes rows from the "record" table in the paper database whose kind, user_id and key1 match
 * the given kind, the current user and the paper id.
 */
package com.pelralia.educationproject.utils.cache;

import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.PaperDbUtils;
import com.pelralia.educationproject.utils.StringUtils;

/**
 * Drops the current user's stored answers or answer times of one paper.
 */
public class PaperAnswerCache {
    public static void clearAnswers(String paperId) {
        clear(PaperDbUtils.KIND_ANSWER, paperId);
    }

    public static void clearAnswerTime(String paperId) {
        clear(PaperDbUtils.KIND_ANSWER_TIME, paperId);
    }

    private static void clear(String kind, String paperId) {
        // null ids become "", so the selection arguments are never null; with no user id, only
        // rows whose user_id is empty are removed.
        PaperDbUtils.getDatabase().delete("record", "kind=? AND user_id=? AND key1=?",
                new String[]{kind, StringUtils.nullToEmpty(AppUtils.getUserId()), StringUtils.nullToEmpty(paperId)});
    }
}
