package com.solsavan.entity;

import com.solsavan.networkutil.util.PingYinUtil;
import java.io.Serializable;

/**
 * A chat group: its id, name and picture.
 */
public class BaseGroupEntity {

    private String id;
    private String name;
    private String imageAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }
    /**
     * A member of a group, as shown in the group's member list.
     */
    public static class Mem implements Serializable {

        private String id;
        private String name;
        private String un;
        private String imageAddress;
        /** 1 for the group's owner. */
        private int job;
        private boolean groupOwner;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUn(String un) {
            this.un = un;
        }

        public void setImageAddress(String imageAddress) {
            this.imageAddress = imageAddress;
        }

        public int getJob() {
            return job;
        }

        public void setJob(int job) {
            this.job = job;
        }

        public boolean isGroupOwner() {
            return groupOwner;
        }
        /**
         * The upper-case first letter of the name's pinyin, or "#" when it does not start with a letter.
         */
        public String getFirstLetter() {
            String pinyin = name == null ? "" : PingYinUtil.getPingYin(name);
            if (pinyin.isEmpty() || !Character.isLetter(pinyin.charAt(0))) {
                return "#";
            }
            return pinyin.substring(0, 1).toUpperCase();
        }
    }
}
