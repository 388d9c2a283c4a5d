// Stand-in for the app's backend: catalogue, courses and study, favourites, orders, coins wallet, top-ups, coupons.
package backend;

import static backend.AccountRoutes.sorted;
import static backend.Store.obj;
import static backend.Store.s;

import backend.StubServer.Out;
import backend.StubServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Registers the shop routes on the StubServer; each handler reads and changes tables in the shared
 * Store and answers with Out. Read routes deep-copy stored rows before adding per-student flags
 * such as IsBuy or IsFavorite, but order, wallet, note and favourite routes change the stored rows
 * themselves. A purchase takes two calls: createOrder stores an unpaid order priced from the
 * product or region price, minus any held unused coupon, then AppWalletOrderPayment takes Paid
 * from the coins wallet and marks the order paid, which is what bought() checks. ChargStart only
 * records an unpaid top-up; creditCharge is what pays it and adds its coins to the wallet.
 */
final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StubServer server) {
        Store st = server.store;

        // ---- catalogue: project types > projects > levels, products ----
        server.on("Project/GetALLProject", r -> Out.list(st.all("projects", o -> Store.i(o, "IsHot") == 1).stream()
                .map(p -> project(st, p)).collect(Collectors.toList())));
        server.on("Project/AppGetProjectTypeList", r -> Out.list(types(st, p -> {
            JsonObject o = project(st, p);
            o.add("ProjectLeveList", Store.array(st.all("levels", "ProjectCode", s(p, "ProjectCode"))));
            return o;
        })));
        server.on("Project/AppGetProjectList", r -> Out.list(types(st, p -> {
            JsonObject o = project(st, p);
            JsonArray items = new JsonArray();
            for (JsonObject prod : st.all("products", x -> s(x, "ProjectCode").equals(s(p, "ProjectCode")) && s(x, "ProductType").equals("3"))) {
                JsonObject item = prod.deepCopy();
                item.addProperty("IsBuy", bought(st, r.student(), s(prod, "ProductId")));
                item.addProperty("ValidPeriod", Store.i(prod, "ValidPeriod"));
                items.add(item);
            }
            o.add("ProjectProductist", items);
            return o;
        })));
        server.on("Project/GetLectureNav", r -> Out.list(st.t("projects").stream().map(p -> {
            JsonObject o = project(st, p);
            JsonObject rows = new JsonObject();
            rows.add("rows", Store.array(lectures(st, x -> s(x, "ProjectCode").equals(s(p, "ProjectCode")), r.student())));
            o.add("FamousTeacherList", rows);
            return o;
        }).filter(o -> o.getAsJsonObject("FamousTeacherList").getAsJsonArray("rows").size() > 0).collect(Collectors.toList())));
        server.on("Order/StudentGetProductList", r -> productList(st, r));
        server.on("Product/GetProjectTeacherList", r -> productList(st, r));
        server.on("Order/StudentGetProductDetail", r -> {
            JsonObject p = st.get("products", "ProductId", r.id("ProductId"));
            return p == null ? Out.fail("课程不存在") : Out.ok(product(st, p, r.student()));
        });
        server.on("Product/GetHotTeacherLectureList", r -> Out.rows(sorted(lectures(st, x -> true, r.student()), "HotValue", true), r));
        server.on("Product/GetFamousTeacherLectureList", r -> Out.rows(lectures(st, x -> (!r.has("ProjectCode")
                || s(x, "ProjectCode").equals(r.s("ProjectCode"))) && (!r.has("TechId") || s(x, "TechId").equals(r.s("TechId"))), r.student()), r));
        server.on("Product/GetHotKeywordsList", r -> Out.list(Store.page(sorted(st.all("hotKeywords", o -> true), "Count", true),
                1, r.i("pageSize", 10))));
        // the filter's product types (Type) and natures: those of the products on sale, named by the navigator table
        server.on("Order/AppGetNavigatorData", r -> {
            JsonObject nav = st.t("navigator").get(0).deepCopy();
            nav.add("Type", used(st, nav.getAsJsonArray("ProductTypes"), "ProductType"));
            nav.add("ProductTypes", nav.get("Type"));
            nav.add("ProductNatures", used(st, nav.getAsJsonArray("ProductNatures"), "ProductNature"));
            return Out.ok(nav);
        });
        server.on("Order/GetClassCombobox", r -> Out.list(st.all("classes", o -> s(o, "ProductId").equals(r.s("ProductId"))
                && (!r.has("RegionId") || s(o, "RegionId").equals(r.s("RegionId"))))));
        server.on("Order/GetGifProductList", r -> {
            List<JsonObject> gifts = st.all("gifts", o -> s(o, "ProductId").equals(r.s("ProductId"))
                    && (!r.has("RegionId") || s(o, "RegionId").isEmpty() || s(o, "RegionId").equals(r.s("RegionId"))));
            return Out.ok(gifts.isEmpty() ? obj("ProductId", r.s("ProductId"), "Count", 0, "GifProductList", new JsonArray()) : gifts.get(0));
        });
        server.on("Common/AppShareImg", r -> {
            JsonObject p = st.get("products", "ProductId", r.s("ProductId"));
            return p == null ? Out.fail("课程不存在") : Out.ok(Store.pic(s(p, "ShareImg")));
        });
        server.on("Topic/AppGetTopicList", r -> Out.list(Store.page(sorted(st.all("topics", o -> true), "Sort", false),
                r.i("page", 1), r.i("rows", 10)).stream().map(t -> topic(st, t, false)).collect(Collectors.toList())));
        server.on("Topic/GetTopicInfo", r -> {
            JsonObject t = st.get("topics", "TopicId", r.id("TopicId"));
            return t == null ? Out.fail("专题不存在") : Out.ok(topic(st, t, true));
        });

        // ---- courses: catalogue tree, Q&A, progress, history, notes ----
        server.on("Order/StudentGetCourseList", r -> {
            String student = r.student();
            JsonArray subjects = new JsonArray();
            for (JsonObject sub : sorted(st.all("subjects", "ProductId", r.s("ProductId")), "Sort", false)) {
                JsonObject so = sub.deepCopy();
                JsonArray catalogs = new JsonArray();
                int subCnt = 0;
                int subDone = 0;
                for (JsonObject cat : sorted(st.all("catalogs", "SubjectId", s(sub, "SubjectId")), "Sort", false)) {
                    JsonObject co = cat.deepCopy();
                    JsonArray courses = new JsonArray();
                    int done = 0;
                    for (JsonObject c : sorted(st.all("courses", "CatalogId", s(cat, "CatalogId")), "Sort", false)) {
                        JsonObject cc = c.deepCopy();
                        JsonObject pr = progress(st, student, s(c, "CatalogCourseId"));
                        int speed = pr == null ? 0 : Store.i(pr, "StatusId");
                        cc.addProperty("Speed", speed);
                        cc.addProperty("productId", r.s("ProductId"));
                        cc.addProperty("subjectId", s(sub, "SubjectId"));
                        done += speed >= 100 ? 1 : 0;
                        courses.add(cc);
                    }
                    co.add("Courses", courses);
                    co.addProperty("CatalogCourseCnt", courses.size());
                    co.addProperty("CatalogCourseFinishCnt", done);
                    co.addProperty("subjectId", s(sub, "SubjectId"));
                    co.addProperty("productId", r.s("ProductId"));
                    subCnt += courses.size();
                    subDone += done;
                    catalogs.add(co);
                }
                so.add("Catalogs", catalogs);
                so.addProperty("SubjectCourseCnt", subCnt);
                so.addProperty("SubjectCourseFinishCnt", subDone);
                so.addProperty("productId", r.s("ProductId"));
                subjects.add(so);
            }
            return Out.ok(obj("rows", obj("Subjects", subjects)));
        });
        server.on("Course/GetCourseQA", r -> {
            List<JsonObject> top = sorted(st.all("courseQa", o -> s(o, "RootId").isEmpty() && s(o, "ProductId").equals(r.s("ProductId"))
                    && (!r.has("CourseId") || s(o, "CourseId").equals(r.s("CourseId")))), "NodeSeq", true);
            top.replaceAll(o -> {
                JsonObject c = asked(st, o, r.student());
                c.add("ChildList", Store.array(sorted(st.all("courseQa", "RootId", s(o, "NodeId")), "NodeSeq", false).stream()
                        .map(x -> asked(st, x, r.student())).collect(Collectors.toList())));
                return c;
            });
            return Out.rows(top, r);
        });
        server.on("Course/AskCourseQuestion", r -> {
            if (!r.has("SenderId")) {
                return Out.fail("请先登录");
            }
            if (!r.has("NoteTxt")) {
                return Out.fail("请输入内容");
            }
            st.add("courseQa", qa(st, r, ""));
            return Out.say("提问成功");
        });
        server.on("Course/ReplyCourseQuestion", r -> {
            JsonObject to = st.get("courseQa", "NodeId", r.s("ReplyToNodeId"));
            if (to == null) {
                return Out.fail("回复的内容不存在");
            }
            if (!r.has("SenderId") || !r.has("NoteTxt")) {
                return Out.fail(r.has("SenderId") ? "请输入内容" : "请先登录");
            }
            String root = s(to, "RootId").isEmpty() ? s(to, "NodeId") : s(to, "RootId");
            st.add("courseQa", qa(st, r, root));
            JsonObject top = st.get("courseQa", "NodeId", root);
            top.addProperty("ReplyNum", Store.i(top, "ReplyNum") + 1);
            return Out.say("回复成功");
        });
        server.on("Course/AddBzsXueyuanCourseStudyHistory", r -> {
            if (!r.has("XueYuanId") || !r.has("CourseId")) {
                return Out.fail("参数错误");
            }
            JsonObject row = r.body.deepCopy();
            if (!r.has("CreateDate")) {
                row.addProperty("CreateDate", Store.now());
            }
            st.add("studyHistory", row);
            return Out.say("记录成功");
        });
        server.on("Course/AddXueyuanCourseProcess", r -> {
            if (!r.has("XueYuanId") || !r.has("CatalogCourseId")) {
                return Out.fail("参数错误");
            }
            JsonObject pr = progress(st, r.s("XueYuanId"), r.s("CatalogCourseId"));
            if (pr == null) {
                pr = st.add("progress", obj("XueYuanId", r.s("XueYuanId"), "CatalogCourseId", r.s("CatalogCourseId"), "StatusId", 0));
            }
            pr.addProperty("CourseId", r.s("CourseId"));
            pr.addProperty("ProductId", r.s("ProductId"));
            pr.addProperty("StatusId", Math.min(100, Math.max(Store.i(pr, "StatusId"), r.i("StatusId", 0))));
            pr.addProperty("StudySecond", r.i("StudySecond", 0));
            pr.addProperty("UpdateTime", Store.now());
            return Out.say("保存成功");
        });
        server.on("Course/SubmitCourseStudyNote", r -> {
            if (!r.has("XueYuanId") || !r.has("Description")) {
                return Out.fail(r.has("XueYuanId") ? "请输入笔记内容" : "请先登录");
            }
            JsonObject note = r.has("Id") ? st.get("notes", "Id", r.s("Id")) : null;
            if (note == null) {
                note = st.add("notes", obj("Id", st.id("N"), "XueYuanId", r.s("XueYuanId"), "StudentId", r.s("XueYuanId"),
                        "Seq", st.next(), "CreateDate", Store.now()));
            }
            JsonObject p = st.get("products", "ProductId", r.s("ProductId"));
            JsonObject c = st.get("courses", "CatalogCourseId", r.s("CatalogCourseId"));
            note.addProperty("ProductId", r.s("ProductId"));
            note.addProperty("ProductName", p == null ? "" : s(p, "ProductName"));
            note.addProperty("CatalogCourseId", r.s("CatalogCourseId"));
            note.addProperty("CatalogCourseName", c == null ? "" : s(c, "CourseName"));
            note.addProperty("Title", r.s("Title"));
            note.addProperty("Description", r.s("Description"));
            return Out.say("保存成功");
        });
        server.on("Course/GetCourseStudyNoteList", r -> Out.rows(sorted(st.all("notes", o -> s(o, "XueYuanId").equals(r.student())
                && (!r.has("ProductId") || s(o, "ProductId").equals(r.s("ProductId")))
                && (!r.has("CatalogCourseId") || s(o, "CatalogCourseId").equals(r.s("CatalogCourseId")))), "Seq", true), r));
        server.on("Course/DeleteCourseStudyNote", r -> {
            String id = r.has("NoteId") ? r.s("NoteId") : r.id("Id");
            boolean gone = st.t("notes").removeIf(o -> s(o, "Id").equals(id) && (!r.has("XueYuanId") || s(o, "XueYuanId").equals(r.s("XueYuanId"))));
            return gone ? Out.say("删除成功") : Out.fail("笔记不存在");
        });

        // ---- favourites / follows (toggles: "取消…" in the message means now off) ----
        server.on("Student/StudentAddToFavorite", r -> {
            String student = r.student();
            String type = r.s("FavoriteType");
            String objId = r.s("FavoriteObjId");
            if (student.isEmpty()) {
                return Out.fail("请先登录");
            }
            if (objId.isEmpty() || type.equals("1") && st.get("products", "ProductId", objId) == null) {
                return Out.fail("收藏的内容不存在");
            }
            String what = type.equals("1") ? "收藏" : "关注";
            if (st.t("favorites").removeIf(o -> s(o, "StudentId").equals(student) && s(o, "FavoriteType").equals(type)
                    && s(o, "FavoriteObjId").equals(objId))) {
                return Out.say("取消" + what + "成功");
            }
            st.add("favorites", obj("Id", st.id("FV"), "StudentId", student, "FavoriteType", type, "FavoriteObjId", objId,
                    "Seq", st.next(), "CreatorTime", Store.now()));
            return Out.say(what + "成功");
        });
        server.on("Student/AppStudentGetFavorite", r -> Out.rows(sorted(st.all("favorites", o -> s(o, "StudentId").equals(r.student())
                && (!r.has("FavoriteType") || s(o, "FavoriteType").equals(r.s("FavoriteType")))), "Seq", true).stream()
                .map(f -> favorite(st, f)).collect(Collectors.toList()), r));
        server.on("Student/SemptyFavorite", r -> {
            st.t("favorites").removeIf(o -> s(o, "StudentId").equals(r.student())
                    && (!r.has("FavoriteType") || s(o, "FavoriteType").equals(r.s("FavoriteType"))));
            return Out.say("清空成功");
        });

        // ---- orders, paid from the coins wallet (PaymentType 6) ----
        server.on("Order/AppStudentCreateOrder", r -> createOrder(st, r));
        server.on("Order/AppWalletOrderPayment", r -> {
            JsonObject order = order(st, r);
            if (order == null) {
                return Out.fail("订单不存在");
            }
            if (s(order, "StatusId").equals("1")) {
                return Out.fail("订单已支付");
            }
            if (r.i("PaymentType", 6) != 6) {
                return Out.fail("请先充值金币,再用金币支付");
            }
            if (!pay(st, r.student(), Store.d(order, "Paid"), "购买课程 " + s(order, "OrderCode"))) {
                return Out.fail("金币余额不足");
            }
            order.addProperty("StatusId", "1");
            order.addProperty("StatusIdStr", "已支付");
            order.addProperty("PaymentType", "6");
            order.addProperty("PaymentTypeStr", "金币");
            order.addProperty("OrderTime", Store.now());
            for (JsonObject d : Store.list(order.getAsJsonArray("OrderDetails"))) {
                JsonObject p = st.get("products", "ProductId", s(d, "ProductId"));
                if (p != null) {
                    p.addProperty("SelledCunt", Store.i(p, "SelledCunt") + 1);
                    p.addProperty("SellCount", Store.i(p, "SellCount") + 1);
                }
            }
            st.t("studentCoupons").stream().filter(c -> s(c, "XueYuanId").equals(r.student()) && s(c, "CouponId").equals(s(order, "CouponId")))
                    .forEach(c -> c.addProperty("StatusId", "1"));
            return Out.say("支付成功");
        });
        server.on("Order/GetMyOrder", r -> orders(st, r));
        server.on("Order/StudentGetOrders", r -> orders(st, r));
        server.on("Order/AppPaperCreateOrderList", r -> orders(st, r));
        server.on("Order/AppGetStudentOrderInfo", r -> {
            JsonObject order = order(st, r);
            return order == null ? Out.fail("订单不存在") : Out.ok(order);
        });
        server.on("Order/UpdateStudentOrder", r -> {
            JsonObject order = order(st, r);
            if (order == null) {
                return Out.fail("订单不存在");
            }
            if (s(order, "StatusId").equals("1")) {
                return Out.fail("订单已支付,不能修改");
            }
            order.addProperty("StatusId", r.has("StatusId") ? r.s("StatusId") : "2");
            order.addProperty("StatusIdStr", s(order, "StatusId").equals("2") ? "已取消" : "待支付");
            return Out.say("修改成功");
        });
        server.on("Order/DelOrder", r -> {
            JsonObject order = order(st, r);
            if (order == null) {
                return Out.fail("订单不存在");
            }
            if (s(order, "StatusId").equals("1")) {
                return Out.fail("已支付的订单不能删除");
            }
            st.t("orders").remove(order);
            return Out.say("删除成功");
        });
        server.on("Invoice/AppApplyForInvoice", r -> {
            JsonObject order = order(st, r);
            if (order == null || !s(order, "StatusId").equals("1")) {
                return Out.fail(order == null ? "订单不存在" : "订单未支付");
            }
            if (Store.b(order, "IsInvoice")) {
                return Out.fail("该订单已申请发票");
            }
            JsonObject inv = r.body.deepCopy();
            inv.addProperty("ApplyDate", Store.now());
            inv.addProperty("Amount", s(order, "Paid"));
            st.add("invoices", inv);
            order.addProperty("IsInvoice", true);
            return Out.say("申请成功");
        });
        server.on("Order/GetStudentDropDown", r -> Out.list(st.t("products").stream().filter(p -> bought(st, r.student(), s(p, "ProductId")))
                .map(p -> obj("ItemId", s(p, "ProductId"), "ItemName", s(p, "ProductName"), "ProductId", s(p, "ProductId"),
                        "ProductName", s(p, "ProductName"), "SubjectDetailId", s(p, "SubjectDetailId"))).collect(Collectors.toList())));

        // ---- coins wallet and top-ups (Alipay/WeChat are billing: a top-up stays unpaid here) ----
        server.on("Order/GetXueYuangWalletInfo", r -> r.student().isEmpty() ? Out.fail("请先登录")
                : Out.ok(obj("XueYuanId", r.student(), "Amount", balance(st, r.student()))));
        server.on("Order/ChargStart", r -> {
            int fee = r.i("Fee", 0);
            if (r.student().isEmpty()) {
                return Out.fail("请先登录");
            }
            if (fee <= 0 || r.i("PaymentType", 0) != 1 && r.i("PaymentType", 0) != 2) {
                return Out.fail(fee <= 0 ? "充值金额错误" : "不支持的支付方式");
            }
            String id = st.id("W");
            String way = r.i("PaymentType", 0) == 1 ? "微信" : "支付宝";
            JsonObject student = st.get("students", "Id", r.student());
            st.add("walletOrders", obj("WalletOrderId", id, "PaymentNo", id, "XueYuanId", r.student(),
                    "XueYuanName", student == null ? "" : s(student, "Nick"), "Phone", student == null ? "" : s(student, "Phone"),
                    "Fee", fee, "Amount", String.valueOf(fee / 100.0), "PaymentType", r.s("PaymentType"), "PaymentTypeName", way,
                    "TradeDesc", r.s("TradeDesc"), "StatusId", 0, "Seq", st.next(), "CreateTime", Store.now(), "PayTime", ""));
            JsonArray data = new JsonArray();
            data.add(obj("WalletOrderId", id, "OutTradeNo", id, "out_trade_no", id, "Fee", fee, "TotalAmount", fee / 100.0,
                    "PaymentType", r.i("PaymentType", 0), "Subject", r.s("TradeDesc")));
            return Out.say("下单成功", data);
        });
        server.on("Order/IsChargSuccess", r -> {
            JsonObject w = st.get("walletOrders", "WalletOrderId", r.id("para"));
            return w == null ? Out.fail("充值订单不存在") : Store.i(w, "StatusId") == 1 ? Out.say("充值成功") : Out.fail("未支付");
        });
        server.on("Order/GetWalletOrderGrid", r -> Out.rows(sorted(st.all("walletOrders", "XueYuanId", r.student()), "Seq", true), r));
        server.on("Order/GetWalletLogGrid", r -> Out.rows(sorted(st.all("walletLogs", "XueYuanId", r.student()), "Seq", true), r));

        // ---- coupons ----
        server.on("Student/StudentGetCoupons", r -> Out.rows(st.all("studentCoupons", o -> s(o, "XueYuanId").equals(r.student())
                && (!r.has("StatusId") || s(o, "StatusId").equals(r.s("StatusId")))).stream().map(h -> {
                    JsonObject c = st.get("coupons", "CouponId", s(h, "CouponId")).deepCopy();
                    c.addProperty("StatusId", s(h, "StatusId"));
                    return c;
                }).collect(Collectors.toList()), r));
        server.on("Student/StudentReceiveCoupon", r -> claimCoupon(st, r));
        server.on("Order/GetCouponCode", r -> Out.list(usableCoupons(st, r.student(), r.s("ProductId"))));
    }

    // ---- helpers ----

    static boolean bought(Store st, String student, String productId) {
        return !student.isEmpty() && st.t("orders").stream().anyMatch(o -> s(o, "XueYuanId").equals(student) && s(o, "StatusId").equals("1")
                && Store.list(o.getAsJsonArray("OrderDetails")).stream().anyMatch(d -> s(d, "ProductId").equals(productId)));
    }

    static boolean favorite(Store st, String student, String type, String objId) {
        return st.t("favorites").stream().anyMatch(o -> s(o, "StudentId").equals(student) && s(o, "FavoriteType").equals(type)
                && s(o, "FavoriteObjId").equals(objId));
    }

    static double balance(Store st, String student) {
        JsonObject w = st.get("wallets", "XueYuanId", student);
        return w == null ? 0 : Store.d(w, "Amount");
    }

    /** Takes amount coins from the student's wallet; false when it holds too few. */
    static boolean pay(Store st, String student, double amount, String memo) {
        if (student.isEmpty() || balance(st, student) < amount) {
            return false;
        }
        if (amount > 0) {
            walletMove(st, student, -amount, memo);
        }
        return true;
    }

    private static void walletMove(Store st, String student, double amount, String memo) {
        JsonObject w = st.get("wallets", "XueYuanId", student);
        if (w == null) {
            w = st.add("wallets", obj("XueYuanId", student, "Amount", 0));
        }
        w.addProperty("Amount", Store.d(w, "Amount") + amount);
        st.add("walletLogs", obj("WalletLogId", st.id("WL"), "XueYuanId", student, "Type", amount > 0 ? 1 : 2,
                "TypeName", amount > 0 ? "充值" : "消费", "Amount", Math.abs(amount), "Memo", memo, "Seq", st.next(), "CreateTime", Store.now()));
    }

    /** Marks a pending top-up paid and credits its coins (called by a test through StubServer.markPaid). */
    static boolean creditCharge(Store st, String walletOrderId) {
        JsonObject w = st.get("walletOrders", "WalletOrderId", walletOrderId);
        if (w == null || Store.i(w, "StatusId") == 1) {
            return false;
        }
        w.addProperty("StatusId", 1);
        w.addProperty("PayTime", Store.now());
        walletMove(st, s(w, "XueYuanId"), Store.d(w, "Amount"), "充值 " + walletOrderId);
        return true;
    }

    private static JsonObject project(Store st, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject type = st.get("projectTypes", "ProjectTypeCode", s(p, "ProjectTypeCode"));
        o.addProperty("ProjectTypeName", type == null ? "" : s(type, "ProjectTypeName"));
        return o;
    }

    /** The project types, each with its projects (as built by perProject) in ProjectList. */
    private static List<JsonObject> types(Store st, java.util.function.Function<JsonObject, JsonObject> perProject) {
        return sorted(st.all("projectTypes", o -> true), "SortCode", false).stream().map(t -> {
            JsonObject o = t.deepCopy();
            o.add("ProjectList", Store.array(st.all("projects", "ProjectTypeCode", s(t, "ProjectTypeCode")).stream()
                    .map(perProject).collect(Collectors.toList())));
            return o;
        }).collect(Collectors.toList());
    }

    /** A product as the app reads it (ProductDetailBean, CourseBean, LectureBean), with the caller's flags. */
    static JsonObject product(Store st, JsonObject p, String student) {
        JsonObject o = p.deepCopy();
        String id = s(p, "ProductId");
        boolean bought = bought(st, student, id);
        o.addProperty("IsBuy", bought ? 1 : 0);
        o.addProperty("IsOrderBuy", bought);
        o.addProperty("IsFavorite", favorite(st, student, "1", id) ? 1 : 0);
        o.add("ProductRegions", Store.array(st.all("regions", "ProductId", id)));
        JsonArray coupons = new JsonArray();
        for (JsonObject c : st.all("coupons", c -> c.getAsJsonArray("ProductId").contains(Store.str(id)))) {
            JsonObject pc = obj("CouponId", s(c, "CouponId"), "CouponName", s(c, "CouponName"), "CouponPrice", Store.d(c, "CouponPrice"),
                    "Description", s(c, "Description"), "StartTime", s(c, "StartTime"), "ExpireTime", s(c, "ExpireTime"));
            pc.addProperty("IsGeted", holds(st, student, s(c, "CouponId")) ? 1 : 0);
            coupons.add(pc);
        }
        o.add("ProductCoupons", coupons);
        int courses = 0;
        for (JsonObject sub : st.all("subjects", "ProductId", id)) {
            for (JsonObject cat : st.all("catalogs", "SubjectId", s(sub, "SubjectId"))) {
                courses += st.all("courses", "CatalogId", s(cat, "CatalogId")).size();
            }
        }
        o.addProperty("CourseSum", courses);
        return o;
    }

    private static List<JsonObject> lectures(Store st, java.util.function.Predicate<JsonObject> p, String student) {
        return st.all("products", x -> Store.i(x, "IsLecture") == 1 && p.test(x)).stream()
                .map(x -> product(st, x, student)).collect(Collectors.toList());
    }

    private static JsonArray used(Store st, JsonArray names, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement e : names) {
            String id = s(e.getAsJsonObject(), "ItemId");
            if (!st.all("products", p -> Store.i(p, "StatusId") == 1 && s(p, field).equals(id)).isEmpty()) {
                out.add(e);
            }
        }
        return out;
    }

    private static Out productList(Store st, Req r) {
        String name = r.s("ProductName");
        String type = r.has("ProjectTypeCode") ? r.s("ProjectTypeCode") : r.s("ProjectType");
        String project = r.has("ProjectCode") ? r.s("ProjectCode") : r.s("ProjectId");
        String level = r.has("ProjectLevelCode") ? r.s("ProjectLevelCode") : r.s("LevelId");
        List<JsonObject> list = sorted(st.all("products", p -> Store.i(p, "StatusId") == 1
                && (Store.contains(s(p, "ProductName"), name) || Store.contains(s(p, "Title"), name))
                && (type.isEmpty() || s(p, "ProjectTypeCode").equals(type)) && (project.isEmpty() || s(p, "ProjectCode").equals(project))
                && (level.isEmpty() || s(p, "LevelId").equals(level)) && (!r.has("TechId") || s(p, "TechId").equals(r.s("TechId")))
                && (!r.has("ProductType") || s(p, "ProductType").equals(r.s("ProductType")))
                && (!r.has("ProductNature") || s(p, "ProductNature").equals(r.s("ProductNature")))
                && (!r.has("Type") || s(p, "ProductType").equals(r.s("Type")))
                && (!r.has("PriceLow") || r.d("PriceLow") < 0 || Store.d(p, "Price") >= r.d("PriceLow"))
                && (!r.has("PriceHigh") || r.d("PriceHigh") < 0 || Store.d(p, "Price") <= r.d("PriceHigh"))), "Sort", false);
        if (!name.isEmpty() && r.i("page", 1) <= 1) {
            JsonObject k = st.get("hotKeywords", "Keywords", name);
            if (k == null) {
                k = st.add("hotKeywords", obj("Keywords", name, "Count", 0));
            }
            k.addProperty("Count", Store.i(k, "Count") + 1);
        }
        String student = r.student();
        return Out.rows(list.stream().map(p -> product(st, p, student)).collect(Collectors.toList()), r);
    }

    private static JsonObject topic(Store st, JsonObject t, boolean info) {
        JsonObject o = t.deepCopy();
        JsonArray products = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("ProductIds")) {
            JsonObject p = st.get("products", "ProductId", id.getAsString());
            if (p != null) {
                products.add(info ? obj("Id", s(p, "ProductId"), "Name", s(p, "ProductName"), "Price", Store.d(p, "Price"),
                        "ProductImg", s(p, "Img"), "ProductImgUrl", s(p, "ImgFullPath"), "SellCount", Store.i(p, "SellCount"),
                        "StatusId", 1, "StatusName", "上架", "TechName", s(p, "TeacherName"), "Title", s(p, "Title"))
                        : obj("ProductId", s(p, "ProductId"), "Name", s(p, "ProductName"), "Price", Store.d(p, "Price"),
                        "ProductImg", s(p, "Img"), "ProductImgOss", s(p, "ImgFullPath"), "StudySum", Store.i(p, "SellCount"),
                        "TypeName", s(p, "ProductNatureName")));
            }
        }
        o.add("ProductList", products);
        return o;
    }

    private static JsonObject progress(Store st, String student, String catalogCourseId) {
        for (JsonObject o : st.t("progress")) {
            if (s(o, "XueYuanId").equals(student) && s(o, "CatalogCourseId").equals(catalogCourseId)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject qa(Store st, Req r, String root) {
        return obj("NodeId", st.id("Q"), "NodeSeq", st.next(), "RootId", root, "ProductId", r.s("ProductId"),
                "SubjectDetailId", r.s("SubjectDetailId"), "CourseId", r.s("CourseId"), "SenderId", r.s("SenderId"),
                "SenderName", r.s("SenderName"), "SenderHead", r.s("SenderHead"), "SenderHeadoss", r.s("SenderHead"),
                "NoteTxt", r.s("NoteTxt"), "ReplyToNodeId", r.s("ReplyToNodeId"), "ReplyToName", r.s("ReplyToName"),
                "PraiseNum", 0, "ReplyNum", 0, "StatusId", 1, "CreateDate", Store.now(), "CreateDateStr", Store.now());
    }

    /** A question or reply as CommentBean reads it: whether a teacher sent it and whether the student follows the sender. */
    private static JsonObject asked(Store st, JsonObject q, String student) {
        JsonObject o = q.deepCopy();
        o.addProperty("isTeacher", st.get("teachers", "TechId", s(q, "SenderId")) != null);
        o.addProperty("isLike", favorite(st, student, "2", s(q, "SenderId")));
        return o;
    }

    private static JsonObject favorite(Store st, JsonObject f) {
        JsonObject o = f.deepCopy();
        JsonObject p = st.get("products", "ProductId", s(f, "FavoriteObjId"));
        JsonObject t = st.get("teachers", "TechId", s(f, "FavoriteObjId"));
        if (s(f, "FavoriteType").equals("1") && p != null) {
            for (String[] kv : new String[][]{{"ProductId", "ProductId"}, {"ProductName", "ProductName"}, {"FavoriteObjName", "ProductName"},
                    {"Img", "Img"}, {"FullImg", "ImgFullPath"}, {"ProductNature", "ProductNature"}, {"ProjectTypeCode", "ProjectTypeCode"},
                    {"Title", "Title"}}) {
                o.addProperty(kv[0], s(p, kv[1]));
            }
            o.addProperty("ProductPrice", Store.d(p, "Price"));
        } else if (t != null) {
            for (String[] kv : new String[][]{{"FavoriteObjName", "TechName"}, {"TechImgStr", "TeacherImgUrl"}, {"TechType", "TechType"},
                    {"TechTypeName", "TechTypeName"}, {"Title", "Title"}}) {
                o.addProperty(kv[0], s(t, kv[1]));
            }
        }
        return o;
    }

    private static boolean holds(Store st, String student, String couponId) {
        return st.t("studentCoupons").stream().anyMatch(c -> s(c, "XueYuanId").equals(student) && s(c, "CouponId").equals(couponId));
    }

    private static List<JsonObject> usableCoupons(Store st, String student, String productId) {
        return st.all("studentCoupons", h -> s(h, "XueYuanId").equals(student) && s(h, "StatusId").equals("0")).stream()
                .map(h -> st.get("coupons", "CouponId", s(h, "CouponId")))
                .filter(c -> productId.isEmpty() || c.getAsJsonArray("ProductId").contains(Store.str(productId)))
                .collect(Collectors.toList());
    }

    private static Out claimCoupon(Store st, Req r) {
        JsonObject c = st.get("coupons", "CouponId", r.s("CouponId"));
        if (r.student().isEmpty()) {
            return Out.fail("请先登录");
        }
        if (c == null) {
            return Out.fail("优惠券不存在");
        }
        if (holds(st, r.student(), r.s("CouponId"))) {
            return Out.fail("您已领取过该优惠券");
        }
        st.add("studentCoupons", obj("CouponId", r.s("CouponId"), "XueYuanId", r.student(), "StatusId", "0", "CreateTime", Store.now()));
        return Out.say("领取成功");
    }

    private static Out createOrder(Store st, Req r) {
        String student = r.student();
        JsonObject p = st.get("products", "ProductId", r.s("ProductId"));
        if (student.isEmpty()) {
            return Out.fail("请先登录");
        }
        if (p == null) {
            return Out.fail("课程不存在");
        }
        if (bought(st, student, s(p, "ProductId"))) {
            return Out.fail("您已购买过该课程");
        }
        double price = Store.d(p, "Price");
        for (JsonObject reg : st.all("regions", "ProductId", s(p, "ProductId"))) {
            if (s(reg, "RegionId").equals(r.s("RegionId"))) {
                price = Store.d(reg, "Price");
            }
        }
        double off = 0;
        String coupon = "";
        for (JsonObject c : usableCoupons(st, student, s(p, "ProductId"))) {
            if (s(c, "CouponId").equals(r.s("CouponId")) || !r.s("CouponCode").isEmpty() && s(c, "CouponCode").equals(r.s("CouponCode"))) {
                off = Math.min(price, Store.d(c, "CouponPrice"));
                coupon = s(c, "CouponId");
            }
        }
        String orderId = st.id("O");
        JsonArray details = new JsonArray();
        details.add(obj("OrderDetailId", st.id("OD"), "ProductId", s(p, "ProductId"), "ProductName", s(p, "ProductName"),
                "ProductImg", s(p, "Img"), "ProductImgUrl", s(p, "ImgFullPath"), "TeacherName", s(p, "TeacherName"), "Title", s(p, "Title"),
                "SubjectDetailId", s(p, "SubjectDetailId"), "OriginalPrice", String.valueOf(price), "ProductPrice", String.valueOf(price - off),
                "CouponPrice", String.valueOf(off), "RegionId", r.s("RegionId"), "ClassId", r.s("ClassId"),
                "Validity", s(p, "ValidPeriod"), "ValidTime", s(p, "ProductExpireTime")));
        st.add("orders", obj("OrderId", orderId, "OrderCode", "NO" + orderId, "XueYuanId", student, "PaymentType", r.s("PaymentType"),
                "PaymentTypeStr", r.i("PaymentType", 6) == 6 ? "金币" : "在线支付", "StatusId", "0", "StatusIdStr", "待支付",
                "Paid", price - off, "CouponId", off > 0 ? coupon : "", "Seq", st.next(), "CreatTime", Store.now(),
                "OrderTime", "", "IsInvoice", false, "OrderDetails", details));
        return Out.say("下单成功", Store.str(orderId));
    }

    private static JsonObject order(Store st, Req r) {
        JsonObject o = st.get("orders", "OrderId", r.id("OrderId"));
        return o != null && s(o, "XueYuanId").equals(r.student()) ? o : null;
    }

    private static Out orders(Store st, Req r) {
        String status = r.s("StatusId");
        return Out.rows(sorted(st.all("orders", o -> s(o, "XueYuanId").equals(r.student())
                && (status.isEmpty() || status.equals("-1") || s(o, "StatusId").equals(status))), "Seq", true), r);
    }
}
