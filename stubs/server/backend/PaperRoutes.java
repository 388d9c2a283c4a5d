// Stand-in for the app's backend: question bank (papers, questions), saved and submitted answers, scores, error book, question favourites.
package backend;

import static backend.AccountRoutes.sorted;
import static backend.Store.obj;
import static backend.Store.s;

import backend.StubServer.Out;
import backend.StubServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Question sets (paper questions, wrong questions, favourites, smart papers) are answered in one shape:
 * data = {PaperId, PaperName, PaperType, Duration, SumScore, PSHId, DataList: [PaperItemBean {QuestionType,
 * QuestionTypeName, QLList: [QLListBean]}]}. Answers are sent as lists of {qid, optionId} (PaperDbBean) under any key.
 */
final class PaperRoutes {
    private PaperRoutes() {
    }

    static void register(StubServer server) {
        Store st = server.store;

        // ---- papers and their questions ----
        server.on("Paper/GetPaperInfo", r -> {
            JsonObject p = st.get("papers", "PaperId", r.s("PaperId"));
            return p == null ? Out.fail("试卷不存在") : Out.ok(set(st, p, questions(st, p), r.student(), null));
        });
        server.on("Paper/GetPaperInfoByCatalogId", r -> {
            JsonObject p = st.t("papers").stream().filter(o -> s(o, "CatalogId").equals(r.s("PaperId")) || s(o, "PaperId").equals(r.s("PaperId")))
                    .findFirst().orElse(null);
            if (p == null) {
                return Out.fail("试卷不存在");
            }
            List<JsonObject> qs = questions(st, p);
            if (r.s("Favorite").equals("1")) {
                Set<String> favs = st.all("questionFavorites", "XueYuanId", r.student()).stream().map(f -> s(f, "Qid")).collect(Collectors.toSet());
                qs = qs.stream().filter(q -> favs.contains(s(q, "Qid"))).collect(Collectors.toList());
            }
            return Out.ok(set(st, p, qs, r.student(), null));
        });
        server.on("Paper/AppGetCatalogPaperList", r -> {
            String student = r.student();
            String subject = r.has("SubjectDetailId") ? r.s("SubjectDetailId") : r.s("SubjectId");
            JsonArray chapters = new JsonArray();
            int total = 0;
            for (JsonObject ch : sorted(st.all("paperCatalogs", c -> s(c, "ParentId").isEmpty() && s(c, "SubjectDetailId").equals(subject)), "Sort", false)) {
                JsonObject co = ch.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonObject c : sorted(st.all("paperCatalogs", "ParentId", s(ch, "CatalogId")), "Sort", false)) {
                    JsonObject p = st.get("papers", "CatalogId", s(c, "CatalogId"));
                    if (p == null) {
                        continue;
                    }
                    JsonObject last = latest(st, student, s(p, "PaperId"), true);
                    boolean draft = latest(st, student, s(p, "PaperId"), false) != null;
                    int count = flat(questions(st, p)).size();
                    total += count;
                    JsonObject child = c.deepCopy();
                    child.addProperty("PaperId", s(p, "PaperId"));
                    child.addProperty("Duration", s(p, "Duration"));
                    child.addProperty("SumSubject", count);
                    child.addProperty("FinishCount", last == null ? 0 : Store.i(last, "AnswerNum"));
                    child.addProperty("Score", last == null ? 0 : Store.d(last, "Score"));
                    child.addProperty("IsComplete", last != null ? "1" : draft ? "0" : "");
                    child.addProperty("StatusId", last != null ? 1 : 0);
                    child.addProperty("StatusName", last != null ? "已完成" : draft ? "未完成" : "未开始");
                    children.add(child);
                }
                co.add("Children", children);
                chapters.add(co);
            }
            Predicate<JsonObject> inSubject = a -> s(a, "SubjectDetailId").equals(subject);
            List<JsonObject> answered = lastAnswers(st, student).values().stream().filter(inSubject).collect(Collectors.toList());
            long right = answered.stream().filter(a -> Store.b(a, "IsCorrect")).count();
            return Out.ok(obj("QuestionSum", total, "FinishSum", answered.size(), "ErreSum", wrong(st, student, inSubject).size(),
                    "FavoriteSum", st.all("questionFavorites", f -> s(f, "XueYuanId").equals(student) && inSubject.test(f)).size(),
                    "Percentage", answered.isEmpty() ? "0%" : Math.round(100.0 * right / answered.size()) + "%", "data", chapters));
        });
        server.on("Paper/GetLnztOrMntPaperList", r -> {
            String student = r.student();
            List<JsonObject> list = st.all("papers", p -> Store.i(p, "PaperType") == (r.has("PaperType") ? r.i("PaperType", 2) : 2)
                    && (!r.has("ProductId") || s(p, "ProductId").equals(r.s("ProductId")))
                    && (!r.has("SubjectDetailId") || s(p, "SubjectDetailId").equals(r.s("SubjectDetailId")))).stream().map(p -> {
                JsonObject o = p.deepCopy();
                JsonObject last = latest(st, student, s(p, "PaperId"), true);
                JsonObject prod = st.get("products", "ProductId", s(p, "ProductId"));
                o.addProperty("ProductName", prod == null ? "" : s(prod, "ProductName"));
                o.addProperty("SumSubject", flat(questions(st, p)).size());
                o.addProperty("FinishCount", last == null ? 0 : Store.i(last, "AnswerNum"));
                o.addProperty("Score", last == null ? 0 : Store.d(last, "Score"));
                o.addProperty("IsComplete", last == null ? "" : "1");
                o.addProperty("PSHistory", last == null ? "" : s(last, "PSHId"));
                o.addProperty("PlayersCount", st.all("paperHistory", "PaperId", s(p, "PaperId")).stream().map(h -> s(h, "XueYuanId")).distinct().count());
                return o;
            }).collect(Collectors.toList());
            return Out.rows(list, r);
        });
        server.on("Paper/GetXueYuanProjectAndSubjectList", r -> Out.list(subjects(st, r.student(), false)));
        server.on("PaperSubmitHistory/GetProjectAndSubjectList", r -> Out.list(subjects(st, r.student(), true)));

        // ---- answering: progress saved, papers submitted and scored ----
        server.on("Paper/SubmitQuestionSave", r -> {
            JsonObject p = st.get("papers", "PaperId", r.s("PaperId"));
            if (p == null || r.student().isEmpty()) {
                return Out.fail(p == null ? "试卷不存在" : "请先登录");
            }
            JsonObject draft = latest(st, r.student(), s(p, "PaperId"), false);
            if (draft == null) {
                draft = st.add("paperHistory", obj("PSHId", String.valueOf(st.next()), "XueYuanId", r.student(), "PaperId", s(p, "PaperId"),
                        "IsComplete", "0"));
            }
            draft.addProperty("Seq", st.next());
            draft.addProperty("SaveTime", Store.now());
            draft.add("Sent", r.body.deepCopy());
            return Out.say("保存成功", Store.str(s(draft, "PSHId")));
        });
        server.on("Paper/SubmitPaperSave", r -> {
            JsonObject p = st.get("papers", "PaperId", r.s("PaperId"));
            if (p == null || r.student().isEmpty()) {
                return Out.fail(p == null ? "试卷不存在" : "请先登录");
            }
            return Out.say("交卷成功", submit(st, p, r));
        });
        server.on("Paper/GetNewPaperAnswerInfo", r -> {
            JsonObject h = r.has("PSHId") ? st.get("paperHistory", "PSHId", r.s("PSHId")) : latest(st, r.student(), r.s("PaperId"), false);
            if (h == null || !s(h, "XueYuanId").equals(r.student())) {
                return Out.ok(com.google.gson.JsonNull.INSTANCE);
            }
            JsonObject sent = h.getAsJsonObject("Sent").deepCopy();
            sent.addProperty("PSHId", Store.i(h, "PSHId"));
            return Out.ok(sent);
        });
        server.on("Paper/AppAddXueYuanFormPaper", r -> smartPaper(st, r, true));
        server.on("Paper/AppGetXueYuanFormPaper", r -> smartPaper(st, r, false));
        server.on("Paper/GetPapeExercisesStatistics", r -> {
            JsonObject h = record(st, r);
            if (h == null) {
                return Out.fail("暂无答题记录");
            }
            JsonObject p = st.get("papers", "PaperId", s(h, "PaperId"));
            Map<String, JsonObject> byType = new LinkedHashMap<>();
            for (JsonObject q : flat(questions(st, p))) {
                JsonObject t = byType.computeIfAbsent(s(q, "QuestionTypeName"), k -> obj("Title", k, "ToTalAnswer", 0, "AnswerCount", 0,
                        "CorrectCount", 0, "WrongCount", 0));
                t.addProperty("ToTalAnswer", Store.i(t, "ToTalAnswer") + 1);
                JsonObject a = answerOf(h, s(q, "Qid"));
                if (a != null) {
                    boolean ok = Store.b(a, "IsCorrect");
                    t.addProperty("AnswerCount", Store.i(t, "AnswerCount") + 1);
                    t.addProperty(ok ? "CorrectCount" : "WrongCount", Store.i(t, ok ? "CorrectCount" : "WrongCount") + 1);
                }
            }
            byType.values().forEach(t -> t.addProperty("Rate", Store.i(t, "AnswerCount") == 0 ? "0%"
                    : Math.round(100.0 * Store.i(t, "CorrectCount") / Store.i(t, "AnswerCount")) + "%"));
            double ratio = Store.d(p, "SumScore") == 0 ? 0 : Store.d(h, "Score") / Store.d(p, "SumScore");
            return Out.ok(obj("Score", Store.d(h, "Score"), "ToTalCorrect", Store.i(h, "RightAnswerNum"),
                    "Level", ratio >= 0.9 ? "优秀" : ratio >= 0.75 ? "良好" : ratio >= 0.6 ? "及格" : "不及格",
                    "dataList", Store.array(new ArrayList<>(byType.values()))));
        });
        server.on("Paper/GetPaperAnswerFractionAndStatistics", r -> {
            JsonObject h = record(st, r);
            if (h == null) {
                return Out.fail("暂无答题记录");
            }
            JsonObject p = st.get("papers", "PaperId", s(h, "PaperId"));
            List<JsonObject> all = st.all("paperHistory", o -> s(o, "PaperId").equals(s(p, "PaperId")) && s(o, "IsComplete").equals("1"));
            double avg = all.stream().mapToDouble(o -> Store.d(o, "Score")).average().orElse(0);
            long better = all.stream().filter(o -> Store.d(o, "Score") > Store.d(h, "Score")).map(o -> s(o, "XueYuanId")).distinct().count();
            JsonArray mine = new JsonArray();
            for (JsonObject o : sorted(all.stream().filter(o -> s(o, "XueYuanId").equals(s(h, "XueYuanId"))).collect(Collectors.toList()), "Seq", true)) {
                mine.add(obj("Score", Store.d(o, "Score"), "ChoiceScore", Store.d(o, "ChoiceScore"), "SubjectiveScore", Store.d(o, "SubjectiveScore"),
                        "Correct", Store.i(o, "RightAnswerNum"), "Wrong", Store.i(o, "AnswerNum") - Store.i(o, "RightAnswerNum"),
                        "Time", Store.i(o, "Duration"), "Average", avg, "Percentage", Store.i(o, "TotalQuestionNum") == 0 ? "0%"
                                : Math.round(100.0 * Store.i(o, "RightAnswerNum") / Store.i(o, "TotalQuestionNum")) + "%"));
            }
            JsonArray radio = new JsonArray();
            JsonArray material = new JsonArray();
            for (JsonObject a : Store.list(h.getAsJsonArray("Answers"))) {
                (Store.b(a, "Objective") ? radio : material).add(Store.d(a, "Score"));
            }
            return Out.ok(obj("PaperName", s(p, "PaperName"), "PaperType", Store.i(p, "PaperType"), "PaperTypeName", s(p, "PaperTypeName"),
                    "Duration", Store.i(h, "Duration"), "SumScore", Store.d(p, "SumScore"), "Average", avg, "PaperSum", all.size(),
                    "Ranking", better + 1, "SumScoreList", mine, "radioPaperList", radio, "materialPaperList", material));
        });

        // ---- history ----
        server.on("PaperSubmitHistory/GetPaperSubmitHistory", r -> Out.rows(sorted(st.all("paperHistory", h -> s(h, "IsComplete").equals("1")
                && s(h, "XueYuanId").equals(r.student()) && match(r, h)), "Seq", true).stream().map(h -> {
                    JsonObject o = h.deepCopy();
                    o.remove("Answers");
                    o.remove("Sent");
                    return o;
                }).collect(Collectors.toList()), r));
        server.on("PaperSubmitHistory/ClearPaperSubmitHistory", r -> {
            st.t("paperHistory").removeIf(h -> s(h, "IsComplete").equals("1") && s(h, "XueYuanId").equals(r.student()) && match(r, h));
            return Out.say("清除成功");
        });
        server.on("PaperSubmitHistory/GetZNSubmitHistoryList", r -> {
            List<JsonObject> all = sorted(st.all("paperHistory", h -> s(h, "IsComplete").equals("1") && s(h, "XueYuanId").equals(r.student())
                    && Store.i(h, "PaperType") == 3 && s(h, "ProductId").equals(r.s("ProductId"))), "Seq", true);
            double max = all.stream().mapToDouble(h -> Store.d(h, "Score")).max().orElse(0);
            int answers = all.stream().mapToInt(h -> Store.i(h, "AnswerNum")).sum();
            int right = all.stream().mapToInt(h -> Store.i(h, "RightAnswerNum")).sum();
            List<JsonObject> page = Store.page(all, r.i("page", 1), r.i("rows", 10)).stream().map(h -> obj("PaperId", s(h, "PaperId"),
                    "PaperName", s(h, "PaperName"), "Score", Store.d(h, "Score"), "SubmitTime", s(h, "SubmitTime"),
                    "SubmitTimeStr", s(h, "SubmitTimeStr"), "UsedTime", Store.i(h, "Duration"), "IsMax", Store.d(h, "Score") == max))
                    .collect(Collectors.toList());
            return Out.ok(obj("MaxScore", max, "SumScore", all.stream().mapToDouble(h -> Store.d(h, "Score")).sum(), "SumAnswer", answers,
                    "SumTime", all.stream().mapToInt(h -> Store.i(h, "Duration")).sum(),
                    "CorrectRate", answers == 0 ? "0%" : Math.round(100.0 * right / answers) + "%", "SubmitHistoryList", Store.array(page)));
        });

        // ---- error book (derived from submitted answers) ----
        server.on("PaperSubmitHistory/GetErrorQuestion", r -> {
            Map<String, JsonObject> wrong = wrong(st, r.student(), a -> match(r, a));
            JsonObject p = st.get("papers", "PaperId", r.s("PaperId"));
            return Out.ok(set(st, p != null ? p : obj("PaperId", "", "PaperName", "错题练习"), byQid(st, wrong.keySet()), r.student(), wrong));
        });
        server.on("PaperSubmitHistory/GetErrorQuestionList", r -> Out.list(groups(st, r, wrong(st, r.student(), a -> match(r, a)).values())));
        server.on("PaperSubmitHistory/GetErrorQuestionInfo", r -> {
            JsonObject h = r.has("BatchId") ? st.get("paperHistory", "BatchId", r.s("BatchId")) : latest(st, r.student(), r.s("PaperId"), true);
            if (h == null || !s(h, "XueYuanId").equals(r.student())) {
                return Out.fail("暂无答题记录");
            }
            Map<String, JsonObject> wrong = new LinkedHashMap<>();
            Store.list(h.getAsJsonArray("Answers")).stream().filter(a -> !Store.b(a, "IsCorrect")).forEach(a -> wrong.put(s(a, "Qid"), a));
            return Out.ok(set(st, st.get("papers", "PaperId", s(h, "PaperId")), byQid(st, wrong.keySet()), r.student(), wrong));
        });
        server.on("PaperSubmitHistory/ClearErrorQuestion", r -> {
            st.add("errorClears", obj("XueYuanId", r.student(), "SubjectDetailId", r.has("SubjectId") ? r.s("SubjectId") : r.s("SubjectDetailId"),
                    "PaperId", r.s("PaperId"), "PaperType", r.s("PaperType"), "Qid", r.s("Qid"), "Seq", st.next()));
            return Out.say("清除成功");
        });

        // ---- question favourites ----
        server.on("PaperSubmitHistory/SaveFavoriteQuestion", r -> {
            JsonObject q = flat(st.t("paperQuestions")).stream().filter(o -> s(o, "Qid").equals(r.s("Qid"))).findFirst().orElse(null);
            if (r.student().isEmpty() || q == null) {
                return Out.fail(q == null ? "题目不存在" : "请先登录");
            }
            if (st.t("questionFavorites").removeIf(f -> s(f, "XueYuanId").equals(r.student()) && s(f, "Qid").equals(r.s("Qid")))) {
                return Out.say("取消收藏成功");
            }
            JsonObject p = st.get("papers", "PaperId", s(q, "PaperId"));
            st.add("questionFavorites", obj("XueYuanId", r.student(), "Qid", s(q, "Qid"), "PaperId", s(q, "PaperId"), "Seq", st.next(),
                    "SubjectDetailId", p == null ? "" : s(p, "SubjectDetailId"), "PaperType", p == null ? 0 : Store.i(p, "PaperType"),
                    "QuestionType", Store.i(q, "QuestionType"), "QuestionTypeName", s(q, "QuestionTypeName")));
            return Out.say("收藏成功");
        });
        server.on("PaperSubmitHistory/GetFavoriteQuestion", r -> Out.list(groups(st, r, favorites(st, r))));
        server.on("PaperSubmitHistory/GetXueYuanFavoriteQuestion", r -> Out.ok(set(st, obj("PaperId", "", "PaperName", "我的收藏"),
                byQid(st, favorites(st, r).stream().map(f -> s(f, "Qid")).collect(Collectors.toCollection(java.util.LinkedHashSet::new))),
                r.student(), null)));
        server.on("PaperSubmitHistory/ClearFavoriteQuestion", r -> {
            List<JsonObject> gone = favorites(st, r);
            st.t("questionFavorites").removeAll(gone);
            return Out.say("清除成功");
        });
    }

    // ---- helpers ----

    /** The top-level questions of a paper (a smart paper lists its Qids), in order. */
    private static List<JsonObject> questions(Store st, JsonObject p) {
        if (p == null) {
            return new ArrayList<>();
        }
        if (p.has("QidList")) {
            List<String> ids = new ArrayList<>();
            p.getAsJsonArray("QidList").forEach(e -> ids.add(e.getAsString()));
            return byQid(st, ids);
        }
        return sorted(st.all("paperQuestions", "PaperId", s(p, "PaperId")), "Sort", false);
    }

    /** Questions and sub-questions (of type 12) as one list: the ones that take an answer. */
    private static List<JsonObject> flat(List<JsonObject> qs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : qs) {
            if (q.has("QSublevelList") && q.getAsJsonArray("QSublevelList").size() > 0) {
                Store.list(q.getAsJsonArray("QSublevelList")).forEach(sub -> {
                    JsonObject c = sub.deepCopy();
                    c.addProperty("PaperId", s(q, "PaperId"));
                    c.addProperty("QParentId", s(q, "Qid"));
                    out.add(c);
                });
            } else {
                out.add(q);
            }
        }
        return out;
    }

    /** Whole questions holding the given Qids (a sub-question brings its parent with only the asked sub-questions). */
    private static List<JsonObject> byQid(Store st, java.util.Collection<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            for (JsonObject q : st.t("paperQuestions")) {
                if (s(q, "Qid").equals(id)) {
                    out.add(q);
                }
                for (JsonObject sub : q.has("QSublevelList") ? Store.list(q.getAsJsonArray("QSublevelList")) : new ArrayList<JsonObject>()) {
                    if (s(sub, "Qid").equals(id)) {
                        JsonObject parent = out.stream().filter(o -> s(o, "Qid").equals(s(q, "Qid"))).findFirst().orElse(null);
                        if (parent == null) {
                            parent = q.deepCopy();
                            parent.add("QSublevelList", new JsonArray());
                            out.add(parent);
                        }
                        parent.getAsJsonArray("QSublevelList").add(sub);
                    }
                }
            }
        }
        return out;
    }

    /** A question set in the shape described at the top, with the caller's favourite flags and answers. */
    private static JsonObject set(Store st, JsonObject p, List<JsonObject> qs, String student, Map<String, JsonObject> answers) {
        Set<String> favs = st.all("questionFavorites", "XueYuanId", student).stream().map(f -> s(f, "Qid")).collect(Collectors.toSet());
        Map<Integer, JsonObject> groups = new java.util.TreeMap<>();
        int sort = 0;
        for (JsonObject q : qs) {
            JsonObject c = mark(st, q, favs, answers, student, s(q, "PaperId"));
            c.addProperty("Sort", ++sort);
            if (c.has("QSublevelList")) {
                JsonArray subs = new JsonArray();
                Store.list(c.getAsJsonArray("QSublevelList")).forEach(sub -> subs.add(mark(st, sub, favs, answers, student, s(q, "PaperId"))));
                c.add("QSublevelList", subs);
            }
            int type = Store.i(q, "QuestionType");
            groups.computeIfAbsent(type, k -> obj("QuestionType", k, "QuestionTypeName", s(q, "QuestionTypeName"), "Sort", k,
                    "QLList", new JsonArray())).getAsJsonArray("QLList").add(c);
        }
        JsonObject out = obj("PaperId", s(p, "PaperId"), "PaperName", s(p, "PaperName"), "PaperType", Store.i(p, "PaperType"),
                "Duration", s(p, "Duration"), "SumScore", Store.d(p, "SumScore"), "QualifiedScore", Store.d(p, "QualifiedScore"));
        JsonObject draft = latest(st, student, s(p, "PaperId"), false);
        out.addProperty("PSHId", draft == null ? "" : s(draft, "PSHId"));
        out.add("DataList", Store.array(new ArrayList<>(groups.values())));
        return out;
    }

    private static JsonObject mark(Store st, JsonObject q, Set<String> favs, Map<String, JsonObject> answers, String student, String paperId) {
        JsonObject c = q.deepCopy();
        String qid = s(q, "Qid");
        c.addProperty("PaperId", paperId);
        c.addProperty("CollectionPaperId", paperId);
        c.addProperty("isFavorite", favs.contains(qid) ? 1 : 0);
        c.addProperty("Mi_QuestionTitle", s(q, "QuestionTitle"));
        c.addProperty("Mi_Analysis", s(q, "Analysis"));
        c.addProperty("AppQuestionTitle", s(q, "QuestionTitle"));
        c.addProperty("AppAnalysis", s(q, "Analysis"));
        int right = 0;
        int wrongTimes = 0;
        for (JsonObject h : st.all("paperHistory", h -> s(h, "XueYuanId").equals(student) && s(h, "IsComplete").equals("1"))) {
            JsonObject a = answerOf(h, qid);
            if (a != null) {
                right += Store.b(a, "IsCorrect") ? 1 : 0;
                wrongTimes += Store.b(a, "IsCorrect") ? 0 : 1;
            }
        }
        c.addProperty("CorrectTimes", right);
        c.addProperty("ErrorTimes", wrongTimes);
        if (answers != null && answers.containsKey(qid)) {
            c.addProperty("ErrorValue", s(answers.get(qid), "Answer"));
        }
        return c;
    }

    /** The student's latest submitted record (complete) or saved draft of a paper. */
    private static JsonObject latest(Store st, String student, String paperId, boolean complete) {
        return st.all("paperHistory", h -> s(h, "XueYuanId").equals(student) && s(h, "PaperId").equals(paperId)
                && s(h, "IsComplete").equals(complete ? "1" : "0")).stream().max((a, b) -> Long.compare(Store.i(a, "Seq"), Store.i(b, "Seq"))).orElse(null);
    }

    private static JsonObject record(Store st, Req r) {
        JsonObject h = r.has("PSHId") ? st.get("paperHistory", "PSHId", r.s("PSHId")) : latest(st, r.student(), r.s("PaperId"), true);
        return h != null && s(h, "IsComplete").equals("1") && s(h, "XueYuanId").equals(r.student()) ? h : null;
    }

    private static JsonObject answerOf(JsonObject h, String qid) {
        return h.has("Answers") ? Store.list(h.getAsJsonArray("Answers")).stream().filter(a -> s(a, "Qid").equals(qid)).findFirst().orElse(null) : null;
    }

    /** Filters on what the app sends: SubjectId, PaperId, PaperType, QuestionType (empty = any). */
    private static boolean match(Req r, JsonObject o) {
        String subject = r.has("SubjectId") ? r.s("SubjectId") : r.s("SubjectDetailId");
        return (subject.isEmpty() || s(o, "SubjectDetailId").equals(subject)) && (!r.has("PaperId") || s(o, "PaperId").equals(r.s("PaperId")))
                && (!r.has("PaperType") || s(o, "PaperType").equals(r.s("PaperType")))
                && (!r.has("QuestionType") || s(o, "QuestionType").equals(r.s("QuestionType")));
    }

    /** Scores the answers sent (lists of {qid, optionId}) against the stored right answers and keeps the record. */
    private static JsonObject submit(Store st, JsonObject p, Req r) {
        Map<String, String> sent = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonObject a : Store.list(e.getValue().getAsJsonArray())) {
                    String qid = s(a, "qid");
                    String value = s(a, "optionId").isEmpty() ? s(a, "Answer") : s(a, "optionId");
                    if (!qid.isEmpty()) {
                        sent.put(qid, value);
                    }
                }
            }
        }
        JsonArray answers = new JsonArray();
        double score = 0;
        double choice = 0;
        int right = 0;
        List<JsonObject> all = flat(questions(st, p));
        for (JsonObject q : all) {
            String value = sent.getOrDefault(s(q, "Qid"), "");
            if (value.isEmpty()) {
                continue;
            }
            boolean objective = q.has("QOptionList") && q.getAsJsonArray("QOptionList").size() > 0;
            boolean ok = objective ? options(q, value).equals(options(q, "")) : value.trim().equals(s(q, "AnswerValue").trim());
            double got = ok ? Store.d(q, "Score") : 0;
            score += got;
            choice += objective ? got : 0;
            right += ok ? 1 : 0;
            answers.add(obj("Qid", s(q, "Qid"), "Answer", value, "IsCorrect", ok, "Score", got, "Objective", objective,
                    "QuestionType", Store.i(q, "QuestionType"), "QuestionTypeName", s(q, "QuestionTypeName"), "PaperId", s(p, "PaperId"),
                    "SubjectDetailId", s(p, "SubjectDetailId"), "PaperType", Store.i(p, "PaperType")));
        }
        int seconds = r.has("UsedTime") ? r.i("UsedTime", 0) : r.i("hour", 0) * 3600 + r.i("minute", 0) * 60 + r.i("second", 0);
        st.t("paperHistory").removeIf(h -> s(h, "XueYuanId").equals(r.student()) && s(h, "PaperId").equals(s(p, "PaperId")) && s(h, "IsComplete").equals("0"));
        String id = String.valueOf(st.next());
        String now = Store.now();
        JsonObject h = st.add("paperHistory", obj("PSHId", id, "Id", Long.parseLong(id), "BatchId", id, "Seq", Long.parseLong(id),
                "XueYuanId", r.student(), "PaperId", s(p, "PaperId"), "PaperName", s(p, "PaperName"), "PaperType", Store.i(p, "PaperType"),
                "PaperTypeName", s(p, "PaperTypeName"), "CatalogId", s(p, "CatalogId"), "SubjectDetailId", s(p, "SubjectDetailId"),
                "ProductId", s(p, "ProductId"), "Score", score, "ChoiceScore", choice, "SubjectiveScore", score - choice,
                "RightAnswerNum", right, "AnswerNum", answers.size(), "TotalQuestionNum", all.size(), "Duration", seconds,
                "SubmitTime", now, "SubmitTimeStr", now, "SubmitTimeLongStr", now, "SubmitTimeShortStr", now.substring(0, 10),
                "IsComplete", "1", "Answers", answers, "Sent", r.body.deepCopy()));
        JsonObject out = h.deepCopy();
        out.remove("Sent");
        return out;
    }

    /** The option ids a value names (ids or letters, comma separated); "" = the right options. */
    private static Set<String> options(JsonObject q, String value) {
        Set<String> tokens = new HashSet<>(Arrays.asList(value.split("[,;|\\s]+")));
        Set<String> out = new HashSet<>();
        for (JsonObject o : Store.list(q.getAsJsonArray("QOptionList"))) {
            if (value.isEmpty() ? Store.b(o, "IsCorrect") : tokens.contains(s(o, "OptionId")) || tokens.contains(s(o, "Value"))) {
                out.add(s(o, "OptionId"));
            }
        }
        return out;
    }

    /** The student's latest answer to each question, over the submitted records in order. */
    private static Map<String, JsonObject> lastAnswers(Store st, String student) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject h : sorted(st.all("paperHistory", h -> s(h, "XueYuanId").equals(student) && s(h, "IsComplete").equals("1")), "Seq", false)) {
            for (JsonObject a : Store.list(h.getAsJsonArray("Answers"))) {
                JsonObject c = a.deepCopy();
                c.addProperty("Seq", Store.i(h, "Seq"));
                last.put(s(a, "Qid"), c);
            }
        }
        return last;
    }

    /** Questions whose latest answer was wrong and that were not cleared since. */
    private static Map<String, JsonObject> wrong(Store st, String student, Predicate<JsonObject> filter) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        lastAnswers(st, student).forEach((qid, a) -> {
            boolean cleared = st.t("errorClears").stream().anyMatch(c -> s(c, "XueYuanId").equals(student) && Store.i(c, "Seq") > Store.i(a, "Seq")
                    && (s(c, "SubjectDetailId").isEmpty() || s(c, "SubjectDetailId").equals(s(a, "SubjectDetailId")))
                    && (s(c, "PaperId").isEmpty() || s(c, "PaperId").equals(s(a, "PaperId"))) && (s(c, "Qid").isEmpty() || s(c, "Qid").equals(qid))
                    && (s(c, "PaperType").isEmpty() || s(c, "PaperType").equals(s(a, "PaperType"))));
            if (!Store.b(a, "IsCorrect") && !cleared && filter.test(a)) {
                out.put(qid, a);
            }
        });
        return out;
    }

    private static List<JsonObject> favorites(Store st, Req r) {
        return sorted(st.all("questionFavorites", f -> s(f, "XueYuanId").equals(r.student()) && match(r, f)), "Seq", false);
    }

    /**
     * Wrong or favourite questions counted (ErrorQuestionBean): for chapter practice (PaperType 1) one row per chapter
     * holding its sections (CatalogQuestionNum), for the other papers one row per question type.
     */
    private static List<JsonObject> groups(Store st, Req r, java.util.Collection<JsonObject> rows) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject a : rows) {
            JsonObject g;
            if (!r.s("PaperType").equals("1")) {
                g = out.computeIfAbsent(s(a, "QuestionType"), k -> obj("PaperId", "", "CatalogId", "", "QuestionType", Store.i(a, "QuestionType"),
                        "QuestionTypeName", s(a, "QuestionTypeName"), "QuestionNum", 0, "AnswerQuestionNum", 0));
            } else {
                JsonObject p = st.get("papers", "PaperId", s(a, "PaperId"));
                JsonObject section = p == null ? null : st.get("paperCatalogs", "CatalogId", s(p, "CatalogId"));
                JsonObject chapter = section == null ? null : st.get("paperCatalogs", "CatalogId", s(section, "ParentId"));
                if (chapter == null) {
                    continue;
                }
                g = out.computeIfAbsent(s(chapter, "CatalogId"), k -> obj("PaperId", "", "CatalogId", k, "CatalogName", s(chapter, "CatalogName"),
                        "QuestionType", 0, "QuestionNum", 0, "AnswerQuestionNum", 0, "CatalogQuestionNum", new JsonArray()));
                JsonArray sections = g.getAsJsonArray("CatalogQuestionNum");
                JsonObject n = Store.list(sections).stream().filter(o -> s(o, "CatalogId").equals(s(section, "CatalogId"))).findFirst().orElse(null);
                if (n == null) {
                    n = obj("CatalogId", s(section, "CatalogId"), "CatalogName", s(section, "CatalogName"), "ParentId", s(chapter, "CatalogId"),
                            "PaperId", s(p, "PaperId"), "QuestionNum", 0, "AnswerNum", 0);
                    sections.add(n);
                }
                n.addProperty("QuestionNum", Store.i(n, "QuestionNum") + 1);
                n.addProperty("AnswerNum", Store.i(n, "AnswerNum") + 1);
            }
            g.addProperty("QuestionNum", Store.i(g, "QuestionNum") + 1);
            g.addProperty("AnswerQuestionNum", Store.i(g, "AnswerQuestionNum") + 1);
        }
        return new ArrayList<>(out.values());
    }

    /** The subjects of the student's bought question-bank products (only those answered in, for the history). */
    private static List<JsonObject> subjects(Store st, String student, boolean answered) {
        Map<String, JsonObject> projects = new LinkedHashMap<>();
        for (JsonObject prod : st.all("products", x -> s(x, "ProductType").equals("3") && ShopRoutes.bought(st, student, s(x, "ProductId")))) {
            String subject = s(prod, "SubjectDetailId");
            if (answered && st.all("paperHistory", h -> s(h, "XueYuanId").equals(student) && s(h, "SubjectDetailId").equals(subject)).isEmpty()) {
                continue;
            }
            JsonObject project = st.get("projects", "ProjectCode", s(prod, "ProjectCode"));
            JsonObject type = st.get("projectTypes", "ProjectTypeCode", s(prod, "ProjectTypeCode"));
            projects.computeIfAbsent(s(prod, "ProjectCode"), k -> obj("ProjectCode", k, "ProjectName", project == null ? "" : s(project, "ProjectName"),
                    "ProjectTypeCode", s(prod, "ProjectTypeCode"), "ProjectTypeName", type == null ? "" : s(type, "ProjectTypeName"),
                    "ProjectSubjectList", new JsonArray())).getAsJsonArray("ProjectSubjectList")
                    .add(obj("SubjectDetailId", subject, "SubjectDetailName", s(prod, "SubjectDetailName"), "ProjectLevelName", s(prod, "ProjectLevelName")));
        }
        return new ArrayList<>(projects.values());
    }

    /** A smart paper for a question-bank product: the student's open one, or a new one (wrong questions first, then unanswered). */
    private static Out smartPaper(Store st, Req r, boolean fresh) {
        JsonObject prod = st.get("products", "ProductId", r.s("ProductId"));
        if (prod == null || r.student().isEmpty()) {
            return Out.fail(prod == null ? "产品不存在" : "请先登录");
        }
        JsonObject p = fresh ? null : st.t("papers").stream().filter(o -> s(o, "XueYuanId").equals(r.student()) && s(o, "ProductId").equals(r.s("ProductId"))
                && Store.i(o, "PaperType") == 3 && latest(st, r.student(), s(o, "PaperId"), true) == null).reduce((a, b) -> b).orElse(null);
        if (p == null) {
            String subject = s(prod, "SubjectDetailId");
            Set<String> pool = new java.util.LinkedHashSet<>(wrong(st, r.student(), a -> s(a, "SubjectDetailId").equals(subject)).keySet());
            Set<String> done = lastAnswers(st, r.student()).keySet();
            List<JsonObject> bank = st.all("paperQuestions", q -> {
                JsonObject qp = st.get("papers", "PaperId", s(q, "PaperId"));
                return qp != null && s(qp, "SubjectDetailId").equals(subject) && Store.i(qp, "PaperType") != 3;
            });
            bank.stream().filter(q -> !done.contains(s(q, "Qid"))).forEach(q -> pool.add(s(q, "Qid")));
            bank.forEach(q -> pool.add(s(q, "Qid")));
            JsonArray ids = new JsonArray();
            pool.stream().filter(id -> bank.stream().anyMatch(q -> s(q, "Qid").equals(id))).limit(10).forEach(ids::add);
            if (ids.size() == 0) {
                return Out.fail("该题库暂无题目");
            }
            p = st.add("papers", obj("PaperId", st.id("ZN"), "PaperName", "智能组卷 " + Store.now().substring(0, 16), "PaperType", 3,
                    "PaperTypeName", "智能组卷", "ProductId", s(prod, "ProductId"), "SubjectDetailId", subject, "XueYuanId", r.student(),
                    "Duration", "30", "QidList", ids));
            p.addProperty("SumScore", flat(questions(st, p)).stream().mapToDouble(q -> Store.d(q, "Score")).sum());
        }
        return Out.ok(set(st, p, questions(st, p), r.student(), null));
    }
}
