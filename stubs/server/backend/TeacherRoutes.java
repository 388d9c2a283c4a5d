// Stand-in for the app's backend: teachers, their wallet, consultation slots and appointments, questions, work logs, articles.
package backend;

import static backend.AccountRoutes.sorted;
import static backend.Store.obj;
import static backend.Store.s;

import backend.StubServer.Out;
import backend.StubServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

final class TeacherRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private TeacherRoutes() {
    }

    static void register(StubServer server) {
        Store st = server.store;

        // ---- directory ----
        server.on("Teacher/GetTeacherType", r -> Out.list(st.all("teacherTypes", o -> s(o, "ParentId").isEmpty()).stream().map(t -> {
            JsonObject o = t.deepCopy();
            o.add("Children", Store.array(st.all("teacherTypes", "ParentId", s(t, "Id"))));
            return o;
        }).collect(Collectors.toList())));
        server.on("Teacher/GetTeacherList", r -> Out.rows(sorted(st.all("teachers", t -> Store.i(t, "StatusId") == 1
                && Store.i(t, "IsShow") == 1 && Store.contains(s(t, "TechName"), r.s("TeacherName"))
                && (!r.has("TechType") || s(t, "TechType").equals(r.s("TechType")))
                && (!r.has("TechDetailType") || s(t, "TechDetailType").equals(r.s("TechDetailType")))), "Sort", false)
                .stream().map(t -> teacher(st, t, r.student())).collect(Collectors.toList()), r));
        server.on("Teacher/GetTeacherInfo", r -> {
            JsonObject t = st.get("teachers", "TechId", r.id("TechId"));
            return t == null ? Out.fail("专家不存在") : Out.ok(teacher(st, t, r.student()));
        });

        // ---- teacher's wallet ----
        server.on("Teacher/GetTeacherWallet", r -> {
            JsonObject t = st.get("teachers", "TechId", r.s("TechId"));
            return t == null ? Out.fail("请先登录") : Out.ok(obj("TechId", s(t, "TechId"), "TechName", s(t, "TechName"),
                    "TeacherImg", s(t, "TeacherImg"), "TeacherImgUrl", s(t, "TeacherImgUrl"), "Amount", Store.d(t, "Amount"),
                    "PaymentAccount", s(t, "PaymentAccount"), "StatusId", 1, "StatusName", "正常", "CreateDate", s(t, "CreateDate")));
        });
        server.on("Teacher/UpdateTeacherPaymentAccount", r -> {
            JsonObject t = st.get("teachers", "TechId", r.s("TechId"));
            if (t == null || !r.has("PaymentAccount")) {
                return Out.fail(t == null ? "请先登录" : "请输入收款账户");
            }
            t.addProperty("PaymentAccount", r.s("PaymentAccount"));
            return Out.say("绑定成功");
        });
        server.on("Teacher/TeacherOrderWithdrawal", r -> {
            JsonObject t = st.get("teachers", "TechId", r.s("TechId"));
            double amount = r.d("Amount");
            if (t == null) {
                return Out.fail("请先登录");
            }
            if (amount <= 0) {
                return Out.fail("请输入正确的提现金额");
            }
            if (s(t, "PaymentAccount").isEmpty()) {
                return Out.fail("请先绑定收款账户");
            }
            if (amount > Store.d(t, "Amount")) {
                return Out.fail("可提现余额不足");
            }
            teacherMove(st, t, -amount, 2, "提现", 0, "处理中");
            return Out.say("提现申请已提交");
        });
        server.on("Teacher/GetTeacherWalletLogList", r -> Out.rows(sorted(st.all("teacherWalletLogs", "TechId", r.s("TechId")), "Seq", true), r));

        // ---- consultations: slot template, the teacher's slots a day, appointments ----
        server.on("Teacher/GetDateTimeConfig", r -> Out.list(sorted(st.all("slotTemplates", o -> true), "Sort", false)));
        server.on("Teacher/GetTeacherDateTimeConfigList", r -> {
            String tech = r.s("TechId");
            String student = r.s("XueYuanId");
            boolean asStudent = !student.isEmpty() && !student.equals(tech);
            List<JsonObject> slots = sorted(st.all("teacherSlots", o -> s(o, "TechId").equals(tech) && s(o, "DateTime").equals(Store.date(r.s("DateTime")))
                    && (!asStudent || Store.i(o, "StatusId") == 1)), "Sort", false);
            slots.replaceAll(o -> {
                JsonObject c = o.deepCopy();
                c.addProperty("IsBuy", asStudent && st.t("appointments").stream().anyMatch(a -> s(a, "XueYuanId").equals(student)
                        && s(a, "TeacherConnfigId").equals(s(o, "TeacherConnfigId")) && Store.i(a, "StatusId") == 1));
                return c;
            });
            return Out.rows(slots, r);
        });
        server.on("Teacher/SubmitTeacherDateTimeConfig", r -> {
            JsonObject t = st.get("teachers", "TechId", r.s("TechId"));
            String day = Store.date(r.s("DateTime"));
            if (t == null) {
                return Out.fail("请先登录");
            }
            if (day.compareTo(Store.day(0)) < 0) {
                return Out.fail("不能修改已过去的日期");
            }
            for (JsonObject c : Store.list(r.arr("ConfigList"))) {
                JsonObject slot = st.t("teacherSlots").stream().filter(o -> s(o, "TechId").equals(s(t, "TechId")) && s(o, "DateTime").equals(day)
                        && (s(o, "TeacherConnfigId").equals(s(c, "TeacherConnfigId")) || s(o, "ConfigId").equals(s(c, "ConfigId")))).findFirst().orElse(null);
                JsonObject tpl = st.get("slotTemplates", "ConfigId", s(c, "ConfigId"));
                if (slot == null && tpl == null) {
                    return Out.fail("时段不存在");
                }
                if (slot == null) {
                    slot = st.add("teacherSlots", obj("TeacherConnfigId", st.id("TC"), "TechId", s(t, "TechId"), "TechName", s(t, "TechName"),
                            "DateTime", day, "ConfigId", s(tpl, "ConfigId"), "StartTime", s(tpl, "StartTime"), "EndTime", s(tpl, "EndTime"),
                            "Count", 0, "SurplusCount", 0, "CreateDate", Store.now()));
                }
                int booked = Store.i(slot, "Count") - Store.i(slot, "SurplusCount");
                slot.addProperty("Count", Store.i(c, "Count"));
                slot.addProperty("SurplusCount", Math.max(0, Store.i(c, "Count") - booked));
                slot.addProperty("Amount", s(c, "Amount"));
                slot.addProperty("StatusId", Store.i(c, "StatusId"));
                slot.addProperty("StatusName", Store.i(c, "StatusId") == 1 ? "开放" : "关闭");
                slot.addProperty("Sort", Store.i(c, "Sort"));
            }
            return Out.say("保存成功");
        });
        server.on("Teacher/GetTeacherAppointment", r -> {
            Map<String, List<JsonObject>> days = new TreeMap<>();
            for (JsonObject o : st.all("teacherSlots", o -> s(o, "TechId").equals(r.s("TechId")) && Store.i(o, "StatusId") == 1
                    && s(o, "DateTime").compareTo(Store.day(0)) >= 0)) {
                days.computeIfAbsent(s(o, "DateTime"), k -> new java.util.ArrayList<>()).add(o);
            }
            return Out.list(days.entrySet().stream().map(e -> obj("TechId", r.s("TechId"), "DateTime", e.getKey(),
                    "DateTimeName", dayName(e.getKey()),
                    "Amount", e.getValue().stream().map(o -> Store.d(o, "Amount")).min(Double::compare).map(TeacherRoutes::money).orElse("0"),
                    "IsFull", e.getValue().stream().allMatch(o -> Store.i(o, "SurplusCount") <= 0))).collect(Collectors.toList()));
        });
        server.on("Teacher/SubmitAppointmentOrder", r -> {
            JsonObject slot = st.get("teacherSlots", "TeacherConnfigId", r.s("TeacherConnfigId"));
            JsonObject student = st.get("students", "Id", r.s("XueYuanId"));
            if (student == null) {
                return Out.fail("请先登录");
            }
            if (slot == null || Store.i(slot, "StatusId") != 1 || r.has("TechId") && !s(slot, "TechId").equals(r.s("TechId"))) {
                return Out.fail("该时段不可预约");
            }
            if (Store.i(slot, "SurplusCount") <= 0) {
                return Out.fail("该时段已约满");
            }
            JsonObject t = st.get("teachers", "TechId", s(slot, "TechId"));
            String orderId = st.id("AO");
            st.add("appointments", obj("AppointmentId", st.id("A"), "OrderId", orderId, "Seq", st.next(),
                    "TechId", s(t, "TechId"), "TechName", s(t, "TechName"), "TechImg", s(t, "TeacherImg"), "TechImgPath", s(t, "TeacherImgUrl"),
                    "XueYuanId", s(student, "Id"), "XueYuanName", s(student, "Nick"), "XueYuanImg", s(student, "HeadPortrait"),
                    "XueYuanImgPath", s(student, "HeadPortraitPath"), "Phone", r.s("Phone"), "Contents", r.s("Contents"), "Remarks", r.s("Remarks"),
                    "TeacherConnfigId", s(slot, "TeacherConnfigId"), "StartTime", s(slot, "DateTime") + " " + s(slot, "StartTime"),
                    "EndTime", s(slot, "DateTime") + " " + s(slot, "EndTime"),
                    "TimeSrt", s(slot, "DateTime") + " " + s(slot, "StartTime") + "-" + s(slot, "EndTime"),
                    "Amount", Store.d(slot, "Amount"), "StatusId", 0, "StatusName", "待支付", "Type", 0, "TypeName", "待咨询",
                    "Code", "", "CreateDate", Store.now()));
            return Out.say("下单成功", Store.str(orderId));
        });
        server.on("Teacher/AppointmentOrderPayment", r -> {
            JsonObject a = st.get("appointments", "OrderId", r.s("OrderId"));
            if (a == null || !s(a, "XueYuanId").equals(r.s("XueYuanId"))) {
                return Out.fail("订单不存在");
            }
            if (Store.i(a, "StatusId") == 1) {
                return Out.fail("订单已支付");
            }
            if (r.has("WalletOrderId")) {
                JsonObject w = st.get("walletOrders", "WalletOrderId", r.s("WalletOrderId"));
                if (w == null || Store.i(w, "StatusId") != 1) {
                    return Out.fail("支付未完成");
                }
            }
            JsonObject slot = st.get("teacherSlots", "TeacherConnfigId", s(a, "TeacherConnfigId"));
            if (slot == null || Store.i(slot, "SurplusCount") <= 0) {
                return Out.fail("该时段已约满");
            }
            if (!ShopRoutes.pay(st, s(a, "XueYuanId"), Store.d(a, "Amount"), "专家咨询 " + s(a, "OrderId"))) {
                return Out.fail("金币余额不足");
            }
            slot.addProperty("SurplusCount", Store.i(slot, "SurplusCount") - 1);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            a.addProperty("StatusId", 1);
            a.addProperty("StatusName", "已支付");
            a.addProperty("Code", code);
            teacherMove(st, st.get("teachers", "TechId", s(a, "TechId")), Store.d(a, "Amount"), 1, "咨询收入", 1, "已到账");
            return Out.say("支付成功", Store.str(code));
        });
        server.on("Teacher/GetTeacherAppointmentContentList", r -> Out.rows(sorted(st.all("appointments", a -> Store.i(a, "StatusId") == 1
                && (r.has("TechId") ? s(a, "TechId").equals(r.s("TechId")) : s(a, "XueYuanId").equals(r.s("XueYuanId")))
                && (!r.has("type") || Store.i(a, "Type") == r.i("type", 0))), "Seq", true), r));
        server.on("Teacher/SubmitAppointmentRefund", r -> {
            JsonObject a = st.get("appointments", "AppointmentId", r.s("AppointmentId"));
            if (a == null || Store.i(a, "StatusId") != 1 || !s(a, "XueYuanId").equals(r.s("StudentId"))) {
                return Out.fail("预约不存在");
            }
            if (r.s("Reasons").trim().isEmpty()) {
                return Out.fail("请填写申诉原因");
            }
            a.addProperty("Reasons", r.s("Reasons"));
            a.addProperty("TypeName", "退款申诉中");
            return Out.say("申诉已提交");
        });
        server.on("Teacher/UpdateTeacherAppointmentType", r -> {
            JsonObject a = st.get("appointments", "AppointmentId", r.s("AppointmentId"));
            if (a == null || Store.i(a, "StatusId") != 1 || r.has("TechId") && !s(a, "TechId").equals(r.s("TechId"))) {
                return Out.fail("预约不存在");
            }
            a.addProperty("Type", r.i("Type", 1));
            a.addProperty("TypeName", r.i("Type", 1) == 1 ? "已完成" : "待咨询");
            return Out.say("操作成功");
        });

        // ---- questions to teachers ----
        server.on("Teacher/GetTeacherQuestionsList", r -> Out.rows(sorted(st.all("questions", q -> r.has("TechId")
                ? s(q, "TechId").equals(r.s("TechId")) : !r.has("XueYuanId") || s(q, "XueYuanId").equals(r.s("XueYuanId"))), "Seq", true)
                .stream().map(q -> {
                    JsonObject o = q.deepCopy();
                    o.add("QuestionsAnswerList", Store.array(sorted(st.all("answers", "QuestionsIdId", s(q, "QuestionsId")), "Seq", false)));
                    return o;
                }).collect(Collectors.toList()), r));
        server.on("Teacher/SubmitTeacherQuestions", r -> {
            JsonObject student = st.get("students", "Id", r.s("XueYuanId"));
            JsonObject t = st.get("teachers", "TechId", r.s("TechId"));
            if (student == null || t == null || !r.has("Contents")) {
                return Out.fail(student == null ? "请先登录" : t == null ? "专家不存在" : "请输入问题");
            }
            st.add("questions", obj("QuestionsId", st.id("QS"), "Seq", st.next(), "XueYuanId", s(student, "Id"),
                    "XueYuanName", s(student, "Nick"), "HeadPortrait", s(student, "HeadPortrait"), "HeadPortraitPath", s(student, "HeadPortraitPath"),
                    "TechId", s(t, "TechId"), "Contents", r.s("Contents"), "ContentsType", 1, "ContentsTypeName", "文字",
                    "StatusId", 0, "StatusName", "待回答", "CreateDate", Store.now(), "QuestionsImgList", images(st, r)));
            t.addProperty("Question", Store.i(t, "Question") + 1);
            return Out.say("提问成功");
        });
        server.on("Teacher/SubmitTeacherQuestionsAnswer", r -> {
            JsonObject q = st.get("questions", "QuestionsId", r.s("QuestionsId"));
            JsonObject t = st.get("teachers", "TechId", r.s("AnswerTechId"));
            if (q == null || t == null || !r.has("Contents")) {
                return Out.fail(q == null ? "问题不存在" : t == null ? "请先登录" : "请输入回答");
            }
            st.add("answers", obj("QuestionsIdAnswerId", st.id("QA"), "Seq", st.next(), "QuestionsIdId", s(q, "QuestionsId"),
                    "AnswerTechId", s(t, "TechId"), "AnswerTechName", s(t, "TechName"), "HeadPortraitPath", s(t, "TeacherImgUrl"),
                    "Contents", r.s("Contents"), "CreateDate", Store.now(), "CreateDateStr", Store.now(),
                    "IsAccept", 0, "IsAcceptName", "未采纳", "IsReward", 0, "IsRewardName", "", "StatusId", 1, "StatusName", "正常"));
            q.addProperty("StatusId", 1);
            q.addProperty("StatusName", "已回答");
            t.addProperty("Answer", Store.i(t, "Answer") + 1);
            return Out.say("回答成功");
        });

        // ---- work logs ----
        server.on("Teacher/AddTeacherWorkLog", r -> {
            JsonObject t = st.get("teachers", "TechId", r.s("TechId"));
            if (t == null || !r.has("Contents") && r.arr("ImgList").size() == 0) {
                return Out.fail(t == null ? "请先登录" : "请输入内容");
            }
            st.add("workLogs", obj("WorkLogId", st.id("WG"), "Seq", st.next(), "TechId", s(t, "TechId"), "TechName", s(t, "TechName"),
                    "HeadPortrait", s(t, "TeacherImg"), "HeadPortraitPath", s(t, "TeacherImgUrl"), "Contents", r.s("Contents"),
                    "Address", r.s("Address"), "StatusId", 1, "StatusName", "正常", "CreateDate", Store.now(), "ImgList", images(st, r)));
            return Out.say("发布成功");
        });
        server.on("Teacher/GetTeacherWorkLogList", r -> {
            if (r.has("WorkLogId")) {
                JsonObject w = st.get("workLogs", "WorkLogId", r.s("WorkLogId"));
                return w == null ? Out.fail("日志不存在") : Out.ok(workLog(st, w, r.s("XueYuanId")));
            }
            return Out.rows(sorted(st.all("workLogs", w -> !r.has("TechId") || s(w, "TechId").equals(r.s("TechId"))), "Seq", true)
                    .stream().map(w -> workLog(st, w, r.s("XueYuanId"))).collect(Collectors.toList()), r);
        });
        server.on("Teacher/GetTeacherWorkLogInfo", r -> {
            JsonObject w = st.get("workLogs", "WorkLogId", r.id("WorkLogId"));
            return w == null ? Out.fail("日志不存在") : Out.ok(workLog(st, w, r.s("XueYuanId")));
        });
        server.on("Teacher/SubmitTeacherThumbUp", r -> st.get("workLogs", "WorkLogId", r.s("WorkLogId")) == null ? Out.fail("日志不存在")
                : toggle(st, "workLogLikes", "WorkLogId", r.s("WorkLogId"), r.s("XueYuanId"), "点赞"));
        server.on("Teacher/DeleteTeacherWorkLog", r -> st.t("workLogs").removeIf(w -> s(w, "WorkLogId").equals(r.id("WorkLogId"))
                && (!r.has("TechId") || s(w, "TechId").equals(r.s("TechId")))) ? Out.say("删除成功") : Out.fail("日志不存在"));
        server.on("Teacher/GetTeacherWorkLogCommentList", r -> Out.rows(comments(st, "WorkLogId", r.id("WorkLogId"), r.s("ParentId")), r));
        server.on("Teacher/SubmitTeacherWorkLogComment", r -> st.get("workLogs", "WorkLogId", r.s("WorkLogId")) == null
                ? Out.fail("日志不存在") : comment(st, r, "WorkLogId"));

        // ---- teachers' articles ----
        server.on("Teacher/GetTeacherArticleTypeBoxList", r -> Out.list(st.t("newsTypes")));
        server.on("Teacher/GetTeacherArticleList", r -> Out.rows(sorted(st.all("news", n -> Store.i(n, "StatusId") == 1
                && (!r.s("IsRecommend").equals("1") || Store.i(n, "IsRecommend") == 1)
                && (!r.has("ArticleTypeId") || s(n, "ArticleTypeId").equals(r.s("ArticleTypeId")))
                && (!r.has("TechId") || s(n, "TechId").equals(r.s("TechId")))), "Seq", true)
                .stream().map(n -> news(st, n, r.s("XueYuanId"))).collect(Collectors.toList()), r));
        server.on("Teacher/GetTeacherArticle", r -> {
            JsonObject n = st.get("news", "ArticleId", r.id("ArticleId"));
            return n == null || Store.i(n, "StatusId") != 1 ? Out.fail("文章不存在") : Out.ok(news(st, n, r.s("XueYuanId")));
        });
        server.on("Teacher/SubmitTeacherArticleThumbUp", r -> st.get("news", "ArticleId", r.s("ArticleId")) == null ? Out.fail("文章不存在")
                : toggle(st, "newsLikes", "ArticleId", r.s("ArticleId"), r.s("XueYuanId"), "点赞"));
        server.on("Teacher/SubmitTeacherArticleFavorite", r -> st.get("news", "ArticleId", r.s("ArticleId")) == null ? Out.fail("文章不存在")
                : toggle(st, "newsFavorites", "ArticleId", r.s("ArticleId"), r.s("XueYuanId"), "收藏"));
        // The app's one comment presenter sends work log comments here too, keyed by WorkLogId.
        server.on("Teacher/GetTeacherArticleCommentList", r -> r.has("WorkLogId")
                ? Out.rows(comments(st, "WorkLogId", r.id("WorkLogId"), r.s("ParentId")), r)
                : Out.rows(comments(st, "ArticleId", r.id("ArticleId"), r.s("ParentId")), r));
        server.on("Teacher/SubmitTeacherArticleComment", r -> r.has("WorkLogId")
                ? st.get("workLogs", "WorkLogId", r.s("WorkLogId")) == null ? Out.fail("日志不存在") : comment(st, r, "WorkLogId")
                : st.get("news", "ArticleId", r.s("ArticleId")) == null ? Out.fail("文章不存在") : comment(st, r, "ArticleId"));
        server.on("Teacher/DeleteTeacherArticleComment", r -> {
            String id = r.id("CommentId");
            return st.t("comments").removeIf(c -> (s(c, "CommentId").equals(id) || s(c, "ParentId").equals(id))
                    && (!r.has("XueYuanId") || s(c, "XueYuanId").equals(r.s("XueYuanId")) || s(c, "ParentId").equals(id)))
                    ? Out.say("删除成功") : Out.fail("评论不存在");
        });
        server.on("Teacher/SubmitTeacherArticle", r -> {
            JsonObject t = st.get("teachers", "TechId", r.s("TechId"));
            JsonObject type = st.get("newsTypes", "Id", r.s("ArticleTypeId"));
            if (t == null || type == null || !r.has("Title") || !r.has("Description")) {
                return Out.fail(t == null ? "请先登录" : type == null ? "请选择文章分类" : !r.has("Title") ? "请输入标题" : "请输入内容");
            }
            JsonArray imgs = images(st, r);
            String thumb = imgs.size() > 0 ? s(imgs.get(0).getAsJsonObject(), "Url") : "";
            st.add("news", obj("ArticleId", st.id("NW"), "Seq", st.next(), "Title", r.s("Title"), "Summary", r.s("Summary"),
                    "Description", r.s("Description"), "ArticleTypeId", s(type, "Id"), "ArticleTypeName", s(type, "ItemName"),
                    "IsRecommend", 0, "IsRecommendName", "否", "Thumbnail", thumb, "ThumbnailPath", Store.pic(thumb),
                    "TechId", s(t, "TechId"), "TechName", s(t, "TechName"), "TechImgUrl", s(t, "TeacherImgUrl"), "Source", s(t, "TechName"),
                    "StatusId", 1, "StatusName", "已发布", "CreateDate", Store.now(), "ImgList", imgs));
            return Out.say("发布成功");
        });
        server.on("Teacher/UpdateTeacherArticleStatus", r -> {
            JsonObject n = st.get("news", "ArticleId", r.id("ArticleId"));
            if (n == null || r.has("TechId") && !s(n, "TechId").equals(r.s("TechId"))) {
                return Out.fail("文章不存在");
            }
            n.addProperty("StatusId", r.i("StatusId", 0));
            n.addProperty("StatusName", r.i("StatusId", 0) == 1 ? "已发布" : "已下架");
            return Out.say("操作成功");
        });
    }

    private static JsonObject teacher(Store st, JsonObject t, String student) {
        JsonObject o = t.deepCopy();
        o.remove("PwdMd5");
        o.remove("Amount");
        o.remove("PaymentAccount");
        o.addProperty("IsFavorite", ShopRoutes.favorite(st, student, "2", s(t, "TechId")));
        return o;
    }

    private static void teacherMove(Store st, JsonObject t, double amount, int type, String typeName, int status, String statusName) {
        t.addProperty("Amount", Store.d(t, "Amount") + amount);
        st.add("teacherWalletLogs", obj("WalletLogId", st.id("TW"), "WalletId", s(t, "TechId"), "Seq", st.next(), "WalletType", 1,
                "WalletTypeName", "余额", "Type", type, "TypeName", typeName, "TradeNo", st.id("TN"), "Amount", Math.abs(amount),
                "StatusId", status, "StatusName", statusName, "Memo", typeName, "TechId", s(t, "TechId"), "TechName", s(t, "TechName"),
                "CreateTime", Store.now(), "PayTime", status == 1 ? Store.now() : ""));
    }

    private static String dayName(String day) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
            return new SimpleDateFormat("MM月dd日").format(c.getTime()) + " 周" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
        } catch (java.text.ParseException e) {
            return day;
        }
    }

    private static String money(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** The uploaded images a body lists in ImgList [{Sort, Url: ossKey}], as the app reads them back. */
    private static JsonArray images(Store st, Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject img : Store.list(r.arr("ImgList"))) {
            out.add(obj("ImgId", st.id("IM"), "Url", s(img, "Url"), "UrlPath", Store.pic(s(img, "Url")), "Sort", Store.i(img, "Sort"),
                    "ImgName", s(img, "Url"), "StatusId", 1, "StatusName", "正常", "CreateDate", Store.now()));
        }
        return out;
    }

    private static JsonObject workLog(Store st, JsonObject w, String user) {
        JsonObject o = w.deepCopy();
        String id = s(w, "WorkLogId");
        o.addProperty("ThumbUpCount", st.all("workLogLikes", "WorkLogId", id).size());
        o.addProperty("ThumbUpStatus", st.t("workLogLikes").stream().anyMatch(l -> s(l, "WorkLogId").equals(id) && s(l, "UserId").equals(user)));
        o.addProperty("CommentCount", st.all("comments", "WorkLogId", id).size());
        return o;
    }

    private static JsonObject news(Store st, JsonObject n, String user) {
        JsonObject o = n.deepCopy();
        String id = s(n, "ArticleId");
        o.addProperty("DescriptionStr", s(n, "Description"));
        o.addProperty("AppDescriptionStr", s(n, "Description"));
        o.addProperty("ThumbUpCount", st.all("newsLikes", "ArticleId", id).size());
        o.addProperty("ThumbUpStatus", st.t("newsLikes").stream().anyMatch(l -> s(l, "ArticleId").equals(id) && s(l, "UserId").equals(user)));
        o.addProperty("FavoriteCount", st.all("newsFavorites", "ArticleId", id).size());
        o.addProperty("FavoriteStatus", st.t("newsFavorites").stream().anyMatch(l -> s(l, "ArticleId").equals(id) && s(l, "UserId").equals(user)));
        o.addProperty("CommentCount", st.all("comments", "ArticleId", id).size());
        return o;
    }

    /** Turns a like/favourite on or off; the message says which ("取消…" = now off). */
    private static Out toggle(Store st, String table, String key, String id, String user, String what) {
        if (user.isEmpty()) {
            return Out.fail("请先登录");
        }
        if (st.t(table).removeIf(l -> s(l, key).equals(id) && s(l, "UserId").equals(user))) {
            return Out.say("取消" + what + "成功");
        }
        st.add(table, obj(key, id, "UserId", user, "CreateDate", Store.now()));
        return Out.say(what + "成功");
    }

    private static List<JsonObject> comments(Store st, String key, String id, String parent) {
        return sorted(st.all("comments", c -> s(c, key).equals(id) && s(c, "ParentId").equals(parent)), "Seq", true);
    }

    private static Out comment(Store st, Req r, String key) {
        String user = r.s("XueYuanId");
        JsonObject student = st.get("students", "Id", user);
        JsonObject t = st.get("teachers", "TechId", user);
        if (student == null && t == null || !r.has("Contents")) {
            return Out.fail(student == null && t == null ? "请先登录" : "请输入评论内容");
        }
        st.add("comments", obj("CommentId", st.id("C"), "Seq", st.next(), key, r.s(key), "ParentId", r.s("ParentId"), "XueYuanId", user,
                "XueYuanName", student != null ? s(student, "Nick") : s(t, "TechName"),
                "HeadPortrait", student != null ? s(student, "HeadPortrait") : s(t, "TeacherImg"),
                "HeadPortraitPath", student != null ? s(student, "HeadPortraitPath") : s(t, "TeacherImgUrl"),
                "Contents", r.s("Contents"), "StatusId", 1, "StatusName", "正常", "CreateDate", Store.now()));
        return Out.say("评论成功");
    }
}
