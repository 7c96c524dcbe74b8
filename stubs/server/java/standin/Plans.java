// Stand-in for the app's backend, which can't be had: dishes, recipes, courses, terms and timetables.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** requestCodes of menus and recipes (I) and of courses, terms and the timetable (J). */
class Plans {
    static void register(Map<String, Call.Op> ops) {
        ops.put("GET_MENUS_LIST", Plans::dishes);
        ops.put("ADD_MENU", Plans::addDish);
        ops.put("DELETE_MENUS", Plans::deleteDishes);
        ops.put("ADD_OR_UPDATE_RECIPE", Plans::saveRecipe);
        ops.put("GET_RECIPES_LIST", Plans::dayRecipes);
        ops.put("FIND_ALL_BY_MONTH", Plans::monthRecipes);
        ops.put("FIND_SYSTEM_COURSES", Plans::systemCourses);
        ops.put("FIND_BY_SCHOOL_ID", Plans::schoolCourses);
        ops.put("ADD_COURSE", Plans::saveCourse);
        ops.put("UPDATE_COURSE", Plans::saveCourse);
        ops.put("DELETE_COURSE", Plans::deleteCourses);
        ops.put("GET_TERM_LIST", Plans::terms);
        ops.put("ADD_TERM", Plans::saveTerm);
        ops.put("UPDATE_TERM", Plans::saveTerm);
        ops.put("DELETE_BY_TERM_ID", Plans::deleteTermSchedules);
        ops.put("DELETE_TERM", Plans::deleteTerms);
        ops.put("FIND_SCHEDULE", Plans::schedules);
        ops.put("ADD_SCHEDULE", Plans::addSchedule);
        ops.put("UPDATE_SCHEDULE", Plans::updateSchedule);
        ops.put("DELETE_SCHEDULE", Plans::deleteScheduleItems);
    }

    static Object dishes(Call c) {
        Integer school = c.a.num("schoolId");
        return c.page(Store.filter(c.store.dishes, d -> school != null && d.schoolId == school), d -> d.createTime, d -> d.id, Views::dish);
    }

    static Object addDish(Call c) {
        Args o = c.obj();
        Store.Dish d = new Store.Dish();
        d.id = c.store.newId();
        d.schoolId = o.num("schoolId", c.actorSchool());
        d.teacherId = o.num("teacherId");
        d.name = o.str("name");
        d.imageAddress = o.str("imageAddress");
        d.createTime = Store.now();
        c.store.dishes.add(d);
        return String.valueOf(d.id);
    }

    /** Deletes the dishes and takes them out of the recipes; a recipe left with no dish goes too. */
    static Object deleteDishes(Call c) {
        List<Integer> ids = c.a.ids("menuIds");
        c.store.dishes.removeIf(d -> ids.contains(d.id));
        for (Store.Recipe r : c.store.recipes) r.items.keySet().removeAll(ids);
        c.store.recipes.removeIf(r -> r.items.isEmpty());
        return "success";
    }

    /** The recipe of a day and meal (type 1 breakfast, 2 lunch) gets the dishes of map {"dishId":count}; an empty map removes it. */
    static Object saveRecipe(Call c) {
        Args o = c.obj();
        int school = o.num("schoolId", c.actorSchool()), type = o.num("type", 2);
        long date = Args.parseTime(o.str("date") == null ? LocalDate.now(Store.ZONE).toString() : o.str("date").substring(0, 10));
        Integer id = o.num("id");
        Store.Recipe r = id != null ? Store.find(c.store.recipes, x -> x.id == id)
                : Store.find(c.store.recipes, x -> x.schoolId == school && x.date == date && x.type == type);
        Map<Integer, Integer> items = new LinkedHashMap<>();
        JsonElement map = c.a.parsed("map");
        if (map != null && map.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) map).entrySet()) {
                int count = e.getValue().getAsInt(), dish = Integer.parseInt(e.getKey().trim());
                if (count > 0 && c.store.dish(dish) != null) items.put(dish, count);
            }
        }
        if (items.isEmpty()) {
            if (r != null) c.store.recipes.remove(r);
            return "success";
        }
        if (r == null) {
            r = new Store.Recipe();
            r.id = c.store.newId();
            r.createTime = Store.now();
            c.store.recipes.add(r);
        }
        r.schoolId = school;
        r.date = date;
        r.type = type;
        r.items = items;
        return String.valueOf(r.id);
    }

    static Object dayRecipes(Call c) {
        Integer school = c.a.num("schoolId");
        String day = c.a.str("date");
        List<Store.Recipe> list = Store.filter(c.store.recipes, r -> school != null && r.schoolId == school && Args.ymd(r.date).equals(day));
        list.sort(Comparator.comparingInt(r -> r.type));
        return Call.all(list, r -> Views.recipe(c.store, r));
    }

    static Object monthRecipes(Call c) {
        Integer school = c.a.num("schoolId");
        String month = String.valueOf(c.a.str("date"));
        List<Store.Recipe> list = Store.filter(c.store.recipes, r -> school != null && r.schoolId == school && Args.ymd(r.date).startsWith(month));
        list.sort(Comparator.comparingLong((Store.Recipe r) -> r.date).thenComparingInt(r -> r.type));
        return Call.all(list, r -> Views.recipe(c.store, r));
    }

    static Object systemCourses(Call c) {
        return Call.all(Store.filter(c.store.courses, x -> x.type == 1), Views::course);
    }

    static Object schoolCourses(Call c) {
        Integer school = c.a.num("schoolId");
        return Call.all(Store.filter(c.store.courses, x -> x.type == 2 && school != null && school.equals(x.schoolId)), Views::course);
    }

    /** ADD_COURSE (no id) and UPDATE_COURSE (id): a school's own course with its colour. */
    static Object saveCourse(Call c) {
        Args o = c.obj();
        Integer id = o.num("id");
        Store.Course x;
        if (id == null) {
            x = new Store.Course();
            x.id = c.store.newId();
            x.createTime = Store.now();
            x.type = 2;
            c.store.courses.add(x);
        } else {
            x = c.store.course(id);
            if (x == null) throw Call.fail("no course");
        }
        if (o.has("name")) x.name = o.str("name");
        if (o.has("content")) x.content = o.str("content");
        if (o.has("schoolId")) x.schoolId = o.num("schoolId");
        if (o.has("type")) x.type = o.num("type", x.type);
        return String.valueOf(x.id);
    }

    static Object deleteCourses(Call c) {
        List<Integer> ids = c.a.ids("courseIds");
        c.store.courses.removeIf(x -> ids.contains(x.id));
        for (Store.Schedule s : c.store.schedules) s.items.values().removeAll(ids);
        return "success";
    }

    static Object terms(Call c) {
        Integer school = c.a.num("schoolId");
        return c.page(Store.filter(c.store.terms, t -> school != null && t.schoolId == school), t -> t.createTime, t -> t.id, Views::term);
    }

    /** ADD_TERM / UPDATE_TERM: "yyyy-MM-dd" days; the term ends at the end of its last day. */
    static Object saveTerm(Call c) {
        Args o = c.obj();
        Integer id = o.num("id");
        Store.Term t;
        if (id == null) {
            t = new Store.Term();
            t.id = c.store.newId();
            t.createTime = Store.now();
            c.store.terms.add(t);
        } else {
            t = c.store.term(id);
            if (t == null) throw Call.fail("no term");
        }
        if (o.has("schoolId")) t.schoolId = o.num("schoolId", t.schoolId);
        if (o.has("termStartTime")) t.termStartTime = Args.dayStart(Args.local(o.time("termStartTime")).toLocalDate());
        if (o.has("termEndTime")) t.termEndTime = Args.dayStart(Args.local(o.time("termEndTime")).toLocalDate().plusDays(1)) - 1;
        return String.valueOf(t.id);
    }

    /** Step 1 of deleting a term: its emptied day tables go; while one still holds a course the term is kept (code 1). */
    static Object deleteTermSchedules(Call c) {
        List<Integer> ids = c.a.ids("termId");
        if (c.store.schedules.stream().anyMatch(s -> ids.contains(s.termId) && !s.items.isEmpty())) throw Call.fail("该学期包含课表，无法删除");
        c.store.schedules.removeIf(s -> ids.contains(s.termId));
        return "success";
    }

    /** A term that still has timetables is kept (code 1). */
    static Object deleteTerms(Call c) {
        List<Integer> ids = c.a.ids("termIds");
        if (c.store.schedules.stream().anyMatch(s -> ids.contains(s.termId))) throw Call.fail("该学期包含课表，无法删除");
        c.store.terms.removeIf(t -> ids.contains(t.id));
        return "success";
    }

    /** The term by termId; else the school's term holding the day; else its newest term; else none. */
    static Store.Term term(Call c, int school, Integer termId, String day) {
        if (termId != null) return c.store.term(termId);
        long at = Args.parseTime(day == null ? LocalDate.now(Store.ZONE).toString() : day);
        List<Store.Term> own = Store.filter(c.store.terms, t -> t.schoolId == school);
        Store.Term holding = Store.find(own, t -> t.termStartTime <= at && at <= t.termEndTime);
        if (holding != null) return holding;
        own.sort(Comparator.comparingLong((Store.Term t) -> t.createTime).thenComparingInt(t -> t.id).reversed());
        return own.isEmpty() ? null : own.get(0);
    }

    static int school(Call c, Integer gradeId, Args o) {
        Store.Grade g = gradeId == null ? null : c.store.grade(gradeId);
        return g != null ? g.schoolId : o.num("schoolId", c.actorSchool());
    }

    static Object schedules(Call c) {
        Integer grade = c.a.num("gradeId");
        Store.Term t = term(c, school(c, grade, c.a), c.a.num("termId"), c.a.str("currentDate"));
        if (t == null) return new java.util.ArrayList<>();
        List<Store.Schedule> list = Store.filter(c.store.schedules, s -> s.termId == t.id && (grade == null || s.gradeId == grade));
        list.sort(Comparator.comparingInt((Store.Schedule s) -> s.gradeId).thenComparingInt(s -> s.dayOfWeek));
        return Call.all(list, s -> Views.schedule(c.store, s));
    }

    /** map: "{sort=courseId, …}" (Java Map text) to lesson rows. */
    static Map<Integer, Integer> items(Object map) {
        Map<Integer, Integer> out = new LinkedHashMap<>();
        if (map instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) map).entrySet()) {
                try { out.put(Integer.parseInt(e.getKey().toString()), Integer.parseInt(e.getValue().toString())); } catch (NumberFormatException ignored) { }
            }
        }
        return out;
    }

    /** Fills cells of a class's weekday in the term (given, or today's); an existing day table gets them added. */
    static Object addSchedule(Call c) {
        Args o = c.obj();
        int grade = o.num("gradeId", 0), day = o.num("dayOfWeek", 1);
        int school = school(c, grade, o);
        Integer termId = c.a.num("termId") != null ? c.a.num("termId") : o.num("termId");
        Store.Term t = term(c, school, termId, null);
        if (t == null) throw Call.fail("no term");
        Store.Schedule s = Store.find(c.store.schedules, x -> x.gradeId == grade && x.termId == t.id && x.dayOfWeek == day);
        if (s == null) {
            s = new Store.Schedule();
            s.id = c.store.newId();
            s.schoolId = school;
            s.gradeId = grade;
            s.termId = t.id;
            s.dayOfWeek = day;
            c.store.schedules.add(s);
        }
        s.items.putAll(items(Args.javaMap(c.a.str("map") == null ? "{}" : c.a.str("map"))));
        return String.valueOf(s.id);
    }

    /** Replaces a day table's cells with the full map. */
    static Object updateSchedule(Call c) {
        Args o = c.obj();
        Store.Schedule s = c.store.schedule(o.num("id", 0));
        if (s == null) throw Call.fail("no timetable");
        if (o.has("dayOfWeek")) s.dayOfWeek = o.num("dayOfWeek", s.dayOfWeek);
        s.items.clear();
        s.items.putAll(items(Args.javaMap(c.a.str("map") == null ? "{}" : c.a.str("map"))));
        return String.valueOf(s.id);
    }

    /** map: "{scheduleId={sort=courseId}, …}": each named cell is emptied. */
    static Object deleteScheduleItems(Call c) {
        Map<String, Object> map = Args.javaMap(c.a.str("map") == null ? "{}" : c.a.str("map"));
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Store.Schedule s = c.store.schedule(Integer.parseInt(e.getKey().trim()));
            if (s != null) s.items.keySet().removeAll(items(e.getValue()).keySet());
        }
        return "success";
    }
}
