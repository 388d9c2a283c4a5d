// Stand-in for the app's backend: accounts, SMS codes, system texts, files, messages and platform content.
package backend;

import static backend.Store.obj;
import static backend.Store.s;

import backend.StubServer.Out;
import backend.StubServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] PROFILE = {"Name", "Nick", "Sex", "SexName", "BirthDay", "Email", "Address",
            "CompanyName", "Industry", "Weixin", "Mood", "StudyYear", "StudyYearName", "TrainAddress", "EntryTime", "HeadPortrait"};

    private AccountRoutes() {
    }

    static void register(StubServer server) {
        Store st = server.store;

        // ---- SMS codes: kept per phone and role, printed to the log, never sent ----
        server.on("Student/SendCode", r -> sendCode(st, r, "student"));
        server.on("Teacher/TeacherSendCode", r -> sendCode(st, r, "teacher"));

        // ---- students ----
        server.on("Student/AppLogin", r -> {
            int type = r.i("type", 2);
            JsonObject student;
            if (type >= 3) {
                student = r.has("OpenId") ? st.get("students", "OpenId", r.s("OpenId")) : null;
                return student == null ? Out.fail(5, "请先绑定手机号") : Out.say("登录成功", user(student));
            }
            student = st.get("students", "Phone", r.s("Phone"));
            if (student == null) {
                return Out.fail(5, "该手机号尚未绑定账号,请先绑定手机号");
            }
            if (type == 1 ? !checkCode(st, "student", r.s("Phone"), r.s("code")) : !password(r, "PassWord", student)) {
                return Out.fail(type == 1 ? "验证码错误" : "手机号或密码错误");
            }
            return Out.say("登录成功", user(student));
        });
        server.on("Student/AppRegisterStudent", r -> {
            if (!checkCode(st, "student", r.s("Phone"), r.s("Code"))) {
                return Out.fail("验证码错误");
            }
            JsonObject student = st.get("students", "Phone", r.s("Phone"));
            if (student == null) {
                String phone = r.s("Phone");
                student = st.add("students", obj("Id", st.id("S"), "Phone", phone,
                        "Nick", r.has("NickName") ? r.s("NickName") : "学员" + phone.substring(Math.max(0, phone.length() - 4)),
                        "Name", "", "HeadPortrait", "", "HeadPortraitPath", "", "CreatorTime", Store.now()));
            }
            if (r.has("PassWord")) {
                student.addProperty("PwdMd5", r.b("Md5") ? r.s("PassWord").toLowerCase() : Store.md5(r.s("PassWord")));
            }
            if (r.has("OpenId")) {
                student.addProperty("OpenId", r.s("OpenId"));
            }
            return Out.say("绑定成功", user(student));
        });
        server.on("Student/ModifyPwdByPhoneVerify", r -> newPassword(st, r, "students", "student"));
        server.on("Student/StudentGetDetail", r -> {
            JsonObject student = st.get("students", "Id", r.student());
            return student == null ? Out.fail("用户不存在") : Out.ok(user(student));
        });
        server.on("Student/UpdateStudentInfo", r -> {
            JsonObject student = st.get("students", "Id", r.has("Id") ? r.s("Id") : r.student());
            if (student == null) {
                return Out.fail("请先登录");
            }
            for (String key : PROFILE) {
                JsonElement v = Store.el(r.body, key);
                if (v != null && !v.isJsonNull()) {
                    student.add(key, v);
                }
            }
            student.addProperty("HeadPortraitPath", Store.pic(s(student, "HeadPortrait")));
            return Out.say("修改成功", user(student));
        });
        server.on("Student/AddThirdKey", r -> {
            st.t("pushKeys").removeIf(o -> s(o, "XueYuanId").equals(r.student()) && s(o, "Type").equals(r.s("Type")));
            st.add("pushKeys", obj("XueYuanId", r.student(), "Type", r.s("Type"), "VersionType", r.s("VersionType"),
                    "ThirdKey", r.s("ThirdKey")));
            return Out.say("操作成功");
        });
        server.on("Student/AddFeedBackInfo", r -> {
            if (!r.has("Contents")) {
                return Out.fail("请填写反馈内容");
            }
            JsonObject row = r.body.deepCopy();
            row.addProperty("FeedBackId", st.id("FB"));
            row.addProperty("CreateTime", Store.now());
            st.add("feedback", row);
            return Out.say("提交成功");
        });

        // ---- teachers' accounts ----
        server.on("Teacher/TeacherRegister", r -> {
            if (st.get("teachers", "Phone", r.s("Phone")) != null) {
                return Out.fail("该手机号已注册");
            }
            if (!checkCode(st, "teacher", r.s("Phone"), r.s("Code"))) {
                return Out.fail("验证码错误");
            }
            JsonObject type = st.get("teacherTypes", "Id", r.s("TechType"));
            String techId = st.id("T");
            boolean male = r.b("TechSex");
            st.add("teachers", obj("TechId", techId, "TechName", r.s("TechName"), "Phone", r.s("Phone"),
                    "PwdMd5", r.b("Md5") ? r.s("PassWord").toLowerCase() : Store.md5(r.s("PassWord")),
                    "TechType", r.s("TechType"), "TechDetailType", r.s("TechDetailType"),
                    "TechTypeName", type == null ? "" : s(type, "ItemName"), "TechSex", male, "TechSexName", male ? "男" : "女",
                    "TeacherPhoto", r.s("TechPhoto"), "TeacherPhotoUrl", Store.pic(r.s("TechPhoto")),
                    "TeacherImg", r.s("TechPhoto"), "TeacherImgUrl", Store.pic(r.s("TechPhoto")),
                    "Title", "", "Summarized", "", "Introduction", "", "Heat", 0, "Answer", 0, "Question", 0,
                    "StatusId", 1, "StatusName", "正常", "IsShow", 1, "Sort", 99, "Amount", 0, "PaymentAccount", "",
                    "CreateDate", Store.now(), "projectInfos", new JsonArray()));
            return Out.say("注册成功", Store.str(techId));
        });
        server.on("Teacher/TeacherLogin", r -> {
            JsonObject teacher = st.get("teachers", "Phone", r.s("Phone"));
            if (teacher == null) {
                return Out.fail("该手机号尚未注册");
            }
            if (r.i("type", 2) == 1 ? !checkCode(st, "teacher", r.s("Phone"), r.s("code")) : !password(r, "PassWord", teacher)) {
                return Out.fail(r.i("type", 2) == 1 ? "验证码错误" : "手机号或密码错误");
            }
            JsonObject user = user(teacher);
            user.addProperty("TechTypeNames", s(teacher, "TechTypeName"));
            return Out.say("登录成功", user);
        });
        server.on("Teacher/TeacherForgetModifyPwdByPhoneVerify", r -> newPassword(st, r, "teachers", "teacher"));

        // ---- system texts and files ----
        server.on("Common/GetSystemInfoByKey", r -> {
            JsonObject row = st.get("system", "Key", r.id("Key"));
            if (row == null) {
                return Out.fail("内容不存在");
            }
            String value = s(row, "Value");
            return Out.ok(r.s("IsHtml").equals("0") ? value.replaceAll("<[^>]*>", "") : value);
        });
        server.on("Common/GetSystemModelTite", r -> Out.ok(st.t("homeTitle").get(0)));
        server.on("Common/SubmitBase64File", r -> {
            JsonArray keys = new JsonArray();
            for (JsonObject file : Store.list(r.arr("FileData"))) {
                String suffix = s(file, "SuffixType").isEmpty() ? "jpg" : s(file, "SuffixType");
                try {
                    Base64.getMimeDecoder().decode(s(file, "FileBase64"));
                } catch (IllegalArgumentException e) {
                    return Out.fail("文件格式错误");
                }
                String key = "upload/" + st.id("F") + "." + suffix;
                st.add("files", obj("OssKey", key, "SuffixType", suffix, "FileBase64", s(file, "FileBase64"), "CreateDate", Store.now()));
                keys.add(obj("OssKey", key, "Url", Store.pic(key)));
            }
            return keys.size() == 0 ? Out.fail("请选择文件") : Out.say("上传成功", keys);
        });

        server.on("Common/SubmitRequest", r -> {
            JsonObject row = r.body.deepCopy();
            row.addProperty("RequestId", st.id("RQ"));
            row.addProperty("CreateTime", Store.now());
            st.add("requests", row);
            return Out.say("提交成功");
        });

        // ---- messages (broadcasts) ----
        server.on("Student/GetBroadcast", r -> Out.rows(messages(st, r), r));
        server.on("Broadcast/GetBroadcast", r -> Out.rows(messages(st, r), r));
        server.on("Broadcast/UpdateXueYuanBroadcast", r -> {
            if (st.get("broadcasts", "MsgId", r.id("MsgId")) == null) {
                return Out.fail("消息不存在");
            }
            if (!isRead(st, r.id("MsgId"), r.student())) {
                st.add("broadcastReads", obj("MsgId", r.id("MsgId"), "XueYuanId", r.student()));
            }
            return Out.say("操作成功");
        });
        server.on("Student/AppGetBroadcastTopSum", r -> topSum(st, r));
        server.on("Broadcast/AppGetBroadcastTopSum", r -> topSum(st, r));

        // ---- platform content: adverts, articles, solutions ----
        server.on("Advert/GetAllAdvertList", r -> Out.list(sorted(st.all("adverts",
                o -> Store.i(o, "StatusId") == 1 && (!r.has("AdvClient") || s(o, "AdvClient").equals(r.s("AdvClient")))), "Sort", false)));
        server.on("Article/GetArticleList", r -> {
            String type = r.id("ArticleTypeId");
            List<JsonObject> list = sorted(st.all("articles", o -> type.isEmpty() || s(o, "ArticleTypeId").equals(type)),
                    "CreateDate", !r.s("order").equalsIgnoreCase("asc"));
            return Out.rows(list, r);
        });
        server.on("Article/GetArticle", r -> {
            JsonObject a = st.get("articles", "ArticleId", r.has("keyValue") ? r.s("keyValue") : r.id("ArticleId"));
            return a == null ? Out.fail("文章不存在") : Out.ok(a);
        });
        server.on("Article/GetArticleTypeComboboxDto", r -> Out.list(st.t("articleTypes")));
        server.on("Solution/GetSolutionList", r -> Out.rows(sorted(st.all("solutions",
                o -> !r.s("IsNominate").equals("1") || s(o, "IsNominate").equals("1")), "CreateTime", true), r));
        server.on("Solution/GetSolutionInfo", r -> {
            JsonObject sol = st.get("solutions", "SolutionId", r.id("SolutionId"));
            return sol == null ? Out.fail("方案不存在") : Out.ok(sol);
        });
        server.on("Solution/AddSolutionStudentProject", r -> {
            if (st.get("solutions", "SolutionId", r.id("SolutionId")) == null) {
                return Out.fail("方案不存在");
            }
            JsonObject row = r.body.deepCopy();
            row.addProperty("SolutionId", r.id("SolutionId"));
            row.addProperty("CreateTime", Store.now());
            st.add("solutionSignups", row);
            return Out.say("提交成功");
        });
    }

    /** The account fields the app keeps (UserBean / UserDetailBean); never the password. */
    static JsonObject user(JsonObject row) {
        JsonObject u = row.deepCopy();
        u.remove("PwdMd5");
        if (u.has("Id")) {
            u.addProperty("XueYuanId", s(row, "Id"));
            u.addProperty("StudentId", s(row, "Id"));
        }
        return u;
    }

    static List<JsonObject> sorted(List<JsonObject> rows, String key, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparing(o -> s(o, key).matches("-?\\d+(\\.\\d+)?")
                ? String.format("%020.4f", Store.d(o, key)) : s(o, key));
        rows.sort(desc ? c.reversed() : c);
        return rows;
    }

    private static Out sendCode(Store st, Req r, String role) {
        String phone = r.s("Phone");
        if (!phone.matches("1\\d{10}")) {
            return Out.fail("请输入正确的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.t("smsCodes").removeIf(o -> s(o, "Phone").equals(phone) && s(o, "Role").equals(role));
        st.add("smsCodes", obj("Phone", phone, "Role", role, "Type", r.s("type"), "Code", code, "CreateTime", Store.now()));
        StubServer.log("SMS code for " + role + " " + phone + ": " + code + " (not sent)");
        return Out.say("验证码已发送");
    }

    /** True when code is the last one sent to this phone for this role; a code works once. */
    static boolean checkCode(Store st, String role, String phone, String code) {
        return !code.isEmpty() && st.t("smsCodes").removeIf(o -> s(o, "Phone").equals(phone)
                && s(o, "Role").equals(role) && s(o, "Code").equals(code));
    }

    /** Md5:true means the app sent md5 hex; otherwise the plain text is hashed first. */
    private static boolean password(Req r, String key, JsonObject account) {
        String sent = r.b("Md5") ? r.s(key).toLowerCase() : Store.md5(r.s(key));
        return !r.s(key).isEmpty() && sent.equals(s(account, "PwdMd5"));
    }

    private static Out newPassword(Store st, Req r, String table, String role) {
        JsonObject account = st.get(table, "Phone", r.s("Phone"));
        if (account == null) {
            return Out.fail("该手机号尚未注册");
        }
        if (!r.has("NewPwd")) {
            return Out.fail("请输入新密码");
        }
        if (!checkCode(st, role, r.s("Phone"), r.s("Code"))) {
            return Out.fail("验证码错误");
        }
        account.addProperty("PwdMd5", r.b("Md5") ? r.s("NewPwd").toLowerCase() : Store.md5(r.s("NewPwd")));
        return Out.say("密码修改成功");
    }

    private static boolean isRead(Store st, String msgId, String student) {
        return st.t("broadcastReads").stream().anyMatch(o -> s(o, "MsgId").equals(msgId) && s(o, "XueYuanId").equals(student));
    }

    /** The caller's messages (sent to everyone or to them), newest first, with IsRead (1 read, 2 unread, as MyMsgAdapter reads it). */
    private static List<JsonObject> messages(Store st, Req r) {
        String student = r.student();
        List<JsonObject> list = sorted(st.all("broadcasts", o -> (s(o, "XueYuanId").isEmpty() || s(o, "XueYuanId").equals(student))
                && (!r.has("OutType") || Store.i(o, "OutType") == r.i("OutType", 0))), "CreateTime", true);
        list.replaceAll(o -> {
            JsonObject m = o.deepCopy();
            boolean read = isRead(st, s(o, "MsgId"), student);
            m.addProperty("IsRead", read ? 1 : 2);
            m.addProperty("ReadName", read ? "已读" : "未读");
            return m;
        });
        return list;
    }

    /** Unread counts per kind (OutType 1 course, 2 activity, 3 coupon, 4 edition) and the newest message. */
    private static Out topSum(Store st, Req r) {
        List<JsonObject> all = messages(st, new Req(r.path, obj("XueYuanId", r.student()).toString(), r.query));
        JsonObject sum = all.isEmpty() ? new JsonObject() : all.get(0).deepCopy();
        String[] names = {"APPCourse", "APPActivity", "APPCoupon", "APPEdition"};
        for (int k = 0; k < names.length; k++) {
            final int type = k + 1;
            sum.addProperty(names[k], all.stream().filter(o -> Store.i(o, "OutType") == type && Store.i(o, "IsRead") == 2).count());
        }
        return Out.ok(sum);
    }
}
