// Stand-in for the app's backend, which can't be had: children's daily health records and teachers' attendance.
package standin;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** requestCodes of the health records (G) and of the clock-in (H). */
class Daily {
    static void register(Map<String, Call.Op> ops) {
        ops.put("ADD_CHILD_DAILY", Daily::addRecord);
        ops.put("GET_BYGRADE_ID", Daily::dayRecords);
        ops.put("GET_STATIC_BY_GRADE_ID", Daily::monthReport);
        ops.put("GET_SCHOOL_CONFIG_BY_ID", Daily::signConfig);
        ops.put("GET_RECORD_BY_CONDITION", Daily::signRecord);
        ops.put("ADD_OR_UPDATE_RECORD", Daily::saveSignRecord);
        ops.put("GET_STATISTICS_INFO", Daily::signMonth);
    }

    /** One record for several children; behavior arrives as 5 − stars and is kept as sent. */
    static Object addRecord(Call c) {
        Args o = c.obj();
        Store.ChildDaily d = new Store.ChildDaily();
        d.id = c.store.newId();
        d.childIds = o.ids("childIds");
        if (d.childIds.isEmpty()) throw Call.fail("no child");
        Integer grade = o.num("gradeId");
        if (grade == null) {
            Store.Child first = Store.find(c.store.children, x -> x.id == d.childIds.get(0));
            grade = first == null ? 0 : first.gradeId;
        }
        d.gradeId = grade;
        d.behavior = o.num("behavior", 0);
        d.temperature = o.num("temperature", 0);
        d.sleep = o.num("sleep", 0);
        d.diet = o.num("diet", 0);
        d.defecate = o.num("defecate", 0);
        d.abnormal = o.str("abnormal") == null ? "" : o.str("abnormal");
        d.info = o.str("info") == null ? "" : o.str("info");
        d.teacherId = c.actorId;
        d.createTime = Store.now();
        c.store.childDailies.add(d);
        return String.valueOf(d.id);
    }

    /** The class's records made on searchDate ("yyyy-MM-dd"), oldest first. */
    static Object dayRecords(Call c) {
        Integer grade = c.a.num("gradeId");
        String day = c.a.str("searchDate") == null ? LocalDate.now(Store.ZONE).toString() : c.a.str("searchDate");
        List<Store.ChildDaily> list = Store.filter(c.store.childDailies, d -> grade != null && d.gradeId == grade && Args.ymd(d.createTime).equals(day));
        list.sort(Comparator.comparingLong(d -> d.createTime));
        return Call.all(list, d -> Views.childDaily(c.store, d));
    }

    /** The month's (searchDate "yyyy-MM") abnormal records by group: 1 temperature, 2 sleep, 3 diet, 4 defecate, 5 other. */
    static Object monthReport(Call c) {
        Integer grade = c.a.num("gradeId");
        String month = c.a.str("searchDate") == null ? YearMonth.now(Store.ZONE).toString() : c.a.str("searchDate");
        List<Store.ChildDaily> list = Store.filter(c.store.childDailies, d -> grade != null && d.gradeId == grade && Args.ymd(d.createTime).startsWith(month));
        list.sort(Comparator.comparingLong(d -> d.createTime));
        List<Predicate<Store.ChildDaily>> groups = List.of(d -> d.temperature != 0, d -> d.sleep != 0, d -> d.diet != 0,
                d -> d.defecate != 0, d -> d.abnormal != null && !d.abnormal.isEmpty());
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < groups.size(); i++) out.put(String.valueOf(i + 1), Call.all(Store.filter(list, groups.get(i)), d -> Views.childDaily(c.store, d)));
        return out;
    }

    /** The school's place and clock-in times, with the device's distance (metres) from the school point. */
    static Object signConfig(Call c) {
        Store.School s = c.store.school(c.a.num("schoolId", 0));
        if (s == null) throw Call.fail("no school");
        double lat = c.a.dbl("latitude") == null ? 0 : c.a.dbl("latitude"), lng = c.a.dbl("longitude") == null ? 0 : c.a.dbl("longitude");
        return Views.m("school", Views.m("id", s.id, "name", s.name, "address", s.address, "latitude", s.latitude, "longitude", s.longitude),
                "schoolConfig", Views.m("workTime", s.workTime, "offWorkTime", s.offWorkTime, "workScope", s.workScope,
                        "distance", Math.round(distance(s.latitude, s.longitude, lat, lng))));
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static Object signRecord(Call c) {
        int teacher = c.a.num("teacherId", 0);
        String date = c.a.str("date");
        Store.SignRecord r = Store.find(c.store.signRecords, x -> x.teacherId == teacher && x.date.equals(date));
        return r == null ? null : Views.sign(r);
    }

    /**
     * Clock-in (workTime, workStatus) or clock-out (offWorkTime, offWorkStatus) of a teacher's day, found by id or by
     * (teacher, day). The app works out the status (1 on time, 2 late, 3 left early, 4 outside the area); when none is
     * sent it is taken from the school's times. workStatus 5 (no clock-in) is kept as 0, missing.
     */
    static Object saveSignRecord(Call c) {
        Args o = c.obj();
        int teacherId = o.num("teacherId", c.actorId == null ? 0 : c.actorId);
        Store.Teacher t = c.store.teacher(teacherId);
        if (t == null) throw Call.fail("no teacher");
        Long work = o.time("workTime"), off = o.time("offWorkTime");
        String date = Args.ymd(work != null ? work : off != null ? off : Store.now());
        Integer id = o.num("id");
        Store.SignRecord r = id != null ? Store.find(c.store.signRecords, x -> x.id == id)
                : Store.find(c.store.signRecords, x -> x.teacherId == teacherId && x.date.equals(date));
        if (r == null) {
            r = new Store.SignRecord();
            r.id = c.store.newId();
            r.teacherId = teacherId;
            r.date = date;
            c.store.signRecords.add(r);
        }
        r.schoolId = o.num("schoolId", t.schoolId);
        Store.School s = c.store.school(r.schoolId);
        if (work != null) {
            r.workTime = work;
            r.workStatus = o.num("workStatus", s != null && secondOfDay(work) > Args.secondOfDay(s.workTime) ? 2 : 1);
        } else if (o.has("workStatus") && r.workTime == null) {
            int st = o.num("workStatus", 0);
            r.workStatus = st == 5 ? 0 : st;
        }
        if (off != null) {
            r.offWorkTime = off;
            r.offWorkStatus = o.num("offWorkStatus", s != null && secondOfDay(off) < Args.secondOfDay(s.offWorkTime) ? 3 : 1);
        }
        return String.valueOf(r.id);
    }

    private static int secondOfDay(long ms) { return Args.local(ms).toLocalTime().toSecondOfDay(); }

    /**
     * The month's (date "yyyy-MM") attendance of a teacher: the records (paged), the counts, and the lists per kind.
     * A past weekday with no record counts as missing (缺卡).
     */
    static Object signMonth(Call c) {
        int teacherId = c.a.num("teacherId", 0);
        YearMonth month = c.a.str("date") == null ? YearMonth.now(Store.ZONE) : YearMonth.parse(c.a.str("date").substring(0, 7));
        List<Store.SignRecord> records = Store.filter(c.store.signRecords, r -> r.teacherId == teacherId && r.date.startsWith(month.toString()));
        LocalDate today = LocalDate.now(Store.ZONE);
        List<Object> late = new ArrayList<>(), early = new ArrayList<>(), lack = new ArrayList<>(), outside = new ArrayList<>();
        int normal = 0;
        for (Store.SignRecord r : records) {
            boolean past = LocalDate.parse(r.date).isBefore(today);
            if (r.workStatus == 1 && r.offWorkStatus == 1) normal++;
            if (r.workStatus == 2) late.add(Views.sign(r));
            if (r.offWorkStatus == 3) early.add(Views.sign(r));
            if (r.workStatus == 4 || r.offWorkStatus == 4) outside.add(Views.sign(r));
            if (r.workStatus == 0 || (r.offWorkStatus == 0 && past)) lack.add(Views.sign(r));
        }
        Store.Teacher t = c.store.teacher(teacherId);
        LocalDate joined = t == null || t.createTime == 0 ? month.atDay(1) : LocalDate.parse(Args.ymd(t.createTime));
        for (LocalDate d = month.atDay(1).isBefore(joined) ? joined : month.atDay(1); d.isBefore(today) && !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1)) {
            String day = d.toString();
            if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY
                    || Store.find(records, r -> r.date.equals(day)) != null) continue;
            lack.add(Views.m("id", 0, "teacherId", teacherId, "date", day, "workTime", null, "workStatus", 0,
                    "offWorkTime", null, "offWorkStatus", 0));
        }
        List<Object> page = c.page(records, r -> Args.parseTime(r.date), r -> r.id, Views::sign);
        return Views.m("teacherId", teacherId, "month", month.toString(), "records", page, "normalCount", normal,
                "lateCount", late.size(), "leaveEarlyCount", early.size(), "lackCount", lack.size(), "outsideCount", outside.size(),
                "late", late, "leaveEarly", early, "lack", lack, "outside", outside);
    }
}
