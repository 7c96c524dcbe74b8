// Stand-in for the app's backend, which can't be had: the JSON shapes the app reads, built from the store.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Each method gives one answer object as a map (field name to value), with its derived fields filled in. */
public class Views {
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static String gradeIds(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) sb.append(sb.length() > 0 ? "," : "").append(id);
        return sb.toString();
    }

    static String gradeNames(Store s, List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) {
            Store.Grade g = s.grade(id);
            if (g != null) sb.append(sb.length() > 0 ? "," : "").append(g.name);
        }
        return sb.toString();
    }

    /** TeacherInfo: gradeIds and gradeName are always strings ("" when the teacher has no class). */
    static Map<String, Object> teacher(Store s, Store.Teacher t) {
        return m("id", t.id, "teacherName", t.teacherName, "phone", t.phone, "teacherIcon", t.teacherIcon, "sex", t.sex,
                "education", t.education, "birthTime", t.birthTime, "dateTime", t.dateTime, "info", t.info, "type", t.type,
                "status", t.status, "schoolId", t.schoolId, "gradeIds", gradeIds(t.gradeIds), "gradeName", gradeNames(s, t.gradeIds),
                "createTime", t.createTime);
    }

    /** The login's User: a principal (type 1) belongs to every class of the school. */
    static Map<String, Object> user(Store s, Store.Teacher t) {
        Map<String, Object> u = teacher(s, t);
        Store.School school = s.school(t.schoolId);
        u.put("schoolType", school == null ? 0 : school.type);
        u.put("schoolName", school == null ? "" : school.name);
        if (t.type == 1) {
            List<Integer> all = new ArrayList<>();
            for (Store.Grade g : s.grades) if (g.schoolId == t.schoolId) all.add(g.id);
            u.put("gradeIds", gradeIds(all));
            u.put("gradeName", gradeNames(s, all));
        }
        return u;
    }

    static Map<String, Object> parent(Store.Parent p) {
        return m("id", p.id, "userName", p.userName, "phone", p.phone, "userIcon", p.userIcon);
    }

    static Map<String, Object> baby(Store.Child c) {
        return m("id", c.id, "babyName", c.babyName, "userIcon", c.userIcon, "gradeId", c.gradeId);
    }

    /** ClassInfo with its teachers, children and cameras. */
    static Map<String, Object> grade(Store s, Store.Grade g) {
        List<Object> teachers = new ArrayList<>(), childs = new ArrayList<>(), videos = new ArrayList<>();
        for (Store.Teacher t : s.teachers) if (t.gradeIds.contains(g.id)) teachers.add(teacher(s, t));
        for (Store.Child c : s.children) if (c.gradeId == g.id) childs.add(baby(c));
        for (Store.Channel c : s.channels) if (c.gradeIds.contains(g.id)) videos.add(channel(s, c));
        return m("id", g.id, "name", g.name, "gradeName", g.gradeName, "type", g.type, "number", childs.size(),
                "createTime", g.createTime, "schoolId", g.schoolId, "info", g.info, "teachers", teachers, "childs", childs,
                "videos", videos);
    }

    /** VideoInfo of a camera channel, with its opening-time windows. */
    static Map<String, Object> channel(Store s, Store.Channel c) {
        List<Object> switches = new ArrayList<>();
        List<Store.PlaySwitch> own = Store.filter(s.playSwitches, p -> p.videoManagerId == c.id);
        own.sort(Comparator.comparing(p -> p.startDate));
        for (Store.PlaySwitch p : own) switches.add(playSwitch(p));
        return m("id", c.id, "channelId", c.channelId, "serviceCode", c.serviceCode, "deviceCode", c.deviceCode,
                "channelName", c.channelName, "status", c.status, "type", c.type, "frameAddress", c.frameAddress,
                "frameAddressTime", c.frameAddressTime, "schoolId", c.schoolId, "videoManagerSwitch", switches);
    }

    static Map<String, Object> playSwitch(Store.PlaySwitch p) {
        return m("id", p.id, "videoManagerId", p.videoManagerId, "startDate", p.startDate, "endtDate", p.endtDate,
                "teacherId", p.teacherId, "teacherName", p.teacherName, "settingTime", p.settingTime);
    }

    /** ClassNewsInfo: likes as points, comments as a tree (replies under their parent, replyName = parent's author). */
    static Map<String, Object> post(Store.Post p) {
        List<Object> images = new ArrayList<>(), points = new ArrayList<>();
        for (String i : p.images) images.add(m("imageAddress", i));
        for (Store.Like l : p.likes) points.add(m("userId", l.userId, "userName", l.userName));
        return m("id", p.id, "userId", p.userId, "userName", p.userName, "userIcon", p.userIcon, "phone", p.phone,
                "type", p.userType, "info", p.info, "createTime", p.createTime, "gradeId", p.gradeId, "schoolId", p.schoolId,
                "videoAddress", p.videoAddress, "images", images, "points", points, "comments", comments(p, null, null));
    }

    private static List<Object> comments(Store.Post p, Integer parentId, String parentName) {
        List<Object> out = new ArrayList<>();
        for (Store.Comment c : p.comments) {
            boolean top = c.parentId == null || Store.find(p.comments, o -> o.id == c.parentId) == null;
            if (parentId == null ? top : (c.parentId != null && c.parentId.intValue() == parentId)) {
                out.add(m("id", c.id, "userId", c.userId, "userName", c.userName, "info", c.info, "parentId", c.parentId,
                        "replyName", parentName, "createTime", c.createTime, "comments", comments(p, c.id, c.userName)));
            }
        }
        return out;
    }

    /** MessageInfo; in the inbox the viewer's own receiver entry comes first. */
    static Map<String, Object> mail(Store.Mail mail, Integer viewerId) {
        List<Object> receivers = new ArrayList<>();
        Integer state = null;
        for (Store.Receiver r : mail.receivers) {
            Map<String, Object> v = m("userId", r.userId, "userName", r.userName, "state", r.state);
            if (viewerId != null && r.userId == viewerId) { receivers.add(0, v); state = r.state; } else receivers.add(v);
        }
        return m("id", mail.id, "name", mail.name, "content", mail.content, "createTime", mail.createTime,
                "sendUserId", mail.sendUserId, "sendUserName", mail.sendUserName, "state", state, "receivers", receivers);
    }

    static Map<String, Object> notice(Store.Notice n) {
        return m("id", n.id, "title", n.title, "content", n.content, "createTime", n.createTime, "gradeId", n.gradeId);
    }

    static Map<String, Object> album(Store.Album a) {
        List<Object> images = new ArrayList<>();
        for (Store.AlbumImage i : a.images) images.add(m("id", i.id, "imageAddress", i.imageAddress, "type", i.type, "info", i.info));
        return m("id", a.id, "info", a.info, "createTime", a.createTime, "parentsId", 0, "schoolId", a.schoolId, "images", images);
    }

    static Map<String, Object> childDaily(Store s, Store.ChildDaily d) {
        List<Object> childs = new ArrayList<>();
        for (Integer id : d.childIds) {
            Store.Child c = Store.find(s.children, x -> x.id == id);
            if (c != null) childs.add(baby(c));
        }
        return m("id", d.id, "gradeId", d.gradeId, "behavior", d.behavior, "temperature", d.temperature, "sleep", d.sleep,
                "diet", d.diet, "defecate", d.defecate, "abnormal", d.abnormal, "info", d.info, "createTime", d.createTime,
                "childs", childs);
    }

    static Map<String, Object> sign(Store.SignRecord r) {
        return m("id", r.id, "teacherId", r.teacherId, "date", r.date, "workTime", r.workTime, "workStatus", r.workStatus,
                "offWorkTime", r.offWorkTime, "offWorkStatus", r.offWorkStatus);
    }

    static Map<String, Object> dish(Store.Dish d) {
        return m("id", d.id, "name", d.name, "imageAddress", d.imageAddress, "schoolId", d.schoolId, "createTime", d.createTime);
    }

    static Map<String, Object> recipe(Store s, Store.Recipe r) {
        List<Object> relation = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : r.items.entrySet()) {
            Store.Dish d = s.dish(e.getKey());
            if (d != null) relation.add(m("menu", dish(d), "menuCount", e.getValue()));
        }
        return m("id", r.id, "date", r.date, "type", r.type, "schoolId", r.schoolId, "relation", relation);
    }

    static Map<String, Object> term(Store.Term t) {
        return m("id", t.id, "termStartTime", t.termStartTime, "termEndTime", t.termEndTime, "schoolId", t.schoolId,
                "createTime", t.createTime);
    }

    static Map<String, Object> course(Store.Course c) {
        return m("id", c.id, "name", c.name, "content", c.content, "type", c.type, "schoolId", c.schoolId);
    }

    static Map<String, Object> schedule(Store s, Store.Schedule t) {
        List<Object> relations = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : t.items.entrySet()) {
            Store.Course c = s.course(e.getValue());
            if (c != null) relations.add(m("sort", e.getKey(), "course", course(c)));
        }
        return m("id", t.id, "termId", t.termId, "dayOfWeek", t.dayOfWeek, "gradeId", t.gradeId, "schoolId", t.schoolId,
                "relations", relations);
    }

    /** VideoInfo of a square video, with its latest comments. */
    static Map<String, Object> squareVideo(Store s, Store.SquareVideo v) {
        List<Store.VideoComment> own = Store.filter(s.videoComments, c -> c.videoId == v.id);
        own.sort(Comparator.comparingLong((Store.VideoComment c) -> c.createTime).reversed());
        List<Object> comments = new ArrayList<>();
        for (int i = 0; i < own.size() && i < 20; i++) comments.add(videoComment(own.get(i)));
        return m("id", v.id, "address", v.address, "frameAddress", v.frameAddress, "content", v.content,
                "createTime", v.createTime, "pointsNumber", v.pointsNumber, "watchNumber", v.watchNumber, "typeId", v.typeId,
                "typeName", v.typeName, "schoolId", v.schoolId, "status", v.status, "userId", v.userId,
                "channelId", v.channelId, "startTime", v.startTime, "endTime", v.endTime, "videoComments", comments);
    }

    static Map<String, Object> videoComment(Store.VideoComment c) {
        return m("id", c.id, "videoId", c.videoId, "userId", c.userId, "userName", c.userName, "userIcon", c.userIcon,
                "content", c.content, "type", c.type, "createTime", c.createTime);
    }
}
