// Stand-in server state: the one user of this device, as the API server keeps it.
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserState {
    /** Minutes of watching that make each box claimable; 100100 is the big chest. */
    static final String[][] BOXES = {{"100101", "10"}, {"100102", "30"}, {"100103", "60"}, {"100100", "120"}};
    /** Activity points that reach each tier. */
    static final String[][] TIERS = {{"100201", "30"}, {"100202", "60"}, {"100203", "100"}};
    /** Videos to watch for the look-video task. */
    static final int LOOK_VIDEOS = 5;
    /** Activity points a watched video earns. */
    static final int ACTIVE_PER_VIDEO = 10;

    public int coin;
    public int wallet;
    public String nickname;
    public String avatar;
    public String wechatOpenId;
    public String alipayOpenId;
    public String beInviteCode;
    public int continueSign;
    public int signFlag;
    public int watchTime;
    public int watchNumber;
    public int userActive;
    public boolean loggedOff;
    private final String inviteCode;
    /** Invite codes of other users this server knows. */
    public final List<String> knownInviteCodes = new ArrayList<>();

    public UserState(String inviteCode, int coin, int wallet, int continueSign) {
        this.inviteCode = inviteCode;
        this.coin = coin;
        this.wallet = wallet;
        this.continueSign = continueSign;
        this.nickname = "用户" + inviteCode;
    }

    String inviteCode() {
        return inviteCode;
    }

    synchronized Object taskCenter() {
        if (loggedOff) return ApiServer.fail(3, "账号已注销");
        Map<String, Object> center = new LinkedHashMap<>();
        center.put("dayRecord", dayRecord());
        center.put("kmUser", kmUser());
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (String[] box : BOXES) {
            int need = Integer.parseInt(box[1]);
            tasks.add(task(box[0], 0, need, watchTime >= need ? 1 : 0, 1));
        }
        for (String[] tier : TIERS) {
            int need = Integer.parseInt(tier[1]);
            tasks.add(task(tier[0], 1, need, userActive >= need ? 1 : 0, 1));
        }
        // The look-video task's status counts the videos still to watch.
        tasks.add(task("100301", 2, LOOK_VIDEOS, Math.max(0, LOOK_VIDEOS - watchNumber), LOOK_VIDEOS - Math.min(LOOK_VIDEOS, watchNumber)));
        center.put("taskList", tasks);
        return ApiServer.ok(center);
    }

    synchronized int watchMinute() {
        return ++watchTime;
    }

    synchronized int watchVideo() {
        userActive += ACTIVE_PER_VIDEO;
        return ++watchNumber;
    }

    synchronized boolean logOff() {
        if (loggedOff) return false;
        loggedOff = true;
        return true;
    }

    synchronized Object bindInviteCode(String code) {
        if (code == null || code.isEmpty()) return ApiServer.fail(1, "邀请码不能为空");
        if (code.equals(inviteCode)) return ApiServer.fail(2, "不能绑定自己的邀请码");
        if (beInviteCode != null) return ApiServer.fail(3, "已绑定过邀请码");
        if (!knownInviteCodes.contains(code)) return ApiServer.fail(4, "邀请码不存在");
        beInviteCode = code;
        return ApiServer.ok(null);
    }

    synchronized Object bindWechat(String openId, String name) {
        wechatOpenId = openId;
        if (name != null) nickname = name;
        return ApiServer.ok(null);
    }

    synchronized Object bindAlipay(String openId) {
        alipayOpenId = openId;
        return ApiServer.ok(null);
    }

    synchronized Object withdraw(int amount) {
        if (alipayOpenId == null) return ApiServer.fail(5, "未绑定支付宝");
        if (amount <= 0) return ApiServer.fail(1, "金额无效");
        if (amount > wallet) return ApiServer.fail(6, "余额不足");
        wallet -= amount;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("wallet", wallet);
        return ApiServer.ok(info);
    }

    private Map<String, Object> dayRecord() {
        String today = LocalDate.now().toString();
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("continueSign", continueSign);
        record.put("createTime", today);
        record.put("recordTime", today);
        record.put("signFlag", signFlag);
        record.put("userActive", userActive);
        record.put("watchNumber", watchNumber);
        record.put("watchTime", watchTime);
        return record;
    }

    private Map<String, Object> kmUser() {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("alipayOpenId", alipayOpenId);
        user.put("avatar", avatar);
        user.put("beInviteCode", beInviteCode);
        user.put("coin", coin);
        user.put("inviteCode", inviteCode);
        user.put("nickname", nickname);
        user.put("wallet", wallet);
        user.put("wechatOpenId", wechatOpenId);
        return user;
    }

    private static Map<String, Object> task(String code, int unit, int need, int status, int remainAds) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("conditionUnit", unit);
        task.put("conditionNum", need);
        task.put("taskCode", code);
        task.put("taskStatus", status);
        task.put("remainAdNum", remainAds);
        return task;
    }
}
