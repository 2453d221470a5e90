// Stand-in for the discovery feed's server: the feed is built from a small catalogue of videos
// and collections kept here, in the feed's item format.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {
    private static final String[] VIDEOS = {"城市夜景延时", "山间晨雾", "海边日落", "街头小吃", "雪地越野"};
    private static final String[] CATEGORIES = {"旅行", "美食", "运动", "音乐"};
    private static final String[] SUBJECTS = {"一周精选", "编辑推荐"};

    private static Map<String, Object> item(String type, Map<String, Object> data) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("type", type);
        item.put("data", data);
        return item;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> collection(String type, String title, String cardType, String[] names) {
        List<Object> cards = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            cards.add(item(cardType, map("id", i + 1, "title", names[i], "image", "http://127.0.0.1/img/" + cardType + "/" + (i + 1) + ".png")));
        }
        return item(type, map("header", map("title", title, "rightText", "查看全部"), "itemList", cards, "count", names.length));
    }

    Object discovery() {
        List<Object> items = new ArrayList<>();
        items.add(item("horizontalScrollCard", map("itemList",
                List.of(item("banner", map("image", "http://127.0.0.1/img/banner/top.png"))))));
        items.add(collection("specialSquareCardCollection", "热门分类", "squareCardOfCategory", CATEGORIES));
        items.add(collection("columnCardList", "专题策划", "squareCardOfColumn", SUBJECTS));
        items.add(item("textCard", map("text", "本周榜单")));
        items.add(item("banner", map("image", "http://127.0.0.1/img/banner/week.png")));
        for (int i = 0; i < VIDEOS.length; i++) {
            items.add(item("videoSmallCard", map("id", 1000 + i, "title", VIDEOS[i], "description", VIDEOS[i] + "，一段短片",
                    "playUrl", "http://127.0.0.1/video/" + (1000 + i) + ".mp4",
                    "cover", map("feed", "http://127.0.0.1/img/video/" + (1000 + i) + ".png", "blurred", "http://127.0.0.1/img/video/" + (1000 + i) + "_b.png"),
                    "consumption", map("collectionCount", 10 * (i + 1), "shareCount", 3 * (i + 1)),
                    "author", map("icon", "http://127.0.0.1/img/author.png", "name", "作者" + (i + 1), "description", "短片作者"))));
        }
        items.add(item("briefCard", map("title", "更多短片", "description", "每天更新")));
        return map("itemList", items, "count", items.size(), "total", 0, "nextPageUrl", null, "adExist", false);
    }
}
