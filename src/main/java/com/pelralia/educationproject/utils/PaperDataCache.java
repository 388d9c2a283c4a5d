package com.pelralia.educationproject.utils;

import com.pelralia.educationproject.bean.PaperDataBean;

/**
 * The paper being answered, kept in memory. Nothing in the app fills it yet, so it reads null and
 * PaperAnswerActivity loads the paper from the server.
 */
public class PaperDataCache {
    private static final PaperDataCache instance = new PaperDataCache();
    private PaperDataBean paperDataBean;

    public static PaperDataCache getInstance() {
        return instance;
    }

    public PaperDataBean getPaperDataBean() {
        return paperDataBean;
    }
}
