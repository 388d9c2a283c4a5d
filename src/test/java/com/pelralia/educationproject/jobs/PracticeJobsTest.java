/*
 * Covers a subject that S1 has bought. setUp logs S1 in and picks the ProductType 3 product.
 * openBoughtSubject taps that product's title on MainActivity's tab 3 and lands in
 * CatalogPaperActivity. From there the tests open a section's questions and favourite one, switch
 * subjects, and read and clear the error book.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.jobs.JobScreens.*;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.nkdxt.education.R;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperAnswerActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperChangeListActivity;
import com.pelralia.educationproject.mvp.practice.activity.QuestionsListActivity;

import backend.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The question bank: a bought subject's chapters, a section's questions, favourites, switching, the error book. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PracticeJobsTest {

    private StubServer server;
    private JsonObject product;

    @Before
    public void setUp() {
        server = startServer();
        login("students", "Id", "S1", 0);
        product = row("products", "ProductType", "3");
    }

    @Test
    public void boughtSubjectOpensItsChaptersAndASectionsQuestions() {
        CatalogPaperActivity catalog = openBoughtSubject();
        JsonObject section = row("paperCatalogs", "CatalogId", "PC11");
        // The expected question total counts every paperQuestions row outside paper PA3. The name
        // of section PC11's parent chapter must show beside it.
        waitFor(catalog, "共" + server.table("paperQuestions").stream().filter(q -> !q.get("PaperId").getAsString().equals("PA3")).count() + "题",
                row("paperCatalogs", "CatalogId", section.get("ParentId").getAsString()).get("CatalogName").getAsString());
        click(waitFor(catalog, section.get("CatalogName").getAsString()));

        PaperAnswerActivity paper = next(catalog, PaperAnswerActivity.class);
        JsonObject first = row("paperQuestions", "Qid", "Q1");
        waitFor(paper, first.get("QuestionTitle").getAsString());
        paper.findViewById(R.id.btn_collection).performClick();
        // The favourite of Q1 is checked on the server, not on screen.
        waitFor(() -> server.table("questionFavorites").stream().anyMatch(f -> f.get("Qid").getAsString().equals("Q1")));
    }

    @Test
    public void switchingSubjectListsTheBoughtProducts() {
        CatalogPaperActivity catalog = openBoughtSubject();
        catalog.findViewById(R.id.tv_right).performClick();
        PaperChangeListActivity change = next(catalog, PaperChangeListActivity.class);
        click(waitFor(change, product.get("ProjectLevelName").getAsString() + product.get("ProductName").getAsString()));
        // Choosing a subject only starts a new CatalogPaperActivity; the recorded intent is
        // checked, and the activity itself is not built.
        assertEquals(CatalogPaperActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorBookListsWrongAnswersByChapterAndClearsThem() throws Exception {
        // Submits paper PA1 with option B for both Q1 and Q3 before the catalogue opens, and the
        // catalogue is then expected to show an error-book count of one.
        post("Paper/SubmitPaperSave", "{\"XueYuanId\":\"S1\",\"PaperId\":\"PA1\",\"list\":[{\"qid\":\"Q1\",\"optionId\":\"Q1B\"},{\"qid\":\"Q3\",\"optionId\":\"Q3B\"}]}");
        CatalogPaperActivity catalog = openBoughtSubject();
        click(waitFor(catalog, "错题本(1)"));
        QuestionsListActivity book = next(catalog, QuestionsListActivity.class);
        String chapter = row("paperCatalogs", "CatalogId", "PC1").get("CatalogName").getAsString();
        // Tapping the chapter makes section PC11 reachable; that section opens the wrong
        // questions, led by Q1.
        click(waitFor(book, chapter));
        click(waitFor(book, row("paperCatalogs", "CatalogId", "PC11").get("CatalogName").getAsString()));
        PaperAnswerActivity wrong = next(book, PaperAnswerActivity.class);
        waitFor(wrong, row("paperQuestions", "Qid", "Q1").get("QuestionTitle").getAsString());

        // The title bar's right-hand button clears the book; success is the chapter name
        // disappearing from the window.
        book.findViewById(R.id.tv_right).performClick();
        waitFor(() -> textView(book.getWindow().getDecorView(), chapter) == null);
    }

    /**
     * Taps the subject's combined level and product title on tab 3 and returns the catalogue
     * activity it starts.
     */
    private CatalogPaperActivity openBoughtSubject() {
        MainActivity main = start(3);
        String title = product.get("ProjectLevelName").getAsString() + product.get("ProductName").getAsString();
        click(waitFor(main, title));
        return next(main, CatalogPaperActivity.class);
    }

}
