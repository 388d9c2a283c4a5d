/*
 * Declares a note screen with three presenter requests: load, delete and submit. Each takes a
 * loading flag and a JSON string, and the view hears back through showNotes, showNoteDeleted and
 * showNoteAdded.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.NoteBean;

import java.util.List;

public class NoteContract {
    public interface View2 extends BaseView{
        void showNotes(boolean success, List<NoteBean> data);
        void showNoteDeleted();
        void showNoteAdded();
    }
    public interface Presenter{
        void deleteNote(boolean isShow, String json);
        void loadNotes(boolean isShow, String json);
        void submitNote(boolean isShow, String json);
    }
}
