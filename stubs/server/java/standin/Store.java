// Stand-in for the app's backend, which can't be had: the in-memory data, loaded at start from standin/seed.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/**
 * All the server's data. Collections and fields are public so tests can read what a request stored.
 * Every entity takes its id from one global sequence, so a teacher id never equals a parent id.
 */
public class Store {
    public static final ZoneId ZONE = ZoneId.of(System.getProperty("standin.zone", "Asia/Shanghai"));

    public static class School { public int id; public String name; public int type; public String address;
        public double latitude, longitude; public String workTime, offWorkTime; public int workScope; }
    public static class Teacher { public int id, schoolId, sex, education, type, status; public String phone, password,
        teacherName, teacherIcon, birthTime, info, clientId, phoneType; public long dateTime, createTime;
        public List<Integer> gradeIds = new ArrayList<>(); }
    public static class Grade { public int id, schoolId, type; public String name, gradeName, info; public long createTime; }
    public static class Child { public int id, schoolId, gradeId; public String babyName, userIcon; }
    public static class Parent { public int id, schoolId; public String userName, phone, userIcon;
        public List<Integer> childIds = new ArrayList<>(); }
    /** A class post (scope "grade", from the parents' app) or a school post (scope "school"). */
    public static class Post { public int id, schoolId, userId, userType; public Integer gradeId; public String scope,
        userName, userIcon, phone, info, videoAddress; public long createTime;
        public List<String> images = new ArrayList<>(); public List<Like> likes = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>(); }
    public static class Like { public int userId, userType; public String userName; public long createTime; }
    public static class Comment { public int id, userId, userType; public Integer parentId; public String userName, info;
        public long createTime; }
    public static class Notice { public int id, schoolId, gradeId; public Integer teacherId; public String title, content;
        public long createTime; }
    public static class Mail { public int id, schoolId, sendUserId, sendUserType; public String name, content, sendUserName;
        public boolean senderDeleted; public long createTime; public List<Receiver> receivers = new ArrayList<>(); }
    public static class Receiver { public int userId, userType, state; public String userName; public boolean deleted; }
    public static class Album { public int id, schoolId; public String info; public long createTime;
        public List<AlbumImage> images = new ArrayList<>(); }
    public static class AlbumImage { public int id, type; public String imageAddress, info; }
    public static class ChildDaily { public int id, gradeId, behavior, temperature, sleep, diet, defecate;
        public Integer teacherId; public String abnormal, info; public long createTime;
        public List<Integer> childIds = new ArrayList<>(); }
    public static class SignRecord { public int id, teacherId, schoolId, workStatus, offWorkStatus; public String date;
        public Long workTime, offWorkTime; }
    public static class Dish { public int id, schoolId; public Integer teacherId; public String name, imageAddress;
        public long createTime; }
    /** items: dish id to count, in the order given. */
    public static class Recipe { public int id, schoolId, type; public long date, createTime;
        public Map<Integer, Integer> items = new LinkedHashMap<>(); }
    public static class Term { public int id, schoolId; public long termStartTime, termEndTime, createTime; }
    /** schoolId null and type 1 for the system courses. */
    public static class Course { public int id, type; public Integer schoolId; public String name, content;
        public long createTime; }
    /** One class's timetable for one weekday of a term; items: lesson row (sort) to course id. */
    public static class Schedule { public int id, schoolId, gradeId, termId, dayOfWeek;
        public Map<Integer, Integer> items = new TreeMap<>(); }
    /** A camera channel. address is the device's host:port the stream URLs are built from. */
    public static class Channel { public int id, schoolId, status, type; public String deviceCode, channelId,
        serviceCode, channelName, frameAddress, address, recordFile; public long frameAddressTime;
        public boolean subStream, record; public List<Integer> gradeIds = new ArrayList<>(); }
    public static class PlaySwitch { public int id, videoManagerId; public Integer teacherId; public String startDate,
        endtDate, teacherName; public long settingTime; }
    public static class VideoType { public int id; public String name; }
    public static class SquareVideo { public int id, schoolId, typeId, userType, status, pointsNumber, watchNumber;
        public Integer userId; public String typeName, content, address, frameAddress, channelId, serviceCode,
        startTime, endTime; public long createTime; public List<Integer> likes = new ArrayList<>(); }
    public static class VideoComment { public int id, videoId, type; public Integer userId; public String userName,
        userIcon, content; public long createTime; }
    public static class Feedback { public int id, type; public Integer userId; public String name, phone, content;
        public long createTime; }

    /** The day the seed's times were written for; they are moved by whole days so that it becomes today. */
    public String seedToday;
    public List<School> schools = new ArrayList<>();
    public List<Teacher> teachers = new ArrayList<>();
    public List<Grade> grades = new ArrayList<>();
    public List<Child> children = new ArrayList<>();
    public List<Parent> parents = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Mail> mails = new ArrayList<>();
    public List<Album> albums = new ArrayList<>();
    public List<ChildDaily> childDailies = new ArrayList<>();
    public List<SignRecord> signRecords = new ArrayList<>();
    public List<Dish> dishes = new ArrayList<>();
    public List<Recipe> recipes = new ArrayList<>();
    public List<Term> terms = new ArrayList<>();
    public List<Course> courses = new ArrayList<>();
    public List<Schedule> schedules = new ArrayList<>();
    public List<Channel> channels = new ArrayList<>();
    public List<PlaySwitch> playSwitches = new ArrayList<>();
    public List<VideoType> videoTypes = new ArrayList<>();
    public List<SquareVideo> squareVideos = new ArrayList<>();
    public List<VideoComment> videoComments = new ArrayList<>();
    public List<Feedback> feedbacks = new ArrayList<>();
    /** Stored files by "folder/name" (teacher/…, schoolGroup/…, video/…). */
    public transient Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Session cookie to teacher id, and the last login per client address. */
    public transient Map<String, Integer> sessions = new ConcurrentHashMap<>();
    public transient Map<String, Integer> loginByIp = new ConcurrentHashMap<>();
    private int nextId;

    public synchronized int newId() { return nextId++; }

    /** Now in epoch ms, from the same clock as LocalDate.now (java.time), whatever host runs the server. */
    public static long now() { return java.time.Instant.now().toEpochMilli(); }

    public static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    public static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (p.test(t)) out.add(t);
        return out;
    }

    public School school(int id) { return find(schools, s -> s.id == id); }
    public Teacher teacher(int id) { return find(teachers, t -> t.id == id); }
    public Teacher teacherByPhone(String phone) { return find(teachers, t -> phone != null && phone.equals(t.phone)); }
    public Grade grade(int id) { return find(grades, g -> g.id == id); }
    public Post post(int id) { return find(posts, p -> p.id == id); }
    public Mail mail(int id) { return find(mails, m -> m.id == id); }
    public Album album(int id) { return find(albums, a -> a.id == id); }
    public Dish dish(int id) { return find(dishes, d -> d.id == id); }
    public Term term(int id) { return find(terms, t -> t.id == id); }
    public Course course(int id) { return find(courses, c -> c.id == id); }
    public Schedule schedule(int id) { return find(schedules, s -> s.id == id); }
    public Channel channel(int id) { return find(channels, c -> c.id == id); }
    public SquareVideo squareVideo(int id) { return find(squareVideos, v -> v.id == id); }

    /** Loads the seed from the class path: standin/seed.json. */
    public static Store load() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject tree = JsonParser.parseReader(r).getAsJsonObject();
            long shiftDays = ChronoUnit.DAYS.between(LocalDate.parse(tree.get("seedToday").getAsString()), LocalDate.now(ZONE));
            TypeAdapter<Long> times = new TypeAdapter<Long>() {
                @Override public void write(JsonWriter out, Long v) throws IOException { out.value(v); }
                @Override public Long read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) { in.nextNull(); return null; }
                    if (in.peek() == JsonToken.STRING) return Args.parseTime(in.nextString()) + shiftDays * 86_400_000L;
                    return in.nextLong();
                }
            };
            Gson gson = new GsonBuilder().registerTypeAdapter(long.class, times).registerTypeAdapter(Long.class, times).create();
            Store s = gson.fromJson(tree, Store.class);
            s.init();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
    }

    private void init() {
        int max = 0;
        for (List<?> list : List.of(schools, teachers, grades, children, parents, posts, notices, mails, albums,
                childDailies, signRecords, dishes, recipes, terms, courses, schedules, channels, playSwitches,
                videoTypes, squareVideos, videoComments, feedbacks))
            for (Object o : list) {
                try { max = Math.max(max, o.getClass().getField("id").getInt(o)); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
            }
        for (Post p : posts) for (Comment c : p.comments) max = Math.max(max, c.id);
        for (Album a : albums) for (AlbumImage i : a.images) max = Math.max(max, i.id);
        nextId = max + 1;
        for (Teacher t : teachers) if (t.birthTime != null) t.dateTime = Args.parseTime(t.birthTime);
        for (SignRecord r : signRecords)
            if (r.date == null) r.date = Args.ymd(r.workTime != null ? r.workTime : r.offWorkTime);
        // The seed names pictures it does not ship: each one is served as a plain solid image of its folder's colour.
        Map<String, Color> colours = new HashMap<>();
        colours.put("teacher", new Color(0x42A5F5)); colours.put("parents", new Color(0xFFA726));
        colours.put("child", new Color(0x66BB6A)); colours.put("gradeGroup", new Color(0xAB47BC));
        colours.put("schoolAlbum", new Color(0xFFCA28)); colours.put("menuImage", new Color(0x8D6E63));
        colours.put("channel", new Color(0x78909C)); colours.put("video", new Color(0xEF5350));
        for (Teacher t : teachers) seedImage("teacher", t.teacherIcon, colours);
        for (Parent p : parents) seedImage("parents", p.userIcon, colours);
        for (Child c : children) seedImage("child", c.userIcon, colours);
        for (Post p : posts) for (String i : p.images) seedImage("gradeGroup", i, colours);
        for (Album a : albums) for (AlbumImage i : a.images) seedImage("schoolAlbum", i.imageAddress, colours);
        for (Dish d : dishes) seedImage("menuImage", d.imageAddress, colours);
        for (Channel c : channels) seedImage("channel", c.frameAddress, colours);
        for (SquareVideo v : squareVideos) seedImage("video", v.frameAddress, colours);
    }

    private void seedImage(String folder, String name, Map<String, Color> colours) {
        if (name == null || name.isEmpty() || files.containsKey(folder + "/" + name)) return;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, colours.get(folder).getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        files.put(folder + "/" + name, out.toByteArray());
    }
}
