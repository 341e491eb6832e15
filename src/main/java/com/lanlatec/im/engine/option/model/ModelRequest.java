package com.lanlatec.im.engine.option.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * What IMSelectActivity is asked to select (its IM_SELECT_AC_REQUEST extra): the type names the
 * function (OptionFactory), the action its object (the group whose members are listed), and
 * filtration the ids left out.
 */
public class ModelRequest implements Parcelable {
    private String type;
    private String action;
    private List<String> filtration = new ArrayList<>();

    public ModelRequest(String type, String action) {
        this.type = type;
        this.action = action;
    }

    protected ModelRequest(Parcel in) {
        type = in.readString();
        action = in.readString();
        in.readStringList(filtration);
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public List<String> getFiltration() {
        return filtration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(action);
        dest.writeStringList(filtration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModelRequest> CREATOR = new Creator<ModelRequest>() {
        @Override
        public ModelRequest createFromParcel(Parcel in) {
            return new ModelRequest(in);
        }

        @Override
        public ModelRequest[] newArray(int size) {
            return new ModelRequest[size];
        }
    };
}
