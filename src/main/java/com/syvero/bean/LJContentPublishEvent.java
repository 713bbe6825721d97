/*
 * Carries a feed id, an int channel value and a result string, and implements Parcelable so it can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must handle the fields
 * in the same order (string, int, string), or the values read back will be shifted. A new field
 * has to be added at the same position in both.
 */
package com.syvero.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LJContentPublishEvent implements Parcelable {
    private String feedId;
    private int sourceCannel;
    private String result;

    protected LJContentPublishEvent(Parcel in) {
        feedId = in.readString();
        sourceCannel = in.readInt();
        result = in.readString();
    }

    /**
     * The no-argument constructor leaves both strings null and the int 0. Parcel.writeString
     * accepts null, so such an event can still be parceled.
     */
    public LJContentPublishEvent(){

    }

    public static final Creator<LJContentPublishEvent> CREATOR = new Creator<LJContentPublishEvent>() {
        @Override
        public LJContentPublishEvent createFromParcel(Parcel in) {
            return new LJContentPublishEvent(in);
        }

        @Override
        public LJContentPublishEvent[] newArray(int size) {
            return new LJContentPublishEvent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(feedId);
        dest.writeInt(sourceCannel);
        dest.writeString(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getSourceCannel() {
        return sourceCannel;
    }

    public void setSourceCannel(int sourceCannel) {
        this.sourceCannel = sourceCannel;
    }
}
