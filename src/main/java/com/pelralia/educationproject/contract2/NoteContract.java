package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.NoteBean;

import java.util.List;

/**
 * loadNotes and deleteNote take isCourseNotes where the other contracts take a loading flag.
 */
public class NoteContract {
    public interface View2 extends BaseView{
        void showNotes(boolean isCourseNotes, List<NoteBean> data);
        void showNoteDeleted();
        void showNoteAdded();
    }
    public interface Presenter{
        void loadNotes(boolean isCourseNotes, String json);
        void deleteNote(boolean isCourseNotes, String json);
        void submitNote(boolean isShow, String json);
    }
}
