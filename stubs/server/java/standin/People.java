// Stand-in for the app's backend, which can't be had: teachers, classes, parents, class-camera links.
package standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** requestCodes of teachers / the current user (A) and of the school structure (B). */
class People {
    static void register(Map<String, Call.Op> ops) {
        ops.put("ADD_OR_UPDATE_TEACHER", People::saveTeacher);
        ops.put("GET_TEACHERS_LIST", People::teachers);
        ops.put("DELETE_TEACHERS", People::deleteTeachers);
        ops.put("UPDATE_TEACHER_GRADE", People::teacherGrades);
        ops.put("SAVE_CLIENT_ID", People::saveClientId);
        ops.put("FEED_BACK_ADD", People::feedback);
        ops.put("GET_GRADES_LIST", People::grades);
        ops.put("GET_GRADE_BY_ID", People::grade);
        ops.put("ADD_OR_UPDATE_GRADE", People::saveGrade);
        ops.put("DELETE_GRADE", People::deleteGrades);
        ops.put("GET_PARENTS_BY_GRADEID", People::gradeParents);
        ops.put("GAT_PARENTS_SCHOOL", People::schoolParents);
        ops.put("GET_VIDEO_BY_GRADEID", People::gradeChannels);
        ops.put("GET_GRADE_BY_VIDEO", People::channelGrades);
        ops.put("DISTRIBUTION_VIDEO_SWITCH", People::distributeChannel);
    }

    /** Adds a teacher (phone must be new: 101; password 123456) or changes the keys sent for an existing one. */
    static Object saveTeacher(Call c) {
        Args o = c.obj();
        Integer id = o.num("id");
        String phone = o.str("phone");
        Store.Teacher t;
        if (id == null) {
            if (phone == null) throw Call.fail("phone missing");
            if (c.store.teacherByPhone(phone) != null) throw new Call.Fail(101, "手机已被注册");
            t = new Store.Teacher();
            t.id = c.store.newId();
            t.password = "123456";
            t.type = o.num("type", 0);
            t.createTime = Store.now();
            c.store.teachers.add(t);
        } else {
            t = c.store.teacher(id);
            if (t == null) throw Call.fail("no teacher " + id);
            Store.Teacher other = c.store.teacherByPhone(phone);
            if (other != null && other != t) throw new Call.Fail(101, "手机已被注册");
            // The role stays as it was created: the settings screen always sends type "1".
        }
        if (phone != null) t.phone = phone;
        if (o.has("teacherName")) t.teacherName = o.str("teacherName");
        if (o.has("sex")) t.sex = o.num("sex", t.sex);
        if (o.has("schoolId")) t.schoolId = o.num("schoolId", t.schoolId);
        if (o.has("info") || id == null) t.info = o.str("info") == null ? "" : o.str("info");
        if (o.has("education")) t.education = o.num("education", t.education);
        if (o.has("teacherIcon")) t.teacherIcon = o.str("teacherIcon");
        if (o.has("password")) t.password = o.str("password");
        if (o.has("birthTime")) {
            t.birthTime = o.str("birthTime");
            try { t.dateTime = Args.parseTime(t.birthTime); } catch (IllegalArgumentException ignored) { }
        }
        if (o.has("gradeIds")) t.gradeIds = o.ids("gradeIds");
        return String.valueOf(t.id);
    }

    static Object teachers(Call c) {
        Integer school = c.a.num("schoolId"), type = c.a.num("type");
        List<Store.Teacher> list = Store.filter(c.store.teachers, t -> school != null && t.schoolId == school && (type == null || t.type == type));
        return c.page(list, t -> t.createTime, t -> t.id, t -> Views.teacher(c.store, t));
    }

    static Object deleteTeachers(Call c) {
        List<Integer> ids = c.a.ids("teacherId");
        c.store.teachers.removeIf(t -> ids.contains(t.id));
        c.store.sessions.values().removeIf(ids::contains);
        c.store.loginByIp.values().removeIf(ids::contains);
        return "success";
    }

    static Object teacherGrades(Call c) {
        Store.Teacher t = c.store.teacher(c.a.num("teacherId", 0));
        if (t == null) throw Call.fail("no teacher");
        t.gradeIds = c.a.ids("gradeIds");
        return "success";
    }

    static Object saveClientId(Call c) {
        Store.Teacher t = c.store.teacher(c.a.num("userId", 0));
        if (t == null) throw Call.fail("no user");
        t.clientId = c.a.str("clientId");
        t.phoneType = c.a.str("phoneType");
        return "success";
    }

    static Object feedback(Call c) {
        Args o = c.obj();
        Store.Feedback f = new Store.Feedback();
        f.id = c.store.newId();
        f.userId = o.num("userId");
        f.type = o.num("type", 1);
        f.name = o.str("name");
        f.phone = o.str("phone");
        f.content = o.str("content");
        f.createTime = Store.now();
        c.store.feedbacks.add(f);
        return String.valueOf(f.id);
    }

    static Object grades(Call c) {
        Integer school = c.a.num("schoolId");
        String name = c.a.str("gradeName");
        List<Store.Grade> list = Store.filter(c.store.grades, g -> school != null && g.schoolId == school
                && (name == null || String.valueOf(g.name).contains(name)));
        return c.page(list, g -> g.createTime, g -> g.id, g -> Views.grade(c.store, g));
    }

    static Object grade(Call c) {
        Store.Grade g = c.store.grade(c.a.num("gradeId", 0));
        if (g == null) throw Call.fail("no class");
        return Views.grade(c.store, g);
    }

    /** Creates or changes a class; its teachers (teacherIds) and cameras (object1) are replaced, absent = none. */
    static Object saveGrade(Call c) {
        Args o = c.obj();
        Integer id = o.num("id");
        Store.Grade g;
        if (id == null) {
            g = new Store.Grade();
            g.id = c.store.newId();
            g.createTime = Store.now();
            g.info = "";
            c.store.grades.add(g);
        } else {
            g = c.store.grade(id);
            if (g == null) throw Call.fail("no class " + id);
        }
        if (o.has("name")) g.name = o.str("name");
        if (o.has("type")) g.type = o.num("type", g.type);
        if (o.has("gradeName")) g.gradeName = o.str("gradeName");
        if (o.has("schoolId")) g.schoolId = o.num("schoolId", g.schoolId);
        if (o.has("info")) g.info = o.str("info");
        List<Integer> teacherIds = c.a.ids("teacherIds");
        for (Store.Teacher t : c.store.teachers) {
            t.gradeIds.remove((Integer) g.id);
            if (teacherIds.contains(t.id)) t.gradeIds.add(g.id);
        }
        List<Store.Channel> chosen = new ArrayList<>();
        for (JsonElement e : c.a.array("object1")) {
            Args v = new Args(e.getAsJsonObject());
            String channelId = v.str("channelId"), service = v.str("serviceCode");
            Store.Channel ch = Store.find(c.store.channels, x -> x.schoolId == g.schoolId && String.valueOf(channelId).equals(x.channelId)
                    && (service == null || service.equals(x.serviceCode)));
            if (ch != null) chosen.add(ch);
        }
        for (Store.Channel ch : c.store.channels) {
            ch.gradeIds.remove((Integer) g.id);
            if (chosen.contains(ch)) ch.gradeIds.add(g.id);
        }
        return String.valueOf(g.id);
    }

    /** Deletes classes with all their data: links, children, class posts, notices, health records, timetables. */
    static Object deleteGrades(Call c) {
        List<Integer> ids = c.a.ids("gradeIds");
        Store s = c.store;
        List<Integer> childIds = new ArrayList<>();
        for (Store.Child ch : s.children) if (ids.contains(ch.gradeId)) childIds.add(ch.id);
        s.grades.removeIf(g -> ids.contains(g.id));
        for (Store.Teacher t : s.teachers) t.gradeIds.removeAll(ids);
        for (Store.Channel ch : s.channels) ch.gradeIds.removeAll(ids);
        s.children.removeIf(ch -> childIds.contains(ch.id));
        for (Store.Parent p : s.parents) p.childIds.removeAll(childIds);
        s.posts.removeIf(p -> "grade".equals(p.scope) && ids.contains(p.gradeId));
        s.notices.removeIf(n -> ids.contains(n.gradeId));
        s.childDailies.removeIf(d -> ids.contains(d.gradeId));
        s.schedules.removeIf(t -> ids.contains(t.gradeId));
        return "success";
    }

    static Object gradeParents(Call c) {
        Integer grade = c.a.num("gradeId");
        List<Integer> childIds = new ArrayList<>();
        for (Store.Child ch : c.store.children) if (grade != null && ch.gradeId == grade) childIds.add(ch.id);
        List<Store.Parent> list = Store.filter(c.store.parents, p -> p.childIds.stream().anyMatch(childIds::contains));
        return Call.all(list, Views::parent);
    }

    static Object schoolParents(Call c) {
        Integer school = c.a.num("schoolId");
        return Call.all(Store.filter(c.store.parents, p -> school != null && p.schoolId == school), Views::parent);
    }

    static Object gradeChannels(Call c) {
        Integer grade = c.a.num("gradeId");
        return Call.all(Store.filter(c.store.channels, ch -> ch.gradeIds.contains(grade)), ch -> Views.channel(c.store, ch));
    }

    static Object channelGrades(Call c) {
        Store.Channel ch = c.store.channel(c.a.num("videoId", 0));
        List<Store.Grade> list = ch == null ? new ArrayList<>() : Store.filter(c.store.grades, g -> ch.gradeIds.contains(g.id));
        return Call.all(list, g -> Views.grade(c.store, g));
    }

    /** Gives a camera to the listed classes (and takes it from the others). */
    static Object distributeChannel(Call c) {
        Store.Channel ch = c.store.channel(c.a.num("videoId", 0));
        if (ch == null) throw Call.fail("no camera");
        ch.gradeIds = c.a.ids("gradeIds");
        if (c.a.has("deviceName")) ch.channelName = c.a.str("deviceName");
        if (c.a.has("status")) ch.status = c.a.num("status", ch.status);
        return "success";
    }
}
