// Stand-in for the app's backend, which can't be had: one call to the common endpoint (service.do).
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

/** The request's values, who acts, and the page information the answer carries. */
public class Call {
    /** One requestCode's work: reads and changes the store, gives the result_data. */
    public interface Op { Object run(Call c); }

    /** A failure answered as the envelope's result_code; TIMEOUT asks the app to log in again. */
    public static class Fail extends RuntimeException {
        public static final int TIMEOUT = -1;
        public final int code;
        public Fail(int code, String desc) { super(desc); this.code = code; }
    }

    public final Store store;
    public final Args a;
    public final Integer actorId;
    public Map<String, Object> pageResult;

    public Call(Store store, Args a, Integer actorId) { this.store = store; this.a = a; this.actorId = actorId; }

    /** The "object" value, a string holding JSON. */
    public Args obj() { return a.obj("object"); }

    public Store.Teacher actorOrNull() { return actorId == null ? null : store.teacher(actorId); }

    /** The acting teacher; when it is unknown the app is told its session timed out. */
    public Store.Teacher actor() {
        Store.Teacher t = actorOrNull();
        if (t == null) throw new Fail(Fail.TIMEOUT, "session timeout");
        return t;
    }

    /** The actor's school, or 0. */
    public int actorSchool() { Store.Teacher t = actorOrNull(); return t == null ? 0 : t.schoolId; }

    public static Fail fail(String desc) { return new Fail(1, desc); }

    /** Sorts by the "page" value (orderBy createTime/id, order asc/desc; default createTime desc) and cuts out one page. */
    public <T> List<Object> page(List<T> items, ToLongFunction<T> createTime, ToIntFunction<T> id, Function<T, Object> view) {
        Args p = a.obj("page");
        Comparator<T> cmp = "id".equals(p.str("orderBy")) ? Comparator.comparingInt(id) : Comparator.comparingLong(createTime);
        if (!"asc".equals(p.str("order"))) cmp = cmp.reversed();
        List<T> sorted = new ArrayList<>(items);
        sorted.sort(cmp);
        List<Object> out = new ArrayList<>();
        if (!a.has("page")) {
            for (T t : sorted) out.add(view.apply(t));
            return out;
        }
        int size = Math.max(1, p.num("pageSize", 15)), no = Math.max(1, p.num("pageNo", 1));
        for (int i = (no - 1) * size; i < sorted.size() && i < (long) no * size; i++) out.add(view.apply(sorted.get(i)));
        pageResult = new LinkedHashMap<>();
        pageResult.put("pageNo", no);
        pageResult.put("pageSize", size);
        pageResult.put("totalCount", sorted.size());
        pageResult.put("totalPage", (sorted.size() + size - 1) / size);
        return out;
    }

    /** A list answered as it is (no paging). */
    public static <T> List<Object> all(List<T> items, Function<T, Object> view) {
        List<Object> out = new ArrayList<>();
        for (T t : items) out.add(view.apply(t));
        return out;
    }
}
