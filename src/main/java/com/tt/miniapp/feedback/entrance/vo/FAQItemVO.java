/*
 * Holds one FAQ entry, built either from a JSON object through fromJson or from a Parcel through
 * CREATOR, and written back with writeToParcel. fromJson recurses into related_labels to build
 * nested entries. The Parcel constructor and writeToParcel must handle fields in the same order,
 * and relatedLabels is rebuilt through the same CREATOR.
 */
package com.tt.miniapp.feedback.entrance.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FAQItemVO implements Parcelable {
    private long id;
    private String name;
    /**
     * Raw JSON children array, filled only by fromJson; writeToParcel does not write it, so an
     * instance rebuilt from a Parcel has null children.
     */
    private JSONArray children;
    private String value;
    private String url;
    /**
     * fromJson never sets labels, priority, depth or state, so items built from JSON parcel them
     * as null and 0.
     */
    private List<String> labels;
    private int priority;
    private int depth;
    private int state;
    private List<FAQItemVO> relatedLabels;

    /**
     * A missing string key becomes an empty string and a missing id becomes 0, because the opt
     * getters return defaults instead of throwing.
     */
    public static FAQItemVO fromJson(JSONObject object) {
        FAQItemVO faqItemVO = new FAQItemVO();
        faqItemVO.id = object.optLong("id");
        faqItemVO.name = object.optString("name");
        faqItemVO.children = object.optJSONArray("children");
        faqItemVO.value = object.optString("value");
        faqItemVO.url = object.optString("url");
        // Each related_labels element is parsed by a recursive call, so related labels can hold
        // their own related labels; a missing array yields an empty list, never null.
        JSONArray faqArray = object.optJSONArray("related_labels");
        if (faqArray == null) {
            faqArray = new JSONArray();
        }
        List<FAQItemVO> labels = new ArrayList<FAQItemVO>(faqArray.length());
        for (int i = 0; i < faqArray.length(); i++) {
            labels.add(FAQItemVO.fromJson(faqArray.optJSONObject(i)));
        }
        faqItemVO.relatedLabels = labels;

        return faqItemVO;
    }

    public FAQItemVO() {}

    public JSONArray getChildren() {
        return children;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<FAQItemVO> getRelatedLabels() {
        return relatedLabels;
    }

    public String getValue() {
        return value;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * method but not the other shifts every later read.
     */
    protected FAQItemVO(Parcel in) {
        id = in.readLong();
        name = in.readString();
        value = in.readString();
        labels = in.createStringArrayList();
        priority = in.readInt();
        depth = in.readInt();
        state = in.readInt();
        url = in.readString();
        relatedLabels = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<FAQItemVO> CREATOR = new Creator<FAQItemVO>() {
        @Override
        public FAQItemVO createFromParcel(Parcel in) {
            return new FAQItemVO(in);
        }

        @Override
        public FAQItemVO[] newArray(int size) {
            return new FAQItemVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor; relatedLabels goes last as a typed list, with each
     * element written by this same method.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeStringList(labels);
        dest.writeInt(priority);
        dest.writeInt(depth);
        dest.writeInt(state);
        dest.writeString(url);
        dest.writeTypedList(relatedLabels);
    }
}
