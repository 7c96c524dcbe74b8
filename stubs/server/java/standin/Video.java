// Stand-in for the app's backend, which can't be had: cameras (channels, live and recorded streams) and the video square.
package standin;

import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

/** requestCodes of the cameras (K) and of the video square (L). */
class Video {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    static void register(Map<String, Call.Op> ops) {
        ops.put("GET_DEVICES_BY_SCHOOL_ID", Video::channels);
        ops.put("SWITCH_SCHOOL_VIDEO", Video::switchChannels);
        ops.put("PLAY_VIDEO", Video::playUrl);
        ops.put("IS_ONLY_CHANNEL_NAME", Video::nameFree);
        ops.put("UPDATE_CHANNEL_NAME", Video::rename);
        ops.put("ADD_CHANNEL_IMAGES", Video::frame);
        ops.put("VIDEO_MANAGER_SETTING", Video::addOpenTime);
        ops.put("DELETE_VIDEO_SWITCH", Video::deleteOpenTimes);
        ops.put("GET_PLAY_RECORD_URL", Video::recordUrl);
        ops.put("LABEL", Video::label);
        ops.put("GET_VIDEOTYPES_LIST", c -> Call.all(c.store.videoTypes, t -> Views.m("id", t.id, "name", t.name)));
        ops.put("GET_VIDEO_PAGE", Video::squareVideos);
        ops.put("ADD_VIDEO", Video::addSquareVideo);
        ops.put("GET_COMMENTS_LIST", Video::comments);
        ops.put("ADD_COMMENT", Video::addComment);
        ops.put("POINT", Video::like);
        ops.put("WATCH_NUMBER", Video::watched);
    }

    /** The school's channel named by channelId (and serviceCode when sent), or null; the actor's school comes first. */
    static Store.Channel find(Call c, Args a, Integer school) {
        String channelId = a.str("channelId"), service = a.str("serviceCode");
        List<Store.Channel> found = Store.filter(c.store.channels, x -> channelId != null && channelId.equals(x.channelId)
                && (service == null || service.equals(x.serviceCode)) && (school == null || x.schoolId == school));
        Store.Channel own = Store.find(found, x -> x.schoolId == c.actorSchool());
        return own != null ? own : found.isEmpty() ? null : found.get(0);
    }

    static Object channels(Call c) {
        Integer school = c.a.num("schoolId");
        return Call.all(Store.filter(c.store.channels, x -> school != null && x.schoolId == school), x -> Views.channel(c.store, x));
    }

    /** Opens (1) or closes (2) one channel, or every channel of the school when none is named. */
    static Object switchChannels(Call c) {
        Integer school = c.a.num("schoolId");
        int status = c.a.num("status", 1);
        if (c.a.has("channelId")) {
            Store.Channel ch = find(c, c.a, school);
            if (ch == null) throw Call.fail("no camera");
            ch.status = status;
        } else {
            for (Store.Channel ch : c.store.channels) if (school != null && ch.schoolId == school) ch.status = status;
        }
        return "success";
    }

    /** The live stream URL built from the camera's address: type 0 main stream, 1 sub-stream ("nonsupport" if it has none);
     *  playType 0 is the camera SDK's live://host:port?token=… form, playType 1 an rtsp URL for the VLC player. */
    static Object playUrl(Call c) {
        Store.Channel ch = find(c, c.a, null);
        if (ch == null) throw Call.fail("no camera");
        boolean sub = c.a.num("type", 0) == 1;
        if (sub && !ch.subStream) return "nonsupport";
        if (c.a.num("playType", 0) == 0) return "live://" + ch.address + "?token=" + ch.serviceCode + "-" + ch.channelId + (sub ? "-sub" : "-main");
        return "rtsp://" + ch.address + "/live/" + ch.serviceCode + "/" + ch.channelId + (sub ? "/sub" : "/main");
    }

    /** Code 0 when no channel of the school has the name, 2 when it is taken. */
    static Object nameFree(Call c) {
        Integer school = c.a.num("schoolId");
        String name = c.a.str("channelName");
        if (Store.find(c.store.channels, x -> school != null && x.schoolId == school && x.channelName != null && x.channelName.equals(name)) != null)
            throw new Call.Fail(2, "名称已存在");
        return "success";
    }

    static Object rename(Call c) {
        Store.Channel ch = find(c, c.a, c.a.num("schoolId"));
        if (ch == null) throw Call.fail("no camera");
        ch.channelName = c.a.str("channelName");
        return "success";
    }

    /** The channel's latest snapshot (a file uploaded to channel/). */
    static Object frame(Call c) {
        Store.Channel ch = find(c, c.a, null);
        if (ch == null) throw Call.fail("no camera");
        ch.frameAddress = c.a.str("address");
        ch.frameAddressTime = Store.now();
        return "success";
    }

    /** Adds an opening-time window ("HH:mm:ss"); start after end or an overlap with another window is code 301. */
    static Object addOpenTime(Call c) {
        Store.Teacher t = c.actor();
        Args o = c.obj();
        Store.Channel ch = c.store.channel(o.num("videoManagerId", 0));
        if (ch == null) throw Call.fail("no camera");
        String start = o.str("startDate"), end = o.str("endtDate");
        int from, to;
        try { from = Args.secondOfDay(start); to = Args.secondOfDay(end); } catch (RuntimeException e) { throw new Call.Fail(301, "时间格式有误"); }
        if (from >= to) throw new Call.Fail(301, "开始时间不能大于结束时间");
        for (Store.PlaySwitch p : c.store.playSwitches) {
            if (p.videoManagerId == ch.id && from < Args.secondOfDay(p.endtDate) && Args.secondOfDay(p.startDate) < to)
                throw new Call.Fail(301, "多个时间段不能重叠");
        }
        Store.PlaySwitch p = new Store.PlaySwitch();
        p.id = c.store.newId();
        p.videoManagerId = ch.id;
        p.startDate = start.length() == 5 ? start + ":00" : start;
        p.endtDate = end.length() == 5 ? end + ":00" : end;
        p.teacherId = t.id;
        p.teacherName = t.teacherName;
        p.settingTime = Store.now();
        c.store.playSwitches.add(p);
        return Views.playSwitch(p);
    }

    static Object deleteOpenTimes(Call c) {
        List<Integer> ids = c.a.ids("ids");
        c.store.playSwitches.removeIf(p -> ids.contains(p.id));
        return "success";
    }

    /** The recording's URL for the time range (streamMode "0": the camera SDK's live:// form), or null when the camera keeps no recording. */
    static Object recordUrl(Call c) {
        Store.Channel ch = find(c, c.a, null);
        if (ch == null || !ch.record) return null;
        boolean live = "0".equals(c.a.str("streamMode"));
        StringBuilder url = new StringBuilder(live ? "live://" + ch.address + "?token=" + ch.serviceCode + "-" + ch.channelId + "-playback"
                : "rtsp://" + ch.address + "/playback/" + ch.serviceCode + "/" + ch.channelId);
        String sep = live ? "&" : "?";
        for (String[] k : new String[][]{{"beginTime", "begin"}, {"endTime", "end"}}) {
            try {
                Long ms = c.a.time(k[0]);
                if (ms != null) { url.append(sep).append(k[1]).append('=').append(Args.local(ms).format(STAMP)); sep = "&"; }
            } catch (IllegalArgumentException ignored) { }
        }
        return url.toString();
    }

    /** Publishes a tagged piece of a camera's recording to the square; its picture is the channel's snapshot. */
    static Object label(Call c) {
        Args o = c.obj();
        Store.Channel ch = find(c, o, null);
        Store.SquareVideo v = new Store.SquareVideo();
        v.id = c.store.newId();
        v.schoolId = o.num("schoolId", c.actorSchool());
        v.typeId = o.num("typeId", 0);
        v.typeName = o.str("typeName");
        v.content = o.str("content");
        v.channelId = o.str("channelId");
        v.serviceCode = o.str("serviceCode");
        v.startTime = o.str("startTime");
        v.endTime = o.str("endTime");
        v.status = 2;
        v.userId = c.actorId;
        v.userType = 1;
        v.address = ch == null || ch.recordFile == null ? "" : ch.recordFile;
        if (ch != null && ch.frameAddress != null) {
            byte[] frame = c.store.files.get("channel/" + ch.frameAddress);
            if (frame != null) c.store.files.put("video/" + ch.frameAddress, frame);
            v.frameAddress = ch.frameAddress;
        }
        v.createTime = Store.now();
        c.store.squareVideos.add(v);
        return String.valueOf(v.id);
    }

    static Object squareVideos(Call c) {
        Integer school = c.a.num("schoolId"), status = c.a.num("status"), type = c.a.num("videoTypeId");
        List<Store.SquareVideo> list = Store.filter(c.store.squareVideos, v -> school != null && v.schoolId == school
                && (status == null || v.status == status) && (type == null || v.typeId == type));
        return c.page(list, v -> v.createTime, v -> v.id, v -> Views.squareVideo(c.store, v));
    }

    /** A video uploaded from the phone (files in video/), published at once. */
    static Object addSquareVideo(Call c) {
        Args o = c.obj();
        Store.SquareVideo v = new Store.SquareVideo();
        v.id = c.store.newId();
        v.schoolId = o.num("schoolId", c.actorSchool());
        v.typeId = o.num("typeId", 0);
        v.typeName = o.str("typeName");
        v.address = o.str("address");
        v.frameAddress = o.str("frameAddress");
        v.content = o.str("content");
        v.userId = o.num("userId");
        v.userType = o.num("userType", 1);
        v.status = 2;
        v.createTime = Store.now();
        c.store.squareVideos.add(v);
        return String.valueOf(v.id);
    }

    static Object comments(Call c) {
        int video = c.a.num("videoId", 0);
        return c.page(Store.filter(c.store.videoComments, x -> x.videoId == video), x -> x.createTime, x -> x.id, Views::videoComment);
    }

    static Object addComment(Call c) {
        Args o = c.obj();
        Store.SquareVideo v = c.store.squareVideo(o.num("videoId", 0));
        if (v == null) throw Call.fail("no video");
        Store.VideoComment x = new Store.VideoComment();
        x.id = c.store.newId();
        x.videoId = v.id;
        x.userId = o.num("userId");
        x.userName = o.str("userName");
        x.userIcon = o.str("userIcon");
        x.content = o.str("content");
        x.type = o.num("type", 1);
        x.createTime = Store.now();
        c.store.videoComments.add(x);
        return String.valueOf(x.id);
    }

    /** One like per user: a second one answers "EXIST". */
    static Object like(Call c) {
        Args o = c.obj();
        Store.SquareVideo v = c.store.squareVideo(o.num("videoId", 0));
        if (v == null) throw Call.fail("no video");
        Integer user = o.num("userId") != null ? o.num("userId") : c.actorId;
        if (user == null) throw Call.fail("no user");
        if (v.likes.contains(user)) return "EXIST";
        v.likes.add(user);
        v.pointsNumber++;
        return "success";
    }

    static Object watched(Call c) {
        Store.SquareVideo v = c.store.squareVideo(c.a.num("videoId", 0));
        if (v == null) throw Call.fail("no video");
        v.watchNumber++;
        return "success";
    }
}
