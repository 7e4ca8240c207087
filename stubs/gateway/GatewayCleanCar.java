package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend gateway (see GatewayServer): the clean-car task paths.
 * An order in use whose car has the clean switch on (carCleanSwitch 1) gets one clean task; its
 * questionnaire is asked for, the user's clip is uploaded (uploadAndSnapshot keeps it and a
 * snapshot) and its address is kept with the task as its proof (or a supplement); closing the
 * questionnaire ends the task.
 */
public final class GatewayCleanCar {

    /** The clean tasks by order id. */
    public static final class Tasks {
        private final Map<String, JSONObject> byOrder = new HashMap<>();

        public synchronized JSONObject task(String orderId) {
            return byOrder.get(orderId);
        }
    }

    /** The snapshot of an uploaded clip: the stand-in can't read video, so a one-pixel placeholder image. */
    private static final byte[] SNAPSHOT = java.util.Base64.getDecoder()
            .decode("R0lGODlhAQABAIAAAICAgAAAACH5BAAAAAAALAAAAAABAAEAAAICRAEAOw==");

    private GatewayCleanCar() {
    }

    static void register(Map<String, GatewayServer.Handler> pub, Map<String, GatewayServer.Handler> auth) {
        // the questionnaire (clean task) of the order in use
        auth.put("crowdsourcing/task-proxy/task/userCrowdsource/queryOrderCommentInfo", GatewayCleanCar::commentInfo);
        auth.put("crowdsourcing/task-proxy/task/userCrowdsource/commentClose", r -> withTask(r, t -> {
            t.put("status", 2);
            return new JSONObject();
        }));
        // a recorded clip (multipart part "video"): kept with its snapshot, both addresses answered
        auth.put("crowdsourcing/video-proxy/pushstream/uploadRest/uploadAndSnapshot", GatewayCleanCar::upload);
        // the clip's address kept with the task: the proof of a bad car, or a supplement to it
        auth.put("crowdsourcing/task-proxy/task/userCrowdsource/commitBadProof", r -> withTask(r, t -> proof(r, t, false)));
        auth.put("crowdsourcing/task-proxy/task/userCrowdsource/commitWorseProof", r -> withTask(r, t -> proof(r, t, true)));
    }

    private static Tasks tasks(GatewayServer.Req r) {
        return r.state.area(Tasks.class, Tasks::new);
    }

    /** The order's task: made once while the order is in use with the clean switch on; an ended one is no task. */
    static Object commentInfo(GatewayServer.Req r) {
        JSONObject o = r.order();
        if (o == null) {
            return new GatewayServer.Failure(404, "订单不存在");
        }
        String orderId = o.getString("orderId");
        Tasks tasks = tasks(r);
        synchronized (tasks) {
            JSONObject t = tasks.byOrder.get(orderId);
            if (t == null && o.getIntValue("carCleanSwitch") == 1 && r.state.phase(orderId) == GatewayState.Phase.IN_USE) {
                t = GatewayServer.obj("orderId", orderId, "taskNo", "CT" + (tasks.byOrder.size() + 1), "isCleanTask", true,
                        "step", 1, "status", 0, "localRewardDes", "关闭问卷将不能获得洗车奖励",
                        "rewardInfo", GatewayServer.obj("taskRewardDesc", "评价车辆清洁度可得2元奖励",
                                "proofRewardDesc", "上传车辆视频可再得3元奖励"),
                        "supplements", new JSONArray());
                tasks.byOrder.put(orderId, t);
            }
            if (t == null || t.getIntValue("status") == 2) {
                return GatewayServer.obj("orderId", orderId, "hasTask", false);
            }
            JSONObject answer = (JSONObject) t.clone();
            answer.put("hasTask", true);
            return answer;
        }
    }

    static Object withTask(GatewayServer.Req r, java.util.function.Function<JSONObject, Object> step) {
        JSONObject o = r.order();
        JSONObject t = o == null ? null : tasks(r).task(o.getString("orderId"));
        if (t == null || t.getIntValue("status") == 2) {
            return new GatewayServer.Failure(1404, "该订单没有进行中的洗车任务");
        }
        synchronized (tasks(r)) {
            return step.apply(t);
        }
    }

    static Object upload(GatewayServer.Req r) {
        byte[] clip = r.files.get("video");
        if (clip == null || clip.length == 0) {
            return new GatewayServer.Failure(400, "上传视频为空");
        }
        String video = r.state.saveFile(r.get("video"), clip);
        String snapshot = r.state.saveFile(r.get("video") + ".gif", SNAPSHOT);
        return GatewayServer.obj("videoUrl", r.base + video, "thumbnailUrl", r.base + snapshot);
    }

    /** The clip must be one uploaded here; its address (and snapshot's) is kept with the task. */
    static Object proof(GatewayServer.Req r, JSONObject t, boolean supplement) {
        if (r.state.file(r.get("videoUrl")) == null) {
            return new GatewayServer.Failure(400, "视频未上传");
        }
        JSONObject video = GatewayServer.obj("videoUrl", r.get("videoUrl"), "thumbnailUrl", r.get("thumbnailUrl"));
        if (supplement) {
            t.getJSONArray("supplements").add(video);
        } else {
            t.put("proof", video);
            t.put("status", 1);
            t.put("step", 2);
        }
        return new JSONObject();
    }
}
