// Stand-in for the app's backend, which can't be had: class and school posts, mailbox, notices, school albums.
package standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** requestCodes of the news feeds (C), the principal's mailbox (D), class notices (E) and the school album (F). */
class News {
    static void register(Map<String, Call.Op> ops) {
        ops.put("GET_GRADE_GROUP", News::gradePosts);
        ops.put("GET_SCHOOL_GROUP_LIST", News::schoolPosts);
        ops.put("ADD_SCHOOL_GROUP", News::addSchoolPost);
        ops.put("DELETE_SCHOOL_GROUP", News::deletePost);
        ops.put("POINT_GRADE_GROUP", News::like);
        ops.put("COMMENT_GRADE_GROUP", News::comment);
        ops.put("GET_STATISTICS_GRADE_GROUP", News::postStatistics);
        ops.put("GET_ALL_MAILBOX", News::mails);
        ops.put("ADD_MAILBOX", News::sendMail);
        ops.put("READ_MAILBOX", News::readMail);
        ops.put("DELETE_MAILBOX", News::deleteMail);
        ops.put("GET_NOTICE_LIST", News::notices);
        ops.put("ADD_NOTICE", News::addNotice);
        ops.put("DELETE_NOTICE", News::deleteNotices);
        ops.put("GET_SCHOOL_ALBUMS_LIST", News::albums);
        ops.put("GET_SCHOOL_ALBUM_BY_ID", News::album);
        ops.put("ADD_OR_UPDATE_SCHOOL_ALBUM", News::saveAlbum);
        ops.put("DELETE_SCHOOL_ALBUMS", News::deleteAlbums);
    }

    /** Class posts of one class, or (no gradeId) of every class of the actor's school. */
    static Object gradePosts(Call c) {
        Integer grade = c.a.num("gradeId");
        int school = c.actorSchool();
        List<Store.Post> list = Store.filter(c.store.posts, p -> "grade".equals(p.scope)
                && (grade != null ? grade.equals(p.gradeId) : school == 0 || p.schoolId == school));
        return c.page(list, p -> p.createTime, p -> p.id, Views::post);
    }

    static Object schoolPosts(Call c) {
        Integer school = c.a.num("schoolId"), grade = c.a.num("gradeId");
        List<Store.Post> list = Store.filter(c.store.posts, p -> "school".equals(p.scope) && school != null && p.schoolId == school
                && (grade == null || grade.equals(p.gradeId)));
        return c.page(list, p -> p.createTime, p -> p.id, Views::post);
    }

    static Object addSchoolPost(Call c) {
        Store.Teacher t = c.actor();
        Args o = c.obj();
        Store.Post p = new Store.Post();
        p.id = c.store.newId();
        p.scope = "school";
        p.schoolId = o.num("schoolId", t.schoolId);
        p.userId = t.id;
        p.userType = 1;
        p.userName = t.teacherName;
        p.userIcon = t.teacherIcon;
        p.phone = t.phone;
        p.info = o.str("info") == null ? "" : o.str("info");
        if (o.has("schoolImages")) {
            for (String i : o.str("schoolImages").split(",")) if (!i.trim().isEmpty()) p.images.add(i.trim());
        }
        p.createTime = Store.now();
        c.store.posts.add(p);
        return String.valueOf(p.id);
    }

    static Object deletePost(Call c) {
        List<Integer> ids = c.a.ids("id");
        c.store.posts.removeIf(p -> ids.contains(p.id));
        return "success";
    }

    /** Likes the post, or takes the like back when the actor already likes it. */
    static Object like(Call c) {
        Store.Teacher t = c.actor();
        Store.Post p = c.store.post(c.obj().num("gradeGroupId", 0));
        if (p == null) throw Call.fail("no post");
        if (!p.likes.removeIf(l -> l.userId == t.id)) {
            Store.Like l = new Store.Like();
            l.userId = t.id;
            l.userType = c.obj().num("type", 1);
            l.userName = t.teacherName;
            l.createTime = Store.now();
            p.likes.add(l);
        }
        return "success";
    }

    /** A comment on a post, or with parentId a reply to one of its comments. */
    static Object comment(Call c) {
        Store.Teacher t = c.actor();
        Args o = c.obj();
        Store.Post p = c.store.post(o.num("gradeGroupId", 0));
        if (p == null) throw Call.fail("no post");
        Store.Comment cm = new Store.Comment();
        cm.id = c.store.newId();
        cm.userId = t.id;
        cm.userType = o.num("type", 1);
        cm.userName = t.teacherName;
        cm.info = o.str("info");
        cm.parentId = o.num("parentId");
        cm.createTime = Store.now();
        p.comments.add(cm);
        return String.valueOf(cm.id);
    }

    /** Per class of the school, then the school's own posts: in the time range with pictures, with a video, and in all (as strings). */
    static Object postStatistics(Call c) {
        Integer school = c.a.num("schoolId");
        Long from = c.a.time("startTime"), to = c.a.time("endTime");
        List<Object> out = new ArrayList<>();
        for (Store.Grade g : c.store.grades) {
            if (school == null || g.schoolId != school) continue;
            out.add(postCounts(c.store, from, to, g.id, g.name, p -> "grade".equals(p.scope) && p.gradeId != null && p.gradeId == g.id));
        }
        Store.School s = school == null ? null : c.store.school(school);
        if (s != null) out.add(postCounts(c.store, from, to, null, s.name, p -> "school".equals(p.scope) && p.schoolId == s.id));
        return out;
    }

    private static Object postCounts(Store store, Long from, Long to, Integer gradeId, String name, Predicate<Store.Post> whose) {
        int images = 0, videos = 0, all = 0;
        for (Store.Post p : store.posts) {
            if (!whose.test(p) || (from != null && p.createTime < from) || (to != null && p.createTime > to)) continue;
            all++;
            if (!p.images.isEmpty()) images++;
            if (p.videoAddress != null && !p.videoAddress.isEmpty()) videos++;
        }
        return Views.m("gradeId", gradeId, "name", name, "countOne", String.valueOf(images),
                "countTwo", String.valueOf(videos), "countThree", String.valueOf(all));
    }

    /** type 1: the user's inbox (own entry first); type 0: the mails the user sent. */
    static Object mails(Call c) {
        int user = c.a.num("userId", 0), userType = c.a.num("userType", 1);
        boolean inbox = c.a.num("type", 1) == 1;
        List<Store.Mail> list = Store.filter(c.store.mails, m -> inbox
                ? m.receivers.stream().anyMatch(r -> r.userId == user && r.userType == userType && !r.deleted)
                : m.sendUserId == user && m.sendUserType == userType && !m.senderDeleted);
        return c.page(list, m -> m.createTime, m -> m.id, m -> Views.mail(m, inbox ? user : null));
    }

    /** receiver: "id;name,id;name". A receiver is a teacher when the id is a teacher's, else a parent. */
    static Object sendMail(Call c) {
        Args o = c.obj();
        Store.Mail m = new Store.Mail();
        m.id = c.store.newId();
        m.name = o.str("name");
        m.content = o.str("content");
        m.sendUserId = o.num("sendUserId", c.actorId == null ? 0 : c.actorId);
        m.sendUserName = o.str("sendUserName");
        m.sendUserType = o.num("type", 1);
        Store.Teacher sender = c.store.teacher(m.sendUserId);
        m.schoolId = sender != null ? sender.schoolId : c.actorSchool();
        m.createTime = Store.now();
        String receivers = o.str("receiver");
        if (receivers != null) {
            for (String entry : receivers.split(",")) {
                String[] p = entry.split(";", 2);
                Store.Receiver r = new Store.Receiver();
                try { r.userId = Integer.parseInt(p[0].trim()); } catch (NumberFormatException e) { continue; }
                r.userName = p.length > 1 ? p[1] : "";
                r.userType = c.store.teacher(r.userId) != null ? 1 : 0;
                m.receivers.add(r);
            }
        }
        if (m.receivers.isEmpty()) throw Call.fail("no receiver");
        c.store.mails.add(m);
        return String.valueOf(m.id);
    }

    static Object readMail(Call c) {
        Store.Mail m = c.store.mail(c.a.num("mailboxId", 0));
        if (m == null) throw Call.fail("no mail");
        int user = c.a.num("userId", 0), type = c.a.num("type", 1);
        for (Store.Receiver r : m.receivers) if (r.userId == user && r.userType == type) r.state = 1;
        return "success";
    }

    /** state 1 takes the mail out of the user's inbox, state 0 out of the sender's outbox. */
    static Object deleteMail(Call c) {
        Store.Mail m = c.store.mail(c.a.num("mailboxId", 0));
        if (m == null) throw Call.fail("no mail");
        int user = c.a.num("userId", 0), type = c.a.num("type", 1);
        if (c.a.num("state", 1) == 1) {
            for (Store.Receiver r : m.receivers) if (r.userId == user && r.userType == type) r.deleted = true;
        } else if (m.sendUserId == user) {
            m.senderDeleted = true;
        }
        return "success";
    }

    static Object notices(Call c) {
        Integer grade = c.a.num("gradeId");
        return c.page(Store.filter(c.store.notices, n -> grade != null && n.gradeId == grade), n -> n.createTime, n -> n.id, Views::notice);
    }

    static Object addNotice(Call c) {
        Args o = c.obj();
        Store.Grade g = c.store.grade(o.num("gradeId", 0));
        if (g == null) throw Call.fail("no class");
        Store.Notice n = new Store.Notice();
        n.id = c.store.newId();
        n.schoolId = g.schoolId;
        n.gradeId = g.id;
        n.title = o.str("title");
        n.content = o.str("content");
        n.teacherId = c.actorId;
        n.createTime = Store.now();
        c.store.notices.add(n);
        return String.valueOf(n.id);
    }

    static Object deleteNotices(Call c) {
        List<Integer> ids = c.a.ids("ids");
        c.store.notices.removeIf(n -> ids.contains(n.id));
        return "success";
    }

    static Object albums(Call c) {
        Integer school = c.a.num("schoolId");
        return c.page(Store.filter(c.store.albums, a -> school != null && a.schoolId == school), a -> a.createTime, a -> a.id, Views::album);
    }

    static Object album(Call c) {
        Store.Album a = c.store.album(c.a.num("id", 0));
        if (a == null) throw Call.fail("no album");
        return Views.album(a);
    }

    /** Creates an album, or renames it; a sent imageAddress list replaces its pictures, the cover (type 1) first. */
    static Object saveAlbum(Call c) {
        Args o = c.obj();
        Integer id = o.num("id");
        Store.Album a;
        if (id == null) {
            a = new Store.Album();
            a.id = c.store.newId();
            a.schoolId = o.num("schoolId", c.actorSchool());
            a.createTime = Store.now();
            c.store.albums.add(a);
        } else {
            a = c.store.album(id);
            if (a == null) throw Call.fail("no album");
        }
        if (o.has("info")) a.info = o.str("info");
        if (o.has("imageAddress")) {
            List<Store.AlbumImage> images = new ArrayList<>();
            for (JsonElement e : o.array("imageAddress")) {
                Args i = new Args(e.getAsJsonObject());
                Store.AlbumImage img = new Store.AlbumImage();
                img.imageAddress = i.str("imageAddress");
                img.type = i.num("type", 0);
                img.info = i.str("info") == null ? "" : i.str("info");
                Store.AlbumImage old = Store.find(a.images, x -> String.valueOf(x.imageAddress).equals(img.imageAddress));
                img.id = old != null ? old.id : c.store.newId();
                if (img.type == 1) images.add(Store.filter(images, x -> x.type == 1).size(), img); else images.add(img);
            }
            a.images = images;
        }
        return String.valueOf(a.id);
    }

    static Object deleteAlbums(Call c) {
        List<Integer> ids = c.a.ids("schoolAlbumId");
        c.store.albums.removeIf(a -> ids.contains(a.id));
        return "success";
    }
}
